package app.extensions

import androidx.appcompat.app.AlertDialog
import app.BaseActivity

/**
 * Shows the dialog only when the remote flag is set; title, body, button text and link all come
 * from remote config.
 */
fun BaseActivity.showCoronaMessage() {
    val remoteConfig = v7.a_2.b(h7.a_2.a)
    remoteConfig.i()
            .addOnCompleteListener(this) { task ->

            }

    // Checked right after the call above, not in its empty listener, so it reads the values held
    // at that moment.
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

private fun showCoronaDialog(activity: BaseActivity, title: String, message: String, ctaText: String, ctaLink: String) {
    AlertDialog.Builder(activity)
            .q(title)
            .h(message)
            .o(ctaText) { dialog, which ->
                activity.openUrl(ctaLink)
            }
            .s()
}
