/*
 * Passes the Boolean given to execute straight to PreferenceService.setHasBeenShown and returns
 * its stream unchanged; UseCase.execute runs it on the work scheduler and delivers on the callback
 * scheduler.
 */
package app.usecase

import app.card.data.PreferenceService
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.Outcome
import io.reactivex.Observable
import io.reactivex.Scheduler

class SetIntroShownUseCase constructor(
    private val preferenceDataSource: PreferenceService,
    workScheduler: Scheduler,
    callbackScheduler: Scheduler
) : UseCase<Any, Boolean>(workScheduler, callbackScheduler) {

    public override fun createObservable(params: Boolean): Observable<Outcome<Any, Error>> {
        return preferenceDataSource.setHasBeenShown(params)
    }
}
