// Stand-in for Dimezis' BlurView (com.github.Dimezis:BlurView 2.0.x, package eightbitlab.com.blurview),
// which no registry here serves: a plain FrameLayout that takes the setup calls and blurs nothing.
package eightbitlab.com.blurview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun setupWith(rootView: ViewGroup, algorithm: BlurAlgorithm): BlurViewFacade = object : BlurViewFacade {
        override fun setBlurRadius(radius: Float) = this
        override fun setBlurAutoUpdate(enabled: Boolean) = this
    }
}

interface BlurViewFacade {
    fun setBlurRadius(radius: Float): BlurViewFacade
    fun setBlurAutoUpdate(enabled: Boolean): BlurViewFacade
}

interface BlurAlgorithm

class RenderEffectBlur : BlurAlgorithm

class RenderScriptBlur(context: Context) : BlurAlgorithm
