/*
 * Builds an ActivateCardUseCase for Koin from the unqualified CardService and two Scheduler
 * instances that only their qualifiers tell apart.
 */
package app.di

import app.cards.CardService
import app.usecase.ActivateCardUseCase
import io.reactivex.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Lambda for the [ActivateCardUseCase] definition. */
internal object ActivateCardUseCaseDefinition : Lambda<ActivateCardUseCase>(2), (Scope, ParametersHolder) -> ActivateCardUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActivateCardUseCase {
        // Call-site parameters are ignored. If CardService or either qualified Scheduler is not
        // declared, Koin throws here.
        return ActivateCardUseCase(
            userDataSource = scope.get(CardService::class, null, null),
            workScheduler = scope.get(Scheduler::class, workSchedulerKey, null),
            callbackScheduler = scope.get(Scheduler::class, callbackSchedulerKey, null)
        )
    }
}
