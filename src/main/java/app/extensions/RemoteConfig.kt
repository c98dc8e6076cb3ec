/*
 * Typed read accessors for the Remote Config keys used by the corona dialog and the app version
 * check. Each accessor reads the currently activated value. A key that is missing from both the
 * fetched config and the defaults yields the library's static default: an empty string, 0 or
 * false, so the dialog stays off.
 */
package app.extensions

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get

val FirebaseRemoteConfig.coronaMessageBody: String
    get() = this["corona_message_body"].asString()

val FirebaseRemoteConfig.coronaCtaLink: String
    get() = this["corona_message_cta_link"].asString()

val FirebaseRemoteConfig.coronaCtaText: String
    get() = this["corona_message_cta_text"].asString()

val FirebaseRemoteConfig.coronaMessageTitle: String
    get() = this["corona_message_title"].asString()

/**
 * Together with getLatestVersionCode and isForceLatestVersion, this reads version-check values
 * that, like the others, reflect only the last activated fetch.
 */
fun FirebaseRemoteConfig.getGooglePlayAppLink(): String =
    this["android_google_play_app_link"].asString()

fun FirebaseRemoteConfig.getLatestVersionCode(): Long =
    this["android_latest_version_code"].asLong()

fun FirebaseRemoteConfig.isForceLatestVersion(): Boolean =
    this["android_force_latest_version"].asBoolean()

val FirebaseRemoteConfig.isCoronaMessageEnabled: Boolean
    get() = this["is_corona_message_enabled"].asBoolean()
