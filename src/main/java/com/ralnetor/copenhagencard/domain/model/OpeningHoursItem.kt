/*
 * Gson-mapped validity period between two unparsed date strings, holding per-weekday DaysItem
 * entries.
 */
package com.ralnetor.copenhagencard.domain.model

import com.google.gson.annotations.SerializedName

data class OpeningHoursItem(
    @SerializedName("valid_until")
    val endDate: String,

    @SerializedName("valid_from")
    val startDate: String,

    @SerializedName("days")
    val days: List<DaysItem>,
)
