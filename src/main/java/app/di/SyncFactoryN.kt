package app.di

import app.card.data.PreferenceService
import app.usecase.PreferenceStringUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

/** Lambda for the [PreferenceStringUseCase] definition. */
internal object SyncFactoryN : Lambda<PreferenceStringUseCase>(2), (Scope, ug.a_2) -> PreferenceStringUseCase {
    /**
     * Call-site parameters are dropped. PreferenceService and both schedulers come from the scope,
     * and the qualifier order fixes the subscribe and observe roles.
     */
    override fun invoke(scope: Scope, parameters: ug.a_2): PreferenceStringUseCase {
        return PreferenceStringUseCase(
            preferenceService = scope.get(PreferenceService::class, null, null),
            subscriberScheduler = scope.get(cd.u_2::class, workSchedulerKey, null),
            observerScheduler = scope.get(cd.u_2::class, callbackSchedulerKey, null)
        )
    }
}
