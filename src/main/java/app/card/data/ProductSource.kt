package app.card.data

import app.api.DocLxRepository
import cd.o_2
import com.ralnetor.copenhagencard.domain.model.Product

/**
 * Products come straight from the repository, with no filtering or mapping here.
 */
interface ProductSource {
    fun observeProducts(): o_2<List<Product>>

    class ProductSourceImpl(
        private val apiWrapper: DocLxRepository
    ) : ProductSource {
        override fun observeProducts(): o_2<List<Product>> {
            return apiWrapper.fetchProducts()
        }
    }
}
