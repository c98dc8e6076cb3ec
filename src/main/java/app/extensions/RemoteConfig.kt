package app.extensions

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Key strings must match the remote parameter names exactly; a renamed key reads a different
 * value.
 */
val FirebaseRemoteConfig.coronaMessageBody: String
    get() = v7.a_2.a(this, "corona_message_body").asString()

val FirebaseRemoteConfig.coronaCtaLink: String
    get() = v7.a_2.a(this, "corona_message_cta_link").asString()

val FirebaseRemoteConfig.coronaCtaText: String
    get() = v7.a_2.a(this, "corona_message_cta_text").asString()

val FirebaseRemoteConfig.coronaMessageTitle: String
    get() = v7.a_2.a(this, "corona_message_title").asString()

val FirebaseRemoteConfig.googlePlayAppLink: String
    get() = v7.a_2.a(this, "android_google_play_app_link").asString()

/**
 * Compare with the installed version code to decide whether an update is offered.
 */
val FirebaseRemoteConfig.latestVersionCode: Long
    get() = v7.a_2.a(this, "android_latest_version_code").asLong()

val FirebaseRemoteConfig.isForceLatestVersion: Boolean
    get() = v7.a_2.a(this, "android_force_latest_version").asBoolean()

/**
 * Read by showCoronaMessage to decide whether to show the dialog.
 */
val FirebaseRemoteConfig.isCoronaMessageEnabled: Boolean
    get() = v7.a_2.a(this, "is_corona_message_enabled").asBoolean()
