package app.attractions

import app.di.AppTest
import android.app.Application
import android.os.Looper
import app.attractions.AttractionsViewModel.UiEvent
import app.di.startAppModules
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AttractionsViewModelTest : AppTest() {
    private lateinit var viewModel: AttractionsViewModel
    private val shown = mutableListOf<UiEvent.ShowAttractions>()

    @Before
    fun start() {
        viewModel = startAppModules().get()
        viewModel.events.observeForever { event -> event.consume { if (it is UiEvent.ShowAttractions) shown += it } }
    }

    private fun awaitShown(count: Int): UiEvent.ShowAttractions {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shown.size >= count) return shown[count - 1]
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun theSheetShowsTenAttractionsThenAllThenFewer() {
        viewModel.loadAttractions()
        assertEquals(10 to false, awaitShown(1).let { it.attractions.size to it.isAllAttractionsShown })
        viewModel.toggleShowAll()
        assertEquals(15 to true, awaitShown(2).let { it.attractions.size to it.isAllAttractionsShown })
        viewModel.toggleShowAll()
        assertEquals(10 to false, awaitShown(3).let { it.attractions.size to it.isAllAttractionsShown })
    }
}
