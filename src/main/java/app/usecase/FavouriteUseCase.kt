/*
 * Toggles one attraction's favourite state: the AttractionId param is validated, then its
 * attractionId is passed to the favourites service, whose outcome stream is returned.
 */
package app.usecase

import app.booking.AttractionId
import app.cards.FavouritesService
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.Outcome
import io.reactivex.Observable
import io.reactivex.Scheduler

class FavouriteUseCase constructor(
    private val favouritesDataSource: FavouritesService,
    workScheduler: Scheduler,
    callbackScheduler: Scheduler
) : UseCase<Any, AttractionId>(workScheduler, callbackScheduler) {

    public override fun createObservable(params: AttractionId): Observable<Outcome<Any, Error>> {
        // If validate throws, toggleFavourite is never called.
        params.validate()
        return favouritesDataSource.toggleFavourite(params.attractionId)
    }
}
