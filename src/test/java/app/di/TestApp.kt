package app.di

import android.app.Application
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import app.db.migration.CardRealmMigration
import com.google.firebase.FirebaseApp
import io.realm.Realm
import io.realm.RealmConfiguration
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.robolectric.Shadows.shadowOf

/**
 * What AndroidApp.onCreate starts (Firebase, Realm, Koin with its four modules and the backend URL
 * from the "backend.url" property), for tests run on a plain Application until AndroidApp joins
 * the build.
 */
fun startAppModules(): Koin {
    val app: Application = ApplicationProvider.getApplicationContext()
    FirebaseApp.initializeApp(app)
    Realm.init(app)
    Realm.setDefaultConfiguration(
        RealmConfiguration.Builder().schemaVersion(8L).migration(CardRealmMigration()).name("woco.realm").build()
    )
    return startKoin {
        androidContext(app)
        modules(appModule("test-device", "en"), servicesModule(System.getProperty("backend.url")!!, false), backgroundModule(), remoteModule())
    }.koin
}

/** Takes the device off the network, so the app's API calls fail with NetworkException. */
fun goOffline() {
    val app: Application = ApplicationProvider.getApplicationContext()
    shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
}
