package app.di

import app.cards.CardService
import app.usecase.CreateOrderUseCase
import io.reactivex.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Lambda for the [CreateOrderUseCase] definition. */
internal object CreateOrderUseCaseDefinition : Lambda<CreateOrderUseCase>(2), (Scope, ParametersHolder) -> CreateOrderUseCase {
    /**
     * workSchedulerKey must feed workScheduler and callbackSchedulerKey must feed
     * callbackScheduler. Both arguments have the same type, so a mix-up is not caught.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreateOrderUseCase {
        return CreateOrderUseCase(
            userDataSource = scope.get(CardService::class, null, null),
            workScheduler = scope.get(Scheduler::class, workSchedulerKey, null),
            callbackScheduler = scope.get(Scheduler::class, callbackSchedulerKey, null)
        )
    }
}
