/*
 * Forwards analytics to FirebaseAnalytics: one fixed user property, plus named events whose
 * parameters come from flattened pair lists.
 */
package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsTracker(private val firebaseAnalytics: FirebaseAnalytics) {

    fun setPurchaserUserType() = firebaseAnalytics.setUserProperty("USER_TYPE", "PURCHASERS")

    fun logEvent(eventName: String, vararg params: List<Pair<String, Any>>) =
        firebaseAnalytics.logEvent(eventName, Bundle().apply {
            params.forEach { pairs ->
                pairs.forEach {
                    // Each value is stored as its toString text, and a repeated key keeps the last
                    // value.
                    putString(it.first, it.second.toString())
                }
            }
        })
}
