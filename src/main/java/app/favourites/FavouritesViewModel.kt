package app.favourites

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.booking.AttractionId
import app.usecase.FavouriteUseCase
import app.usecase.IsAttractionIdInFavouritesUseCase
import app.usecase.RemoveItemFromFavouritesUseCase
import le.Pair
import qb.BaseViewModel
import qb.Event
import com.ralnetor.copenhagencard.domain.model.Outcome

class FavouritesViewModel(
    private val firebaseAnalytics: AnalyticsTracker,
    private val isAttractionIdInFavourites: IsAttractionIdInFavouritesUseCase,
    private val addItemToFavourites: FavouriteUseCase,
    private val removeItemFromFavourites: RemoveItemFromFavouritesUseCase
) : BaseViewModel() {

    sealed class FavouriteEvent {
        data class RenderFavourite(val isInFavourites: Boolean) : FavouriteEvent()
    }

    val favouriteState = MutableLiveData<Event<FavouriteEvent>>()
    private var isFavourite = false
    private var attractionId = 0

    private fun trackFavouriteClick() = firebaseAnalytics.logEvent(
        "top_planned",
        listOf(
            Pair("eventCategory", "planning"),
            Pair("eventAction", "favourite"),
            Pair("eventLabel", attractionId)
        )
    )

    private fun updateFavourite(isInFavourite: Boolean) {
        isFavourite = isInFavourite
        favouriteState.value = Event(FavouriteEvent.RenderFavourite(isInFavourite))
    }

    fun loadFavouriteStatus(attractionId: Int) {
        // Kept for toggleFavourite and trackFavouriteClick; until this runs, they use id 0.
        this@FavouritesViewModel.attractionId = attractionId
        addDisposable {
            isAttractionIdInFavourites.call(AttractionId(idValue = this@FavouritesViewModel.attractionId))
                .subscribe { handleStatusResult(it) }
        }
    }

    private fun handleStatusResult(result: Outcome<Boolean>) {
        // On failure isFavourite and favouriteState keep their previous values.
        result.handle({
            updateFavourite(it)
        }, {
            handleFailure(it)
        })
    }

    fun toggleFavourite() {
        // Picks by the last known state; until a status load or toggle succeeds this is false, so
        // the first tap adds.
        when (isFavourite) {
            true -> addDisposable {
                removeItemFromFavourites.call(AttractionId(idValue = attractionId))
                    .subscribe { handleRemoveResult(it) }
            }
            false -> addDisposable {
                addItemToFavourites.call(AttractionId(idValue = attractionId))
                    .subscribe { handleAddResult(it) }
            }
        }
    }

    private fun handleRemoveResult(result: Outcome<Any>) {
        result.handle({
            isFavourite = false
            favouriteState.value = Event(FavouriteEvent.RenderFavourite(false))
        }, { handleFailure(it) })
    }

    private fun handleAddResult(result: Outcome<Any>) {
        result.handle({
            isFavourite = true
            favouriteState.value = Event(FavouriteEvent.RenderFavourite(true))
            // Logged only after a successful add; removals and failures send nothing.
            trackFavouriteClick()
        }, { handleFailure(it) })
    }

    /**
     * The label is quoted, so id 42 is sent as '42', while the favourite event sends 42.
     */
    fun trackDirectionsClick(attractionId: Int) = firebaseAnalytics.logEvent(
        "top_planned",
        listOf(
            Pair("eventCategory", "planning"),
            Pair("eventAction", "directions"),
            Pair("eventLabel", "'$attractionId'")
        )
    )
}
