/*
 * Asks the favourites service whether one attraction id is a favourite; the AttractionId is
 * validated first, then only its attractionId field goes on to the service.
 */
package app.usecase

import app.booking.AttractionId
import app.cards.FavouritesService
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.Outcome
import io.reactivex.Observable
import io.reactivex.Scheduler

class IsAttractionIdInFavouritesUseCase constructor(
    private val favouritesDataSource: FavouritesService,
    workScheduler: Scheduler,
    callbackScheduler: Scheduler
) : UseCase<Boolean, AttractionId>(workScheduler, callbackScheduler) {

    /**
     * validate() runs while the observable is being built, so whatever it does with a bad id
     * happens during execute or call, before any subscription.
     */
    public override fun createObservable(params: AttractionId): Observable<Outcome<Boolean, Error>> {
        // True when the attraction is among the favourites.
        params.validate()
        return favouritesDataSource.isFavourite(params.attractionId)
    }
}
