/*
 * Builds a NearbyAttractionsUseCase from the unqualified AttractionService and two Schedulers, the
 * same dependencies that AttractionsUseCaseDefinition resolves.
 */
package app.di

import app.cards.AttractionService
import app.usecase.NearbyAttractionsUseCase
import io.reactivex.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Lambda for the [NearbyAttractionsUseCase] definition. */
internal object NearbyAttractionsUseCaseDefinition : Lambda<NearbyAttractionsUseCase>(2), (Scope, ParametersHolder) -> NearbyAttractionsUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NearbyAttractionsUseCase {
        // AttractionService needs both AttractionSource and AttractionRepository, so if either is
        // missing this lookup throws. The scheduler roles come only from the qualifier keys.
        return NearbyAttractionsUseCase(
            attractionsDataSource = scope.get(AttractionService::class, null, null),
            workScheduler = scope.get(Scheduler::class, workSchedulerKey, null),
            callbackScheduler = scope.get(Scheduler::class, callbackSchedulerKey, null)
        )
    }
}
