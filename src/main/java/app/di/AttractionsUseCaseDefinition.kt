package app.di

import app.cards.AttractionService
import app.usecase.AttractionsUseCase
import io.reactivex.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Lambda for the [AttractionsUseCase] definition. */
internal object AttractionsUseCaseDefinition : Lambda<AttractionsUseCase>(2), (Scope, ParametersHolder) -> AttractionsUseCase {
    /**
     * attractionsDataSource receives the AttractionService definition. Both schedulers share a type, so the
     * qualifiers alone decide which role each fills.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AttractionsUseCase {
        return AttractionsUseCase(
            attractionsDataSource = scope.get(AttractionService::class, null, null),
            workScheduler = scope.get(Scheduler::class, workSchedulerKey, null),
            callbackScheduler = scope.get(Scheduler::class, callbackSchedulerKey, null)
        )
    }
}
