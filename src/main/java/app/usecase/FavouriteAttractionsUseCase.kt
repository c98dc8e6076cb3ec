/*
 * Returns the favourite attractions by delegating to the favourites service; no parameter is read,
 * and the two schedulers are handed unchanged to the UseCase base constructor.
 */
package app.usecase

import app.cards.FavouritesService
import com.ralnetor.copenhagencard.domain.model.Attraction
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.Outcome
import io.reactivex.Observable
import io.reactivex.Scheduler

class FavouriteAttractionsUseCase constructor(
    private val favouritesDataSource: FavouritesService,
    workScheduler: Scheduler,
    callbackScheduler: Scheduler
) : UseCase<List<Attraction>, UseCase.Params>(workScheduler, callbackScheduler) {

    public override fun createObservable(params: UseCase.Params): Observable<Outcome<List<Attraction>, Error>> {
        return favouritesDataSource.getFavouriteAttractions()
    }
}
