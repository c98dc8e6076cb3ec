package app.api

import okhttp3.Interceptor
import okhttp3.Response

/*
 * Adds the JSON accept header to every request
 * */
class AcceptJsonInterceptor : Interceptor {

    /**
     * This is added unconditionally, so it runs for every request the client sends.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .addHeader("accept", "application/json")
                .build()
        )
}
