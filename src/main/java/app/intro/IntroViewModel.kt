package app.intro

import androidx.lifecycle.s_2

import app.base.BaseViewModel
import app.base.Event
import app.usecase.SetIntroShownUseCase

class IntroViewModel(private val setIntroShownUseCase: SetIntroShownUseCase): BaseViewModel() {

    sealed class IntroEvent {
        object SkipGuide : IntroEvent()
        object Finished : IntroEvent()
    }

    val introState = s_2<Event<IntroEvent>>()

    fun onSkipClicked() {
        skipIntro()
    }

    /**
     * Finishing normally never calls the use case; only skipping passes true to it.
     */
    fun onFinishIntro() {
        introState.k(Event(IntroEvent.Finished))
    }

    /**
     * SkipGuide is posted only after setIntroShownUseCase.call(true) emits.
     */
    private fun skipIntro() {
        addDisposable {
            setIntroShownUseCase.call(true)
                .subscribe { introState.k(Event(IntroEvent.SkipGuide)) }
        }
    }
}
