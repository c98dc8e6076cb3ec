/*
 * Opens the app info screen from the drawer and checks that it shows the version text and the
 * device id held by the app modules. It then follows the licence button to the licences screen and
 * checks that it loads a bundled licence page that names ZXing and the Apache License 2.0.
 */
package com.ralnetor.copenhagencard.feature.main.info

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.di.AppTest
import app.di.deviceIdKey
import app.di.startAppModules
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.feature.transfer.next
import com.ralnetor.copenhagencard.feature.transfer.openFromDrawer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppInfoActivityTest : AppTest() {

    @Test
    fun showsInfoAndDeviceIdAndOpensTheBundledLicences() {
        val screen = openFromDrawer(R.id.btnAppInfo) as AppInfoActivity
        assertTrue(screen.findViewById<TextView>(R.id.infoText)!!.text.contains("version 1.6.5"))
        assertEquals(startAppModules().get<String>(deviceIdKey), screen.findViewById<TextView>(R.id.deviceIdText)!!.text.toString())

        screen.findViewById<TextView>(R.id.licenseButton)!!.performClick()
        val licences = next(screen) as AppLicensesActivity
        // The licences WebView is the first child of the content view, and its last loaded URL
        // names a bundled asset.
        val url = shadowOf(licences.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView).lastLoadedUrl
        assertEquals("file:///android_asset/android_license.html", url)
        // Dropping the asset URL prefix leaves the asset path, so the page is read straight from
        // the app's assets to check its text.
        val page = licences.assets.open(url.removePrefix("file:///android_asset/")).reader().readText()
        assertTrue(page.contains("ZXing") && page.contains("Apache License 2.0"))
    }
}
