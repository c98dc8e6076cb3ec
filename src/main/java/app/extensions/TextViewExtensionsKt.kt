/*
 * Puts a drawable resource on a TextView's left side at its intrinsic size and clears the other
 * three sides by passing 0.
 */
package app.extensions

import android.widget.TextView
import androidx.annotation.DrawableRes

fun TextView.setDrawableStart(@DrawableRes id: Int) = this.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0)
