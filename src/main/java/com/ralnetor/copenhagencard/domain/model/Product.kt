/*
 * Gson-mapped product whose raw type string is resolved through ProductType.fromString each time
 * productType is read, plus ProductType extensions that map each type to a drawable, a colour, a
 * conditions string and a default validation time. Most of these mappers throw
 * IllegalStateException through error() for Unknown, so callers must pass only Discovery or Hopon.
 * shouldShowOverlayWithLabel and getDefaultValidationTime are the two that handle Unknown without
 * throwing.
 */
package com.ralnetor.copenhagencard.domain.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.ralnetor.copenhagencard.R

data class Product(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("validationTime") val validationTime: Int,
    @SerializedName("type") private val typeString: String,
    @SerializedName("price") val prices: List<Price>,
    @SerializedName("category") val category: CardCategory,
) {

    /**
     * Recomputed on every access rather than cached; the match ignores case, so "hopon" gives
     * Hopon, while "bus" gives Unknown.
     */
    val productType: ProductType
        get() = ProductType.fromString(typeString)
}

/**
 * Inline, so the lambdas may return from the caller; Unknown throws instead of invoking either
 * callback.
 */
inline fun ProductType.checkType(
    onDiscoverProductType: () -> Unit,
    onHoponProductType: () -> Unit,
) {
    when (this) {
        ProductType.Discovery -> onDiscoverProductType()
        ProductType.Hopon -> onHoponProductType()
        ProductType.Unknown -> error("ProductType 'Unknown' is not supported")
    }
}

@DrawableRes
fun ProductType.cardBackgroundDrawable() = when (this) {
    ProductType.Discovery -> R.drawable.bg_discover_card
    ProductType.Hopon -> R.drawable.bg_hop_card
    ProductType.Unknown -> error("ProductType 'Unknown' is not supported")
}

@DrawableRes
fun ProductType.hoursBackgroundDrawable() = when (this) {
    ProductType.Discovery -> R.drawable.bg_discover_circle
    ProductType.Hopon -> R.drawable.bg_hopon_circle
    ProductType.Unknown -> error("ProductType 'Unknown' is not supported")
}

@ColorRes
fun ProductType.color() = when (this) {
    ProductType.Discovery -> R.color.apricotPeach
    ProductType.Hopon -> R.color.mojo
    ProductType.Unknown -> error("ProductType 'Unknown' is not supported")
}

@ColorRes
fun ProductType.colorWithOpacity50() = when (this) {
    ProductType.Discovery -> R.color.apricotPeach50
    ProductType.Hopon -> R.color.mojo50
    ProductType.Unknown -> error("ProductType 'Unknown' is not supported")
}

@ColorRes
fun ProductType.secondaryColor() = when (this) {
    ProductType.Discovery -> R.color.cabbagePont
    ProductType.Hopon -> R.color.periwinkleGray
    ProductType.Unknown -> error("ProductType 'Unknown' is not supported")
}

/**
 * Passes a label string resource to the callback for this type, then returns whether the overlay
 * applies: Discovery returns isAllowedOnlyForHopon, and Hopon returns true when the attraction is
 * not allowed for Hopon. Unknown invokes neither callback and returns false.
 */
inline fun ProductType.shouldShowOverlayWithLabel(
    attraction: Attraction,
    onHoponProductType: (labelTextRes: Int) -> Unit,
    onDiscoverProductType: (labelTextRes: Int) -> Unit,
): Boolean = when (this) {
    ProductType.Discovery -> {
        onDiscoverProductType(R.string.label_available_with_hopon)
        attraction.isAllowedOnlyForHopon
    }
    ProductType.Hopon -> {
        onHoponProductType(R.string.label_available_with_discover)
        attraction.isAllowedForHopon.not()
    }
    ProductType.Unknown -> false
}

@StringRes
fun ProductType.conditionsLink() = when (this) {
    ProductType.Discovery -> R.string.link_discover_conditions
    ProductType.Hopon -> R.string.link_hop_conditions
    ProductType.Unknown -> error("ProductType 'Unknown' is not supported")
}

/**
 * Unknown falls back to 48, the same as Hopon, rather than throwing.
 */
fun ProductType.getDefaultValidationTime(): Int{
    return when(this){
        ProductType.Discovery -> 72
        ProductType.Hopon -> 48
        ProductType.Unknown -> 48
    }
}
