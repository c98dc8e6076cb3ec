/*
 * Each operation wraps one Realm session in Observable.fromCallable, so nothing touches the
 * database until subscription, and the work runs on whatever thread subscribes.
 */
package app.card.data

import app.db.migration.CountWithTimestamp
import com.ralnetor.copenhagencard.domain.model.Favourite
import io.reactivex.Observable
import io.realm.Realm

/** The favourite attractions, kept in Realm as CountWithTimestamp rows: count is the attraction id. */
interface FavouritesSource {
    /** Newest first. */
    fun getFavourites(): Observable<List<Favourite>>
    fun addFavourite(attractionId: Int): Observable<Any>
    fun removeFavourite(attractionId: Int): Observable<Any>
}

class FavouritesSourceImpl : FavouritesSource {
    override fun getFavourites(): Observable<List<Favourite>> = Observable.fromCallable {
        // The rows are mapped to Favourite objects inside use, before the instance closes, because
        // managed Realm objects cannot be read after close.
        Realm.getDefaultInstance().use { realm ->
            realm.where(CountWithTimestamp::class.java).findAll()
                .map { Favourite(it.count, it.timestamp) }
                .sortedByDescending { it.timestamp }
        }
    }

    override fun addFavourite(attractionId: Int): Observable<Any> = Observable.fromCallable {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { it.insertOrUpdate(CountWithTimestamp(attractionId, System.currentTimeMillis())) }
        }
        // fromCallable may not return null, so a fresh placeholder object signals completion.
        Any()
    }

    override fun removeFavourite(attractionId: Int): Observable<Any> = Observable.fromCallable {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { it.where(CountWithTimestamp::class.java).equalTo("count", attractionId).findFirst()?.deleteFromRealm() }
        }
        Any()
    }
}
