package app.di

import app.card.data.PreferenceService
import app.usecase.HasUserGaveConsent
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

/** Lambda for the [HasUserGaveConsent] definition. */
internal object RepositoryFactoryG : Lambda<HasUserGaveConsent>(2), (Scope, ug.a_2) -> HasUserGaveConsent {
    /**
     * Shares PreferenceService with the other preference use cases. The two scheduler qualifiers
     * must both be registered, or this lookup throws.
     */
    override fun invoke(scope: Scope, parameters: ug.a_2): HasUserGaveConsent {
        return HasUserGaveConsent(
            preferenceService = scope.get(PreferenceService::class, null, null),
            subscriberScheduler = scope.get(cd.u_2::class, workSchedulerKey, null),
            observerScheduler = scope.get(cd.u_2::class, callbackSchedulerKey, null)
        )
    }
}
