package app.di

import app.cards.CardService
import app.usecase.CardsUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

/** Lambda for the [CardsUseCase] definition. */
internal object RepositoryFactoryD : Lambda<CardsUseCase>(2), (Scope, ug.a_2) -> CardsUseCase {
    /**
     * cardRepository receives the CardService definition. Scheduler roles depend only on the two
     * qualifiers, since both share one type.
     */
    override fun invoke(scope: Scope, parameters: ug.a_2): CardsUseCase {
        return CardsUseCase(
            cardRepository = scope.get(CardService::class, null, null),
            subscriberScheduler = scope.get(cd.u_2::class, workSchedulerKey, null),
            observerScheduler = scope.get(cd.u_2::class, callbackSchedulerKey, null)
        )
    }
}
