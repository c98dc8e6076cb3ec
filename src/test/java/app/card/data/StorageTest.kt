/*
 * Tests the local stores without Koin: the Realm card and attraction repositories, favourites, and
 * preferences kept in SharedPreferences. Each test initialises Realm and sets a default
 * configuration named woco.realm at schema version 8. Setting the configuration again acts as an
 * app restart. Setting an older version, writing data and then setting version 8 runs
 * CardRealmMigration over that data. The assertions compare whole objects, so the helpers build
 * equal values for equal arguments.
 */
package app.card.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.datecheck.DateValidator
import app.db.migration.CardRealmMigration
import cache.EmptyCacheException
import com.google.gson.Gson
import com.ralnetor.copenhagencard.domain.model.Attraction
import com.ralnetor.copenhagencard.domain.model.AttractionCategory
import com.ralnetor.copenhagencard.domain.model.CardCategory
import com.ralnetor.copenhagencard.domain.model.DaysItem
import com.ralnetor.copenhagencard.domain.model.OpeningHoursItem
import com.ralnetor.copenhagencard.domain.model.PurchasedCard
import com.ralnetor.copenhagencard.domain.model.QrCodeStatus
import io.realm.Realm
import io.realm.RealmConfiguration
import java.io.File
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorageTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Built directly with the DateValidator it takes, since the test application is a plain
     * Application.
     */
    private val cards = PurchasedCardRepository.PurchasedCardRepositoryImpl(DateValidator())
    private val attractions = AttractionRepository.AttractionRepositoryImpl()

    @Before
    fun openStore() {
        Realm.init(context)
        useSchemaVersion(8)
    }

    /** A new configuration, as the app builds it on each start. */
    private fun useSchemaVersion(version: Long) = Realm.setDefaultConfiguration(
        RealmConfiguration.Builder().name("woco.realm").schemaVersion(version).migration(CardRealmMigration()).build()
    )

    /**
     * One day ahead, so cards made with the default expiry are not past it when expireCards runs.
     */
    private val tomorrow = DateTime.now().plusDays(1).toString()

    /**
     * Every field follows from id and status, so two calls with the same arguments give equal
     * cards with the same toString.
     */
    private fun card(id: String, status: QrCodeStatus, expires: String = tomorrow) =
        PurchasedCard(id, "order-$id", 24, CardCategory.ADULT, "ref-$id", "qr", "aztec", status, expires, "discovery")

    /**
     * Has one opening-hours entry, two images and the Sight category by default. Pass an empty
     * list to make an attraction without categories.
     */
    private fun attraction(id: Int, categories: List<AttractionCategory> = listOf(AttractionCategory.Sight)) = Attraction(
        id, "Title $id", categories, "teaser", "description", "image.jpg", listOf("a.jpg", "b.jpg"),
        listOf(OpeningHoursItem("2030-12-31", "2020-01-01", listOf(DaysItem("17:00", "09:00", "monday")))),
        55.6, 12.5, "Street $id", "https://example.com/$id", listOf("discovery")
    )

    @Test
    fun cardsAreReadBackAfterRestartAndTransferredCardsKeptApart() {
        cards.savePurchasedCards(listOf(card("A", QrCodeStatus.Payed), card("B", QrCodeStatus.Activated))).blockingFirst()
        // Once transferred, B leaves the purchased list. After the configuration is set again, B
        // is read back through getTransferredCards with its category kept.
        cards.updateCardStatus("B", QrCodeStatus.Transferred).blockingFirst()
        useSchemaVersion(8)

        val stored = cards.getPurchasedCards().blockingFirst()
        // Compared through toString, so every field of A must come back as it was saved.
        assertEquals(listOf(card("A", QrCodeStatus.Payed)).toString(), stored.toString())
        val transferred = cards.getTransferredCards().blockingFirst()
        assertEquals(listOf("B"), transferred.map { it.cardId })
        assertEquals(QrCodeStatus.Transferred, transferred[0].status)
        assertEquals(CardCategory.ADULT, transferred[0].category)
    }

    @Test
    fun passedActivatedCardsAreMarkedExpired() {
        // One hour ago. Only an Activated card past its expiry becomes Expired. A Payed card with
        // the same past date keeps its status, and an Activated card expiring tomorrow stays
        // Activated.
        val past = DateTime.now().minusHours(1).toString()
        cards.savePurchasedCards(
            listOf(card("old", QrCodeStatus.Activated, past), card("new", QrCodeStatus.Activated), card("paid", QrCodeStatus.Payed, past))
        ).blockingFirst()

        cards.expireCards().blockingFirst()

        val status = cards.getPurchasedCards().blockingFirst().associate { it.cardId to it.status }
        assertEquals(mapOf("old" to QrCodeStatus.Expired, "new" to QrCodeStatus.Activated, "paid" to QrCodeStatus.Payed), status)
    }

    @Test
    fun attractionsWithCategoriesAreStoredAndReadByIdsInOrder() {
        val stored = listOf(attraction(1), attraction(2, emptyList()), attraction(3))
        assertEquals(stored, attractions.storeAttractions(stored).blockingFirst())

        // Results follow the order of the requested ids, 3 then 1. Attraction 2 has no categories,
        // and it is left out here and in getAttractions, though storeAttractions returned it.
        assertEquals(listOf(attraction(3), attraction(1)), attractions.getAttractionsByIds(listOf(3, 2, 1)).blockingFirst())
        assertEquals(listOf(1, 3), attractions.getAttractions().blockingFirst().map { it.id })
        assertEquals(attraction(3), attractions.getAttraction(3).blockingFirst())
    }

    @Test
    fun anEmptyAttractionCacheFails() {
        // Reading before anything is stored fails with EmptyCacheException instead of giving an
        // empty list.
        attractions.getAttractions().test().assertError(EmptyCacheException::class.java)
    }

    @Test
    fun favouritesAreAddedListedAndRemoved() {
        val favourites = FavouritesSourceImpl()
        favourites.addFavourite(5).blockingFirst()
        favourites.addFavourite(7).blockingFirst()
        assertEquals(setOf(5, 7), favourites.getFavourites().blockingFirst().map { it.attractionId }.toSet())

        favourites.removeFavourite(5).blockingFirst()
        assertEquals(listOf(7), favourites.getFavourites().blockingFirst().map { it.attractionId })
    }

    @Test
    fun preferencesAreKeptAcrossRestart() {
        // Each call builds a new repository over the same "prefs" file, so the values read from
        // restarted come from storage and not from an instance.
        fun repository() = PreferenceRepository.PreferenceRepositoryImpl(
            PreferenceStorage(context.getSharedPreferences("prefs", Context.MODE_PRIVATE))
        )
        assertTrue(repository().isFirstTime().blockingFirst())
        assertFalse(repository().hasGivenConsent().blockingFirst())
        repository().apply {
            setConsentGiven(true).blockingFirst()
            setAffiliateTrackingId("partner-1").blockingFirst()
            clearFirstTime().blockingFirst()
            setHasBeenShown(true).blockingFirst()
        }

        val restarted = repository()
        assertTrue(restarted.hasGivenConsent().blockingFirst())
        assertEquals("partner-1", restarted.getAffiliateTrackingId().blockingFirst())
        assertFalse(restarted.isFirstTime().blockingFirst())
        assertTrue(restarted.hasBeenShown().blockingFirst())
    }

    @Test
    fun olderStoresAreMigratedWithTheirData() {
        // Before version 5 a card's status was stored as the QrCodeStatus ordinal: 2 meant Activated.
        useSchemaVersion(4)
        cards.savePurchasedCards(listOf(card("A", QrCodeStatus.fromValue(2)))).blockingFirst()
        attractions.storeAttractions(listOf(attraction(1))).blockingFirst()

        // Setting version 8 over the version 4 store runs the migration. The ordinal 2 becomes
        // Activated. The attraction keeps its fields except image, which becomes empty, and
        // images, which becomes an empty list.
        useSchemaVersion(8)

        assertEquals(QrCodeStatus.Activated, cards.getPurchasedCards().blockingFirst().single().status)
        val migrated = attractions.getAttraction(1).blockingFirst()
        assertEquals(attraction(1).copy(image = "", images = emptyList()), migrated)

        // A version 0 store kept a card's status as text and its id as a number.
        val oldCard = { id: Int, status: String -> mapOf("id" to id, "status" to status) }
        // All four classes are listed; the three other than cards hold no objects.
        val classes = mapOf(
            "RealmPurchasedCard" to listOf(oldCard(1, "valid"), oldCard(2, "transferred"), oldCard(3, "expired")),
            "RealmAttraction" to emptyList<Any>(), "RealmCardCategory" to emptyList(), "RealmTransferredCardsContainer" to emptyList()
        )
        // Overwrites the store file with a version 0 description in JSON. Reading it back gives
        // the numeric ids as strings and maps valid, transferred and expired to Activated,
        // Transferred and Expired.
        File(context.filesDir, "woco.realm").writeText(Gson().toJson(mapOf("schemaVersion" to 0, "classes" to classes)))
        val statuses = cards.getPurchasedCards().blockingFirst().associate { it.cardId to it.status }
        assertEquals(mapOf("1" to QrCodeStatus.Activated, "2" to QrCodeStatus.Transferred, "3" to QrCodeStatus.Expired), statuses)
    }
}
