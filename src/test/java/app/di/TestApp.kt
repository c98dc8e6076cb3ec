package app.di

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/**
 * Each test runs on the app as AndroidApp starts it, pointed through the "backend.url" setting at
 * the backend stand-in, which is started once and reset before each test.
 */
abstract class AppTest {
    companion object {
        val backend = BackendServer()
        private val url by lazy { backend.start() }

        @JvmStatic
        @BeforeClass
        fun pointAppAtBackend() {
            System.setProperty("backend.url", url)
        }
    }

    @Before
    fun resetBackend() = backend.reset()

    @After
    fun stopApp() = stopKoin()
}

/** The Koin container AndroidApp started for this test. */
fun startAppModules(): Koin = GlobalContext.get()

/** Idles the main looper while the app's io work finishes, until [value] gives an answer. */
fun <T> await(value: () -> T?): T {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("no answer")
}

/** Takes the device off the network, so the app's API calls fail with NetworkException. */
fun goOffline() {
    val app: Application = ApplicationProvider.getApplicationContext()
    shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
}
