/*
 * Builds a TransferCardUseCase from the unqualified CardService and two qualified Schedulers.
 * ActivateCardUseCaseDefinition, CardsUseCaseDefinition and CreateOrderUseCaseDefinition use the
 * same set.
 */
package app.di

import app.cards.CardService
import app.usecase.TransferCardUseCase
import io.reactivex.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Lambda for the [TransferCardUseCase] definition. */
internal object TransferCardUseCaseDefinition : Lambda<TransferCardUseCase>(2), (Scope, ParametersHolder) -> TransferCardUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferCardUseCase {
        // CardService is passed as userDataSource. A missing CardService or scheduler qualifier
        // throws, and call-site parameters are ignored.
        return TransferCardUseCase(
            userDataSource = scope.get(CardService::class, null, null),
            workScheduler = scope.get(Scheduler::class, workSchedulerKey, null),
            callbackScheduler = scope.get(Scheduler::class, callbackSchedulerKey, null)
        )
    }
}
