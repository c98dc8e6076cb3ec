/*
 * Builds a SetConsentGivenUseCase from the unqualified PreferenceService and the two Schedulers
 * picked by qualifier.
 */
package app.di

import app.card.data.PreferenceService
import app.usecase.SetConsentGivenUseCase
import io.reactivex.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Lambda for the [SetConsentGivenUseCase] definition. */
internal object SetConsentGivenUseCaseDefinition : Lambda<SetConsentGivenUseCase>(2), (Scope, ParametersHolder) -> SetConsentGivenUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetConsentGivenUseCase {
        // The work and callback schedulers have the same type, so exchanging workSchedulerKey and
        // callbackSchedulerKey would compile yet swap their roles. The ParametersHolder is unused.
        return SetConsentGivenUseCase(
            preferenceService = scope.get(PreferenceService::class, null, null),
            workScheduler = scope.get(Scheduler::class, workSchedulerKey, null),
            callbackScheduler = scope.get(Scheduler::class, callbackSchedulerKey, null)
        )
    }
}
