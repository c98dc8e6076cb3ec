/*
 * Gives the app preference operations whose streams carry an Outcome typed with Error instead of
 * raw values. Each method forwards to the repository method of the same name and applies toResult
 * to its stream. The service adds no logic, caching or state of its own. With
 * PreferenceRepositoryImpl underneath, storage is touched only when the resulting stream is
 * subscribed.
 */
package app.card.data

import io.reactivex.Observable
import com.ralnetor.copenhagencard.domain.model.Error
import app.extensions.toResult
import com.ralnetor.copenhagencard.domain.model.Outcome

interface PreferenceService {
    fun setConsentGiven(consentGiven: Boolean): Observable<Outcome<Any, Error>>
    fun setAffiliateTrackingId(affiliateTrackingId: String): Observable<Outcome<Any, Error>>
    fun clearFirstTime(): Observable<Outcome<Any, Error>>
    fun getAffiliateTrackingId(): Observable<Outcome<String, Error>>
    fun hasBeenShown(): Observable<Outcome<Boolean, Error>>
    fun isFirstTime(): Observable<Outcome<Boolean, Error>>
    fun hasGivenConsent(): Observable<Outcome<Boolean, Error>>
    fun setHasBeenShown(hasBeenShown: Boolean): Observable<Outcome<Any, Error>>

    /**
     * The constructor takes the interface, so any PreferenceRepository can be supplied. The
     * mapping here stays identical for every method, with only the value type changing.
     */
    class PreferenceServiceImpl(
        private val repository: PreferenceRepository,
    ) : PreferenceService {
        override fun setConsentGiven(consentGiven: Boolean): Observable<Outcome<Any, Error>> =
            repository.setConsentGiven(consentGiven).toResult()

        override fun setAffiliateTrackingId(affiliateTrackingId: String): Observable<Outcome<Any, Error>> =
            repository.setAffiliateTrackingId(affiliateTrackingId).toResult()

        override fun clearFirstTime(): Observable<Outcome<Any, Error>> = repository.clearFirstTime().toResult()
        // This is the only method whose Outcome carries a String. The Boolean getters and the
        // Any-returning setters follow the same pattern.
        override fun getAffiliateTrackingId(): Observable<Outcome<String, Error>> =
            repository.getAffiliateTrackingId().toResult()

        override fun hasBeenShown(): Observable<Outcome<Boolean, Error>> = repository.hasBeenShown().toResult()
        override fun isFirstTime(): Observable<Outcome<Boolean, Error>> = repository.isFirstTime().toResult()

        override fun hasGivenConsent(): Observable<Outcome<Boolean, Error>> = repository.hasGivenConsent().toResult()

        override fun setHasBeenShown(hasBeenShown: Boolean): Observable<Outcome<Any, Error>> =
            repository.setHasBeenShown(hasBeenShown).toResult()
    }
}
