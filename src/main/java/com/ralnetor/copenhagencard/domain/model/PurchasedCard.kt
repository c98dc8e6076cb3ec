/*
 * Models a purchased card as Gson fills it from JSON keys, and turns its fields into display text
 * through Android string resources. The expiry string is parsed into a date part and a time part.
 * The category picks one of three group labels, with adult as the fallback. Identity rests on
 * cardId alone, which findDifference relies on through contains.
 */
package com.ralnetor.copenhagencard.domain.model

import android.content.Context

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat

import com.ralnetor.copenhagencard.R

import com.google.gson.annotations.SerializedName

data class PurchasedCard(
    @SerializedName("cardkey")                     val cardId: String,
    @SerializedName("order_number")                val orderNumber: String,
    @SerializedName("valid_time_span")             val validationTime: Int,
    @SerializedName("category")                    val category: CardCategory,
    @SerializedName("ticket_number")               val barcodeReference: String?,
    @SerializedName("html_cc")                     val qrCodeUrl: String?,
    @SerializedName("html_pt")                     val aztecCodeUrl: String?,
    @SerializedName("order_state")                 val status: QrCodeStatus,
    @SerializedName("valid_to_cc")                 val expirationDate: String?,
    @SerializedName("type")                        val typeString: String
) {
    /**
     * Recomputed from typeString on every read; nothing is cached.
     */
    val productType: ProductType
        get() {
            return ProductType.fromString(typeString)
        }

    fun isQrCodeAvailable(): Boolean {
        return qrCodeUrl != null
    }

    fun isAztecCodeAvailable(): Boolean {
        return aztecCodeUrl != null
    }

    /**
     * Parses expirationDate once and formats that one value with two different
     * patterns to fill label_expires_at.
     */
    fun validUntilDateText(context: Context): String {
        // Precondition: expirationDate holds an ISO date-time string; it is parsed anew on each
        // call.
        val expiredStartAt = ISODateTimeFormat.dateTimeParser().parseDateTime(expirationDate)

        return context.getString(
            R.string.label_expires_at,
            expiredStartAt.toString(DateTimeFormat.forPattern("dd.MM.yyyy")),
            expiredStartAt.toString(DateTimeFormat.forPattern("HH:mm"))
        )
    }

    fun expirationDateText(context: Context): String {
        // Passes the whole validUntilDateText result as the argument of a second resource, so the
        // wording of both resources is combined.
        return context.getString(R.string.label_expire_at, validUntilDateText(context))
    }

    // Cards are considered equal when they share the same card id.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes also rejects null, since other?.javaClass is then null.
        if (javaClass != other?.javaClass) return false

        other as PurchasedCard

        if (cardId != other.cardId) return false

        return true
    }

    // Only the card id is hashed, as equals compares it alone.
    override fun hashCode(): Int {
        return cardId.hashCode()
    }

}


/**
 * Keeps the receiver's cards whose cardId matches no card in fromStorage, in receiver order; for
 * example, ids [a, b, c] against [b] give [a, c]. Duplicates in the receiver are kept, and each
 * lookup scans all of fromStorage.
 */
fun List<PurchasedCard>.findDifference(fromStorage: List<PurchasedCard>): List<PurchasedCard> {
    val difference = mutableListOf<PurchasedCard>()

    // map is used only for its side effect; the list it builds is discarded.
    map {
        if (!fromStorage.contains(it)) {
            difference.add(it)
        }
    }

    return difference
}

fun PurchasedCard.passTitle(context: Context): String {
    // Any productType other than Discovery gets the hop label.
    val typeTitle = if (productType == ProductType.Discovery) {
        context.getString(R.string.label_discover_card)
    } else {
        context.getString(R.string.label_hop_card)
    }

    // Checks run in the order adult, junior, kids, so the first match wins; a category matching
    // none falls back to the adult label.
    val categoryTitle = when {
        category.isAdult() -> context.getString(R.string.purchase_adult_group_text)
        category.isJunior() -> context.getString(R.string.purchase_junior_group_text)
        category.isKids() -> context.getString(R.string.purchase_kids_group_text)
        else -> context.getString(R.string.purchase_adult_group_text)
    }

    // Joins the two titles with a bullet and appends validationTime as a bare number.
    return "$typeTitle • $categoryTitle $validationTime"
}

fun PurchasedCard.runningText(context: Context): String {
    // Each branch repeats one label-and-validationTime segment 1000 times; the category order and
    // adult fallback match passTitle.
    return when {
        category.isAdult() ->
            "${context.getString(R.string.purchase_adult_group_text)} $validationTime  •  "
                .repeat(1000)
        category.isJunior() ->
            "${context.getString(R.string.purchase_junior_group_text)} $validationTime  •  "
                .repeat(1000)
        category.isKids() ->
            "${context.getString(R.string.purchase_kids_group_text)} $validationTime  •  "
                .repeat(1000)
        else ->
            "${context.getString(R.string.purchase_adult_group_text)} $validationTime  •  "
                .repeat(1000)
    }
}
