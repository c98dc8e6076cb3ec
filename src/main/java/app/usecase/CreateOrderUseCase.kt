/*
 * Creates an order: the CreateOrderParam is validated, then the whole param object goes to the
 * card service, whose stream of Order outcomes is returned.
 */
package app.usecase

import app.booking.CreateOrderParam
import app.cards.CardService
import com.ralnetor.copenhagencard.domain.model.Error
import app.response.Order
import com.ralnetor.copenhagencard.domain.model.Outcome
import io.reactivex.Observable
import io.reactivex.Scheduler

class CreateOrderUseCase constructor(
    private val userDataSource: CardService,
    workScheduler: Scheduler,
    callbackScheduler: Scheduler
) : UseCase<Order, CreateOrderParam>(workScheduler, callbackScheduler) {

    public override fun createObservable(params: CreateOrderParam): Observable<Outcome<Order, Error>> {
        // Validation precedes the service call, so anything it throws escapes directly.
        params.validate()

        return userDataSource.createOrder(params)
    }
}
