// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging-display), which
// no registry here serves. No campaigns are served here, so no message is ever shown.
package com.google.firebase.inappmessaging

class FirebaseInAppMessaging private constructor() {

    fun setMessagesSuppressed(areMessagesSuppressed: Boolean) {
    }

    fun triggerEvent(eventName: String) {
    }

    companion object {
        private val instance = FirebaseInAppMessaging()

        @JvmStatic
        fun getInstance(): FirebaseInAppMessaging = instance
    }
}
