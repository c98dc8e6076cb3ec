/*
 * Supplies PreferenceService as a PreferenceServiceImpl that wraps the unqualified
 * PreferenceRepository. The preference-based use-case definitions resolve it.
 */
package app.di

import app.card.data.PreferenceRepository
import app.card.data.PreferenceService
import app.card.data.PreferenceService.PreferenceServiceImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Lambda for the [PreferenceService] definition. */
internal object PreferenceServiceDefinition : Lambda<PreferenceService>(2), (Scope, ParametersHolder) -> PreferenceService {
    /**
     * A missing PreferenceRepository throws here, and so in each of those use-case lookups too.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PreferenceService =
        PreferenceServiceImpl(
            repository = scope.get(PreferenceRepository::class, null, null)
        )
}
