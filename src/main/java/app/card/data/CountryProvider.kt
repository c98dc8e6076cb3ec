package app.card.data

import android.content.Context

/** Access the country code of the first locale in the device's [Context] configuration */
interface CountryProvider {
    fun getCountry(): String

    class ContextCountryProvider(
        private val context: Context
    ) : CountryProvider {
        /**
         * Only the first locale counts, read from the current resources configuration.
         */
        override fun getCountry(): String {
            return g0.d_2
                .a(context.resources.configuration)
                .c(0)
                .country
        }
    }
}
