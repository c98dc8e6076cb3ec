/*
 * Fetches and activates Firebase Remote Config from the error screen. If the enabled flag is on,
 * it shows a dialog whose title, body, button text and button link all come from that config. The
 * button opens the link through openUrl, which shows a toast when no app can handle it.
 */
package app.extensions

import androidx.appcompat.app.AlertDialog
import app.error2.ErrorActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

fun ErrorActivity.showCoronaMessage() {
    val remoteConfig = Firebase.remoteConfig
    remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                // Checked once the fetch is done, so it reads the fetched values.
                if (remoteConfig.isCoronaMessageEnabled) {
                    showCoronaDialog(
                            this,
                            remoteConfig.coronaMessageTitle,
                            remoteConfig.coronaMessageBody,
                            remoteConfig.coronaCtaText,
                            remoteConfig.coronaCtaLink
                    )
                }
            }
}

/**
 * Only a positive button is set, so the dialog is left by that button after openUrl runs, or by
 * back or an outside touch.
 */
private fun showCoronaDialog(activity: ErrorActivity, title: String, message: String, ctaText: String, ctaLink: String) {
    AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(ctaText) { dialog, which ->
                activity.openUrl(ctaLink)
            }
            .show()
}
