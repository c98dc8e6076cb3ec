/*
 * Builds a SetAppLaunchedUseCase for Koin from PreferenceService and the work and callback
 * Schedulers.
 */
package app.di

import app.card.data.PreferenceService
import app.usecase.SetAppLaunchedUseCase
import io.reactivex.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Lambda for the [SetAppLaunchedUseCase] definition. */
internal object SetAppLaunchedUseCaseDefinition : Lambda<SetAppLaunchedUseCase>(2), (Scope, ParametersHolder) -> SetAppLaunchedUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetAppLaunchedUseCase {
        // Call-site parameters are ignored. PreferenceService depends on PreferenceRepository, and
        // a missing definition or scheduler qualifier anywhere throws at this lookup. Scheduler
        // roles come from the keys alone.
        return SetAppLaunchedUseCase(
            preferenceService = scope.get(PreferenceService::class, null, null),
            workScheduler = scope.get(Scheduler::class, workSchedulerKey, null),
            callbackScheduler = scope.get(Scheduler::class, callbackSchedulerKey, null)
        )
    }
}
