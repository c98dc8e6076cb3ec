// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here
// serves. There is no config server: values come from the defaults set on it, and a key without a
// default reads as Firebase's static defaults ("", 0, false).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val app: FirebaseApp) {

    @Volatile
    private var defaults: Map<String, String> = emptyMap()

    /** Settings only tune fetching, and nothing is fetched here, so they are not kept. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    /** Replaces the defaults with the entries of an XML resource: <defaultsMap><entry><key/><value/></entry>... */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        defaults = readDefaults(resourceId)
        return Tasks.forResult(null)
    }

    /** Replaces the defaults with these values, as text. */
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults = defaults.mapValues { it.value.toString() }
        return Tasks.forResult(null)
    }

    /** Nothing new can be fetched here, so nothing is activated: the result is false. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getValue(key: String): FirebaseRemoteConfigValue = FirebaseRemoteConfigValue(defaults[key])

    private fun readDefaults(resourceId: Int): Map<String, String> {
        val parser = app.applicationContext.resources.getXml(resourceId)
        val entries = HashMap<String, String>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text
                    "value" -> value = parser.text
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry") {
                        // As in Firebase, an entry without a key or a value is skipped.
                        if (key != null && value != null) entries[key] = value
                        key = null
                        value = null
                    }
                    tag = null
                }
            }
            event = parser.next()
        }
        return entries
    }

    companion object {
        private var instance: FirebaseRemoteConfig? = null

        /** One instance per default FirebaseApp, as in Firebase. */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig {
            val app = FirebaseApp.getInstance()
            return instance?.takeIf { it.app === app } ?: FirebaseRemoteConfig(app).also { instance = it }
        }
    }
}
