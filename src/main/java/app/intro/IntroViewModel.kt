/*
 * Drives the intro flow. Skipping calls SetIntroShownUseCase with true and then emits SkipGuide.
 * Finishing emits Finished directly, without that call. Observers get both events through
 * introState, each wrapped in Event.
 */
package app.intro

import androidx.lifecycle.MutableLiveData

import com.ralnetor.copenhagencard.feature.base.viewmodel.BaseViewModel
import com.ralnetor.copenhagencard.feature.base.viewmodel.Event
import app.usecase.SetIntroShownUseCase

class IntroViewModel(private val setIntroShownUseCase: SetIntroShownUseCase): BaseViewModel() {

    sealed class IntroEvent {
        object SkipGuide : IntroEvent()
        object Finished : IntroEvent()
    }

    val introState = MutableLiveData<Event<IntroEvent>>()

    fun onSkipClicked() {
        skipIntro()
    }

    fun onFinishIntro() {
        introState.value = Event(IntroEvent.Finished)
    }

    private fun skipIntro() {
        // The subscription is registered with addDisposable, and SkipGuide is posted only once the
        // use case's result arrives.
        addDisposable {
            setIntroShownUseCase.call(true)
                .subscribe { introState.value = Event(IntroEvent.SkipGuide) }
        }
    }
}
