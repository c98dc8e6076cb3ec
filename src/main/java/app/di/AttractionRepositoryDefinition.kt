/*
 * Supplies AttractionRepository to Koin as an AttractionRepositoryImpl built with no dependencies.
 */
package app.di

import app.card.data.AttractionRepository
import app.card.data.AttractionRepository.AttractionRepositoryImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Lambda for the [AttractionRepository] definition. */
internal object AttractionRepositoryDefinition : Lambda<AttractionRepository>(2), (Scope, ParametersHolder) -> AttractionRepository {
    /**
     * Each invocation constructs a new instance. Whether that instance is shared depends on how
     * Koin registers this definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AttractionRepository =
        AttractionRepositoryImpl()
}
