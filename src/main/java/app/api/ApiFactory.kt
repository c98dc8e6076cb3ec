/*
 * Builds the Retrofit DocLXApi client from a Gson converter with a custom list deserializer, the
 * RxJava2 call adapter and an OkHttp client whose interceptors are chosen by flags. createDocLxApi
 * fixes those flags so requests carry the passkey query parameter but no app version header, while
 * logging follows the caller's flag.
 */
package app.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.ralnetor.copenhagencard.data.network.AttractionCategoryDeserializer
import com.ralnetor.copenhagencard.domain.model.AttractionCategory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

fun createDocLxApi(
    loggingEnabled: Boolean,
    baseUrl: String,
    connectionChecker: NetworkConnectionChecker
): DocLXApi {
    return Retrofit
        .Builder()
        .baseUrl(baseUrl)
        .client(createHttpClient(false, true, loggingEnabled, connectionChecker))
        .addConverterFactory(GsonConverterFactory.create(createGson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(DocLXApi::class.java)
}

/**
 * Registers the deserializer for List<AttractionCategory> values and lets Gson accept lenient,
 * non-strict JSON.
 */
private fun createGson(): Gson =
    GsonBuilder()
        .registerTypeAdapter(
            TypeToken.getParameterized(MutableList::class.java, AttractionCategory::class.java).type,
            AttractionCategoryDeserializer()
        )
        .setLenient()
        .create()

private fun createHttpClient(
    withAppVersionInHeader: Boolean,
    withPasskeyInQuery: Boolean,
    loggingEnabled: Boolean,
    networkConnectionChecker: NetworkConnectionChecker
): OkHttpClient =
    OkHttpClient
        .Builder()
        .apply {
            // Application interceptors run in the order added, so the offline check runs before
            // logging and an offline call is never logged.
            addInterceptor(NetworkConnectionInterceptor(networkConnectionChecker))
            // Network interceptors run after the application ones, so the logged request lacks the
            // accept header and passkey they add.
            addNetworkInterceptor(AcceptJsonInterceptor())
            if (withAppVersionInHeader) addNetworkInterceptor(AppVersionInterceptor())
            if (withPasskeyInQuery) addNetworkInterceptor(PasskeyInterceptor())
            if (loggingEnabled)
                addInterceptor(
                    HttpLoggingInterceptor { message -> logHttpMessage(message) }
                        .apply { level = HttpLoggingInterceptor.Level.BODY }
                )
        }
        .build()

private fun logHttpMessage(message: String) {
    Timber.tag("Http")
    Timber.d(message)
}
