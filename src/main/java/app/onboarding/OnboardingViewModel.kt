/*
 * Decides where onboarding sends the user by chaining three stored flags: first launch, consent
 * and intro shown. runFirstLaunchCheck starts at checkFirstLaunch. On a first launch, or when that
 * read fails, it goes to checkUserConsent, which either asks for consent or moves on to
 * checkIntroShown, and that picks IntroRequired or NavigateToHome. Results are wrapped in Event
 * and set on one LiveData. The consent methods start saving the answer and continue to the intro
 * check without waiting for the save.
 */
package app.onboarding

import androidx.lifecycle.MutableLiveData
import com.ralnetor.copenhagencard.feature.base.viewmodel.BaseViewModel
import com.ralnetor.copenhagencard.feature.base.viewmodel.Event
import app.usecase.HasIntroBeenShown
import app.usecase.HasUserGaveConsent
import app.usecase.IsAppLaunchedFirstTimeUseCase
import app.usecase.SetAppLaunchedUseCase
import app.usecase.SetConsentGivenUseCase
import app.usecase.UseCase

class OnboardingViewModel(
    private val isAppLaunchedFirstTimeUseCase: IsAppLaunchedFirstTimeUseCase,
    private val setAppLaunchedUseCase: SetAppLaunchedUseCase,
    private val hasIntroBeenShown: HasIntroBeenShown,
    private val hasUserGaveConsent: HasUserGaveConsent,
    private val setUserConsentUseCase: SetConsentGivenUseCase
) : BaseViewModel() {

    /**
     * Every navigation result goes through this one LiveData and is set with value, which LiveData
     * allows only on the main thread.
     */
    private val viewState = MutableLiveData<Event<NavigationEvent>>()

    /**
     * A failed read goes to handleFailure and emits nothing, so the chain stops there.
     */
    private fun checkUserConsent() {
        addDisposable {
            hasUserGaveConsent
                .execute(UseCase.None)
                .subscribe { outcome ->
                    outcome.fold(
                        success = { consented ->
                            if (!consented) {
                                // The chain pauses until acceptConsent or declineConsent resumes
                                // it at the intro check.
                                viewState.value = Event(NavigationEvent.ConsentRequired)
                            } else {
                                checkIntroShown()
                            }
                        },
                        failure = ::handleFailure
                    )
                }
        }
    }

    private fun checkFirstLaunch() {
        // After a successful read, the launched flag is written whichever branch ran, so the next
        // run reads firstLaunch as false; a failed read leaves the flag unwritten.
        addDisposable {
            isAppLaunchedFirstTimeUseCase
                .execute(UseCase.None)
                .subscribe { outcome ->
                    outcome.fold(
                        success = { firstLaunch ->
                            if (firstLaunch) {
                                checkUserConsent()
                            } else {
                                // Later launches end here without reading the stored consent or
                                // intro flag.
                                viewState.value = Event(NavigationEvent.ConsentDeclined)
                            }

                            setAppLaunchedUseCase
                                .execute(UseCase.None)
                                .subscribe()
                        },
                        failure = { checkUserConsent() }
                    )
                }
        }
    }

    private fun checkIntroShown() {
        addDisposable {
            hasIntroBeenShown
                .execute(UseCase.None)
                .subscribe { outcome ->
                    outcome.fold(
                        success = { introShown ->
                            if (!introShown) {
                                // Consent is already settled here, so the intro flag alone picks
                                // the destination.
                                viewState.value = Event(NavigationEvent.IntroRequired)
                            } else {
                                viewState.value = Event(NavigationEvent.NavigateToHome)
                            }
                        },
                        failure = {
                            handleFailure(it)
                            // Failures still navigate home.
                            viewState.value = Event(NavigationEvent.NavigateToHome)
                        }
                    )
                }
        }
    }

    fun acceptConsent() {
        addDisposable {
            // checkIntroShown runs straight after this subscribe and neither waits for the save
            // nor sees whether it failed.
            setUserConsentUseCase.execute(true).subscribe()
        }
        checkIntroShown()
    }

    /**
     * Declining still goes on to the intro check, so a refusal doesn't keep the user from reaching
     * home.
     */
    fun declineConsent() {
        addDisposable {
            setUserConsentUseCase.execute(false).subscribe()
        }
        checkIntroShown()
    }

    fun acceptConsentFromIntro() {
        addDisposable {
            setUserConsentUseCase.execute(true).subscribe()
        }
        checkIntroShown()
    }

    fun getViewState(): MutableLiveData<Event<NavigationEvent>> {
        return viewState
    }

    /**
     * Entry point for the whole chain, which ends in NavigateToHome or IntroRequired.
     */
    fun runFirstLaunchCheck() {
        checkFirstLaunch()
    }

    /**
     * ConsentDeclined comes from checkFirstLaunch on a launch that isn't the first; declineConsent
     * never emits it.
     */
    sealed class NavigationEvent {
        object NavigateToHome : NavigationEvent()
        object ConsentDeclined : NavigationEvent()
        object ConsentRequired : NavigationEvent()
        object IntroRequired : NavigationEvent()
    }
}
