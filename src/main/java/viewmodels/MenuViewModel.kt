package viewmodels

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.feature.base.viewmodel.BaseViewModel
import com.ralnetor.copenhagencard.feature.base.viewmodel.ConsumableEvent

/**
 * The drawer's ten items, in their order in the drawer: my cards, buy, redeem, receive, the five
 * web pages, app info.
 */
class MenuViewModel : BaseViewModel() {

    val events = MutableLiveData<ConsumableEvent<Event>>()

    fun onMenuItem1() = post(Event.RestartWithCards)

    fun onMenuItem2() = post(Event.NavigateToCards)

    fun onMenuItem3() = post(Event.OpenRedeem)

    fun onMenuItem4() = post(Event.OpenReceiveCard)

    fun onMenuItem5() = post(Event.ShowText(R.string.link_transport))

    fun onMenuItem6() = post(Event.ShowText(R.string.link_whats_included))

    fun onMenuItem7() = post(Event.ShowText(R.string.link_how_it_works))

    fun onMenuItem8() = post(Event.ShowText(R.string.link_faq))

    fun onMenuItem9() = post(Event.ShowText(R.string.link_conditions))

    fun onMenuItem10() = post(Event.OpenAppInfo)

    private fun post(event: Event) {
        events.value = ConsumableEvent(event)
    }

    sealed class Event {
        /** Opens the web page whose address is this string resource. */
        data class ShowText(@StringRes val textId: Int) : Event()
        object OpenAppInfo : Event()
        object OpenReceiveCard : Event()
        /** Shows the products overview, through MainActivity.navigateToCards. */
        object NavigateToCards : Event()
        object OpenRedeem : Event()
        /** Restarts the main screen on the Cards tab. */
        object RestartWithCards : Event()
    }
}
