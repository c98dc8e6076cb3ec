package com.ralnetor.copenhagencard.feature.transfer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.feature.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Idles the main looper while backend calls finish on the io scheduler, until [done] holds (at most ~5 s). */
fun idleUntil(done: () -> Boolean) {
    repeat(250) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
}

/** Starts the screen [intent] names, as the system would. */
fun open(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

/** Starts the screen that [activity] started last. */
fun next(activity: Activity): Activity = open(shadowOf(activity).nextStartedActivity)

/** Opens MainActivity, opens the drawer with Extra, taps [item] and returns the screen it starts. */
fun openFromDrawer(item: Int): Activity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    main.findViewById<View>(R.id.btnNavigationMenu)!!.performClick()
    main.findViewById<View>(item)!!.performClick()
    return next(main)
}

/** The number of cards the Cards tab of [main] shows once the backend answered. */
fun shownCards(main: Activity): Int {
    var count = 0
    idleUntil {
        count = main.findViewById<ViewPager2>(R.id.vpPurchasedCards)?.adapter?.itemCount ?: 0
        count > 0
    }
    return count
}
