package viewmodel

import android.graphics.Bitmap
import android.os.Looper.getMainLooper
import app.di.deviceIdKey
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatWriter
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.journeyapps.barcodescanner.BarcodeEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceViewModelTest {
    private val koin = GlobalContext.get()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theQrCodeOfTheDeviceIdDecodesToIt() {
        val viewModel = koin.get<DeviceViewModel>()
        viewModel.postDeviceId()
        shadowOf(getMainLooper()).idle()
        var id = ""
        viewModel.idLiveData.value!!.consume { id = it }
        assertEquals(koin.get<String>(deviceIdKey), id)

        // As ReceiveCardActivity draws it.
        val bitmap: Bitmap = BarcodeEncoder().createBitmap(MultiFormatWriter().encode(id, BarcodeFormat.QR_CODE, 260, 260))
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals(id, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
    }
}
