// Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common), which no registry here
// serves. It only keeps the application context that the other Firebase stand-ins read.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {

    companion object {
        private var defaultApp: FirebaseApp? = null

        /**
         * Unlike Firebase, each call starts a new default app, so every application that a test
         * run creates gets fresh Firebase state.
         */
        @JvmStatic
        @Synchronized
        fun initializeApp(context: Context): FirebaseApp =
            FirebaseApp(context.applicationContext).also { defaultApp = it }

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseApp = checkNotNull(defaultApp) {
            "Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first."
        }
    }
}
