package app.di

import app.card.data.PreferenceService
import app.usecase.SetAppLaunchedUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

/** Lambda for the [SetAppLaunchedUseCase] definition. */
internal object RepositoryFactoryB : Lambda<SetAppLaunchedUseCase>(2), (Scope, ug.a_2) -> SetAppLaunchedUseCase {
    /**
     * Uses the same qualifier pairing as the other preference use cases. Both keys must be
     * registered, or construction throws before the use case exists.
     */
    override fun invoke(scope: Scope, parameters: ug.a_2): SetAppLaunchedUseCase {
        return SetAppLaunchedUseCase(
            preferenceService = scope.get(PreferenceService::class, null, null),
            subscriberScheduler = scope.get(cd.u_2::class, workSchedulerKey, null),
            observerScheduler = scope.get(cd.u_2::class, callbackSchedulerKey, null)
        )
    }
}
