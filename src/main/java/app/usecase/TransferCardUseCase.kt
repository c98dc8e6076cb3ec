/*
 * Transfers a card to another device: the nested TransferCardParam checks its two ids, then the
 * card id and receiver device id go to the card service, whose outcome stream is returned.
 */
package app.usecase

import app.cards.CardService
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.Outcome
import io.reactivex.Observable
import io.reactivex.Scheduler

class TransferCardUseCase constructor(
    private val userDataSource: CardService,
    workScheduler: Scheduler,
    callbackScheduler: Scheduler
) : UseCase<Any, TransferCardUseCase.TransferCardParam>(workScheduler, callbackScheduler) {

    public override fun createObservable(params: TransferCardParam): Observable<Outcome<Any, Error>> {
        params.validate()
        return userDataSource.transferCard(params.cardId, params.receiverDeviceId)
    }

    data class TransferCardParam(val cardId: String, val receiverDeviceId: String) {
        /**
         * Throws IllegalArgumentException when either id is empty or only whitespace; cardId is
         * checked first, so if both are blank, e.g. "" and " ", the message names cardId.
         */
        fun validate() {
            if (cardId.isBlank()) throw IllegalArgumentException("'cardId' should not be empty")
            if (receiverDeviceId.isBlank()) throw IllegalArgumentException("'receiverDeviceId' should not be empty")
        }
    }
}
