/*
 * Tracks one horizontal drag of a knob whose diameter equals the view's height, over x from 0 to
 * width − height. Touches that start right of the knob are refused. Moves centre the knob under
 * the finger, and release either reports completion or resets the knob.
 */
package com.ralnetor.copenhagencard.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A track with a round knob and the layout's `android:text` beside it: dragging the knob to the
 * track's end completes the slide and calls the listener; letting go earlier sends the knob back to
 * the start.
 */
class SlideToActView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnSlideCompleteListener {
        fun onSlideComplete(view: SlideToActView)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var listener: OnSlideCompleteListener? = null
    private var knobPosition = 0f
    private val text = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run {
        getText(0)?.toString().orEmpty().also { recycle() }
    }

    fun setOnSlideCompleteListener(listener: OnSlideCompleteListener?) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val end = (width - height).toFloat()
        when (event.actionMasked) {
            // Returning false here means the view gets none of this gesture's later events.
            MotionEvent.ACTION_DOWN -> if (event.x > knobPosition + height) return false
            // Example: width 300 and height 60 give end 240. A finger at x 100 puts the knob at
            // 70; at x 290 it is clamped to 240.
            MotionEvent.ACTION_MOVE -> knobPosition = (event.x - height / 2f).coerceIn(0f, end)
            // Completion leaves the knob at the end; only an early release snaps it back to 0.
            MotionEvent.ACTION_UP -> if (knobPosition >= end) listener?.onSlideComplete(this) else knobPosition = 0f
            MotionEvent.ACTION_CANCEL -> knobPosition = 0f
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        paint.color = Color.LTGRAY
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, paint)
        paint.color = Color.DKGRAY
        paint.textSize = radius * 0.6f
        paint.textAlign = Paint.Align.CENTER
        // The text is centred between x = height and the right edge, and vertically on the middle
        // line; the knob is drawn after it, on top.
        canvas.drawText(text, (width + height) / 2f, radius - (paint.ascent() + paint.descent()) / 2, paint)
        canvas.drawCircle(knobPosition + radius, radius, radius, paint)
    }
}
