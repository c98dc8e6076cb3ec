/*
 * Supplies the list of attractions: the params are ignored and the attraction service's outcome
 * stream is returned as is, with the work and callback schedulers only passed on to the UseCase
 * base.
 */
package app.usecase

import app.cards.AttractionService
import com.ralnetor.copenhagencard.domain.model.Attraction
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.Outcome
import io.reactivex.Observable
import io.reactivex.Scheduler

class AttractionsUseCase constructor(
    private val attractionsDataSource: AttractionService,
    workScheduler: Scheduler,
    callbackScheduler: Scheduler
) : UseCase<List<Attraction>, UseCase.Params>(workScheduler, callbackScheduler) {

    public override fun createObservable(params: UseCase.Params): Observable<Outcome<List<Attraction>, Error>> {
        return attractionsDataSource.getAttractions()
    }
}
