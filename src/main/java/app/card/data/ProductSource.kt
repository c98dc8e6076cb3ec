/*
 * Exposes the product list as an Observable by returning the repository's fetchProducts stream
 * directly, with no mapping or caching.
 */
package app.card.data

import app.api.DocLxRepository
import io.reactivex.Observable
import com.ralnetor.copenhagencard.domain.model.Product

interface ProductSource {
    fun observeProducts(): Observable<List<Product>>

    class ProductSourceImpl(
        private val apiWrapper: DocLxRepository
    ) : ProductSource {
        override fun observeProducts(): Observable<List<Product>> {
            return apiWrapper.fetchProducts()
        }
    }
}
