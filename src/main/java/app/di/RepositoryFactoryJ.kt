package app.di

import app.card.data.PreferenceService
import app.usecase.PreferenceUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

/** Lambda for the [PreferenceUseCase] definition. */
internal object RepositoryFactoryJ : Lambda<PreferenceUseCase>(2), (Scope, ug.a_2) -> PreferenceUseCase {
    /**
     * Same wiring as the other preference use cases. Only the qualifiers distinguish the two
     * schedulers, so keep their order when editing.
     */
    override fun invoke(scope: Scope, parameters: ug.a_2): PreferenceUseCase {
        return PreferenceUseCase(
            preferenceService = scope.get(PreferenceService::class, null, null),
            subscriberScheduler = scope.get(cd.u_2::class, workSchedulerKey, null),
            observerScheduler = scope.get(cd.u_2::class, callbackSchedulerKey, null)
        )
    }
}
