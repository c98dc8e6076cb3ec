// Stand-in for Firebase Remote Config's settings (com.google.firebase:firebase-config), which no
// registry here serves.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {

    class Builder {
        /** Nothing is fetched here, so the interval is not kept. */
        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder = this

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings()
    }
}
