package viewmodel

import app.di.deviceIdKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppInfoViewModelTest {
    private val koin = GlobalContext.get()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun appInfoShowsTheVersionAndTheDeviceId() {
        val viewModel = koin.get<AppInfoViewModel>()
        val events = mutableListOf<AppInfoViewModel.ViewModelEvent>()
        viewModel.events.observeForever { it.consume { event -> events += event } }
        viewModel.load()
        var id = ""
        viewModel.deviceId.value!!.consume { id = it }
        assertEquals(koin.get<String>(deviceIdKey), id)
        assertTrue((events.single() as AppInfoViewModel.ViewModelEvent.ShowText).text.contains("version 1.6.5"))

        viewModel.onLicenseButtonClicked()
        assertEquals(AppInfoViewModel.ViewModelEvent.OpenLicenses, events.last())
        val page = RuntimeEnvironment.getApplication().assets.open("android_license.html").reader().readText()
        assertTrue(page.contains("ZXing") && page.contains("Apache License 2.0"))
    }
}
