/*
 * Converts purchased cards between the stored CardOrder and the domain PurchasedCard; the
 * extension at the end turns a stored category that may be null into a domain one.
 */
package app.db.mapper

import app.db.migration.CardOrder
import app.db.migration.Category
import com.ralnetor.copenhagencard.domain.model.CardCategory
import com.ralnetor.copenhagencard.domain.model.PurchasedCard
import com.ralnetor.copenhagencard.domain.model.QrCodeStatus

object PurchasedCardMapper {
    fun toDomain(card: CardOrder): PurchasedCard = PurchasedCard(
        card.cardId,
        card.orderNumber,
        card.validationTime,
        card.category.toDomain(),
        card.barcodeReference,
        card.qrCodeUrl,
        card.aztecCodeUrl,
        QrCodeStatus.fromValue(card.remainingUses),
        card.expirationDate,
        card.type.orEmpty()
    )

    fun toRealm(card: PurchasedCard): CardOrder = CardOrder(
        card.cardId,
        card.orderNumber,
        card.validationTime,
        Category(card.category.categoryDescription, card.category.categoryId),
        card.typeString,
        card.barcodeReference.orEmpty(),
        card.qrCodeUrl.orEmpty(),
        card.aztecCodeUrl.orEmpty(),
        card.status.value,
        card.expirationDate.orEmpty()
    )
}

/**
 * A null category becomes an empty description with id 0.
 */
internal fun Category?.toDomain(): CardCategory = CardCategory(this?.categoryDescription.orEmpty(), this?.categoryId ?: 0)
