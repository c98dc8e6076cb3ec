/*
 * Builds favourites features on two stores. Every read starts from loadFavouriteIds, which turns
 * the stored favourites into attraction ids, and getFavouriteAttractions, toggleFavourite and
 * isFavourite work from that list. Each public method passes its stream through toResult to get
 * the Outcome type it returns.
 */
package app.cards

import app.card.data.AttractionRepository
import app.card.data.FavouritesSource
import app.extensions.toResult
import com.ralnetor.copenhagencard.domain.model.Attraction
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.Outcome
import io.reactivex.Observable

interface FavouritesService {

    fun getFavouriteAttractions(): Observable<Outcome<List<Attraction>, Error>>

    fun getFavouriteIds(): Observable<Outcome<List<Int>, Error>>

    fun toggleFavourite(attractionId: Int): Observable<Outcome<Any, Error>>

    fun isFavourite(attractionId: Int): Observable<Outcome<Boolean, Error>>

    fun removeFavourite(attractionId: Int): Observable<Outcome<Any, Error>>
}

/** Favourite ids come from the local store, newest first; their attractions from the attraction store. */
class FavouritesServiceImpl(
    private val favouritesSource: FavouritesSource,
    private val attractionRepository: AttractionRepository
) : FavouritesService {

    private fun loadFavouriteIds(): Observable<List<Int>> =
        favouritesSource.getFavourites().map { favourites -> favourites.map { it.attractionId } }

    override fun getFavouriteAttractions(): Observable<Outcome<List<Attraction>, Error>> =
        loadFavouriteIds().flatMap { attractionRepository.getAttractionsByIds(it) }.toResult()

    override fun getFavouriteIds(): Observable<Outcome<List<Int>, Error>> = loadFavouriteIds().toResult()

    /**
     * Reads the current ids first and then writes: with stored ids [5, 3], toggling 3 removes it
     * and toggling 7 adds it.
     */
    override fun toggleFavourite(attractionId: Int): Observable<Outcome<Any, Error>> =
        loadFavouriteIds().flatMap { ids ->
            if (attractionId in ids) favouritesSource.removeFavourite(attractionId)
            else favouritesSource.addFavourite(attractionId)
        }.toResult()

    override fun isFavourite(attractionId: Int): Observable<Outcome<Boolean, Error>> =
        loadFavouriteIds().map { attractionId in it }.toResult()

    /**
     * Removes without reading the ids first; an id that is not stored is passed to the source all
     * the same.
     */
    override fun removeFavourite(attractionId: Int): Observable<Outcome<Any, Error>> =
        favouritesSource.removeFavourite(attractionId).toResult()
}
