package app.di

import app.cards.FavouritesService
import app.usecase.FavouriteIdsUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

/** Lambda for the [FavouriteIdsUseCase] definition. */
internal object RemoteConfigFactoryF : Lambda<FavouriteIdsUseCase>(2), (Scope, ug.a_2) -> FavouriteIdsUseCase {
    /**
     * favouritesDataSource receives FavouritesService, not FavouritesSource. The two schedulers
     * differ only by qualifier, which must stay in this order.
     */
    override fun invoke(scope: Scope, parameters: ug.a_2): FavouriteIdsUseCase {
        return FavouriteIdsUseCase(
            favouritesDataSource = scope.get(FavouritesService::class, null, null),
            subscriberScheduler = scope.get(cd.u_2::class, workSchedulerKey, null),
            observerScheduler = scope.get(cd.u_2::class, callbackSchedulerKey, null)
        )
    }
}
