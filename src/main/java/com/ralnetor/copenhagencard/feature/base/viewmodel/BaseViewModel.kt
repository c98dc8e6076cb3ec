package com.ralnetor.copenhagencard.feature.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnetor.copenhagencard.domain.model.Error
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Keeps the view model's subscriptions until it is cleared, and hands failures to the screen.
 */
abstract class BaseViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    val failures = MutableLiveData<Event<Error>>()

    protected fun addDisposable(subscribe: () -> Disposable) {
        disposables.add(subscribe())
    }

    protected open fun handleFailure(error: Error) {
        failures.value = Event(error)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
