/*
 * Gson-mapped price amount as an Int with its currency code.
 */
package com.ralnetor.copenhagencard.domain.model

import com.google.gson.annotations.SerializedName

data class Price(
    @SerializedName("currencyCode") val currencyCode: String,
    @SerializedName("price") val price: Int
)
