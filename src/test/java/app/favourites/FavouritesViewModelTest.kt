package app.favourites

import app.di.AppTest
import android.app.Application
import app.di.startAppModules
import app.favourites.FavouritesViewModel.FavouriteEvent.RenderFavourite
import backend.BackendServer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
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
class FavouritesViewModelTest : AppTest() {
    private lateinit var koin: Koin

    @Before
    fun start() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        koin = startAppModules()
    }

    @After
    fun stop() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun aFavouriteAddedOnDetailsIsListedAndRemovedAgain() {
        val details = koin.get<AttractionViewModel>().apply { loadAttraction(5) }.attractionDetails.value!!
        val tile = koin.get<FavouritesViewModel>()
        val rendered = mutableListOf<Boolean>()
        tile.favouriteState.observeForever { it.consume { event -> rendered += (event as RenderFavourite).isInFavourites } }

        tile.loadFavouriteStatus(details.id)
        tile.toggleFavourite()
        assertEquals(listOf(false, true), rendered)

        val list = koin.get<FavouritesViewModel>()
        list.loadFavourites()
        assertEquals(listOf(details), list.favourites.value)
        list.removeFavourite(details.id)
        assertEquals(emptyList<Any>(), list.favourites.value)

        tile.loadFavouriteStatus(details.id)
        assertEquals(listOf(false, true, false), rendered)
    }
}
