package app.di

import app.card.data.PreferenceRepository
import app.card.data.PreferenceService
import app.card.data.PreferenceServiceImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

/** Lambda for the [PreferenceService] definition. */
internal object SingleProviderO : Lambda<PreferenceService>(2), (Scope, ug.a_2) -> PreferenceService {
    /**
     * PreferenceRepository is resolved without a qualifier. Every preference use case below
     * depends on this definition succeeding.
     */
    override fun invoke(scope: Scope, parameters: ug.a_2): PreferenceService =
        PreferenceServiceImpl(
            preferenceRepository = scope.get(PreferenceRepository::class, null, null)
        )
}
