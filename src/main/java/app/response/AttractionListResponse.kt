/*
 * Gson wrapper that maps the JSON "attractions" array onto Attraction objects.
 */
package app.response

import com.google.gson.annotations.SerializedName
import com.ralnetor.copenhagencard.domain.model.Attraction

data class AttractionListResponse(
    @SerializedName("attractions") val attractions: List<Attraction>
)
