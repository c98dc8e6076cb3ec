package app.card.data

import android.content.Context
import androidx.core.os.ConfigurationCompat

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
            return ConfigurationCompat
                .getLocales(context.resources.configuration)
                .get(0)!!
                .country
        }
    }
}
