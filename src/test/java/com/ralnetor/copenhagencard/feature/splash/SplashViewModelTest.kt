package com.ralnetor.copenhagencard.feature.splash

import app.di.AppTest
import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.di.startAppModules
import app.usecase.RemoteConfigUseCase.UpdateState.NewUpdateReady
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest : AppTest() {

    private lateinit var koin: Koin

    @After
    fun stop() = stopKoin()

    private fun check(config: Map<String, Any>): SplashViewModel {
        koin = startAppModules()
        koin.get<FirebaseRemoteConfig>().setDefaultsAsync(config)
        val viewModel = koin.get<SplashViewModel>()
        viewModel.handleUpdateFeature()
        // The check runs on the io scheduler and answers on the main looper.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.dismissEvents.value != null || viewModel.updateEvents.value != null) return viewModel
            Thread.sleep(10)
        }
        throw AssertionError("no update check result")
    }

    @Test
    fun upToDateMovesOn() {
        val viewModel = check(mapOf("android_latest_version_code" to 13400))
        assertNotNull(viewModel.dismissEvents.value)
        assertNull(viewModel.updateEvents.value)
    }

    @Test
    fun newerVersionGivesAnOptionalUpdate() {
        val viewModel = check(mapOf("android_latest_version_code" to 13401, "android_google_play_app_link" to "market://app"))
        assertEquals(NewUpdateReady(false, "market://app"), viewModel.updateEvents.value)
        assertNull(viewModel.dismissEvents.value)
    }

    @Test
    fun forcedNewerVersionGivesAMandatoryUpdate() {
        val viewModel = check(mapOf("android_latest_version_code" to 20000, "android_force_latest_version" to true))
        assertEquals(true, viewModel.updateEvents.value?.isMandatoryUpdate)
    }
}
