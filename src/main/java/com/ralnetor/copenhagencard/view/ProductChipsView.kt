/*
 * A chip group that inflates a Discovery chip and a Hopon chip and keeps both their look and the
 * caller in step with whichever one is checked. Every check change, whether from a tap or from
 * setSelectedProductType, goes through onChipCheckedChanged. That method flattens and strokes the
 * other chip, elevates the checked one, and then reports the matching ProductType through
 * onProductTypeChanged.
 */
package com.ralnetor.copenhagencard.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import com.google.android.material.chip.ChipGroup
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.domain.model.ProductType
import app.binding.ViewProductChipsBinding

/**
 * A chips custom view connected with ProductType model.
 */
class ProductChipsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ChipGroup(context, attrs, defStyleAttr) {

    private companion object {
        private const val DEFAULT_CHIP_ELEVATION_DP = 8F

        private const val DEFAULT_CHIP_STROKE_WIDTH_DP = 1F
    }

    private var binding: ViewProductChipsBinding

    /**
     * Converted from dp to pixels on every read; at density 2.0 the 8 dp elevation becomes 16 px,
     * and the 1 dp stroke below becomes 2 px.
     */
    private val selectedChipElevation
        get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_CHIP_ELEVATION_DP,
                resources.displayMetrics)

    private val unselectedChipStrokeWidth
        get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_CHIP_STROKE_WIDTH_DP,
                resources.displayMetrics)

    /**
     * Defaults to a no-op, so the check handler can call it before any listener is set.
     */
    var onProductTypeChanged: (productType: ProductType) -> Unit = NoOpProductTypeListener

    init {
        binding = ViewProductChipsBinding.inflate(LayoutInflater.from(context), this)

        setOnCheckedChangeListener(this::onChipCheckedChanged)
    }

    private fun onChipCheckedChanged(group: ChipGroup, id: Int) {
        // Any other id, such as the one reported when no chip is checked, changes no styling and
        // sends no callback.
        when (id) {
            R.id.cDiscover -> {
                // Remove stroke
                binding.cDiscover.chipStrokeWidth = 0f
                // Remove elevation
                binding.cHopon.elevation = 0f
                // Elevate the selected chip
                binding.cDiscover.elevation = selectedChipElevation
                // Add stroke
                binding.cHopon.chipStrokeWidth = unselectedChipStrokeWidth

                onProductTypeChanged(ProductType.Discovery)
            }
            R.id.cHopon -> {
                // Remove stroke
                binding.cHopon.chipStrokeWidth = 0f
                // Remove elevation
                binding.cDiscover.elevation = 0f
                // Elevate the selected chip
                binding.cHopon.elevation = selectedChipElevation
                // Add stroke
                binding.cDiscover.chipStrokeWidth = unselectedChipStrokeWidth

                onProductTypeChanged(ProductType.Hopon)
            }
        }
    }

    fun setSelectedProductType(productType: ProductType) {
        // Checking a chip fires the group's listener, so the styling and the callback follow from
        // this call; any type other than the two falls back to Discovery.
        when (productType) {
            ProductType.Discovery -> binding.cDiscover.isChecked = true
            ProductType.Hopon -> binding.cHopon.isChecked = true
            else -> binding.cDiscover.isChecked = true
        }
    }
}
