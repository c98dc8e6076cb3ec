/*
 * Builds a DocLxRepository. Device id and language come from qualified String definitions and form
 * the common request params. The API client takes isDebug, baseUrl and the scope's
 * NetworkConnectionChecker.
 */
package app.di

import app.api.DocLxRepository
import app.api.CommonRequestParams
import app.api.NetworkConnectionChecker
import app.api.createDocLxApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Lambda for the [DocLxRepository] definition. */
internal class DocLxRepositoryDefinition(
    private val isDebug: Boolean,
    private val baseUrl: String
) : Lambda<DocLxRepository>(2), (Scope, ParametersHolder) -> DocLxRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DocLxRepository {
        // Both values are Strings, so only deviceIdKey and wacoLanguageKey tell them apart.
        // Swapped keys would still compile.
        val deviceId: String = scope.get(String::class, deviceIdKey, null)
        val language: String = scope.get(String::class, wacoLanguageKey, null)
        val commonRequestParams = CommonRequestParams(
            deviceId = deviceId,
            language = language
        )
        // A missing NetworkConnectionChecker throws only after both strings have resolved.
        return DocLxRepository(
            commonRequestParams = commonRequestParams,
            docLXApi = createDocLxApi(
                loggingEnabled = isDebug,
                baseUrl = baseUrl,
                connectionChecker = scope.get(NetworkConnectionChecker::class, null, null)
            )

        )
    }
}
