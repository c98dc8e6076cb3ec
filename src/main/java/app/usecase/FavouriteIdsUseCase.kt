/*
 * Yields the favourite ids as a list of Ints straight from the favourites service; params are
 * ignored and both schedulers go to the UseCase base.
 */
package app.usecase

import app.cards.FavouritesService
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.Outcome
import io.reactivex.Observable
import io.reactivex.Scheduler

class FavouriteIdsUseCase constructor(
    private val favouritesDataSource: FavouritesService,
    workScheduler: Scheduler,
    callbackScheduler: Scheduler
) : UseCase<List<Int>, UseCase.Params>(workScheduler, callbackScheduler) {

    public override fun createObservable(params: UseCase.Params): Observable<Outcome<List<Int>, Error>> {
        return favouritesDataSource.getFavouriteIds()
    }
}
