/*
 * Converts transferred cards, which keep only the basic card fields, between CardOrderBasic and
 * the domain PurchasedCard.
 */
package app.db.mapper

import app.db.migration.CardOrder
import app.db.migration.CardOrderBasic
import com.ralnetor.copenhagencard.domain.model.PurchasedCard
import com.ralnetor.copenhagencard.domain.model.QrCodeStatus

object TransferredCardMapper {
    /**
     * The QR code URL, Aztec code URL and expiration date are not stored, so they come back null.
     */
    fun toDomain(card: CardOrderBasic): PurchasedCard = PurchasedCard(
        card.cardId,
        card.orderNumber,
        card.validationTime,
        card.category.toDomain(),
        card.barcodeReference,
        null,
        null,
        QrCodeStatus.fromValue(card.remainingUses),
        null,
        card.type.orEmpty()
    )

    /**
     * Drops the full order's code URLs and expiration date.
     */
    fun toRealm(card: CardOrder): CardOrderBasic = CardOrderBasic(
        card.cardId,
        card.orderNumber,
        card.validationTime,
        card.category,
        card.type,
        card.barcodeReference,
        card.remainingUses
    )
}
