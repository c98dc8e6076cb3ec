/*
 * Drives the favourite state of one attraction and the favourites list. loadFavouriteStatus should
 * run first: it stores the attraction id and, through the result, the cached flag that
 * toggleFavourite reads to choose between the remove and add use cases. Each use-case result is
 * subscribed inside addDisposable. On success the cached flag is updated and a RenderFavourite
 * event is posted; failures go to handleFailure. The list path reloads all favourites after each
 * removal.
 */
package app.favourites

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.booking.AttractionId
import app.usecase.FavouriteAttractionsUseCase
import app.usecase.FavouriteUseCase
import app.usecase.IsAttractionIdInFavouritesUseCase
import app.usecase.RemoveItemFromFavouritesUseCase
import app.usecase.UseCase
import com.ralnetor.copenhagencard.domain.model.Attraction
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.feature.base.viewmodel.BaseViewModel
import com.ralnetor.copenhagencard.feature.base.viewmodel.Event
import com.ralnetor.copenhagencard.domain.model.Outcome

class FavouritesViewModel(
    private val analyticsTracker: AnalyticsTracker,
    private val isAttractionIdInFavourites: IsAttractionIdInFavouritesUseCase,
    private val addItemToFavourites: FavouriteUseCase,
    private val removeItemFromFavourites: RemoveItemFromFavouritesUseCase,
    private val getFavouriteAttractions: FavouriteAttractionsUseCase
) : BaseViewModel() {

    sealed class FavouriteEvent {
        data class RenderFavourite(val isInFavourites: Boolean) : FavouriteEvent()
    }

    val favouriteState = MutableLiveData<Event<FavouriteEvent>>()
    /** The favourite attractions, for the favourites tab. */
    val favourites = MutableLiveData<List<Attraction>>()
    /**
     * toggleFavourite branches on this cached flag, so it stays false until a status, add or
     * remove result arrives.
     */
    private var isFavourite = false
    /**
     * This is 0 until loadFavouriteStatus sets it, and toggleFavourite and trackFavouriteClick
     * both read it.
     */
    private var attractionId = 0

    /**
     * This is logged only after a successful add, never on remove. The Int id becomes its plain
     * text, so 42 is sent as 42.
     */
    private fun trackFavouriteClick() = analyticsTracker.logEvent(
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
        // The parameter shadows the field, hence the qualified assignment, and the stored id is
        // reused by later toggles.
        this@FavouritesViewModel.attractionId = attractionId
        addDisposable {
            isAttractionIdInFavourites.call(AttractionId(attractionId = this@FavouritesViewModel.attractionId))
                .subscribe { handleStatusResult(it) }
        }
    }

    private fun handleStatusResult(result: Outcome<Boolean, Error>) {
        result.handle({
            updateFavourite(it)
        }, {
            handleFailure(it)
        })
    }

    fun toggleFavourite() {
        // True means the attraction is currently a favourite, so the click removes it; false adds
        // it.
        when (isFavourite) {
            true -> addDisposable {
                removeItemFromFavourites.call(AttractionId(attractionId = attractionId))
                    .subscribe { handleRemoveResult(it) }
            }
            false -> addDisposable {
                addItemToFavourites.call(AttractionId(attractionId = attractionId))
                    .subscribe { handleAddResult(it) }
            }
        }
    }

    private fun handleRemoveResult(result: Outcome<Any, Error>) {
        result.handle({
            isFavourite = false
            favouriteState.value = Event(FavouriteEvent.RenderFavourite(false))
        }, { handleFailure(it) })
    }

    private fun handleAddResult(result: Outcome<Any, Error>) {
        result.handle({
            isFavourite = true
            favouriteState.value = Event(FavouriteEvent.RenderFavourite(true))
            trackFavouriteClick()
        }, { handleFailure(it) })
    }

    /**
     * The id comes from the argument, not the stored field, and is wrapped in quotes, so 42 is
     * sent as '42'.
     */
    fun trackDirectionsClick(attractionId: Int) = analyticsTracker.logEvent(
        "top_planned",
        listOf(
            Pair("eventCategory", "planning"),
            Pair("eventAction", "directions"),
            Pair("eventLabel", "'$attractionId'")
        )
    )

    fun loadFavourites() {
        addDisposable {
            getFavouriteAttractions.call(UseCase.None)
                .subscribe { it.handle({ list -> favourites.value = list }, ::handleFailure) }
        }
    }

    /**
     * This leaves isFavourite and attractionId untouched, and on success it reloads the whole list
     * rather than editing it locally.
     */
    fun removeFavourite(attractionId: Int) {
        addDisposable {
            removeItemFromFavourites.call(AttractionId(attractionId))
                .subscribe { it.handle({ loadFavourites() }, ::handleFailure) }
        }
    }
}
