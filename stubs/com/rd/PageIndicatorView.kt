// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here serves.
// It draws one dot per page of the ViewPager its layout names with app:piv_viewPager, the current
// page's dot in another colour, and follows page changes.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Only app:piv_viewPager is read; the library's other piv_ attributes, such as radius, colours
     * and animation type, are ignored here, so dots are always 8 dp with fixed colours and no
     * animation.
     */
    private val viewPagerId = attrs?.let { set ->
        (0 until set.attributeCount).firstOrNull { set.getAttributeName(it) == "piv_viewPager" }
            ?.let { set.getAttributeResourceValue(it, NO_ID) }
    } ?: NO_ID
    private var viewPager: ViewPager? = null
    private val dotSize = 8 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = invalidate()
    }
    private val adapterListener = ViewPager.OnAdapterChangeListener { _, _, _ -> requestLayout() }
    private val count get() = viewPager?.adapter?.count ?: 0

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewPager = rootView.findViewById<ViewPager>(viewPagerId)?.apply {
            addOnPageChangeListener(pageListener)
            addOnAdapterChangeListener(adapterListener)
        }
        requestLayout()
    }

    override fun onDetachedFromWindow() {
        viewPager?.removeOnPageChangeListener(pageListener)
        viewPager?.removeOnAdapterChangeListener(adapterListener)
        viewPager = null
        super.onDetachedFromWindow()
    }

    /** Dots a dot's width apart. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (dotSize * (2 * count - 1).coerceAtLeast(0)).toInt() + paddingLeft + paddingRight
        val height = dotSize.toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val current = viewPager?.currentItem ?: return
        for (page in 0 until count) {
            paint.color = if (page == current) SELECTED else UNSELECTED
            canvas.drawCircle(paddingLeft + dotSize * (2 * page + 0.5f), paddingTop + dotSize / 2, dotSize / 2, paint)
        }
    }

    private companion object {
        val SELECTED = Color.parseColor("#1B3B5A")
        val UNSELECTED = Color.parseColor("#B0BEC5")
    }
}
