/*
 * Builds a HasUserGaveConsent use case for Koin from PreferenceService and the work and callback
 * Schedulers.
 */
package app.di

import app.card.data.PreferenceService
import app.usecase.HasUserGaveConsent
import io.reactivex.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Lambda for the [HasUserGaveConsent] definition. */
internal object HasUserGaveConsentDefinition : Lambda<HasUserGaveConsent>(2), (Scope, ParametersHolder) -> HasUserGaveConsent {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HasUserGaveConsent {
        // Parameters are ignored. Resolving PreferenceService also requires PreferenceRepository,
        // and any absent definition or scheduler qualifier fails the whole lookup with an
        // exception.
        return HasUserGaveConsent(
            preferenceService = scope.get(PreferenceService::class, null, null),
            workScheduler = scope.get(Scheduler::class, workSchedulerKey, null),
            callbackScheduler = scope.get(Scheduler::class, callbackSchedulerKey, null)
        )
    }
}
