package app.cards

/** The languages the API serves: Danish for a Danish device, English for any other. */
object ApiLanguage {
    fun fromLanguage(language: String): String = if (language == "da") "da" else "en"
}
