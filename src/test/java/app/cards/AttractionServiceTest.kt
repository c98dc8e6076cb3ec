/*
 * Loads attractions through AttractionService from the app's container. Online, the backend's list
 * comes back as Success. Offline, the service answers from the local store, or with a
 * NoNetworkConnection failure when nothing is stored.
 */
package app.cards

import app.di.AppTest
import android.app.Application
import app.di.goOffline
import app.di.startAppModules
import backend.BackendServer
import com.ralnetor.copenhagencard.domain.model.Attraction
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.Outcome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AttractionServiceTest : AppTest() {
    private lateinit var attractions: AttractionService

    @Before
    fun start() {
        attractions = startAppModules().get()
    }

    /**
     * Takes the first Outcome the service emits.
     */
    private fun load() = attractions.getAttractions().blockingFirst()

    @Test
    fun attractionsAreServedOfflineFromTheStore() {
        val online = (load() as Outcome.Success<List<Attraction>>).value
        assertTrue(online.isNotEmpty())

        goOffline()
        // After the online load, the offline answer is the same list minus the attractions without
        // categories.
        assertEquals(Outcome.Success(online.filter { it.categories.isNotEmpty() }), load())
    }

    @Test
    fun offlineWithAnEmptyStoreGivesNoNetwork() {
        goOffline()
        assertEquals(Outcome.Failure(Error.NoNetworkConnection), load())
    }
}
