package app.di

import app.api.DocLxRepository
import app.card.data.ApiStatusSource
import app.card.data.ApiStatusSource.ApiStatusSourceImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Lambda for the [ApiStatusSource] definition. */
internal object ApiStatusSourceDefinition : Lambda<ApiStatusSource>(2), (Scope, ParametersHolder) -> ApiStatusSource {
    /**
     * ApiStatusSource shares the unqualified DocLxRepository with ProductSource. It never builds its
     * own, so it uses the same client configuration.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApiStatusSource =
        ApiStatusSourceImpl(
            apiWrapper = scope.get(DocLxRepository::class, null, null)
        )
}
