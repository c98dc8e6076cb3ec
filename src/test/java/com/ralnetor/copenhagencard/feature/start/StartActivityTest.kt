/*
 * Robolectric tests of the start screen's first-launch consent flow and its buttons. On a first
 * launch a full-screen consent dialog appears and nothing is started. Either answer stores the
 * choice under consent_given, starts IntroActivity exactly once and keeps the start screen open.
 * Once the first-time flag is off, the screen goes straight on to MainActivity with
 * navigate_to_cards set. The `main` extension reads a started intent's target class and its two
 * navigation flags, so one list comparison checks all three.
 */
package com.ralnetor.copenhagencard.feature.start

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import app.card.data.PreferenceStorage
import app.di.AppTest
import app.di.startAppModules
import app.onboarding.OnboardingViewModel
import android.preference.PreferenceManager
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.feature.click
import com.ralnetor.copenhagencard.feature.follow
import com.ralnetor.copenhagencard.feature.launch
import com.ralnetor.copenhagencard.feature.main.MainActivity
import com.ralnetor.copenhagencard.feature.nextStarted
import com.ralnetor.copenhagencard.feature.redeem.RedeemActivity
import com.ralnetor.copenhagencard.feature.settle
import com.ralnetor.copenhagencard.feature.splash.intro.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartActivityTest : AppTest() {

    /**
     * A getter, so every use goes through startAppModules again rather than holding a cached
     * instance.
     */
    private val storage get() = startAppModules().get<PreferenceStorage>()

    /**
     * Flags missing from the intent read as false, so a plain MainActivity intent gives [name,
     * false, false].
     */
    private fun Intent.main() = listOf(
        component?.className, getBooleanExtra("navigate_to_cards", false), getBooleanExtra("should_navigate_to_buy_card_key", false)
    )

    @Test
    fun afterConsentBuyUseWithoutCardAndRedeemOpenTheirScreens() {
        // Starts from an answered dialog with consent stored as true, so the three buttons are
        // tested on the open start screen.
        val start = answer(R.id.btnConsentAgree, consent = true)
        start.click(R.id.btnBuy)
        // Buy sets should_navigate_to_buy_card_key only; use-without-card sets neither flag; each
        // nextStarted takes the intent of the click just made.
        assertEquals(listOf(MainActivity::class.java.name, false, true), start.nextStarted()!!.main())
        start.click(R.id.btnUseWithoutCard)
        assertEquals(listOf(MainActivity::class.java.name, false, false), start.nextStarted()!!.main())
        start.click(R.id.btnRedeem)
        assertEquals(RedeemActivity::class.java.name, start.nextStarted()!!.component!!.className)
    }

    @Test
    fun laterLaunchesGoStraightOnToCards() {
        storage.setFirstTime(false)
        val start = launch(StartActivity::class.java)
        // On a later launch the MainActivity started has navigate_to_cards true, the start screen
        // finishes and no consent dialog is ever shown.
        assertEquals(listOf(MainActivity::class.java.name, true, false), start.follow(MainActivity::class.java).intent.main())
        assertTrue(start.isFinishing)
        assertNull(ShadowDialog.getLatestDialog())
    }

    private fun consentDialog(): Pair<StartActivity, Dialog> {
        val start = launch(StartActivity::class.java)
        settle(500) { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The bitwise and is nonzero only when FLAG_FULLSCREEN is set on the dialog's window.
        assertTrue(dialog.window!!.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
        assertNull(start.nextStarted())
        return start to dialog
    }

    /** Answers the first launch's consent dialog: either answer is stored as [consent] and leads to the intro. */
    private fun answer(button: Int, consent: Boolean): StartActivity {
        val (start, dialog) = consentDialog()
        dialog.findViewById<View>(button)!!.performClick()
        settle(500) { !dialog.isShowing }
        assertFalse(dialog.isShowing)
        // IntroActivity must be started exactly once: the second nextStarted finds nothing left,
        // which also shows nextStarted consumes what it returns.
        assertEquals(IntroActivity::class.java.name, start.nextStarted()!!.component!!.className)
        assertNull(start.nextStarted())
        assertFalse(start.isFinishing)
        // The consent key may be written after the dialog closes, so this waits for it in the
        // default SharedPreferences before reading hasGivenConsent.
        settle(500) { PreferenceManager.getDefaultSharedPreferences(start).contains("consent_given") }
        assertEquals(consent, storage.hasGivenConsent())
        return start
    }

    @Test
    fun disagreeIsStoredAndLeadsOnTheSameWay() {
        answer(R.id.btnConsentDisagree, consent = false)
    }

    @Test
    fun theIntroOpensAlsoWhenTheChecksEndBeforeTheScreenIsStarted() {
        storage.setConsentGiven(true)
        // Only created, not started: waiting for the view model's view state lets the checks
        // finish before start and resume, and the intro must still open once the screen resumes.
        val controller = Robolectric.buildActivity(StartActivity::class.java).create()
        settle(500) { controller.get().getViewModel<OnboardingViewModel>().getViewState().value != null }
        controller.start().resume()
        settle()
        assertEquals(IntroActivity::class.java.name, controller.get().nextStarted()?.component?.className)
    }

    @Test
    fun theConsentDialogOpensThePrivacyPolicy() {
        val (start, dialog) = consentDialog()
        dialog.findViewById<View>(R.id.tvConsentRef)!!.performClick()
        val link = start.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW to Uri.parse(start.getString(R.string.link_privacy_policy)), link.action to link.data)
        // Opening the privacy policy link must leave the consent dialog showing.
        assertTrue(dialog.isShowing)
    }
}
