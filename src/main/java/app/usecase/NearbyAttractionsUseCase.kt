/*
 * Returns the attraction service's nearby-attractions stream; no location or other value comes
 * from params, which are ignored, and the schedulers are only forwarded to the UseCase base.
 */
package app.usecase

import app.cards.AttractionService
import com.ralnetor.copenhagencard.domain.model.Attraction
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.Outcome
import io.reactivex.Observable
import io.reactivex.Scheduler

class NearbyAttractionsUseCase constructor(
    private val attractionsDataSource: AttractionService,
    workScheduler: Scheduler,
    callbackScheduler: Scheduler
) : UseCase<List<Attraction>, UseCase.Params>(workScheduler, callbackScheduler) {

    public override fun createObservable(params: UseCase.Params): Observable<Outcome<List<Attraction>, Error>> {
        return attractionsDataSource.getNearbyAttractions()
    }
}
