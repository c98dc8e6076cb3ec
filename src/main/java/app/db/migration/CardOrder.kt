package app.db.migration

import io.realm.RealmObject

/**
 * Beyond CardOrderBasic, this adds qrCodeUrl, aztecCodeUrl and expirationDate. Only barcodeValue
 * and category may be null.
 */
open class CardOrder(
    var cardId: String = "",
    var orderNumber: String = "",
    var quantity: Int = 0,
    var category: Category? = null,
    var barcodeValue: String? = null,
    var barcodeReference: String = "",
    var qrCodeUrl: String = "",
    var aztecCodeUrl: String = "",
    var remainingUses: Int = 0,
    var expirationDate: String = ""
): RealmObject()
