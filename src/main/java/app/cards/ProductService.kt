/*
 * Exposes the remote product list as a stream of Outcome values by passing observeProducts from
 * the ProductSource through toResult, with no caching, filtering or local fallback added in
 * between.
 */
package app.cards

import app.card.data.ProductSource
import app.extensions.toResult
import io.reactivex.Observable
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.Product
import com.ralnetor.copenhagencard.domain.model.Outcome

interface ProductService {

    fun getProducts(): Observable<Outcome<List<Product>, Error>>

    class ProductServiceImpl(
        private val remoteProductsRepository: ProductSource
    ) : ProductService {

        override fun getProducts(): Observable<Outcome<List<Product>, Error>> {
            return remoteProductsRepository.observeProducts()
                .toResult()
        }
    }
}
