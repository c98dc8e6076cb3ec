/*
 * Turns raw touches on the total bar into a single-tap callback, using a GestureDetector.
 */
package basketdialog

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

object TouchListeners {

    /** Calls [onTap] when the total bar is tapped. */
    class TotalTouchListener(context: Context, private val onTap: () -> Unit) : View.OnTouchListener {

        private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true on down keeps the detector following the gesture, which it needs to
            // report onSingleTapUp.
            override fun onDown(e: MotionEvent) = true

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                onTap()
                return true
            }
        })

        /**
         * Returns the detector's answer, so a touch it handled is consumed.
         */
        override fun onTouch(view: View, event: MotionEvent) = detector.onTouchEvent(event)
    }
}
