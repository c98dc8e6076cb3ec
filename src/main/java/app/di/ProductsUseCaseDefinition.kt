package app.di

import app.cards.ProductService
import app.usecase.ProductsUseCase
import io.reactivex.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Lambda for the [ProductsUseCase] definition. */
internal object ProductsUseCaseDefinition : Lambda<ProductsUseCase>(2), (Scope, ParametersHolder) -> ProductsUseCase {
    /**
     * ProductService pulls in ProductSource and DocLxRepository. A break anywhere in that chain, or a
     * missing scheduler qualifier, throws here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductsUseCase {
        return ProductsUseCase(
            productsDataSource = scope.get(ProductService::class, null, null),
            workScheduler = scope.get(Scheduler::class, workSchedulerKey, null),
            callbackScheduler = scope.get(Scheduler::class, callbackSchedulerKey, null)
        )
    }
}
