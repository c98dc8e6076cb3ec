package app.api

import okhttp3.Interceptor
import okhttp3.Response

/*
 * Adds the app version and platform headers to every request
 * */
class AppVersionInterceptor : Interceptor {

    /**
     * The version is a literal, so it changes only when this line is edited.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .addHeader("appversion", "1.6.5")
                .addHeader("platform", "android")
                .build()
        )
}
