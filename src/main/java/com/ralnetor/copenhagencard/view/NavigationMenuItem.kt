/*
 * A text view whose text colour and top drawable take the primary colour while selected and the
 * not-selected colour otherwise. Both are tinted again on every setSelected call.
 */
package com.ralnetor.copenhagencard.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.ralnetor.copenhagencard.R

/**
 * A simple view that handles text and text's top drawable's tint states.
 */
class NavigationMenuItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Setting the state here applies the not-selected tint as soon as the view is built.
        isSelected = false
    }

    private fun applyTint(@ColorRes colorId: Int) {
        setTextColor(AppCompatResources.getColorStateList(context, colorId))
        // Mutating first gives this view its own drawable state, so the colour filter does not
        // reach other users of the same drawable. Only the top drawable is put back, and the other
        // three slots become null.
        val drawable = compoundDrawables[1].mutate()
        drawable.setColorFilter(ContextCompat.getColor(context, colorId),
                PorterDuff.Mode.SRC_ATOP)
        setCompoundDrawables(null, drawable, null, null)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        return if (isSelected) {
            applyTint(R.color.colorPrimary)
        } else {
            applyTint(R.color.colorNavigationItemNotSelected)
        }
    }
}
