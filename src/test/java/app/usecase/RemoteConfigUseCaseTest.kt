/*
 * Checks which update state RemoteConfigUseCase reports for remote-config defaults set in the
 * test. A latest version code of 13400 gives UpToDate, while 13401 with the force flag and a store
 * link gives NewUpdateReady carrying both.
 */
package app.usecase

import app.di.AppTest
import android.app.Application
import android.os.Looper
import app.di.startAppModules
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ralnetor.copenhagencard.domain.model.Outcome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class RemoteConfigUseCaseTest : AppTest() {

    @After
    fun stop() = stopKoin()

    @Test
    fun anUpdateIsOfferedOnlyAboveTheAppsVersionCode() {
        val koin = startAppModules()
        val remoteConfig = koin.get<FirebaseRemoteConfig>()
        fun state(): Any? {
            // The fetch result reaches its listener through the main looper.
            val observer = koin.get<RemoteConfigUseCase>().createObservable(UseCase.None).test()
            shadowOf(Looper.getMainLooper()).idle()
            // Exactly one value must have arrived after idling, or single() fails.
            return observer.values().single()
        }

        remoteConfig.setDefaultsAsync(mapOf("android_latest_version_code" to 13400))
        assertEquals(Outcome.Success(RemoteConfigUseCase.UpdateState.UpToDate), state())

        remoteConfig.setDefaultsAsync(
            mapOf("android_latest_version_code" to 13401, "android_force_latest_version" to true, "android_google_play_app_link" to "market://details")
        )
        assertEquals(Outcome.Success(RemoteConfigUseCase.UpdateState.NewUpdateReady(true, "market://details")), state())
    }
}
