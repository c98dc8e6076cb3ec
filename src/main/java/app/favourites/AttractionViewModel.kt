/*
 * Holds the map's choices (product and categories) and cached copies of the attraction list and
 * the favourite ids, and rebuilds the marker list whenever any of them changes. fetchProductTypes
 * starts the chain: it posts the current choices, loads all attractions, then loads the favourite
 * ids, and markers are posted only after that last step. Every result is wrapped in an Event, and
 * failures go to handleFailure.
 */
package app.favourites

import androidx.lifecycle.MutableLiveData
import app.usecase.AttractionsRequest
import app.usecase.AttractionsUseCase
import app.usecase.FavouriteIdsUseCase
import app.usecase.UseCase
import com.ralnetor.copenhagencard.domain.model.Attraction
import com.ralnetor.copenhagencard.domain.model.AttractionCategory
import com.ralnetor.copenhagencard.domain.model.ProductType
import com.ralnetor.copenhagencard.domain.model.shouldShowOverlayWithLabel
import com.ralnetor.copenhagencard.feature.base.viewmodel.BaseViewModel
import com.ralnetor.copenhagencard.feature.base.viewmodel.Event

/**
 * The map's attractions: the markers show the attractions the chosen product gives entry to, in
 * the chosen categories (none chosen: all); the search looks through every attraction's title.
 */
class AttractionViewModel(
    private val getAttractions: AttractionsUseCase,
    private val getFavouriteIds: FavouriteIdsUseCase
) : BaseViewModel() {

    sealed class ProductTypeState {
        data class Selected(val productType: ProductType) : ProductTypeState()
    }

    val productTypeState = MutableLiveData<Event<ProductTypeState>>()
    val attractionState = MutableLiveData<Event<List<Attraction>>>()
    val categoriesState = MutableLiveData<Event<List<AttractionCategory>>>()
    val searchResultsState = MutableLiveData<Event<List<Attraction>>>()
    /** The attraction the details screen shows. */
    val attractionDetails = MutableLiveData<Attraction>()

    /**
     * Starts as Discovery; selectProduct ignores a value equal to this one, so nothing is
     * reposted.
     */
    private var productType = ProductType.Discovery
    private var categories = emptyList<AttractionCategory>()
    /**
     * This stays empty until the load in fetchProductTypes succeeds, so a search or selection made
     * before then yields an empty list.
     */
    private var attractions = emptyList<Attraction>()
    private var favouriteIds = emptyList<Int>()

    fun fetchProductTypes() {
        productTypeState.value = Event(ProductTypeState.Selected(productType))
        // Every category except Other is offered as a choice.
        categoriesState.value = Event(AttractionCategory.values().filter { it != AttractionCategory.Other })
        addDisposable {
            getAttractions.call(AttractionsRequest.All)
                .subscribe { it.fold({ list -> attractions = list; loadFavourites() }, ::handleFailure) }
        }
    }

    /**
     * Fetches the full list again instead of reading the cached attractions. If no attraction has
     * the id, attractionDetails is left unchanged.
     */
    fun loadAttraction(id: Int) {
        addDisposable {
            getAttractions.call(AttractionsRequest.All)
                .subscribe { it.fold({ list -> list.find { attraction -> attraction.id == id }?.let { attraction -> attractionDetails.value = attraction } }, ::handleFailure) }
        }
    }

    /** The tile of attraction [id] was closed, where its favourite may have changed. */
    fun onAttractionTileClosed(id: Int) = loadFavourites()

    private fun loadFavourites() {
        addDisposable {
            getFavouriteIds.call(UseCase.None)
                .subscribe { it.fold({ ids -> favouriteIds = ids; postMarkers() }, ::handleFailure) }
        }
    }

    fun selectProduct(productType: ProductType) {
        if (productType == this.productType) return
        this.productType = productType
        postMarkers()
    }

    fun selectCategories(categories: List<AttractionCategory>) {
        this.categories = categories
        postMarkers()
    }

    fun searchAttractions(text: String) {
        // A case-insensitive substring match of the trimmed text over all loaded attractions,
        // ignoring the product and category choices. Blank text trims to empty, which matches
        // every title.
        searchResultsState.value = Event(attractions.filter { it.title.contains(text.trim(), ignoreCase = true) })
    }

    private fun postMarkers() {
        // Keeps an attraction when the product's overlay check is false (the two empty lambdas
        // discard its callbacks) and the category filter passes. The filter passes when no
        // category is chosen, when the attraction shares a chosen category, or when Favourite is
        // chosen and its id is in favouriteIds. For example, choosing [Favourite] alone keeps only
        // the favourited attractions.
        attractionState.value = Event(attractions.filter { attraction ->
            !productType.shouldShowOverlayWithLabel(attraction, {}, {}) &&
                (categories.isEmpty() || categories.any { it in attraction.categories } ||
                    (AttractionCategory.Favourite in categories && attraction.id in favouriteIds))
        })
    }
}
