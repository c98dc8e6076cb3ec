/*
 * Shows the bundled license HTML in a WebView. The companion start() launches it from any Context,
 * as the info screen does.
 */
package com.ralnetor.copenhagencard.feature.main.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.error2.ErrorActivity
import app.binding.LicenseBinding

class AppLicensesActivity : ErrorActivity() {

    private lateinit var binding: LicenseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LicenseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.webView.loadUrl("file:///android_asset/android_license.html")
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AppLicensesActivity::class.java))
        }
    }
}
