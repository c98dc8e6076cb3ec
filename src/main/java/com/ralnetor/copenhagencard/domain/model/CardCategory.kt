/*
 * Card holder category read by Gson, with ids 1, 2 and 3 meaning adult, junior and kids, and a
 * colour resource for each category.
 */
package com.ralnetor.copenhagencard.domain.model

import com.google.gson.annotations.SerializedName
import com.ralnetor.copenhagencard.R

/**
 * Data class equality also compares the description, so a parsed category with id 1 and another
 * text is not equal to ADULT, though isAdult is true.
 */
data class CardCategory(
    @SerializedName("description") val categoryDescription: String,
    @SerializedName("id") val categoryId: Int
) {

    companion object {
        private const val ADULT_CATEGORY_ID = 1
        private const val JUNIOR_CATEGORY_ID = 2
        private const val KIDS_CATEGORY_ID = 3

        val ADULT = CardCategory("Adult", ADULT_CATEGORY_ID)
        val JUNIOR = CardCategory("Junior", JUNIOR_CATEGORY_ID)
        val KIDS = CardCategory("Kids", KIDS_CATEGORY_ID)
    }

    /**
     * Any id other than 1 or 2, kids and unknown ids alike, gets amethystSmoke.
     */
    fun categoryColor() = if (isAdult()) R.color.keppel else if (isJunior()) R.color.mojo else R.color.amethystSmoke

    fun isAdult() = categoryId == ADULT_CATEGORY_ID

    fun isJunior() = categoryId == JUNIOR_CATEGORY_ID

    fun isKids() = categoryId == KIDS_CATEGORY_ID
}
