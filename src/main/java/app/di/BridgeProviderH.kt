package app.di

import app.api.ApiRepository
import app.card.data.ProductSource
import app.card.data.ProductSourceImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

/** Lambda for the [ProductSource] definition. */
internal object BridgeProviderH : Lambda<ProductSource>(2), (Scope, ug.a_2) -> ProductSource {
    /**
     * The unqualified ApiRepository must be declared in the graph, or Koin throws when
     * ProductSource is requested. Call-site parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ug.a_2): ProductSource =
        ProductSourceImpl(
            apiRepository = scope.get(ApiRepository::class, null, null)
        )
}
