/*
 * Function object handed to remoteConfigSettings, applying REMOTE_CONFIG_INTERVAL as the minimum
 * fetch interval. When that value is -1, the SDK's own default interval stays in place.
 */
package com.ralnetor.copenhagencard

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import config.AppConfig.REMOTE_CONFIG_INTERVAL

object RemoteConfigSettings : (FirebaseRemoteConfigSettings.Builder) -> Unit {

    override fun invoke(configSettings: FirebaseRemoteConfigSettings.Builder) {
        applyFetchInterval(configSettings)
    }

    private fun applyFetchInterval(configSettings: FirebaseRemoteConfigSettings.Builder) {
        val seconds = REMOTE_CONFIG_INTERVAL
        // -1 leaves the fetch interval unset
        if (seconds != -1L) {
            configSettings.setMinimumFetchIntervalInSeconds(seconds)
        }
    }

}
