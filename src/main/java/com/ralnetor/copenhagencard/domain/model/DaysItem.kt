/*
 * Gson-mapped opening and closing times for one weekday, with a derived closed flag.
 */
package com.ralnetor.copenhagencard.domain.model

import com.google.gson.annotations.SerializedName

data class DaysItem(
    @SerializedName("open_until")
    val closing: String,
    @SerializedName("open_from")
    val opening: String,
    @SerializedName("weekday")
    val name: String
) {
    /**
     * True when either time is blank, e.g. opening "10:00" with an empty closing.
     */
    val isClosed: Boolean
        get() = opening.isBlank() or closing.isBlank()
}
