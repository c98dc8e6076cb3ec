/*
 * Reports the device as offline unless the connectivity service has an active network that says it
 * is connected, so having no active network also counts as offline.
 */
package app.api

import android.content.Context
import android.net.ConnectivityManager

interface NetworkConnectionChecker {
    fun isOffline(): Boolean

    class NetworkConnectionCheckerImpl(private val context: Context) : NetworkConnectionChecker {
        @Suppress("DEPRECATION")
        override fun isOffline(): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return connectivityManager.activeNetworkInfo?.isConnected != true
        }
    }
}
