package viewmodels

import androidx.lifecycle.MutableLiveData
import app.usecase.SetAffiliateTrackingIdUseCase
import com.ralnetor.copenhagencard.feature.base.viewmodel.BaseViewModel
import com.ralnetor.copenhagencard.feature.base.viewmodel.ConsumableEvent

/**
 * The main screen's tab, products overview and drawer events. An affiliate id from a deep link is
 * stored for the order that is later created.
 */
class MainViewModel(private val setAffiliateTrackingIdUseCase: SetAffiliateTrackingIdUseCase) : BaseViewModel() {

    val events = MutableLiveData<ConsumableEvent<Event>>()

    fun onMapClick() = post(Event.ShowMap)

    fun onAttractionsClick() = post(Event.ShowAttractions)

    fun onFavouritesClick() = post(Event.ShowFavourites)

    fun onExtraClick() = post(Event.OpenDrawer)

    fun onCardsClick() = post(Event.ShowCards)

    /** The Cards tab's "Buy new card" and the drawer's "Buy card": shows the products overview. */
    fun navigateToCards() = post(Event.ShowMapTab)

    fun handleNavigateToCards(navigateToCards: Boolean) {
        if (navigateToCards) post(Event.ShowCards)
    }

    /**
     * Picks the first tab: the products overview for a purchase (a buy flag or a purchase link),
     * Cards, else the map.
     */
    fun handleDeepLink(affiliateTrackingId: String?, navigateToCards: Boolean, navigateToBuyCard: Boolean) {
        affiliateTrackingId?.let { id ->
            addDisposable { setAffiliateTrackingIdUseCase.execute(id).subscribe() }
        }
        when {
            navigateToBuyCard || affiliateTrackingId != null -> post(Event.ShowMapTab)
            navigateToCards -> post(Event.ShowCards)
            else -> post(Event.ShowMap)
        }
    }

    private fun post(event: Event) {
        events.value = ConsumableEvent(event)
    }

    sealed class Event {
        object ShowMap : Event()
        object ShowMapTab : Event()
        object ShowAttractions : Event()
        object ShowFavourites : Event()
        object ShowCards : Event()
        object OpenDrawer : Event()
    }
}
