/*
 * Checks once, on the observing activity's ON_CREATE, whether a newer app version is ready, and
 * turns the result into one of two LiveData streams. A NewUpdateReady state goes to updateEvents.
 * Any other success, a failed check, or a dismissed or skipped dialog puts a fresh ConsumableEvent
 * on dismissEvents, which the splash treats as "leave".
 */
package com.ralnetor.copenhagencard.feature.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.MutableLiveData
import com.ralnetor.copenhagencard.feature.base.viewmodel.BaseViewModel
import com.ralnetor.copenhagencard.feature.base.viewmodel.ConsumableEvent
import app.usecase.RemoteConfigUseCase
import app.usecase.UseCase

class SplashViewModel(private val checkLatestVersion: RemoteConfigUseCase) : BaseViewModel(), LifecycleObserver {

    val dismissEvents = MutableLiveData<ConsumableEvent<Any>>()
    val updateEvents = MutableLiveData<RemoteConfigUseCase.UpdateState.NewUpdateReady>()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun handleUpdateFeature() {
        // The subscription is handed to the base class through addDisposable, so it is not left
        // running on its own.
        addDisposable {
            checkLatestVersion.call(UseCase.None)
                    .subscribe {
                        // A failed check does not hold up startup: it dismisses just as "no
                        // update" does.
                        it.onSuccess { updateAction ->
                            if (updateAction is RemoteConfigUseCase.UpdateState.NewUpdateReady) {
                                updateEvents.value = updateAction
                            } else {
                                dismissEvents.value = ConsumableEvent(Any())
                            }
                        }.onFailure {
                            dismissEvents.value = ConsumableEvent(Any())
                        }
                    }
        }
    }

    /**
     * Gives the same result as skipUpdate; both simply let the splash move on.
     */
    fun dismissUpdate() {
        dismissEvents.value = ConsumableEvent(Any())
    }

    fun skipUpdate() {
        dismissEvents.value = ConsumableEvent(Any())
    }
}
