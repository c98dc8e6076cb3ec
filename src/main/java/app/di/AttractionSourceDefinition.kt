package app.di

import app.api.DocLxRepository
import app.card.data.AttractionSource
import app.card.data.AttractionSource.AttractionSourceImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Lambda for the [AttractionSource] definition. */
internal object AttractionSourceDefinition : Lambda<AttractionSource>(2), (Scope, ParametersHolder) -> AttractionSource {
    /**
     * AttractionSource shares the unqualified DocLxRepository with ProductSource. It never builds its
     * own, so it uses the same client configuration.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AttractionSource =
        AttractionSourceImpl(
            apiWrapper = scope.get(DocLxRepository::class, null, null)
        )
}
