package viewmodels

import app.di.AppTest
import android.app.Application
import android.os.Looper
import app.di.startAppModules
import app.usecase.PreferenceKeys
import app.usecase.PreferenceStringUseCase
import com.ralnetor.copenhagencard.domain.model.Outcome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import viewmodels.MainViewModel.Event

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest : AppTest() {

    @After
    fun stop() = stopKoin()

    @Test
    fun deepLinkPicksTheTabAndKeepsTheAffiliateIdForTheOrder() {
        val koin = startAppModules()
        val viewModel = koin.get<MainViewModel>()
        val events = mutableListOf<Event>()
        viewModel.events.observeForever { it.consume { event -> events += event } }

        viewModel.handleDeepLink(null, navigateToCards = false, navigateToBuyCard = false)
        viewModel.handleDeepLink(null, navigateToCards = true, navigateToBuyCard = false)
        viewModel.handleDeepLink("partner-7", navigateToCards = false, navigateToBuyCard = false)
        viewModel.handleNavigateToCards(false)
        viewModel.onExtraClick()
        assertEquals(listOf(Event.ShowMap, Event.ShowCards, Event.ShowMapTab, Event.OpenDrawer), events)

        // The order reads the id back through this use case.
        val stored = koin.get<PreferenceStringUseCase>().call(PreferenceKeys.AffiliateTrackingId).test()
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (stored.values().isNotEmpty()) break
            Thread.sleep(10)
        }
        assertEquals(Outcome.Success("partner-7"), stored.values().first())
    }
}
