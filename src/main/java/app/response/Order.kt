package app.response

import com.google.gson.annotations.SerializedName

/**
 * The created order: its number and the page where it is paid.
 */
data class Order(
    @SerializedName("order_number") val orderId: String,
    @SerializedName("payment_url") val paymentUrl: String
)
