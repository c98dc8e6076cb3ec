/*
 * Gson wrapper that maps the JSON "cards" array onto PurchasedCard objects.
 */
package app.response

import com.google.gson.annotations.SerializedName
import com.ralnetor.copenhagencard.domain.model.PurchasedCard

data class CardListResponse(
    @SerializedName("cards") val cards: List<PurchasedCard>
)
