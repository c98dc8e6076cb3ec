/*
 * Activates a card: the parameter is checked first, then its card id and activation date go to the
 * card service, whose stream of outcomes is returned unchanged.
 */
package app.usecase

import app.booking.ActivateCardParam
import app.cards.CardService
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.Outcome
import io.reactivex.Observable
import io.reactivex.Scheduler

class ActivateCardUseCase constructor(
    private val userDataSource: CardService,
    workScheduler: Scheduler,
    callbackScheduler: Scheduler
) : UseCase<Any, ActivateCardParam>(workScheduler, callbackScheduler) {

    public override fun createObservable(params: ActivateCardParam): Observable<Outcome<Any, Error>> {
        // Validation runs before any service call, so anything it throws leaves createObservable
        // before a stream exists.
        params.validate()
        return userDataSource.activateCard(params.cardId, params.activationDate)
    }
}
