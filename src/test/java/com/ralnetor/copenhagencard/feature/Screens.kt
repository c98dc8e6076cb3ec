package com.ralnetor.copenhagencard.feature

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Idles the main looper while the app's io work finishes: until [done], or [rounds] rounds of 10 ms. */
fun settle(rounds: Int = 20, done: () -> Boolean = { false }) {
    repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
}

fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(type, intent).setup().get().also { settle() }

/** The next activity the app started, or null. */
fun Activity.nextStarted(): Intent? = shadowOf(this).nextStartedActivity

/** Launches the activity the app started next, which must be of [type]. */
fun <T : Activity> Activity.follow(type: Class<T>): T {
    settle(500) { shadowOf(this).peekNextStartedActivity() != null }
    val intent = nextStarted()
    assertEquals(type.name, intent?.component?.className)
    return launch(type, intent)
}

fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()

/** The back key, as the system hands it to the activity. */
fun Activity.pressBack() {
    dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
    dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
}

/** The remote config values the app reads from now on, in place of its defaults. */
fun remoteConfig(vararg values: Pair<String, Any>) {
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(*values))
}
