/*
 * Reads a Firebase Dynamic Link from the activity's launching intent. It passes the deep link Uri
 * to onSuccess, or the exception to onFailure.
 */
package app.extensions

import android.app.Activity
import android.net.Uri
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

fun Activity.resolveDynamicLink(onSuccess: (Uri) -> Unit, onFailure: (Exception) -> Unit) {
    FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData: PendingDynamicLinkData? ->
                pendingDynamicLinkData?.let { data ->
                    data.link?.let(onSuccess)
                }
            }
            .addOnFailureListener(this) { e ->
                onFailure(e)
            }
}
