package com.ralnetor.copenhagencard.domain.model

import android.content.Context

import cg.d_2

import com.ralnetor.copenhagencard.R

import x7.c_2

data class PurchasedCard(
    @c_2("cardkey")                     val cardId: String,
    @c_2("order_number")                val orderNumber: String,
    @c_2("valid_time_span")             val validationTime: Int,
    @c_2("category")                    val category: CardCategory,
    @c_2("ticket_number")               val barcodeReference: String?,
    @c_2("html_cc")                     val qrCodeUrl: String?,
    @c_2("html_pt")                     val aztecCodeUrl: String?,
    @c_2("order_state")                 val status: QrCodeStatus,
    @c_2("valid_to_cc")                 val expirationDate: String?,
    @c_2("type")                        val typeString: String
) {
    /**
     * Recomputed from typeString on every read rather than stored.
     */
    val productType: ProductType
        get() {
            return ProductType.fromString(typeString)
        }

    /**
     * Only null counts as unavailable, so an empty URL string still returns true; the Aztec check
     * below works the same way.
     */
    fun isQrCodeAvailable(): Boolean {
        return qrCodeUrl != null
    }

    fun isAztecCodeAvailable(): Boolean {
        return aztecCodeUrl != null
    }

    /**
     * Parses expirationDate once and passes that one value through n() with two different
     * arguments to fill label_expires_at.
     */
    fun validUntilDateText(context: Context): String {
        val expiredStartAt = d_2.c().d(expirationDate)

        return context.getString(
            R.string.label_expires_at,
            expiredStartAt.n(ya.b_2.a_5.b()),
            expiredStartAt.n(ya.b_2.a_5.c())
        )
    }

    /**
     * Wraps the whole validUntilDateText result inside label_expire_at.
     */
    fun expirationDateText(context: Context): String {
        return context.getString(R.string.label_expire_at, validUntilDateText(context))
    }

    // Cards are considered equal when they share the same card id.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PurchasedCard

        if (cardId != other.cardId) return false

        return true
    }

    // Order number and type string are not part of the hash.
    override fun hashCode(): Int {
        var result = cardId.hashCode()
        result = 31 * result + validationTime
        result = 31 * result + category.hashCode()
        result = 31 * result + (barcodeReference?.hashCode() ?: 0)
        result = 31 * result + (qrCodeUrl?.hashCode() ?: 0)
        result = 31 * result + (aztecCodeUrl?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + (expirationDate?.hashCode() ?: 0)
        return result
    }

}


/**
 * Returns the receiver's cards that fromStorage lacks, in receiver order and keeping duplicates.
 * contains relies on equals, so only cardId matters, and a stored card whose status changed is not
 * returned. Example: ids [A, B, C] against storage [B] give [A, C].
 */
fun List<PurchasedCard>.findDifference(fromStorage: List<PurchasedCard>): List<PurchasedCard> {
    val difference = mutableListOf<PurchasedCard>()

    map {
        if (!fromStorage.contains(it)) {
            difference.add(it)
        }
    }

    return difference
}

fun PurchasedCard.passTitle(context: Context): String {
    // Every product type other than Discovery gets the hop card label.
    val typeTitle = if (productType == ProductType.Discovery) {
        context.getString(R.string.label_discover_card)
    } else {
        context.getString(R.string.label_hop_card)
    }

    // The checks run in order, so the first match wins, and a category matching none falls back to
    // the adult label.
    val categoryTitle = when {
        category.isAdult() -> context.getString(R.string.purchase_adult_group_text)
        category.isJunior() -> context.getString(R.string.purchase_junior_group_text)
        category.isKids() -> context.getString(R.string.purchase_kids_group_text)
        else -> context.getString(R.string.purchase_adult_group_text)
    }

    // With validationTime 24 this reads "<type> • <category> 24".
    return "$typeTitle • $categoryTitle $validationTime"
}

fun PurchasedCard.runningText(context: Context): String {
    // Each segment ends with the separator, so the 1000 copies join into one continuous line. An
    // unmatched category uses the adult label.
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
