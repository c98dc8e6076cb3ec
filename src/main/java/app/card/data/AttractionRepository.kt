/*
 * Reads and replaces the Realm cache of Venue rows and maps them to domain Attraction objects.
 * Each public call wraps its work in Observable.fromCallable, so the Realm work runs only on
 * subscription and on the subscriber's thread. Each operation opens the default Realm and closes
 * it at the end of its block. Reading all attractions or one by id throws EmptyCacheException when
 * nothing matches, which subscribers receive as onError. Storing deletes every Venue before
 * inserting the new batch.
 */
package app.card.data

import app.db.mapper.AttractionMapper
import app.db.migration.Venue
import cache.EmptyCacheException
import com.ralnetor.copenhagencard.domain.model.Attraction
import io.realm.Realm
import io.reactivex.Observable
import io.realm.RealmResults

interface AttractionRepository {
    fun getAttractions(): Observable<List<Attraction>>
    fun getAttraction(id: Int): Observable<Attraction>
    fun storeAttractions(attractions: List<Attraction>): Observable<List<Attraction>>

    /** Returns the subset of attractions with the given ids in the same order as ids */
    fun getAttractionsByIds(ids: List<Int>): Observable<List<Attraction>>

    class AttractionRepositoryImpl : AttractionRepository {
        /** Loads all the attractions from the cache in realm */
        private fun loadAllAttractions(): List<Attraction> {
            // use -> handles closing the Realm after use (is AutoClosable)
            return Realm.getDefaultInstance().use { realm ->
                val realmResults = realm.where(Venue::class.java).findAll()
                // The extension throws on an empty table before copying anything.
                realmResults.toAttractions(realm)
            }
        }

        // Mapping happens inside the use block, while the Realm is still open.
        private fun loadAttraction(id: Int): Attraction {
            return Realm.getDefaultInstance().use { realm ->
                val result = realm.where(Venue::class.java).equalTo("id", id).findFirst()
                    ?: throw EmptyCacheException()
                AttractionMapper.toDomain(result)
            }
        }

        private fun loadAttractionsByIds(ids: List<Int>): List<Attraction> {
            return Realm.getDefaultInstance().use { realm ->
                val realmResults = realm.where(Venue::class.java).`in`("id", ids.toTypedArray()).findAll()
                val attractions = ArrayList<Venue>()
                ids.forEach { id ->
                    val attraction = realmResults.where().equalTo("id", id).findFirst()
                    // Unlike the other reads, missing ids are dropped without an
                    // EmptyCacheException.
                    attraction?.let { attractions.add(attraction) }
                }
                attractions.map { result -> AttractionMapper.toDomain(result) }
            }
        }

        private fun RealmResults<Venue>.toAttractions(realm: Realm): List<Attraction> {
            if (isEmpty()) throw EmptyCacheException()
            // copyFromRealm detaches the rows, so the mapper reads plain objects instead of live
            // managed ones.
            return realm.copyFromRealm(this)
                .map { AttractionMapper.toDomain(it) }
        }

        private fun storeAttractionsTask(attractions: List<Attraction>): List<Attraction> {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { saveAttractionsInRealm(realm, attractions, it) }
            }
            // Returns the input unchanged, including attractions that were skipped because they
            // have no categories.
            return attractions
        }

        private fun saveAttractionsInRealm(
            realm: Realm,
            attractions: List<Attraction>,
            transactionRealm: Realm
        ) {
            // Deleting first leaves the table holding only this batch. Attractions with an empty
            // category list are filtered out and never stored.
            realm.delete(Venue::class.java)
            attractions.filter { attraction ->
                attraction.categories.isNotEmpty()
            }.map { AttractionMapper.toRealm(it) }
                .also { venues -> realm.insertOrUpdate(venues) }
        }

        // region: Interface Implementation

        override fun getAttractions(): Observable<List<Attraction>> = Observable.fromCallable { loadAllAttractions() }

        override fun getAttraction(id: Int): Observable<Attraction> = Observable.fromCallable { loadAttraction(id) }

        override fun storeAttractions(attractions: List<Attraction>): Observable<List<Attraction>> {
            return Observable.fromCallable { storeAttractionsTask(attractions) }
        }

        override fun getAttractionsByIds(ids: List<Int>): Observable<List<Attraction>> {
            return Observable.fromCallable { loadAttractionsByIds(ids) }
        }

        // endregion
    }
}
