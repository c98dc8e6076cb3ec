/*
 * One order line for Gson serialization; productId defaults to "1" when not supplied.
 */
package app.order

import com.google.gson.annotations.SerializedName

data class ProductOrderBody(
    @SerializedName("product_id")
    val productId: String = "1",
    @SerializedName("article_id")
    val articleId: String,
    @SerializedName("device_id")
    val deviceId: String
)
