package app.di

import app.card.data.PreferenceService
import app.usecase.SetPreferenceUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

/** Lambda for the [SetPreferenceUseCase] definition. */
internal object RepositoryFactoryH : Lambda<SetPreferenceUseCase>(2), (Scope, ug.a_2) -> SetPreferenceUseCase {
    /**
     * subscriberScheduler takes workSchedulerKey and observerScheduler takes callbackSchedulerKey.
     * Because their types match, swapped keys would still compile.
     */
    override fun invoke(scope: Scope, parameters: ug.a_2): SetPreferenceUseCase {
        return SetPreferenceUseCase(
            preferenceService = scope.get(PreferenceService::class, null, null),
            subscriberScheduler = scope.get(cd.u_2::class, workSchedulerKey, null),
            observerScheduler = scope.get(cd.u_2::class, callbackSchedulerKey, null)
        )
    }
}
