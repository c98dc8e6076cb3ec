/*
 * Removes one attraction id from the favourites through the favourites service; the AttractionId
 * is validated, and only its attractionId field is passed on.
 */
package app.usecase

import app.booking.AttractionId
import app.cards.FavouritesService
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.Outcome
import io.reactivex.Observable
import io.reactivex.Scheduler

class RemoveItemFromFavouritesUseCase constructor(
    private val favouritesDataSource: FavouritesService,
    workScheduler: Scheduler,
    callbackScheduler: Scheduler
) : UseCase<Any, AttractionId>(workScheduler, callbackScheduler) {

    /**
     * validate() runs during observable construction, before removeFavourite is called, not when
     * the result is subscribed to.
     */
    public override fun createObservable(params: AttractionId): Observable<Outcome<Any, Error>> {
        // Removing an id that is not a favourite changes nothing.
        params.validate()
        return favouritesDataSource.removeFavourite(params.attractionId)
    }
}
