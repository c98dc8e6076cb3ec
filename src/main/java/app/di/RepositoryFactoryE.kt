package app.di

import app.cards.CardService
import app.usecase.TransferCardUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

/** Lambda for the [TransferCardUseCase] definition. */
internal object RepositoryFactoryE : Lambda<TransferCardUseCase>(2), (Scope, ug.a_2) -> TransferCardUseCase {
    /**
     * Values passed at injection time are ignored. Every dependency, including both schedulers,
     * comes from the scope by type and qualifier.
     */
    override fun invoke(scope: Scope, parameters: ug.a_2): TransferCardUseCase {
        return TransferCardUseCase(
            cardService = scope.get(CardService::class, null, null),
            subscriberScheduler = scope.get(cd.u_2::class, workSchedulerKey, null),
            observerScheduler = scope.get(cd.u_2::class, callbackSchedulerKey, null)
        )
    }
}
