package app.card.data

import cd.o_2
import com.ralnetor.copenhagencard.domain.model.Error
import extensions.toResult
import result.Outcome

/**
 * Mirrors PreferenceRepository method for method; every result goes through toResult, so callers
 * get an Outcome with Error instead of the raw value.
 */
interface PreferenceService {
    fun setConsentGiven(consentGiven: Boolean): o_2<Outcome<Any, Error>>
    fun setAffiliateTrackingId(affiliateTrackingId: String): o_2<Outcome<Any, Error>>
    fun clearFirstTime(): o_2<Outcome<Any, Error>>
    fun getAffiliateTrackingId(): o_2<Outcome<String, Error>>
    fun hasBeenShown(): o_2<Outcome<Boolean, Error>>
    fun isFirstTime(): o_2<Outcome<Boolean, Error>>
    fun hasGivenConsent(): o_2<Outcome<Boolean, Error>>
    fun setHasBeenShown(hasBeenShown: Boolean): o_2<Outcome<Any, Error>>

    /**
     * No logic lives here; change behaviour in the repository or the storage.
     */
    class PreferenceServiceImpl(
        private val repository: PreferenceRepository,
    ) : PreferenceService {
        override fun setConsentGiven(consentGiven: Boolean): o_2<Outcome<Any, Error>> =
            repository.setConsentGiven(consentGiven).toResult()

        override fun setAffiliateTrackingId(affiliateTrackingId: String): o_2<Outcome<Any, Error>> =
            repository.setAffiliateTrackingId(affiliateTrackingId).toResult()

        // Nothing in this interface sets the first-time flag back to true.
        override fun clearFirstTime(): o_2<Outcome<Any, Error>> = repository.clearFirstTime().toResult()
        override fun getAffiliateTrackingId(): o_2<Outcome<String, Error>> =
            repository.getAffiliateTrackingId().toResult()

        override fun hasBeenShown(): o_2<Outcome<Boolean, Error>> = repository.hasBeenShown().toResult()
        override fun isFirstTime(): o_2<Outcome<Boolean, Error>> = repository.isFirstTime().toResult()

        override fun hasGivenConsent(): o_2<Outcome<Boolean, Error>> = repository.hasGivenConsent().toResult()

        override fun setHasBeenShown(hasBeenShown: Boolean): o_2<Outcome<Any, Error>> =
            repository.setHasBeenShown(hasBeenShown).toResult()
    }
}
