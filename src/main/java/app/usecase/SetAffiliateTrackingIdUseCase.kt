package app.usecase

import app.card.data.PreferenceService
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.Outcome
import io.reactivex.Observable
import io.reactivex.Scheduler

class SetAffiliateTrackingIdUseCase constructor(
    private val preferenceService: PreferenceService,
    workScheduler: Scheduler,
    callbackScheduler: Scheduler
) : UseCase<Any, String>(workScheduler, callbackScheduler) {

    public override fun createObservable(params: String): Observable<Outcome<Any, Error>> {
        // The String is stored as the affiliate tracking id that orders later send.
        return preferenceService.setAffiliateTrackingId(params)
    }
}
