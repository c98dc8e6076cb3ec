package app.cards

import android.net.Uri

/** A link the app was opened with, parsed by parseDeepLink. */
interface DeepLink

/**
 * Returns null for a null Uri, a missing path, an unknown path or a missing query value.
 */
fun Uri?.parseDeepLink(): DeepLink? {
    if (this == null || path == null) return null
    return when {
        path!!.startsWith("/redeem") -> {
            getQueryParameter("voucher")?.let { RedeemDeepLink(it) }
        }
        path!!.startsWith("/purchase_flow") -> getQueryParameter("affiliate_tracking_id")?.let { PurchaseFlowDeepLink(it) }
        else -> null
    }
}
