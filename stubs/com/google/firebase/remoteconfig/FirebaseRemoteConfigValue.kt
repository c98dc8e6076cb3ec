// Stand-in for Firebase Remote Config's value (com.google.firebase:firebase-config), which no
// registry here serves. A missing value reads as Firebase's static defaults: "", 0 and false.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue internal constructor(private val value: String?) {

    fun asString(): String = value ?: ""

    fun asLong(): Long = value?.trim()?.toLong() ?: 0L

    fun asBoolean(): Boolean = when (value?.trim()?.lowercase()) {
        null, "", "0", "false", "f", "no", "n", "off" -> false
        "1", "true", "t", "yes", "y", "on" -> true
        else -> throw IllegalArgumentException("[Value: $value] cannot be interpreted as a boolean.")
    }
}
