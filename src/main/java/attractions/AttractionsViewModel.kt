/*
 * Backs the attractions tab: onResume loads all attractions, then the favourite ids, and only then
 * posts the sections and the product state. The favourites are a section of their own, built from
 * the loaded attractions. Toggling a favourite on success repeats the favourite load, which
 * reposts everything; on failure it posts an add or remove failure. Product type changes post a
 * fresh count of included attractions.
 */
package attractions

import androidx.lifecycle.MutableLiveData
import app.booking.AttractionId
import app.usecase.AttractionsRequest
import app.usecase.AttractionsUseCase
import app.usecase.FavouriteIdsUseCase
import app.usecase.FavouriteUseCase
import app.usecase.UseCase
import com.ralnetor.copenhagencard.domain.model.Attraction
import com.ralnetor.copenhagencard.domain.model.AttractionCategory
import com.ralnetor.copenhagencard.domain.model.ProductType
import com.ralnetor.copenhagencard.domain.model.shouldShowOverlayWithLabel
import com.ralnetor.copenhagencard.feature.base.viewmodel.BaseViewModel
import com.ralnetor.copenhagencard.feature.base.viewmodel.ConsumableEvent

/**
 * The attractions tab: the attractions in sections by their category, the favourites in a section
 * of their own, and the product the list is viewed for.
 */
class AttractionsViewModel(
    private val getAttractions: AttractionsUseCase,
    private val getFavouriteIds: FavouriteIdsUseCase,
    private val toggleFavouriteUseCase: FavouriteUseCase
) : BaseViewModel() {

    /**
     * One-shot UI states sent through favouriteState, each wrapped in a ConsumableEvent.
     */
    sealed class FavouriteState {
        object AddFailure : FavouriteState()
        object RemoveFailure : FavouriteState()
        data class ProductTypeSelected(val productType: ProductType) : FavouriteState()
        /** usedProduct: how many of the attractions the selected product gives entry to. */
        data class Viewing(val selectedProduct: ProductType, val usedProduct: Int) : FavouriteState()
    }

    val attractions = MutableLiveData<ConsumableEvent<List<AttractionSection>>>()
    val favouriteState = MutableLiveData<ConsumableEvent<FavouriteState>>()

    private var productType = ProductType.Discovery
    /**
     * Filled by onResume; while empty, postAttractions and the included count work on no
     * attractions.
     */
    private var allAttractions = emptyList<Attraction>()
    private var favouriteIds = emptyList<Int>()

    /**
     * The calls are chained: loadFavourites starts only after attractions arrive, so the sections
     * never use a stale attraction list.
     */
    fun onResume() {
        addDisposable {
            getAttractions.call(AttractionsRequest.All)
                .subscribe { it.fold({ list -> allAttractions = list; loadFavourites() }, ::handleFailure) }
        }
    }

    private fun loadFavourites() {
        addDisposable {
            getFavouriteIds.call(UseCase.None)
                .subscribe { it.fold({ ids -> favouriteIds = ids; postAttractions() }, ::handleFailure) }
        }
    }

    /**
     * groupBy keeps first-appearance order. For example, categories A:1, B:2, C:1 with B a
     * favourite give sections [1:[A,C], 2:[B], Favourite:[B]], with the favourites always last.
     */
    private fun postAttractions() {
        val sections = allAttractions.groupBy { it.attractionCategory().id }
            .map { (categoryId, list) -> AttractionSection(categoryId, list) }
        val favourites = allAttractions.filter { it.id in favouriteIds }
        attractions.value = ConsumableEvent(
            if (favourites.isEmpty()) sections
            else sections + AttractionSection(AttractionCategory.Favourite.id, favourites)
        )
        postProductType()
    }

    private fun postProductType() {
        // The value is set twice in a row; an active observer gets both events, while an inactive
        // one sees only the Viewing event.
        favouriteState.value = ConsumableEvent(FavouriteState.ProductTypeSelected(productType))
        // Counts the attractions for which shouldShowOverlayWithLabel is false for the current
        // type, passing no-op callbacks.
        val included = allAttractions.count { !productType.shouldShowOverlayWithLabel(it, {}, {}) }
        favouriteState.value = ConsumableEvent(FavouriteState.Viewing(productType, included))
    }

    fun changeProductType(productType: ProductType) {
        // The chips report the type this view model selected too; that one changes nothing.
        if (productType == this.productType) return
        this.productType = productType
        postProductType()
    }

    fun toggleFavourite(attraction: Attraction) {
        // Captured before the call so a failure reports the state the user tried to change, not
        // the result.
        val wasFavourite = attraction.id in favouriteIds
        addDisposable {
            toggleFavouriteUseCase.call(AttractionId(attraction.id))
                .subscribe {
                    it.fold({ loadFavourites() }, {
                        favouriteState.value = ConsumableEvent(
                            if (wasFavourite) FavouriteState.RemoveFailure else FavouriteState.AddFailure
                        )
                    })
                }
        }
    }
}
