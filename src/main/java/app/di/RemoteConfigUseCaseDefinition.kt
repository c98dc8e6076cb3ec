/*
 * Builds a RemoteConfigUseCase from the FirebaseRemoteConfig registered in Koin and the work and
 * callback Schedulers.
 */
package app.di

import app.usecase.RemoteConfigUseCase
import io.reactivex.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Lambda for the [RemoteConfigUseCase] definition. */
internal object RemoteConfigUseCaseDefinition : Lambda<RemoteConfigUseCase>(2), (Scope, ParametersHolder) -> RemoteConfigUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoteConfigUseCase {
        // FirebaseRemoteConfig is resolved without a qualifier, so it must be declared in the
        // graph. The schedulers' roles depend only on the two keys.
        return RemoteConfigUseCase(
            remoteConfig = scope.get(FirebaseRemoteConfig::class, null, null),
            workScheduler = scope.get(Scheduler::class, workSchedulerKey, null),
            callbackScheduler = scope.get(Scheduler::class, callbackSchedulerKey, null)
        )
    }
}
