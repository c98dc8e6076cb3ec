/*
 * Sets up a ViewPager2 so neighbouring pages show beside the current one. It sets the adapter and
 * turns off clipping so side pages draw into the padding. It keeps pages offscreen, stacks a
 * margin transformer and a scale transformer, and forwards page selection and scroll events to the
 * given lambdas.
 */
package app.extensions

import androidx.recyclerview.widget.ListAdapter
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.transformer.MarginPageTransformer
import app.transformer.ScalePageTransformer
import com.ralnetor.copenhagencard.R

fun ViewPager2.setupPager(
    adapter: ListAdapter<*, *>,
    onPageSelected: (Int) -> Unit,
    onPageScrolled: (Int, Float, Int) -> Unit = { _, _, _ -> }
) {
    this.adapter = adapter
    clipToPadding = false
    clipChildren = false
    // Counted once here, so items added after setup aren't kept offscreen. The pager takes no
    // limit below 1, so an empty list keeps 1.
    offscreenPageLimit = adapter.itemCount.coerceAtLeast(1)

    // Padding and page margin both read the same dimension.
    val padding = resources.getDimensionPixelOffset(R.dimen.viewpager_margin)
    val pageMargin = resources.getDimensionPixelOffset(R.dimen.viewpager_margin)

    val compositePageTransformer = CompositePageTransformer()
        .apply {
            addTransformer(MarginPageTransformer(pageMargin, padding))
            addTransformer(ScalePageTransformer(0.75f))
        }


    setPageTransformer(compositePageTransformer)

    // A new callback is registered on each call, so calling setupPager twice on one pager fires
    // each lambda twice.
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            onPageSelected.invoke(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            onPageScrolled.invoke(position, positionOffset, positionOffsetPixels)
        }
    })
}
