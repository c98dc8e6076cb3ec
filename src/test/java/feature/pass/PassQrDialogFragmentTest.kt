package feature.pass

import android.app.Application
import android.os.Looper
import android.util.Base64
import android.view.WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.domain.model.ProductType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PassQrDialogFragmentTest {

    @Test
    fun showsTheCardsCodeMarkupExpiryAndVariantAtFullBrightness() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val markup = "<html><body><p>7000001001</p></body></html>"
        val code = Base64.encodeToString(markup.toByteArray(), Base64.DEFAULT)
        PassQrDialogFragment.show(activity.supportFragmentManager, "01.06.2030 at 12:00", code, PassType.Transport, "Discover card • Adult 24", ProductType.Discovery)
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.fragments.single() as PassQrDialogFragment
        val view = dialog.requireView()
        assertEquals(markup, shadowOf(view.requireViewById<WebView>(R.id.vwCardQrCode)).lastLoadDataWithBaseURL.data)
        assertEquals("01.06.2030 at 12:00", view.requireViewById<TextView>(R.id.tvCardExpirationDate).text.toString())
        assertEquals("Discover card • Adult 24", view.requireViewById<TextView>(R.id.tvPassVariant).text.toString())
        assertEquals(activity.getString(R.string.label_ticket_for_transport), view.requireViewById<TextView>(R.id.tvPassLabel).text.toString())
        assertEquals(1f, activity.window.attributes.screenBrightness)

        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BRIGHTNESS_OVERRIDE_NONE, activity.window.attributes.screenBrightness)
    }
}
