package app.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Pulls the neighbouring pages in toward the current one, so that they show at its sides: by twice
 * [paddingPx], less the [marginPx] kept between the pages.
 */
class MarginPageTransformer(private val marginPx: Int, private val paddingPx: Int) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.translationX = -position * (2 * paddingPx - marginPx)
    }
}
