/*
 * Supplies a rounded-rectangle outline the size of the view, with the radius read from a dimension
 * resource on each call, so a view that clips to its outline gets rounded corners.
 */
package com.ralnetor.copenhagencard.feature.transfer

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.journeyapps.barcodescanner.BarcodeView
import com.ralnetor.copenhagencard.R

/**
 * Outline provider with round corners.
 */
internal class CornerOutlineProvider(private val barcodeView: BarcodeView) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val cornerRadius = barcodeView.resources.getDimensionPixelSize(R.dimen.bar_code_view_corner_radius)
        outline.setRoundRect(0, 0, view.width, view.height, cornerRadius.toFloat())
    }
}
