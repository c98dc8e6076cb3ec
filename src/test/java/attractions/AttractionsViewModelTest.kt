package attractions

import app.di.AppTest
import android.app.Application
import app.di.startAppModules
import attractions.AttractionsViewModel.FavouriteState
import backend.BackendServer
import com.ralnetor.copenhagencard.domain.model.AttractionCategory
import com.ralnetor.copenhagencard.domain.model.ProductType
import com.ralnetor.copenhagencard.domain.model.shouldShowOverlayWithLabel
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AttractionsViewModelTest : AppTest() {
    private lateinit var koin: Koin
    private lateinit var viewModel: AttractionsViewModel
    private val states = mutableListOf<FavouriteState>()

    @Before
    fun start() {
        // The use cases run and deliver on the test's (main) thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        koin = startAppModules()
        viewModel = koin.get()
        viewModel.favouriteState.observeForever { it.consume { state -> states += state } }
    }

    @After
    fun stop() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun sections(): List<AttractionSection> {
        var sections = emptyList<AttractionSection>()
        viewModel.attractions.value!!.consume { sections = it }
        return sections
    }

    @Test
    fun attractionsArriveInSectionsByCategoryViewedForTheChosenProduct() {
        viewModel.onResume()
        val sections = sections()
        assertEquals(setOf(96, 191, 256, 276), sections.map { it.categoryId }.toSet())
        sections.forEach { section -> section.attractions.forEach { assertEquals(section.categoryId, it.attractionCategory().id) } }
        assertEquals(listOf(FavouriteState.ProductTypeSelected(ProductType.Discovery), FavouriteState.Viewing(ProductType.Discovery, 13)), states)

        // The hop-on only attractions carry the overlay for Discovery; for Hop, those without hop-on.
        val all = sections.flatMap { it.attractions }
        assertEquals(setOf(14, 15), all.filter { ProductType.Discovery.shouldShowOverlayWithLabel(it, {}, {}) }.map { it.id }.toSet())
        states.clear()
        viewModel.changeProductType(ProductType.Hopon)
        viewModel.changeProductType(ProductType.Hopon)
        assertEquals(listOf(FavouriteState.ProductTypeSelected(ProductType.Hopon), FavouriteState.Viewing(ProductType.Hopon, 8)), states)
        assertEquals(7, all.count { ProductType.Hopon.shouldShowOverlayWithLabel(it, {}, {}) })
    }

    @Test
    fun aToggledFavouriteGetsTheFavouritesSectionUntilToggledAgain() {
        viewModel.onResume()
        val attraction = sections().first().attractions.first()

        viewModel.toggleFavourite(attraction)
        assertEquals(listOf(attraction), sections().single { it.categoryId == AttractionCategory.Favourite.id }.attractions)

        viewModel.toggleFavourite(attraction)
        assertTrue(sections().none { it.categoryId == AttractionCategory.Favourite.id })
    }
}
