/*
 * Attaches a live blur of the given root view to this BlurView, using the RenderEffect backend on
 * Android 12 (S) and later and RenderScript below it. It then clips the view to its background
 * outline.
 */
package app.extensions

import android.os.Build
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur

fun BlurView.setupBlur(rootView: ViewGroup) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        setupWith(rootView, RenderEffectBlur())
                .setBlurRadius(1f)
                .setBlurAutoUpdate(true)
    } else {
        setupWith(rootView, RenderScriptBlur(rootView.context))
                .setBlurRadius(1f)
                .setBlurAutoUpdate(true)
    }
    // With clipToOutline the blurred content takes the background's shape, such as its rounded
    // corners.
    outlineProvider = ViewOutlineProvider.BACKGROUND
    clipToOutline = true
}
