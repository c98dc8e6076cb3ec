/*
 * Reads the affiliate tracking id as a String outcome from the preference service; the params are
 * not used and the schedulers are only forwarded to the UseCase base.
 */
package app.usecase

import app.card.data.PreferenceService
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.Outcome
import io.reactivex.Observable
import io.reactivex.Scheduler

class GetAffiliateTrackingIdUseCase constructor(
    private val preferenceDataSource: PreferenceService,
    workScheduler: Scheduler,
    callbackScheduler: Scheduler
) : UseCase<String, UseCase.Params>(workScheduler, callbackScheduler) {

    public override fun createObservable(params: UseCase.Params): Observable<Outcome<String, Error>> {
        return preferenceDataSource.getAffiliateTrackingId()
    }
}
