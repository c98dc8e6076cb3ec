package app.di

import app.usecase.RemoteConfigUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

/** Lambda for the [RemoteConfigUseCase] definition. */
internal object RemoteConfigFactoryM : Lambda<RemoteConfigUseCase>(2), (Scope, ug.a_2) -> RemoteConfigUseCase {
    /**
     * remoteConfig is resolved by type with no qualifier, so exactly one such definition must be
     * available. Both scheduler qualifiers must also be registered.
     */
    override fun invoke(scope: Scope, parameters: ug.a_2): RemoteConfigUseCase {
        return RemoteConfigUseCase(
            remoteConfig = scope.get(com.google.firebase.remoteconfig.a_2::class, null, null),
            subscriberScheduler = scope.get(cd.u_2::class, workSchedulerKey, null),
            observerScheduler = scope.get(cd.u_2::class, callbackSchedulerKey, null)
        )
    }
}
