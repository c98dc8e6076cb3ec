/*
 * Converts dp to whole pixels using the display density, dropping fractions: 1 dp at density 1.5
 * gives 1.5, then 1.
 */
package app.logging

import android.content.Context
import android.util.TypedValue

object DimensionUtils {

    @JvmStatic
    fun dpToPx(context: Context, dp: Number): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
    }
}
