package app.intro

import app.di.AppTest
import android.app.Application
import android.os.Looper
import app.di.startAppModules
import app.intro.IntroViewModel.IntroEvent
import app.usecase.HasIntroBeenShown
import app.usecase.UseCase
import com.ralnetor.copenhagencard.domain.model.Outcome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class IntroViewModelTest : AppTest() {

    @After
    fun stop() = stopKoin()

    private fun await(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun finishShowsThePagesAndSkipStoresTheIntroAsShown() {
        val koin = startAppModules()
        val viewModel = koin.get<IntroViewModel>()
        val events = mutableListOf<IntroEvent>()
        viewModel.introState.observeForever { it.consume { event -> events += event } }

        viewModel.onFinishIntro()
        viewModel.onSkipClicked()
        await { events.size >= 2 }

        assertEquals(listOf(IntroEvent.Finished, IntroEvent.SkipGuide), events)
        val shown = koin.get<HasIntroBeenShown>().execute(UseCase.None).test()
        await { shown.values().isNotEmpty() }
        assertEquals(Outcome.Success(true), shown.values().first())
    }
}
