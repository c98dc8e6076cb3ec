/*
 * Turns HTML strings into styled Spanned text in legacy mode and gives String a companion that
 * returns an empty string.
 */
package app.extensions

import android.text.Spanned
import androidx.core.text.HtmlCompat

fun String.fromHtml(): Spanned {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

fun String.Companion.toEmptyString(): String {
    return ""
}
