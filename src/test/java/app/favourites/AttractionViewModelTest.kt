package app.favourites

import app.di.AppTest
import android.app.Application
import app.booking.AttractionId
import app.di.startAppModules
import app.usecase.FavouriteUseCase
import backend.BackendServer
import com.ralnetor.copenhagencard.domain.model.Attraction
import com.ralnetor.copenhagencard.domain.model.AttractionCategory
import com.ralnetor.copenhagencard.domain.model.ProductType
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
class AttractionViewModelTest : AppTest() {
    private lateinit var koin: Koin
    private lateinit var viewModel: AttractionViewModel

    @Before
    fun start() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        koin = startAppModules()
        viewModel = koin.get()
        viewModel.fetchProductTypes()
    }

    @After
    fun stop() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun ids(state: List<Attraction>?) = state!!.map { it.id }

    private fun markers() = ids(viewModel.attractionState.value!!.let { var list: List<Attraction>? = null; it.consume { l -> list = l }; list })

    @Test
    fun markersFollowTheChosenProductAndCategories() {
        assertEquals(AttractionViewModel.ProductTypeState.Selected(ProductType.Discovery), viewModel.productTypeState.value!!.let { var s: Any? = null; it.consume { v -> s = v }; s })
        assertEquals((1..13).toList(), markers())

        viewModel.selectProduct(ProductType.Hopon)
        assertEquals(listOf(1, 2, 3, 7, 8, 11, 14, 15), markers())

        viewModel.selectCategories(listOf(AttractionCategory.Sight, AttractionCategory.FamilyAndFun))
        assertEquals(listOf(1, 8, 11, 14, 15), markers())

        koin.get<FavouriteUseCase>().call(AttractionId(2)).blockingFirst()
        viewModel.fetchAttractionDescription(2)
        viewModel.selectCategories(listOf(AttractionCategory.Favourite))
        assertEquals(listOf(2), markers())
    }

    @Test
    fun searchMatchesTitlesIgnoringCase() {
        viewModel.searchAttractions(" castle")
        var results: List<Attraction>? = null
        viewModel.searchResultsState.value!!.consume { results = it }
        assertEquals(listOf(2, 5), ids(results))
    }
}
