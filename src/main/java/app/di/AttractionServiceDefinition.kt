package app.di

import app.card.data.AttractionSource
import app.card.data.AttractionRepository
import app.cards.AttractionService
import app.cards.AttractionServiceImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Lambda for the [AttractionService] definition. */
internal object AttractionServiceDefinition : Lambda<AttractionService>(2), (Scope, ParametersHolder) -> AttractionService {
    /**
     * Both AttractionSource and AttractionRepository must resolve without a qualifier. If either
     * definition is absent, the whole AttractionService lookup throws, even though the other
     * exists.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AttractionService =
        AttractionServiceImpl(
            attractionSource = scope.get(AttractionSource::class, null, null),
            attractionRepository = scope.get(AttractionRepository::class, null, null)
        )
}
