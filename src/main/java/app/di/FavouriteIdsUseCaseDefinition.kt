/*
 * Builds a FavouriteIdsUseCase for Koin from the unqualified FavouritesService and the work and
 * callback Schedulers selected by qualifier.
 */
package app.di

import app.cards.FavouritesService
import app.usecase.FavouriteIdsUseCase
import io.reactivex.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Lambda for the [FavouriteIdsUseCase] definition. */
internal object FavouriteIdsUseCaseDefinition : Lambda<FavouriteIdsUseCase>(2), (Scope, ParametersHolder) -> FavouriteIdsUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FavouriteIdsUseCase {
        // Both schedulers share a type, so only the keys assign their roles. Call-site parameters
        // are ignored.
        return FavouriteIdsUseCase(
            favouritesDataSource = scope.get(FavouritesService::class, null, null),
            workScheduler = scope.get(Scheduler::class, workSchedulerKey, null),
            callbackScheduler = scope.get(Scheduler::class, callbackSchedulerKey, null)
        )
    }
}
