package app.di

import app.api.DocLxRepository
import app.card.data.ProductSource
import app.card.data.ProductSource.ProductSourceImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Lambda for the [ProductSource] definition. */
internal object ProductSourceDefinition : Lambda<ProductSource>(2), (Scope, ParametersHolder) -> ProductSource {
    /**
     * The unqualified DocLxRepository must be declared in the graph, or Koin throws when
     * ProductSource is requested. Call-site parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductSource =
        ProductSourceImpl(
            apiWrapper = scope.get(DocLxRepository::class, null, null)
        )
}
