package app.extensions

import android.app.Activity
import android.net.Uri
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

fun Activity.resolveDynamicLink(onSuccess: (Uri) -> Unit, onFailure: (Exception) -> Unit) {
    d6.a_2.a(h7.a_2.a)
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData: PendingDynamicLinkData? ->
                pendingDynamicLinkData?.let { data ->
                    onSuccess(data.a())
                }
            }
            .addOnFailureListener(this) { e ->
                onFailure(e)
            }
}
