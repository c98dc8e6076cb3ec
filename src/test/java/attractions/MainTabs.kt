package attractions

import app.di.await
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnetor.copenhagencard.feature.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Idles the main looper until [done] holds (backend calls finish on the io scheduler). */
fun idleUntil(done: () -> Boolean) {
    await { true.takeIf { done() } }
}

/** Starts MainActivity as the start screen does and taps the bottom-bar button [buttonId]. */
fun openTab(buttonId: Int): MainActivity = openTabIn(buttonId).get()

fun openTabIn(buttonId: Int): ActivityController<MainActivity> {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    controller.get().requireViewById<View>(buttonId).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return controller
}

/** The visible texts under [view], laid out so RecyclerViews bind their rows. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Gives a list room for all its rows and binds them. */
fun RecyclerView.layOut() {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 20000)
}
