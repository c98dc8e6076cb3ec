package app.di

import app.cards.CardService
import app.usecase.CardOperationUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

/** Lambda for the [CardOperationUseCase] definition. */
internal object SyncFactoryP : Lambda<CardOperationUseCase>(2), (Scope, ug.a_2) -> CardOperationUseCase {
    /**
     * Shares the unqualified CardService with the other card use cases. The two scheduler
     * arguments are told apart only by their qualifiers.
     */
    override fun invoke(scope: Scope, parameters: ug.a_2): CardOperationUseCase {
        return CardOperationUseCase(
            cardService = scope.get(CardService::class, null, null),
            subscriberScheduler = scope.get(cd.u_2::class, workSchedulerKey, null),
            observerScheduler = scope.get(cd.u_2::class, callbackSchedulerKey, null)
        )
    }
}
