/*
 * Application subclass that sets up the app's libraries once per process, in onCreate. It first
 * brings up Firebase, Joda time zone data and Realm's default configuration, then applies the
 * remote config settings. It then starts Koin with modules built from a device UUID, the API
 * language and a backend URL. Last, it creates the notification channel and starts the Maps SDK,
 * which reports back through this class's callback. appComponent is taken from Koin lazily, so it
 * must not be read before startKoin has run in onCreate.
 */
package com.ralnetor.copenhagencard

import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.provider.Settings
import app.cards.ApiLanguage
import app.cards.AppComponent
import app.db.migration.CardRealmMigration
import app.di.appModule
import app.di.backgroundModule
import app.di.remoteModule
import app.di.servicesModule
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.firebase.FirebaseApp
import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.Locale
import java.util.UUID
import net.danlew.android.joda.JodaTimeAndroid
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class AndroidApp : Application(), OnMapsSdkInitializedCallback {

    /**
     * Resolved on first access only and then cached; the synchronized lazy makes concurrent first
     * reads share one instance.
     */
    val appComponent: AppComponent by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<AppComponent>()
    }

    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        // Nothing to do once the maps renderer is ready
    }

    /**
     * Notification channels exist only from API 26, so older devices skip this, and a missing
     * NotificationManager is silently ignored.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "com.ralnetor.copenhagencard.cards",
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            val manager =
                getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(channel)
        }
    }

    // Device id built from hardware properties combined with the serial
    private fun buildDeviceUuid(): String {
        // Each property length mod 10 gives one digit, so the result is "35" followed by seven
        // digits; for example a BOARD of length 12 adds "2". Only the first supported ABI counts.
        val m_szDevIDShort = 35.toString() + Build.BOARD.length % 10 + Build.BRAND.length % 10 +
                Build.SUPPORTED_ABIS[0].length % 10 + Build.DEVICE.length % 10 +
                Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 + Build.PRODUCT.length % 10
        val serial = deviceSerial
        // The two Int hash codes are sign-extended into the UUID's high and low halves, so the id
        // stays the same while these properties and the serial do not change.
        return UUID(m_szDevIDShort.hashCode().toLong(), serial.hashCode().toLong()).toString()
    }

    private fun configureRemoteConfig() {
        val remoteConfig = Firebase.remoteConfig
        // Both calls are asynchronous and nothing waits for them; the XML defaults serve reads
        // until fetched values are activated.
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings(RemoteConfigSettings))
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    /**
     * A getter with no backing field, so the reflection and the settings lookup are repeated on
     * every read.
     */
    @get:SuppressLint("HardwareIds")
    val deviceSerial: String
        get() {
            // SERIAL is read through reflection. An empty or "unknown" value falls back to
            // ANDROID_ID, where there is one.
            var serial: String = Build::class.java
                .getField("SERIAL")[null].toString()
            if (serial.isEmpty() ||
                "unknown" == serial
            ) serial = Settings.Secure.getString(
                this.contentResolver,
                Settings.Secure.ANDROID_ID
            ) ?: serial
            return serial
        }

    /**
     * Realm.init must precede setDefaultConfiguration. The device UUID and the language are
     * computed only here, so a later locale change is not seen until the process restarts.
     */
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        JodaTimeAndroid.init(this)
        Realm.init(this)
        // Realm files on disk with an older schema version are passed to CardRealmMigration when
        // they are opened.
        Realm.setDefaultConfiguration(
            RealmConfiguration
                .Builder()
                .schemaVersion(8L)
                .migration(CardRealmMigration())
                .name("woco.realm")
                .build()
        )

        configureRemoteConfig()

        val language = Locale.getDefault().language
        val apiLanguage = ApiLanguage.fromLanguage(language)

        startKoin {
            androidContext(this@AndroidApp)
            // The backend URL can be overridden through the "backend.url" system property;
            // otherwise the built-in default is used.
            modules(appModule(buildDeviceUuid(), apiLanguage), servicesModule(System.getProperty("backend.url", "https://backend.tourpass.example/v1.1/"), false), backgroundModule(), remoteModule())
        }
        createNotificationChannel()
        // Passing this registers onMapsSdkInitialized as the callback for when the renderer is
        // chosen.
        MapsInitializer.initialize(applicationContext, MapsInitializer.Renderer.LATEST, this)
    }

}
