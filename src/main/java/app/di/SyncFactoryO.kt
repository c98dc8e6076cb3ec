package app.di

import app.card.data.PreferenceService
import app.usecase.PreferenceValueUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

/** Lambda for the [PreferenceValueUseCase] definition. */
internal object SyncFactoryO : Lambda<PreferenceValueUseCase>(2), (Scope, ug.a_2) -> PreferenceValueUseCase {
    /**
     * The wiring matches the other preference use cases. Swapping workSchedulerKey and
     * callbackSchedulerKey would still compile but would reverse the scheduler roles.
     */
    override fun invoke(scope: Scope, parameters: ug.a_2): PreferenceValueUseCase {
        return PreferenceValueUseCase(
            preferenceService = scope.get(PreferenceService::class, null, null),
            subscriberScheduler = scope.get(cd.u_2::class, workSchedulerKey, null),
            observerScheduler = scope.get(cd.u_2::class, callbackSchedulerKey, null)
        )
    }
}
