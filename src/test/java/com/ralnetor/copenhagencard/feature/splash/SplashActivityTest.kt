/*
 * Robolectric tests of the splash screen's version check and of deep links arriving through it.
 * remoteConfig sets the values the splash reads before launch. A latest version code of 13400 lets
 * it go straight on to StartActivity, while 13401 and 20000 bring up an update dialog;
 * android_force_latest_version hides the dialog's second button, so only the store link is left.
 * openLink marks the app as launched before, so the start screen passes through to MainActivity,
 * where the link's redeem or purchase path is checked.
 */
package com.ralnetor.copenhagencard.feature.splash

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import app.card.data.PreferenceStorage
import app.di.AppTest
import app.di.startAppModules
import app.products.ProductsOverviewFragment
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.feature.follow
import com.ralnetor.copenhagencard.feature.launch
import com.ralnetor.copenhagencard.feature.main.MainActivity
import com.ralnetor.copenhagencard.feature.nextStarted
import com.ralnetor.copenhagencard.feature.redeem.RedeemActivity
import com.ralnetor.copenhagencard.feature.remoteConfig
import com.ralnetor.copenhagencard.feature.settle
import com.ralnetor.copenhagencard.feature.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest : AppTest() {

    /**
     * Returns the splash together with the update dialog it shows for the given config, after
     * checking that the dialog is up and that no next screen has started, so the dialog holds the
     * flow until a button is tapped.
     */
    private fun updateDialog(vararg config: Pair<String, Any>): Pair<SplashActivity, AppCompatAlertDialog> {
        remoteConfig(*config)
        val splash = launch(SplashActivity::class.java)
        // Waits for a dialog before reading it, since the cast below fails when no dialog exists.
        settle(500) { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AppCompatAlertDialog
        assertTrue(dialog.isShowing)
        // A null here shows the splash has not moved on while the dialog is showing.
        assertNull(splash.nextStarted())
        return splash to dialog
    }

    @Test
    fun upToDateMovesOnToTheStartScreen() {
        // With 13400 no dialog is expected, so follow finds StartActivity started directly.
        remoteConfig("android_latest_version_code" to 13400)
        val splash = launch(SplashActivity::class.java)
        splash.follow(StartActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun anOptionalUpdateCanBeLeftForNextTime() {
        val (splash, dialog) = updateDialog("android_latest_version_code" to 13401)
        assertEquals(splash.getString(R.string.button_update), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        val nextTime = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(View.VISIBLE to splash.getString(R.string.button_next_time), nextTime.visibility to nextTime.text)
        // After Next time is tapped the splash carries on to StartActivity, just as in the
        // up-to-date case.
        nextTime.performClick()
        settle()
        splash.follow(StartActivity::class.java)
    }

    @Test
    fun aMandatoryUpdateOnlyOpensTheStoreLink() {
        val (splash, dialog) = updateDialog(
            "android_latest_version_code" to 20000, "android_force_latest_version" to true,
            "android_google_play_app_link" to "market://details?id=app"
        )
        // With the forced flag the negative button is GONE, leaving no way past the dialog but the
        // store.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        val store = splash.nextStarted()!!
        // The store intent must view exactly the configured android_google_play_app_link URI, and
        // the splash finishes behind it.
        assertEquals(Intent.ACTION_VIEW to Uri.parse("market://details?id=app"), store.action to store.data)
        assertTrue(splash.isFinishing)
    }

    /** Opens the app with a dynamic link and goes on from the start screen, as on a later launch. */
    private fun openLink(link: String): MainActivity {
        // Clearing the first-time flag makes the start screen skip its consent dialog and go on to
        // MainActivity, as StartActivityTest's later-launch case checks.
        startAppModules().get<PreferenceStorage>().setFirstTime(false)
        // The link arrives as ACTION_VIEW data on the launch intent, as a tapped link would.
        val splash = launch(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        return splash.follow(StartActivity::class.java).follow(MainActivity::class.java)
    }

    @Test
    fun aRedeemLinkOpensRedeemWithTheCodeFilledIn() {
        // The voucher query parameter, CPH-42 here, must end up prefilled in the redeem screen's
        // code field.
        val main = openLink("https://cph.example/redeem?voucher=CPH-42")
        val redeem = main.follow(RedeemActivity::class.java)
        assertEquals("CPH-42", redeem.findViewById<EditText>(R.id.etRedeemCode)!!.text.toString())
    }

    @Test
    fun aPurchaseLinkShowsTheProductsOverviewAndKeepsTheAffiliateIdForTheOrder() {
        val main = openLink("https://cph.example/purchase_flow?affiliate_tracking_id=partner-9")
        settle()
        assertEquals(ProductsOverviewFragment::class.java, main.supportFragmentManager.findFragmentById(R.id.contentFragment)!!.javaClass)
        val storage = startAppModules().get<PreferenceStorage>()
        // The stored affiliate id may lag behind the fragment appearing, so this waits until it is
        // non-empty before comparing it to the link's partner-9.
        settle(500) { storage.getAffiliateTrackingId().isNotEmpty() }
        assertEquals("partner-9", storage.getAffiliateTrackingId())
    }
}
