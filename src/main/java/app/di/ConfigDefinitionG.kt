package app.di

import app.api.ApiRepository
import app.api.CommonRequestParams
import app.api.NetworkConnectionChecker
import app.api.createApi
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

/** Lambda for the [ApiRepository] definition. */
internal class ConfigDefinitionG(
    private val isDebug: Boolean,
    private val baseUrl: String
) : Lambda<ApiRepository>(2), (Scope, ug.a_2) -> ApiRepository {
    /**
     * Resolves all dependencies from the scope on each call. A missing definition makes Koin throw
     * here, not at startup.
     */
    override fun invoke(scope: Scope, parameters: ug.a_2): ApiRepository {
        // deviceId and language share the String type, so only their qualifiers tell them apart.
        // Swapping the keys would put each value in the other field.
        val deviceId: String = scope.get(String::class, deviceIdKey, null)
        val language: String = scope.get(String::class, languageKey, null)
        val commonRequestParams = CommonRequestParams(
            deviceId = deviceId,
            language = language
        )
        // isDebug and baseUrl come from the constructor, not the scope, so they stay fixed once
        // this definition is registered.
        return ApiRepository(
            commonRequestParams = commonRequestParams,
            api = createApi(
                isDebug = isDebug,
                baseUrl = baseUrl,
                networkConnectionChecker = scope.get(NetworkConnectionChecker::class, null, null)
            )

        )
    }
}
