/*
 * submitCode posts MissingCode for a blank code and otherwise posts Loading. It then redeems on
 * workScheduler and posts results on callbackScheduler: Loaded first, then Success or Failure from
 * the outcome.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import app.cards.CardService
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.feature.base.viewmodel.BaseViewModel
import com.ralnetor.copenhagencard.feature.base.viewmodel.Event
import io.reactivex.Scheduler

/**
 * Redeems a voucher code through [CardService.redeemCode]; an empty code never reaches the backend.
 */
class RedeemViewModel(
    private val cardService: CardService,
    private val workScheduler: Scheduler,
    private val callbackScheduler: Scheduler
) : BaseViewModel() {

    sealed class Action {
        object Loading : Action()
        object Loaded : Action()
        data class Failure(val error: Error) : Action()
        object Success : Action()
        object MissingCode : Action()
    }

    val events = MutableLiveData<Event<Action>>()

    fun submitCode(code: String) {
        // Blank includes input made only of whitespace, such as three spaces.
        if (code.isBlank()) {
            events.value = Event(Action.MissingCode)
            return
        }
        events.value = Event(Action.Loading)
        addDisposable {
            cardService.redeemCode(code)
                .subscribeOn(workScheduler)
                .observeOn(callbackScheduler)
                .subscribe({ outcome ->
                    events.value = Event(Action.Loaded)
                    // A stream error is wrapped as GeneralError and sent to handleFailure, and no
                    // Loaded is posted for it.
                    outcome.handle({ events.value = Event(Action.Success) }, { events.value = Event(Action.Failure(it)) })
                }, { handleFailure(Error.GeneralError(it)) })
        }
    }
}
