/*
 * Turns a Firebase Remote Config fetch into an update check. Each subscription starts
 * fetchAndActivate; when that task completes a signal is emitted, mapped to an UpdateState by
 * comparing the remote latest version code with a fixed number, and wrapped into outcomes by
 * toResult.
 */
package app.usecase

import app.extensions.getGooglePlayAppLink
import app.extensions.getLatestVersionCode
import app.extensions.isForceLatestVersion
import app.extensions.toResult
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.Outcome
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler

class RemoteConfigUseCase constructor(
    private val remoteConfig: FirebaseRemoteConfig,
    workScheduler: Scheduler,
    callbackScheduler: Scheduler
) : UseCase<RemoteConfigUseCase.UpdateState, UseCase.Params>(workScheduler, callbackScheduler) {

    public override fun createObservable(params: UseCase.Params): Observable<Outcome<UpdateState, Error>> {
        val updates = Observable.create<Any> { subscribeEmitter(it) }
            .map { mapUpdateState(it) }

        return updates.toResult()
    }

    private fun subscribeEmitter(emitter: ObservableEmitter<Any>) {
        remoteConfig.fetchAndActivate().addOnCompleteListener { onConfigUpdated(emitter, it) }
    }

    private fun onConfigUpdated(emitter: ObservableEmitter<Any>, task: Task<*>) {
        // The task's success is not checked, so a failed fetch still emits and the check reads
        // whatever values remoteConfig holds then.
        emitter.onNext(Any())
    }

    private fun mapUpdateState(update: Any): UpdateState {
        // Up to date unless the remote config announces a version code above 13400
        val isUpToDate = 13400 >= remoteConfig.getLatestVersionCode()

        // For example, a remote code of 13400 gives UpToDate, while 13401 gives NewUpdateReady.
        return if (isUpToDate) UpdateState.UpToDate
        else UpdateState.NewUpdateReady(
            remoteConfig.isForceLatestVersion(),
            remoteConfig.getGooglePlayAppLink()
        )
    }

    sealed class UpdateState {
        /**
         * isMandatoryUpdate comes from isForceLatestVersion and updateLink from
         * getGooglePlayAppLink, both read when the signal is mapped.
         */
        data class NewUpdateReady(val isMandatoryUpdate: Boolean, val updateLink: String) : UpdateState()
        object UpToDate : UpdateState()
    }
}
