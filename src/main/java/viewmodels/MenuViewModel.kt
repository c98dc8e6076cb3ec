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

    fun onMyCardsClick() = post(Event.RestartWithCards)

    fun onBuyCardClick() = post(Event.NavigateToCards)

    fun onRedeemVoucherClick() = post(Event.OpenRedeem)

    fun onReceiveCardClick() = post(Event.OpenReceiveCard)

    fun onTransportClick() = post(Event.ShowText(R.string.link_transport))

    fun onWhatsIncludedClick() = post(Event.ShowText(R.string.link_whats_included))

    fun onHowItWorksClick() = post(Event.ShowText(R.string.link_how_it_works))

    fun onFaqClick() = post(Event.ShowText(R.string.link_faq))

    fun onConditionsClick() = post(Event.ShowText(R.string.link_conditions))

    fun onAppInfoClick() = post(Event.OpenAppInfo)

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
