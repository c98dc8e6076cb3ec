package app.attractions

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.ralnetor.copenhagencard.domain.model.Attraction
import app.usecase.AttractionsUseCase
import app.usecase.AttractionsRequest
import com.ralnetor.copenhagencard.feature.base.viewmodel.BaseViewModel
import com.ralnetor.copenhagencard.feature.base.viewmodel.ConsumableEvent

/**
 * ViewModel for managing attractions data and state.
 * Handles loading attractions and limiting how many are displayed based on user actions.
 *
 * @param getAllAttractions The use case for fetching all attractions.
 */
class AttractionsViewModel(
    private val getAllAttractions: AttractionsUseCase,
) : BaseViewModel() {

    val events: MutableLiveData<ConsumableEvent<UiEvent>> = MutableLiveData()
    /**
     * Starts false, so the first load shows at most ATTRACTION_LIMIT items.
     */
    private var showAll: Boolean = false

    /**
     * Loads attractions and posts them to the UI.
     */
    fun loadAttractions() {
        fetchAttractions()
    }

    /**
     * Fetches attractions from the use case and posts them to the UI.
     */
    private fun fetchAttractions() {
        addDisposable {
            getAllAttractions
                .call(AttractionsRequest.All)
                .subscribe { result ->
                    result.fold(::postAttractions, ::handleFailure)
                }
        }
    }

    /**
     * Toggles between showing all attractions or a limited number.
     * Reloads the attractions list when state changes.
     */
    fun toggleShowAll() {
        // The list is fetched again rather than re-sliced. showAll is read when the result
        // arrives, so rapid toggles all use the latest value.
        showAll = !showAll
        fetchAttractions()
    }

    /**
     * Emits an event to open a link in an external browser.
     *
     * @param textId The string resource holding the link.
     */
    fun openLinkInExternalBrowser(@StringRes textId: Int) {
        // postValue can be called from any thread. If several posts happen before delivery, only
        // the last one reaches observers.
        events.postValue(ConsumableEvent(UiEvent.OpenLinkInExternalBrowser(textId)))
    }

    /**
     * Posts attractions to the UI based on the current state of showAll.
     *
     * @param attractions The list of attractions from the data source.
     */
    private fun postAttractions(attractions: List<Attraction>) {
        if (showAll) {
            events.postValue(ConsumableEvent(UiEvent.ShowAttractions(attractions, isAllAttractionsShown = showAll)))
        } else {
            // take never fails on short lists. For example, 25 attractions become 10, and 4 stay
            // 4.
            val trimmedList = attractions.take(ATTRACTION_LIMIT)
            events.postValue(ConsumableEvent(UiEvent.ShowAttractions(trimmedList, isAllAttractionsShown = showAll)))
        }
    }

    /**
     * Sealed class representing UI events triggered by the ViewModel.
     */
    sealed class UiEvent {
        /**
         * Event to show attractions in the UI.
         *
         * @param attractions The list of attractions.
         * @param isAllAttractionsShown Indicates whether all attractions or a limited number are shown.
         */
        data class ShowAttractions(val attractions: List<Attraction>, val isAllAttractionsShown: Boolean) :
            UiEvent()

        /**
         * Event to open a link in an external browser.
         *
         * @param textId The string resource holding the link.
         */
        data class OpenLinkInExternalBrowser(@StringRes val textId: Int) : UiEvent()
    }

    companion object {
        /**
         * The preview size used while showAll is false.
         */
        private const val ATTRACTION_LIMIT = 10
    }
}
