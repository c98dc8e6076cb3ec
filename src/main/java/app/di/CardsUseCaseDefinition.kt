package app.di

import app.cards.CardService
import app.usecase.CardsUseCase
import io.reactivex.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Lambda for the [CardsUseCase] definition. */
internal object CardsUseCaseDefinition : Lambda<CardsUseCase>(2), (Scope, ParametersHolder) -> CardsUseCase {
    /**
     * userDataSource receives the CardService definition. Scheduler roles depend only on the two
     * qualifiers, since both share one type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CardsUseCase {
        return CardsUseCase(
            userDataSource = scope.get(CardService::class, null, null),
            workScheduler = scope.get(Scheduler::class, workSchedulerKey, null),
            callbackScheduler = scope.get(Scheduler::class, callbackSchedulerKey, null)
        )
    }
}
