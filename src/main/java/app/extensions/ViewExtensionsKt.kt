/*
 * Short View helpers for visibility, enabled and selected state, for inflating a child layout and
 * for hiding the soft keyboard.
 */
package app.extensions

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes

fun View.isVisible() = visibility == View.VISIBLE
/**
 * GONE frees the view's layout space, while makeInvisible keeps it.
 */
fun View.hide() = run { visibility = View.GONE }
fun View.show() = run { visibility = View.VISIBLE }
fun View.makeInvisible() = run { visibility = View.INVISIBLE }

fun View.enable() = run { isEnabled = true }
fun View.disable() = run { isEnabled = false }

fun View.select() = run { isSelected = true }
fun View.deselect() = run { isSelected = false }

/**
 * Passing this as root with attachToRoot false gives the inflated view this group's layout params
 * without adding it.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, false)

fun Activity.hideKeyboard() {
    // With no focused view there is no window token to pass, so nothing happens.
    currentFocus?.let {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
