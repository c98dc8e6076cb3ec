/*
 * Lists products by returning the product service's getProducts outcome stream untouched; the
 * params argument is not read and the schedulers only pass through to the UseCase base.
 */
package app.usecase

import app.cards.ProductService
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.Outcome
import com.ralnetor.copenhagencard.domain.model.Product
import io.reactivex.Observable
import io.reactivex.Scheduler

class ProductsUseCase constructor(
    private val productsDataSource: ProductService,
    workScheduler: Scheduler,
    callbackScheduler: Scheduler
) : UseCase<List<Product>, UseCase.Params>(workScheduler, callbackScheduler) {

    public override fun createObservable(params: UseCase.Params): Observable<Outcome<List<Product>, Error>> {
        return productsDataSource.getProducts()
    }
}
