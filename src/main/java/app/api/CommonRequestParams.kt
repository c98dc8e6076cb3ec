/*
 * Holds the device id and language, exposing the language only uppercased under the default
 * locale.
 */
package app.api

import java.util.Locale

data class CommonRequestParams(
    val deviceId: String,
    private val language: String
) {

    val uppercaseLanguage
        get() = language.uppercase(Locale.getDefault())
}
