package app.di

import app.cards.CardService
import app.usecase.CardDetailsUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

/** Lambda for the [CardDetailsUseCase] definition. */
internal object RepositoryFactoryC : Lambda<CardDetailsUseCase>(2), (Scope, ug.a_2) -> CardDetailsUseCase {
    /**
     * workSchedulerKey must feed subscriberScheduler and callbackSchedulerKey must feed
     * observerScheduler. Both arguments have the same type, so a mix-up is not caught.
     */
    override fun invoke(scope: Scope, parameters: ug.a_2): CardDetailsUseCase {
        return CardDetailsUseCase(
            cardService = scope.get(CardService::class, null, null),
            subscriberScheduler = scope.get(cd.u_2::class, workSchedulerKey, null),
            observerScheduler = scope.get(cd.u_2::class, callbackSchedulerKey, null)
        )
    }
}
