/*
 * Robolectric tests of moving a card to another device. The main test starts on the cards tab,
 * goes through the camera-permission request and a QR scan to the slide-to-confirm screen, and
 * ends on the success screen, with the backend's per-device cards checked once the slide
 * completes. `scan` feeds a decoded QR result to the barcode view's handler, and `slideToTransfer`
 * drives the slider with raw touch events. `failureMessage` opens the confirm screen directly with
 * card_id and receiver_device_id extras and reads the failure screen's title. deviceId is the id
 * the app's modules report, and cards come from backend.addCard.
 */
package com.ralnetor.copenhagencard.feature.transfer

import android.Manifest.permission.CAMERA
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.card.data.PurchasedCardRepository
import app.di.AppTest
import app.di.deviceIdKey
import app.di.goOffline
import app.di.startAppModules
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity

@RunWith(RobolectricTestRunner::class)
class TransferCardTest : AppTest() {

    /**
     * Lazy: read on first use inside a test, then reused for the rest of it.
     */
    private val deviceId: String by lazy { startAppModules().get(deviceIdKey) }

    /** Hands [text] to the scanner's barcode view the way its decoder thread reports a decoded frame. */
    private fun scan(scanner: Activity, text: String) {
        val view = scanner.findViewById<BarcodeView>(R.id.bvQrCodeScanner)!!
        // Reached by reflection with isAccessible set, so the test can post to the handler the
        // view answers decode results on.
        val handler = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(view) as Handler
        val result = BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null)
        handler.obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded, result).sendToTarget()
        // A condition that is already true makes idleUntil idle the main looper once, enough to
        // deliver the posted message.
        idleUntil { true }
    }

    /** Drags the knob of the confirm screen's slider to the end and lets go; returns the screen that follows. */
    private fun slideToTransfer(confirm: Activity): Activity {
        val slider = confirm.findViewById<View>(R.id.savSlideToTransfer)!!
        // Touches run along the vertical middle: down at x 1, then move and up at the full width,
        // e.g. x 400 on a 400-pixel-wide slider.
        val y = slider.height / 2f
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to slider.width.toFloat(),
                MotionEvent.ACTION_UP to slider.width.toFloat())) {
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        // Waits until the confirm screen has started its follow-up, and then expects the confirm
        // screen itself to be finishing.
        idleUntil { shadowOf(confirm).peekNextStartedActivity() != null }
        assertTrue(confirm.isFinishing)
        return next(confirm)
    }

    private fun failureMessage(cardId: String, receiver: String): String {
        val confirm = open(Intent(ApplicationProvider.getApplicationContext(), FinishTransferCardActivity::class.java)
            .putExtra("card_id", cardId).putExtra("receiver_device_id", receiver))
        // The cast fails the test unless the slide leads to FailedTransferCardActivity.
        val failed = slideToTransfer(confirm) as FailedTransferCardActivity
        // Retry is tapped first, and the failure screen must finish on it; the title is read
        // afterwards.
        failed.findViewById<View>(R.id.btnRetryTransfer)!!.performClick()
        assertTrue(failed.isFinishing)
        return failed.findViewById<TextView>(R.id.tvTransferCardFailedDescriptionTitle)!!.text.toString()
    }

    @Test
    fun transferFromCardsThroughCameraScanAndSlideThenAgainFails() {
        val card = backend.addCard(deviceId, 101)
        // The boolean second argument goes to createIntent; with the one card added above,
        // shownCards must count exactly 1.
        val main = open(MainActivity.createIntent(ApplicationProvider.getApplicationContext(), true))
        assertEquals(1, shownCards(main))
        main.findViewById<View>(R.id.btnTransferCard)!!.performClick()

        val start = next(main) as StartTransferCardActivity
        start.findViewById<View>(R.id.btnScan)!!.performClick()
        // The scan button must ask for CAMERA alone; a permission request shows up as a started
        // activity with the system's REQUEST_PERMISSIONS action.
        val asked = shadowOf(start).lastRequestedPermission
        assertEquals(listOf(CAMERA), asked.requestedPermissions.toList())
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(start).nextStartedActivity.action)
        // The grant is both recorded in the shadow application and reported through
        // onRequestPermissionsResult, so that the scanner is the next screen started.
        shadowOf(start.application).grantPermissions(CAMERA)
        start.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PERMISSION_GRANTED))

        val scanner = next(start) as QrCodeScannerActivity
        scan(scanner, "other-device")
        val confirm = next(scanner) as FinishTransferCardActivity
        assertEquals("other-device", confirm.findViewById<TextView>(R.id.tvActivateCardReceiversId)!!.text.toString())
        val success = slideToTransfer(confirm) as SuccessTransferCardActivity
        // After the slide the card sits only with other-device, and the app's own repository lists
        // it as transferred.
        assertEquals(listOf(card.cardId), backend.cards("other-device").map { it.cardId })
        assertTrue(backend.cards(deviceId).isEmpty())
        assertEquals(listOf(card.cardId),
            startAppModules().get<PurchasedCardRepository>().getTransferredCards().blockingFirst().map { it.cardId })
        success.findViewById<View>(R.id.btnCloseTransfer)!!.performClick()
        // Closing the success screen must start a screen with navigate_to_cards true.
        assertTrue(shadowOf(success).nextStartedActivity.getBooleanExtra("navigate_to_cards", false))

        // A second transfer of the same card must show transfer_error_already_transferred and
        // leave third-device with nothing.
        assertEquals(success.getString(R.string.transfer_error_already_transferred), failureMessage(card.cardId, "third-device"))
        assertTrue(backend.cards("third-device").isEmpty())
    }

    @Test
    fun aCameraPermissionDeniedForGoodOpensTheAppSettingsDialog() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val start = open(Intent(app, StartTransferCardActivity::class.java).putExtra("card_id", "card-1"))
        start.findViewById<View>(R.id.btnScan)!!.performClick()
        val asked = shadowOf(start).lastRequestedPermission
        // Takes the permission-request start off the queue so the next read sees only what the
        // denial starts.
        shadowOf(start).nextStartedActivity
        // Activities not in the manifest can't be started, as on a phone.
        shadowOf(app).checkActivities(true)
        // The denial must start the easypermissions AppSettingsDialogHolderActivity, which has to
        // be declared for the start to pass with checkActivities on.
        start.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PERMISSION_DENIED))
        assertEquals(AppSettingsDialogHolderActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)
    }

    @Test
    fun cardsNotHeldAndOfflineTransfersShowTheirMessages() {
        // The card is given to someone-else, so the app's own device does not hold it.
        val card = backend.addCard("someone-else", 101)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Not holding the card gives label_error_action_forbidden; offline, the same request gives
        // the missing-connection message; either way the card stays with its owner.
        assertEquals(app.getString(R.string.label_error_action_forbidden), failureMessage(card.cardId, "other-device"))
        goOffline()
        assertEquals(app.getString(R.string.error_network_connection_missing), failureMessage(card.cardId, "other-device"))
        assertEquals(listOf(card.cardId), backend.cards("someone-else").map { it.cardId })
    }
}
