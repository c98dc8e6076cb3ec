/*
 * Blends two color resources at a given fraction and applies the result to a background, button
 * tints and icon filters, pager indicator dots, button text or text view colors. Every call
 * resolves both resources and blends them with a new ArgbEvaluator, so callers animate by calling
 * repeatedly with fractions from 0, which gives fromColor, to 1, which gives toColor, for example
 * from a scroll or page offset. The colors are passed as resource ids, not color ints.
 */
package app.extensions

import android.animation.ArgbEvaluator
import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ralnetor.copenhagencard.feature.main.card.indicator.ScrollingPagerIndicator

/**
 * Animates a view's background color from fromColor to toColor
 */
fun View.animateViewBackground(fraction: Float, fromColor: Int, toColor: Int) {
    setBackgroundColor(
            ArgbEvaluator().evaluate(
                    fraction, ContextCompat.getColor(context, fromColor),
                    ContextCompat.getColor(context, toColor)
            ) as Int
    )
}


/**
 * Every button in the list gets the same blended color, and an empty list does nothing;
 * ColorStateList.valueOf uses that one color for all states, such as pressed or disabled.
 */
fun List<FloatingActionButton>.animateFabTint(fraction: Float, fromColor: Int, toColor: Int) {
    forEach { button ->
        val color = ArgbEvaluator().evaluate(
                fraction, ContextCompat.getColor(button.context, fromColor),
                ContextCompat.getColor(button.context, toColor)
        ) as Int
        button.backgroundTintList = ColorStateList.valueOf(color)
    }
}

/**
 * This colors only the unselected dots; the selected dot is colored by
 * animateIndicatorSelectedDotColor, so a full indicator transition calls both with the same
 * fraction.
 */
fun ScrollingPagerIndicator.animateIndicatorDotColor(fraction: Float, fromColor: Int, toColor: Int) {
    val color = ArgbEvaluator().evaluate(
            fraction, ContextCompat.getColor(context, fromColor),
            ContextCompat.getColor(context, toColor)
    ) as Int
    setDotColor(color)
}

/**
 * Unlike animateFabTint, setColorFilter tints each button's icon image, not its background.
 */
fun List<FloatingActionButton>.animateFabColorFilter(fraction: Float, fromColor: Int, toColor: Int) {
    forEach { button ->

        val color = ArgbEvaluator().evaluate(
                fraction, ContextCompat.getColor(button.context, fromColor),
                ContextCompat.getColor(button.context, toColor)
        ) as Int
        button.setColorFilter(color)
    }

}

fun ScrollingPagerIndicator.animateIndicatorSelectedDotColor(fraction: Float, fromColor: Int, toColor: Int) {
    val color = ArgbEvaluator().evaluate(
            fraction, ContextCompat.getColor(context, fromColor),
            ContextCompat.getColor(context, toColor)
    ) as Int
    setSelectedDotColor(color)
}

fun MaterialButton.animateButtonTextColor(fraction: Float,
                                          fromColor: Int, toColor: Int) {
    val color = ArgbEvaluator().evaluate(
            fraction, ContextCompat.getColor(context, fromColor),
            ContextCompat.getColor(context, toColor)
    ) as Int
    setTextColor(color)
}

/**
 * Each text view resolves the resources through its own context, so views with different themes
 * can get different results from the same ids.
 */
fun List<TextView>.animateTextViewColors(fraction: Float, fromColor: Int, toColor: Int) {
    forEach {
        val color = ArgbEvaluator().evaluate(
                fraction, ContextCompat.getColor(it.context, fromColor),
                ContextCompat.getColor(it.context, toColor)
        ) as Int
        it.setTextColor(color)
    }
}
