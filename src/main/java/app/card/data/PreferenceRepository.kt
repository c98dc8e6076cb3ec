/*
 * Wraps synchronous preference storage reads and writes as Observables, so callers can schedule
 * and chain them like network calls. Work is deferred: no storage access happens until
 * subscription, and each new subscription repeats the call. Setters emit a throwaway Any() once
 * the write returns, which gives a completion signal in a stream that cannot carry null.
 */
package app.card.data

import io.reactivex.Observable

interface PreferenceRepository {
    fun setConsentGiven(consentGiven: Boolean): Observable<Any>
    fun setAffiliateTrackingId(affiliateTrackingId: String): Observable<Any>
    fun clearFirstTime(): Observable<Any>
    fun getAffiliateTrackingId(): Observable<String>
    fun hasBeenShown(): Observable<Boolean>
    fun isFirstTime(): Observable<Boolean>
    fun hasGivenConsent(): Observable<Boolean>
    fun setHasBeenShown(hasBeenShown: Boolean): Observable<Any>

    /**
     * Every storage call runs inside an Observable.fromCallable block.
     */
    class PreferenceRepositoryImpl(
        private val storage: PreferenceStorage
    ) : PreferenceRepository {
        // If storage throws, fromCallable delivers the exception as onError rather than to the
        // caller of this method.
        override fun setConsentGiven(consentGiven: Boolean): Observable<Any> =
            Observable.fromCallable { storage.setConsentGiven(consentGiven); Any() }

        override fun setAffiliateTrackingId(affiliateTrackingId: String): Observable<Any> =
            Observable.fromCallable { storage.setAffiliateTrackingId(affiliateTrackingId); Any() }

        // clearFirstTime takes no value and always writes false through setFirstTime.
        override fun clearFirstTime(): Observable<Any> = Observable.fromCallable { storage.setFirstTime(false); Any() }
        override fun getAffiliateTrackingId(): Observable<String> = Observable.fromCallable { storage.getAffiliateTrackingId() }
        override fun hasBeenShown(): Observable<Boolean> = Observable.fromCallable { storage.hasBeenShown() }
        override fun isFirstTime(): Observable<Boolean> = Observable.fromCallable { storage.isFirstTime() }
        override fun hasGivenConsent(): Observable<Boolean> = Observable.fromCallable { storage.hasGivenConsent() }

        override fun setHasBeenShown(hasBeenShown: Boolean): Observable<Any> =
            Observable.fromCallable { storage.setHasBeenShown(hasBeenShown); Any() }
    }
}
