package app.di

import app.card.data.PreferenceService
import app.usecase.IsAppLaunchedFirstTimeUseCase
import io.reactivex.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Lambda for the [IsAppLaunchedFirstTimeUseCase] definition. */
internal object IsAppLaunchedFirstTimeUseCaseDefinition : Lambda<IsAppLaunchedFirstTimeUseCase>(2), (Scope, ParametersHolder) -> IsAppLaunchedFirstTimeUseCase {
    /**
     * workScheduler and callbackScheduler share one type, so the qualifiers alone assign
     * each role. Swapping workSchedulerKey and callbackSchedulerKey silently swaps them.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsAppLaunchedFirstTimeUseCase {
        return IsAppLaunchedFirstTimeUseCase(
            preferenceService = scope.get(PreferenceService::class, null, null),
            workScheduler = scope.get(Scheduler::class, workSchedulerKey, null),
            callbackScheduler = scope.get(Scheduler::class, callbackSchedulerKey, null)
        )
    }
}
