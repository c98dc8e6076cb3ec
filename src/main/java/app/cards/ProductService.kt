package app.cards

import app.card.data.ProductSource
import app.extensions.toResult
import cd.o_2
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.Product
import result.Outcome

interface ProductService {

    fun getProducts(): o_2<Outcome<List<Product>, Error>>

    class ProductServiceImpl(
        private val remoteProductsRepository: ProductSource
    ) : ProductService {

        // Products from observeProducts are passed through unchanged and wrapped by toResult.
        override fun getProducts(): o_2<Outcome<List<Product>, Error>> {
            return remoteProductsRepository.observeProducts()
                .toResult()
        }
    }
}
