/*
 * Builds a HasIntroBeenShown use case from the unqualified PreferenceService and two qualified
 * Schedulers.
 */
package app.di

import app.card.data.PreferenceService
import app.usecase.HasIntroBeenShown
import io.reactivex.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Lambda for the [HasIntroBeenShown] definition. */
internal object HasIntroBeenShownDefinition : Lambda<HasIntroBeenShown>(2), (Scope, ParametersHolder) -> HasIntroBeenShown {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HasIntroBeenShown {
        // Only workSchedulerKey and callbackSchedulerKey separate the two same-typed schedulers.
        // Koin throws if PreferenceService, its PreferenceRepository or either scheduler is
        // missing.
        return HasIntroBeenShown(
            preferenceService = scope.get(PreferenceService::class, null, null),
            workScheduler = scope.get(Scheduler::class, workSchedulerKey, null),
            callbackScheduler = scope.get(Scheduler::class, callbackSchedulerKey, null)
        )
    }
}
