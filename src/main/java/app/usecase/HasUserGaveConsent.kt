/*
 * Reads whether the user has given consent from the preference service's stored flag, as a use
 * case whose threading comes from UseCase.execute.
 */
package app.usecase

import app.card.data.PreferenceService
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.Outcome
import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * Needs no input, so callers can pass UseCase.None or any other Params value.
 */
class HasUserGaveConsent constructor(
    private val preferenceService: PreferenceService,
    workScheduler: Scheduler,
    callbackScheduler: Scheduler
) : UseCase<Boolean, UseCase.Params>(workScheduler, callbackScheduler) {

    public override fun createObservable(params: UseCase.Params): Observable<Outcome<Boolean, Error>> {
        // Params is ignored. The stored consent flag.
        return preferenceService.hasGivenConsent()
    }
}
