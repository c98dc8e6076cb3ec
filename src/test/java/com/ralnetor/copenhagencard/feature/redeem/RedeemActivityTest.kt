/*
 * Robolectric tests of the voucher redeem screen. A lazily built RedeemActivity takes a typed
 * code, and `redeem` and `failure` drive it until the backend's answer shows as a dialog. The
 * valid-code test checks the backend's cards for the app's device id, the cleared code field and
 * the screen that opens next. The other test walks through the empty-field error, two rejected
 * codes and then an offline attempt, in that order, because goOffline is called only before the
 * last one.
 */
package com.ralnetor.copenhagencard.feature.redeem

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.di.AppTest
import app.di.deviceIdKey
import app.di.goOffline
import app.di.startAppModules
import com.google.android.material.textfield.TextInputLayout
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.feature.transfer.idleUntil
import com.ralnetor.copenhagencard.feature.transfer.next
import com.ralnetor.copenhagencard.feature.transfer.shownCards
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RedeemActivityTest : AppTest() {

    /**
     * Built on first use and then reused, so every helper call within one test acts on the same
     * activity; setup() takes it through create, start and resume.
     */
    private val screen by lazy { Robolectric.buildActivity(RedeemActivity::class.java).setup().get() }

    /** Types [code], taps Redeem and returns the dialog that shows once the backend answered. */
    private fun redeem(code: String): Dialog {
        // The dialog showing before the tap is kept so the wait below ends only when a different
        // dialog is the latest; if none appears within idleUntil's limit, the old one is returned.
        val shown = ShadowDialog.getLatestDialog()
        screen.findViewById<EditText>(R.id.etRedeemCode)!!.setText(code)
        screen.findViewById<View>(R.id.btnRedeemVoucher)!!.performClick()
        idleUntil { ShadowDialog.getLatestDialog() != shown }
        return ShadowDialog.getLatestDialog()
    }

    private fun failure(code: String): String {
        val dialog = redeem(code)
        // Cancel is tapped before the title is read, so each call leaves its failure dialog
        // answered before the next code is tried.
        dialog.findViewById<View>(R.id.btnRedeemFailedCancel)!!.performClick()
        return dialog.findViewById<TextView>(R.id.tvRedeemFailedDescriptionTitle)!!.text.toString()
    }

    @Test
    fun validVoucherShowsSuccessThenCardsShowsItsCards() {
        val dialog = redeem("CPH-FAMILY-72")
        // CPH-FAMILY-72 must give exactly three cards, articles 104, 105 and 106 in that order, to
        // the device id the app's modules hold.
        assertEquals(listOf(104, 105, 106), backend.cards(startAppModules().get(deviceIdKey)).map { it.articleId })
        assertEquals("", screen.findViewById<EditText>(R.id.etRedeemCode)!!.text.toString())

        dialog.findViewById<View>(R.id.btnRedeemSuccessCancel)!!.performClick()
        assertTrue(screen.isFinishing)
        // next opens whatever the finishing redeem screen started last, and shownCards waits for
        // its card pager to fill; 3 matches the three cards above.
        assertEquals(3, shownCards(next(screen)))
    }

    @Test
    fun emptyUsedWrongAndOfflineCodesShowTheirMessages() {
        screen.findViewById<View>(R.id.btnRedeemVoucher)!!.performClick()
        assertEquals(screen.getString(R.string.redeem_voucher_code_missing),
            screen.findViewById<TextInputLayout>(R.id.tilRedeemCode)!!.error)

        assertEquals(screen.getString(R.string.redeem_error_already_redeemed), failure("CPH-USED-01"))
        assertEquals(screen.getString(R.string.redeem_error_wrong_credentials), failure("NO-SUCH-CODE"))
        goOffline()
        assertEquals(screen.getString(R.string.error_network_connection_missing), failure("CPH-HOP-48"))
        assertTrue(backend.cards(startAppModules().get(deviceIdKey)).isEmpty())
    }
}
