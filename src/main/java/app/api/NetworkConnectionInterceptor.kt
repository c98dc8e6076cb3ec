/*
 * Fails a call before it is sent when the checker reports offline, throwing NetworkException
 * instead of proceeding along the chain.
 */
package app.api

import cache.NetworkException
import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectionInterceptor(
    private val networkConnectionChecker: NetworkConnectionChecker
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        if (networkConnectionChecker.isOffline()) {
            throw NetworkException()
        } else {
            chain.proceed(chain.request())
        }
}
