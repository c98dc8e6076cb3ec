package app.onboarding

import app.di.AppTest
import android.app.Application
import android.os.Looper
import app.di.startAppModules
import app.onboarding.OnboardingViewModel.NavigationEvent
import app.usecase.HasUserGaveConsent
import app.usecase.UseCase
import com.ralnetor.copenhagencard.domain.model.Outcome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class OnboardingViewModelTest : AppTest() {

    private lateinit var koin: Koin

    @Before
    fun start() {
        koin = startAppModules()
    }

    @After
    fun stop() = stopKoin()

    private fun events(viewModel: OnboardingViewModel) = mutableListOf<NavigationEvent>().also { events ->
        viewModel.getViewState().observeForever { it.consume { event -> events += event } }
    }

    private fun await(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** A launch's first check, answered with ConsentRequired; its events are collected from then on. */
    private fun firstLaunch(): Pair<OnboardingViewModel, MutableList<NavigationEvent>> {
        val viewModel = koin.get<OnboardingViewModel>()
        val events = events(viewModel)
        viewModel.runFirstLaunchCheck()
        await { events.isNotEmpty() }
        assertEquals(listOf(NavigationEvent.ConsentRequired), events)
        events.clear()
        return viewModel to events
    }

    private fun storedConsent(): Any? {
        val observer = koin.get<HasUserGaveConsent>().execute(UseCase.None).test()
        await { observer.values().isNotEmpty() }
        return observer.values().first()
    }

    @Test
    fun laterLaunchesGoStraightOn() {
        firstLaunch()
        val viewModel = koin.get<OnboardingViewModel>()
        val events = events(viewModel)
        viewModel.runFirstLaunchCheck()
        await { events.isNotEmpty() }
        assertEquals(listOf(NavigationEvent.ConsentDeclined), events)
    }

    @Test
    fun agreeStoresConsentAndLeadsToTheIntroAndHome() {
        val (viewModel, events) = firstLaunch()
        viewModel.acceptConsent()
        await { events.size >= 2 }
        assertEquals(listOf(NavigationEvent.IntroRequired, NavigationEvent.NavigateToHome), events)
        assertEquals(Outcome.Success(true), storedConsent())
    }
}
