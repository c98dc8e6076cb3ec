package app.di

import app.card.data.PreferenceService
import app.usecase.IsAppLaunchedFirstTimeUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

/** Lambda for the [IsAppLaunchedFirstTimeUseCase] definition. */
internal object RepositoryFactoryA : Lambda<IsAppLaunchedFirstTimeUseCase>(2), (Scope, ug.a_2) -> IsAppLaunchedFirstTimeUseCase {
    /**
     * subscriberScheduler and observerScheduler share one type, so the qualifiers alone assign
     * each role. Swapping workSchedulerKey and callbackSchedulerKey silently swaps them.
     */
    override fun invoke(scope: Scope, parameters: ug.a_2): IsAppLaunchedFirstTimeUseCase {
        return IsAppLaunchedFirstTimeUseCase(
            preferenceService = scope.get(PreferenceService::class, null, null),
            subscriberScheduler = scope.get(cd.u_2::class, workSchedulerKey, null),
            observerScheduler = scope.get(cd.u_2::class, callbackSchedulerKey, null)
        )
    }
}
