/*
 * Builds a GetAffiliateTrackingIdUseCase from the unqualified PreferenceService, whose definition
 * wraps PreferenceRepository, plus work and callback Schedulers chosen by qualifier.
 */
package app.di

import app.card.data.PreferenceService
import app.usecase.GetAffiliateTrackingIdUseCase
import io.reactivex.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Lambda for the [GetAffiliateTrackingIdUseCase] definition. */
internal object GetAffiliateTrackingIdUseCaseDefinition : Lambda<GetAffiliateTrackingIdUseCase>(2), (Scope, ParametersHolder) -> GetAffiliateTrackingIdUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetAffiliateTrackingIdUseCase {
        // The preference service is passed as preferenceDataSource. Both schedulers share a type,
        // so swapping the keys would compile and silently swap their roles.
        return GetAffiliateTrackingIdUseCase(
            preferenceDataSource = scope.get(PreferenceService::class, null, null),
            workScheduler = scope.get(Scheduler::class, workSchedulerKey, null),
            callbackScheduler = scope.get(Scheduler::class, callbackSchedulerKey, null)
        )
    }
}
