package app.di

import app.api.ApiRepository
import app.card.data.ApiStatusSource
import app.card.data.ApiStatusSourceImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

/** Lambda for the [ApiStatusSource] definition. */
internal object ClientProviderJ : Lambda<ApiStatusSource>(2), (Scope, ug.a_2) -> ApiStatusSource {
    /**
     * ApiStatusSource shares the unqualified ApiRepository with ProductSource. It never builds its
     * own, so it uses the same client configuration.
     */
    override fun invoke(scope: Scope, parameters: ug.a_2): ApiStatusSource =
        ApiStatusSourceImpl(
            apiRepository = scope.get(ApiRepository::class, null, null)
        )
}
