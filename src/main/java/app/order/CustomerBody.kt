/*
 * Customer section of an order payload for Gson; lastName may be omitted and then defaults to
 * empty.
 */
package app.order

import com.google.gson.annotations.SerializedName

data class CustomerBody(
    @SerializedName("email")
    val email: String,
    @SerializedName("firstname")
    val firstName: String,
    @SerializedName("country_id")
    val countryId: String,
    @SerializedName("lastname")
    val lastName: String = ""
)
