// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here serves.
// The app only places it in the intro layout and shows or hides it, so it is a plain view.
package com.rd

import android.content.Context
import android.util.AttributeSet
import android.view.View

class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
