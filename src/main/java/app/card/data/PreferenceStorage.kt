/*
 * Each flag or value has a setter and a getter on one key. Setters write with apply, so later
 * reads see the change at once while the disk write happens in the background.
 */
package app.card.data

import android.content.SharedPreferences

/** The app's flags and the affiliate tracking id, kept in [SharedPreferences]. */
class PreferenceStorage(private val preferences: SharedPreferences) {
    fun setConsentGiven(consentGiven: Boolean) = preferences.edit().putBoolean(CONSENT_GIVEN, consentGiven).apply()

    fun hasGivenConsent(): Boolean = preferences.getBoolean(CONSENT_GIVEN, false)

    fun setAffiliateTrackingId(affiliateTrackingId: String) =
        preferences.edit().putString(AFFILIATE_TRACKING_ID, affiliateTrackingId).apply()

    /**
     * A stored id that is missing or null reads as an empty string.
     */
    fun getAffiliateTrackingId(): String = preferences.getString(AFFILIATE_TRACKING_ID, null).orEmpty()

    fun setFirstTime(firstTime: Boolean) = preferences.edit().putBoolean(FIRST_TIME, firstTime).apply()

    /**
     * Defaults to true, so a fresh install counts as first time until setFirstTime(false) is
     * called.
     */
    fun isFirstTime(): Boolean = preferences.getBoolean(FIRST_TIME, true)

    fun setHasBeenShown(hasBeenShown: Boolean) = preferences.edit().putBoolean(INTRO_SHOWN, hasBeenShown).apply()

    /**
     * Defaults to false until setHasBeenShown stores true.
     */
    fun hasBeenShown(): Boolean = preferences.getBoolean(INTRO_SHOWN, false)

    private companion object {
        const val CONSENT_GIVEN = "consent_given"
        const val AFFILIATE_TRACKING_ID = "affiliate_tracking_id"
        const val FIRST_TIME = "first_time"
        const val INTRO_SHOWN = "intro_shown"
    }
}
