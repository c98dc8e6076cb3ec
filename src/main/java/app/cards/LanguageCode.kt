package app.cards

import java.util.Locale

/** The language an order is placed in: Danish for a Danish locale, English for any other. */
enum class LanguageCode(val code: String) {
    Danish("da"),
    English("en");

    companion object {
        fun fromTag(languageTag: String): LanguageCode =
            values().firstOrNull { it.code == Locale.forLanguageTag(languageTag).language } ?: English
    }
}
