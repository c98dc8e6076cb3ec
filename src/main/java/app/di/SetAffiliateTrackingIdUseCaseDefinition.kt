/*
 * Builds a SetAffiliateTrackingIdUseCase from PreferenceService and two qualified Schedulers, the
 * same dependencies that GetAffiliateTrackingIdUseCaseDefinition resolves.
 */
package app.di

import app.card.data.PreferenceService
import app.usecase.SetAffiliateTrackingIdUseCase
import io.reactivex.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Lambda for the [SetAffiliateTrackingIdUseCase] definition. */
internal object SetAffiliateTrackingIdUseCaseDefinition : Lambda<SetAffiliateTrackingIdUseCase>(2), (Scope, ParametersHolder) -> SetAffiliateTrackingIdUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetAffiliateTrackingIdUseCase {
        // Here the service is passed as preferenceService rather than preferenceDataSource. Both
        // scheduler arguments share a type, so swapped keys would compile unnoticed.
        return SetAffiliateTrackingIdUseCase(
            preferenceService = scope.get(PreferenceService::class, null, null),
            workScheduler = scope.get(Scheduler::class, workSchedulerKey, null),
            callbackScheduler = scope.get(Scheduler::class, callbackSchedulerKey, null)
        )
    }
}
