/*
 * Draws one dot per adapter item of a ViewPager2 and colours the dot at the current position
 * differently. attachToPager copies the item count and position, then keeps them current through
 * an adapter observer and a page callback. A count change requests a new layout because the
 * measured width depends on it, while a page change only redraws.
 */
package com.ralnetor.copenhagencard.feature.main.card.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** A row of dots, one per page of the pager it is attached to, the current page's dot in its own colour. */
class ScrollingPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Each dot sits in a cell 2 × dotSize square. At density 2, dotSize is 16 px, so three pages
     * measure 96 × 32 px, with dot centres at x 16, 48 and 80 and radius 8.
     */
    private val dotSize = 8 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var dotColor = Color.LTGRAY
    private var selectedDotColor = Color.DKGRAY
    private var count = 0
    private var selected = 0

    fun setDotColor(color: Int) {
        dotColor = color
        invalidate()
    }

    fun setSelectedDotColor(color: Int) {
        selectedDotColor = color
        invalidate()
    }

    fun attachToPager(pager: ViewPager2) {
        // If the pager has no adapter yet, nothing is attached and the old count stays.
        val adapter = pager.adapter ?: return
        count = adapter.itemCount
        selected = pager.currentItem
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                count = adapter.itemCount
                requestLayout()
            }
        })
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selected = position
                invalidate()
            }
        })
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension((count * 2 * dotSize).toInt(), (2 * dotSize).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        for (index in 0 until count) {
            paint.color = if (index == selected) selectedDotColor else dotColor
            canvas.drawCircle((2 * index + 1) * dotSize, dotSize, dotSize / 2, paint)
        }
    }
}
