package app.di

import app.cards.AttractionService
import app.usecase.NearbyAttractionsUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

/** Lambda for the [NearbyAttractionsUseCase] definition. */
internal object SyncFactoryL : Lambda<NearbyAttractionsUseCase>(2), (Scope, ug.a_2) -> NearbyAttractionsUseCase {
    /**
     * Uses the same AttractionService as AttractionsUseCase. The scheduler qualifiers must match
     * the other use cases so that all of them behave alike.
     */
    override fun invoke(scope: Scope, parameters: ug.a_2): NearbyAttractionsUseCase {
        return NearbyAttractionsUseCase(
            repository = scope.get(AttractionService::class, null, null),
            subscriberScheduler = scope.get(cd.u_2::class, workSchedulerKey, null),
            observerScheduler = scope.get(cd.u_2::class, callbackSchedulerKey, null)
        )
    }
}
