// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry here
// serves. Nothing is sent anywhere: events and user properties are kept in memory to be read back.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAnalytics private constructor(private val context: Context) {

    /** Stand-in only: every logged event with its parameters, oldest first. */
    val loggedEvents: MutableList<Pair<String, Bundle?>> = CopyOnWriteArrayList()

    /** Stand-in only: the user properties set so far. */
    val userProperties: MutableMap<String, String?> = Collections.synchronizedMap(HashMap())

    fun logEvent(name: String, params: Bundle?) {
        loggedEvents.add(name to params)
    }

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    object Event {
        const val BEGIN_CHECKOUT = "begin_checkout"
    }

    object Param {
        const val CURRENCY = "currency"
        const val ITEM_CATEGORY = "item_category"
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
        const val PRICE = "price"
        const val QUANTITY = "quantity"
    }

    companion object {
        private var instance: FirebaseAnalytics? = null

        /**
         * Firebase keeps one per process; this one is renewed for each new application, so each
         * test's application starts with no events.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): FirebaseAnalytics {
            val appContext = context.applicationContext
            return instance?.takeIf { it.context === appContext } ?: FirebaseAnalytics(appContext).also { instance = it }
        }
    }
}
