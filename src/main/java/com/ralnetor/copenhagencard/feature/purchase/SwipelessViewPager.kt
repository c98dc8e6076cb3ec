/*
 * A ViewPager that rejects all touch input, so pages change only when code sets the current item.
 */
package com.ralnetor.copenhagencard.feature.purchase

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

// Swiping is disabled; pages are changed only from code.
class SwipelessViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    /**
     * Returning false also leaves touches to the child pages instead of taking them for paging.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
