/*
 * Order-creation payload: Gson writes each property under its @SerializedName key, nesting the
 * customer and every item.
 */
package app.order

import com.google.gson.annotations.SerializedName

/**
 * Unless given, paymentState becomes "0" from PaymentState.NotPayed and deliveryMethod becomes
 * "4"; affiliateTrackingId is the only nullable field.
 */
data class CreateOrderBody(
    @SerializedName("payment_state")
    val paymentState: String = PaymentState.NotPayed.getCode(),
    @SerializedName("lang_shortkey")
    val lang: String,
    @SerializedName("total_price_incl")
    val totalPrice: String,
    @SerializedName("currency_iso_code")
    val currency: String,
    @SerializedName("delivery_method")
    val deliveryMethod: String = "4",
    @SerializedName("customer")
    val customer: CustomerBody,
    @SerializedName("affiliate_tracking_id")
    val affiliateTrackingId: String?,
    @SerializedName("items")
    val orderProducts: List<ProductOrderBody>,
    @SerializedName("newsletter")
    val newsletter: Int
)
