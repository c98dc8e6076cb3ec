package app.di

import app.card.data.PreferenceService
import app.usecase.PreferenceValueUseCase
import io.reactivex.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Lambda for the [PreferenceValueUseCase] definition. */
internal object SyncFactoryO : Lambda<PreferenceValueUseCase>(2), (Scope, ParametersHolder) -> PreferenceValueUseCase {
    /**
     * The wiring matches the other preference use cases. Swapping workSchedulerKey and
     * callbackSchedulerKey would still compile but would reverse the scheduler roles.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PreferenceValueUseCase {
        return PreferenceValueUseCase(
            preferenceService = scope.get(PreferenceService::class, null, null),
            workScheduler = scope.get(Scheduler::class, workSchedulerKey, null),
            callbackScheduler = scope.get(Scheduler::class, callbackSchedulerKey, null)
        )
    }
}
