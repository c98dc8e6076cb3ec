package app.usecase

import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.Outcome
import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * A use case builds its stream in createObservable; execute (or call) runs it on the work
 * scheduler and delivers on the callback scheduler.
 */
abstract class UseCase<T, in P>(
    private val workScheduler: Scheduler,
    private val callbackScheduler: Scheduler
) {

    protected abstract fun createObservable(params: P): Observable<Outcome<T, Error>>

    fun execute(params: P): Observable<Outcome<T, Error>> =
        createObservable(params).subscribeOn(workScheduler).observeOn(callbackScheduler)

    fun call(params: P): Observable<Outcome<T, Error>> = execute(params)

    open class Params

    object None : Params()
}
