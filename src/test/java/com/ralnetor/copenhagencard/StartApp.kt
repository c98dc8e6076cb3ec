/*
 * Runs as a Robolectric test so the app can be started without a device. The loop builds each
 * activity named in the started intent, idles the main looper for a while to let background work
 * post back, and follows the next started intent until none is left. The last activity is then
 * read for its texts, with a showing dialog taking precedence over the activity's window.
 */
package com.ralnetor.copenhagencard

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di.AppTest
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (left out of the default test run): starts the app from its launcher activity
 * with the backend stand-in, follows the screens it opens until one waits for the user, prints
 * that screen's visible texts and, where native graphics load, saves its picture.
 *
 * mvn -q test -Dtest=StartApp [-Drobolectric.graphicsMode=NATIVE]
 */
@RunWith(RobolectricTestRunner::class)
class StartApp : AppTest() {

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Null when the package has no launcher activity; the loop then never runs and activity!!
        // below fails.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            // Loads the class named in the intent's component; asSubclass throws if it is not an
            // Activity.
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(type, intent).setup().get()
            // 100 rounds of idle and a 20 ms sleep, about two seconds, give io-thread work time to
            // post its results.
            repeat(100) {
                shadowOf(android.os.Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // Taking the intent consumes it, and null ends the loop.
            intent = shadowOf(activity).nextStartedActivity
        }
        val screen = activity!!
        println("Screen: " + screen.javaClass.name)
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        // A showing dialog's window is read instead of the activity's.
        val root = dialog?.window?.decorView ?: screen.window.decorView
        texts(root).forEach { println("  " + it) }
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) != GraphicsMode.Mode.NATIVE) {
            println("No picture: run with -Drobolectric.graphicsMode=NATIVE where native graphics load")
            return
        }
        runCatching {
            // createBitmap rejects a zero size, so a root that was never laid out gives a 1 by 1
            // bitmap.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Relative to the working directory the test runs in.
            val file = File("target/start-screen.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Picture: " + file.absolutePath)
        }.onFailure { println("No picture: native graphics are not loaded ($it)") }
    }

    /**
     * Walks depth first in child order; hidden subtrees and blank texts are skipped, and TextView
     * subclasses such as buttons count as text.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
