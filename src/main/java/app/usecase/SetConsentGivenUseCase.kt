/*
 * Stores the user's consent answer through the preference service, passing the Boolean argument
 * through unchanged and returning the service's outcome.
 */
package app.usecase

import app.card.data.PreferenceService
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.Outcome
import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * The Params type is a plain Boolean rather than a UseCase.Params subclass, since UseCase puts no
 * bound on P.
 */
class SetConsentGivenUseCase constructor(
    private val preferenceService: PreferenceService,
    workScheduler: Scheduler,
    callbackScheduler: Scheduler
) : UseCase<Any, Boolean>(workScheduler, callbackScheduler) {

    public override fun createObservable(params: Boolean): Observable<Outcome<Any, Error>> {
        // The Boolean is stored as the user's consent.
        return preferenceService.setConsentGiven(params)
    }
}
