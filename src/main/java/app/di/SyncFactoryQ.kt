package app.di

import app.cards.ProductService
import app.usecase.ProductsUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

/** Lambda for the [ProductsUseCase] definition. */
internal object SyncFactoryQ : Lambda<ProductsUseCase>(2), (Scope, ug.a_2) -> ProductsUseCase {
    /**
     * ProductService pulls in ProductSource and ApiRepository. A gap anywhere in that chain, or a
     * missing scheduler qualifier, throws here.
     */
    override fun invoke(scope: Scope, parameters: ug.a_2): ProductsUseCase {
        return ProductsUseCase(
            productService = scope.get(ProductService::class, null, null),
            subscriberScheduler = scope.get(cd.u_2::class, workSchedulerKey, null),
            observerScheduler = scope.get(cd.u_2::class, callbackSchedulerKey, null)
        )
    }
}
