/*
 * Exercises the favourite use cases from the Koin graph against stored attractions: one is added,
 * found as a favourite and listed, then removed and no longer found. The Rx main-thread scheduler
 * is swapped for trampoline before the modules start, so each blockingFirst gets its result on the
 * test thread.
 */
package app.usecase

import app.di.AppTest
import android.app.Application
import app.booking.AttractionId
import app.cards.AttractionService
import app.di.startAppModules
import backend.BackendServer
import com.ralnetor.copenhagencard.domain.model.Attraction
import com.ralnetor.copenhagencard.domain.model.Outcome
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class FavouriteUseCasesTest : AppTest() {
    private lateinit var koin: Koin

    @Before
    fun start() {
        // Results are delivered on the calling thread instead of the main looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        koin = startAppModules()
    }

    @After
    fun stop() {
        // Puts the default schedulers back so later tests see the real main thread.
        RxAndroidPlugins.reset()
    }

    @Test
    fun aToggledAttractionIsAFavouriteUntilRemoved() {
        val stored = (koin.get<AttractionService>().getAttractions().blockingFirst() as Outcome.Success<List<Attraction>>).value
        // Takes the first stored attraction with at least one category; the test fails if none has
        // one.
        val attraction = stored.first { it.categories.isNotEmpty() }
        val id = AttractionId(attraction.id)
        fun isFavourite() = koin.get<IsAttractionIdInFavouritesUseCase>().execute(id).blockingFirst()

        koin.get<FavouriteUseCase>().execute(id).blockingFirst()
        assertEquals(Outcome.Success(true), isFavourite())
        // The favourites list must hold exactly that attraction, equal to the stored copy.
        assertEquals(Outcome.Success(listOf(attraction)), koin.get<FavouriteAttractionsUseCase>().call(UseCase.None).blockingFirst())

        koin.get<RemoveItemFromFavouritesUseCase>().execute(id).blockingFirst()
        assertEquals(Outcome.Success(false), isFavourite())
    }
}
