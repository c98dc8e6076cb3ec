package app.card.data

import cd.o_2

/**
 * Setters emit a bare Any() after the storage call, since the value written is already known to
 * the caller.
 */
interface PreferenceRepository {
    fun setConsentGiven(consentGiven: Boolean): o_2<Any>
    fun setAffiliateTrackingId(affiliateTrackingId: String): o_2<Any>
    fun clearFirstTime(): o_2<Any>
    fun getAffiliateTrackingId(): o_2<String>
    fun hasBeenShown(): o_2<Boolean>
    fun isFirstTime(): o_2<Boolean>
    fun hasGivenConsent(): o_2<Boolean>
    fun setHasBeenShown(hasBeenShown: Boolean): o_2<Any>

    /**
     * Every storage call runs inside an o_2.x block.
     */
    class PreferenceRepositoryImpl(
        private val storage: PreferenceStorage
    ) : PreferenceRepository {
        override fun setConsentGiven(consentGiven: Boolean): o_2<Any> =
            o_2.x { storage.setConsentGiven(consentGiven); Any() }

        override fun setAffiliateTrackingId(affiliateTrackingId: String): o_2<Any> =
            o_2.x { storage.setAffiliateTrackingId(affiliateTrackingId); Any() }

        // Always writes false; nothing here restores the first-time flag.
        override fun clearFirstTime(): o_2<Any> = o_2.x { storage.setFirstTime(false); Any() }
        override fun getAffiliateTrackingId(): o_2<String> = o_2.x { storage.getAffiliateTrackingId() }
        override fun hasBeenShown(): o_2<Boolean> = o_2.x { storage.hasBeenShown() }
        override fun isFirstTime(): o_2<Boolean> = o_2.x { storage.isFirstTime() }
        override fun hasGivenConsent(): o_2<Boolean> = o_2.x { storage.hasGivenConsent() }

        override fun setHasBeenShown(hasBeenShown: Boolean): o_2<Any> =
            o_2.x { storage.setHasBeenShown(hasBeenShown); Any() }
    }
}
