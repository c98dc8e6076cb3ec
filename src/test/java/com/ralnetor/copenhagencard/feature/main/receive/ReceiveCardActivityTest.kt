/*
 * Opens the receive-card screen from the drawer and checks that the device id from the app modules
 * appears both as text and as a QR code. The test decodes the code with ZXing to compare it with
 * the id. It then checks that the go-to-cards button starts MainActivity on the cards and finishes
 * the screen.
 */
package com.ralnetor.copenhagencard.feature.main.receive

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import app.di.AppTest
import app.di.deviceIdKey
import app.di.startAppModules
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.feature.main.MainActivity
import com.ralnetor.copenhagencard.feature.transfer.idleUntil
import com.ralnetor.copenhagencard.feature.transfer.openFromDrawer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReceiveCardActivityTest : AppTest() {

    @Test
    fun showsTheDeviceIdAsTextAndQrCodeAndGoesToCards() {
        val screen = openFromDrawer(R.id.btnReceiveCard) as ReceiveCardActivity
        val text = screen.findViewById<TextView>(R.id.tvReceiveAsk2)!!
        val id: String = startAppModules().get(deviceIdKey)
        // The id text can be set after the screen opens, so the test waits for it before
        // comparing.
        idleUntil { text.text.isNotEmpty() }
        assertEquals(id, text.text.toString())

        val bitmap = (screen.findViewById<ImageView>(R.id.ivCardBarCode)!!.drawable as BitmapDrawable).bitmap
        // The QR image is copied into ARGB pixels and decoded with ZXing; the decoded text must
        // equal the device id.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals(id, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)

        screen.findViewById<TextView>(R.id.btnGoToMyCards)!!.performClick()
        // Going to cards starts MainActivity with navigate_to_cards set to true and finishes this
        // screen.
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("navigate_to_cards", false))
        assertTrue(screen.isFinishing)
    }
}
