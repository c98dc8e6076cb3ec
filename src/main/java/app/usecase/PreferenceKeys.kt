package app.usecase

/** The preference a preference use case reads. */
sealed class PreferenceKeys : UseCase.Params() {
    object AffiliateTrackingId : PreferenceKeys()
}
