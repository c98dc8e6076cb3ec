/*
 * Exposes the user's cards as a CardsContainer by returning the card service's observeUserCards
 * stream; the params are not read and the schedulers are only forwarded to the UseCase base.
 */
package app.usecase

import app.cards.CardService
import com.ralnetor.copenhagencard.domain.model.CardsContainer
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.Outcome
import io.reactivex.Observable
import io.reactivex.Scheduler

class CardsUseCase constructor(
    private val userDataSource: CardService,
    workScheduler: Scheduler,
    callbackScheduler: Scheduler
) : UseCase<CardsContainer, UseCase.Params>(workScheduler, callbackScheduler) {

    public override fun createObservable(params: UseCase.Params): Observable<Outcome<CardsContainer, Error>> {
        return userDataSource.observeUserCards()
    }
}
