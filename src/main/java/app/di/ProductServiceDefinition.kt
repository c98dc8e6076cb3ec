package app.di

import app.card.data.ProductSource
import app.cards.ProductService
import app.cards.ProductService.ProductServiceImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Lambda for the [ProductService] definition. */
internal object ProductServiceDefinition : Lambda<ProductService>(2), (Scope, ParametersHolder) -> ProductService {
    /**
     * Depends on the unqualified ProductSource definition, which in turn needs DocLxRepository. A
     * break anywhere in that chain fails this lookup.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductService =
        ProductServiceImpl(
            remoteProductsRepository = scope.get(ProductSource::class, null, null)
        )
}
