package app.di

import app.card.data.PreferenceService
import app.usecase.HasIntroBeenShown
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

/** Lambda for the [HasIntroBeenShown] definition. */
internal object RepositoryFactoryI : Lambda<HasIntroBeenShown>(2), (Scope, ug.a_2) -> HasIntroBeenShown {
    /**
     * Built entirely from scope lookups; parameters are never read. A missing scheduler qualifier
     * throws at first request, not at startup.
     */
    override fun invoke(scope: Scope, parameters: ug.a_2): HasIntroBeenShown {
        return HasIntroBeenShown(
            preferenceService = scope.get(PreferenceService::class, null, null),
            subscriberScheduler = scope.get(cd.u_2::class, workSchedulerKey, null),
            observerScheduler = scope.get(cd.u_2::class, callbackSchedulerKey, null)
        )
    }
}
