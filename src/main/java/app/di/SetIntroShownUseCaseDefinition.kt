package app.di

import app.card.data.PreferenceService
import app.usecase.SetIntroShownUseCase
import io.reactivex.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Lambda for the [SetIntroShownUseCase] definition. */
internal object SetIntroShownUseCaseDefinition : Lambda<SetIntroShownUseCase>(2), (Scope, ParametersHolder) -> SetIntroShownUseCase {
    /**
     * workScheduler takes workSchedulerKey and callbackScheduler takes callbackSchedulerKey.
     * Because their types match, swapped keys would still compile.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetIntroShownUseCase {
        return SetIntroShownUseCase(
            preferenceDataSource = scope.get(PreferenceService::class, null, null),
            workScheduler = scope.get(Scheduler::class, workSchedulerKey, null),
            callbackScheduler = scope.get(Scheduler::class, callbackSchedulerKey, null)
        )
    }
}
