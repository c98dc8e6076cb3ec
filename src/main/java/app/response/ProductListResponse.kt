/*
 * Gson wrapper that maps the JSON "products" array onto Product objects.
 */
package app.response

import com.google.gson.annotations.SerializedName
import com.ralnetor.copenhagencard.domain.model.Product

data class ProductListResponse(
    @SerializedName("products") val products: List<Product>
)
