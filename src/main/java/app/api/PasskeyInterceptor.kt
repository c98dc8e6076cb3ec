/*
 * Rebuilds each request with a passkey query parameter appended, keeping its method, headers and
 * body.
 */
package app.api

import okhttp3.Interceptor
import okhttp3.Response

/*
 * Adds the passkey query parameter to every request
 * */
class PasskeyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val originalHttpUrl = original.url

        // addQueryParameter appends, so an existing passkey parameter stays alongside the new one.
        val url = originalHttpUrl.newBuilder()
            .addQueryParameter("passkey", "YOUR_API_PASSKEY")
            .build()

        val request = original.newBuilder()
            .url(url)
            .build()

        return chain.proceed(request)
    }
}
