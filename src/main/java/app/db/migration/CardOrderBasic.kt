package app.db.migration

import io.realm.RealmObject

/**
 * Same fields as CardOrder, without the code URLs and expirationDate.
 */
open class CardOrderBasic(
    var cardId: String = "",
    var orderNumber: String = "",
    var quantity: Int = 0,
    var category: Category? = null,
    var barcodeValue: String? = null,
    var barcodeReference: String = "",
    var remainingUses: Int = 0
): RealmObject()
