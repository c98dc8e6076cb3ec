package app.di

import app.cards.AttractionService
import app.usecase.AttractionsUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

/** Lambda for the [AttractionsUseCase] definition. */
internal object SyncFactoryK : Lambda<AttractionsUseCase>(2), (Scope, ug.a_2) -> AttractionsUseCase {
    /**
     * repository receives the AttractionService definition. Both schedulers share a type, so the
     * qualifiers alone decide which role each fills.
     */
    override fun invoke(scope: Scope, parameters: ug.a_2): AttractionsUseCase {
        return AttractionsUseCase(
            repository = scope.get(AttractionService::class, null, null),
            subscriberScheduler = scope.get(cd.u_2::class, workSchedulerKey, null),
            observerScheduler = scope.get(cd.u_2::class, callbackSchedulerKey, null)
        )
    }
}
