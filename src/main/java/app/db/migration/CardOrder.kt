package app.db.migration

import io.realm.RealmObject
import io.realm.annotations.RealmClass
import io.realm.annotations.RealmField

/**
 * Beyond CardOrderBasic, this adds qrCodeUrl, aztecCodeUrl and expirationDate. Only type
 * and category may be null.
 */
@RealmClass(name = "RealmPurchasedCard")
open class CardOrder(
    var cardId: String = "",
    var orderNumber: String = "",
    @RealmField(name = "validationTime") var validationTime: Int = 0,
    var category: Category? = null,
    @RealmField(name = "type") var type: String? = null,
    var barcodeReference: String = "",
    var qrCodeUrl: String = "",
    var aztecCodeUrl: String = "",
    @RealmField(name = "status") var remainingUses: Int = 0,
    var expirationDate: String = ""
): RealmObject()
