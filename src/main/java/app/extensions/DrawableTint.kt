/*
 * Sets the fill color of a gradient, shape or plain color drawable from a color resource, changing
 * that drawable in place. Any other drawable type, such as a bitmap or a layer list, is left as it
 * is, and no error is raised.
 */
package app.extensions

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun Drawable.tintDrawable(context: Context, @ColorRes colorId: Int) {
    when (this) {
        is GradientDrawable -> {
            setColor(ContextCompat.getColor(context, colorId))
        }
        is ShapeDrawable -> {
            paint.color = ContextCompat.getColor(context, colorId)
        }
        is ColorDrawable -> {
            color = ContextCompat.getColor(context, colorId)
        }
    }
}
