package com.ralnetor.copenhagencard.domain.model

import com.google.gson.annotations.SerializedName

/**
 * An attraction as the API sends it. allowedTypes holds the product types ("discovery", "hopon")
 * whose cards give entry.
 */
data class Attraction(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("categories") val categories: List<AttractionCategory>,
    @SerializedName("teaser") val teaser: String,
    @SerializedName("description") val description: String,
    @SerializedName("image") val image: String,
    @SerializedName("images") val images: List<String>,
    @SerializedName("opening_hours") val openingHours: List<OpeningHoursItem>,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("address") val address: String,
    @SerializedName("web") val web: String,
    @SerializedName("allowed_types") val allowedTypes: List<String>
) {
    val isAllowedForHopon: Boolean
        get() = allowedTypes.any { ProductType.fromString(it) == ProductType.Hopon }

    val isAllowedOnlyForHopon: Boolean
        get() = isAllowedForHopon && allowedTypes.none { ProductType.fromString(it) == ProductType.Discovery }

    /** The first category, or Other when there is none. */
    fun attractionCategory(): AttractionCategory = categories.firstOrNull() ?: AttractionCategory.Other
}
