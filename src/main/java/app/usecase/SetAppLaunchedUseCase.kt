/*
 * Marks the app as launched by clearing the preference service's first-time flag, the same flag
 * IsAppLaunchedFirstTimeUseCase reads; the result carries no useful value.
 */
package app.usecase

import app.card.data.PreferenceService
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.Outcome
import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * Takes no input, so any Params value works.
 */
class SetAppLaunchedUseCase constructor(
    private val preferenceService: PreferenceService,
    workScheduler: Scheduler,
    callbackScheduler: Scheduler
) : UseCase<Any, UseCase.Params>(workScheduler, callbackScheduler) {

    public override fun createObservable(params: UseCase.Params): Observable<Outcome<Any, Error>> {
        // Params is ignored. Clears the first-time flag for good.
        return preferenceService.clearFirstTime()
    }
}
