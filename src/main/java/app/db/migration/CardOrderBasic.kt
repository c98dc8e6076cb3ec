/*
 * Realm card record stored as RealmTransferredCard and unique by cardId; remainingUses persists
 * under the field name status, and only category and type may be null.
 */
package app.db.migration

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.RealmField

@RealmClass(name = "RealmTransferredCard")
open class CardOrderBasic(
    @PrimaryKey var cardId: String = "",
    var orderNumber: String = "",
    @RealmField(name = "validationTime") var validationTime: Int = 0,
    var category: Category? = null,
    @RealmField(name = "type") var type: String? = null,
    var barcodeReference: String = "",
    @RealmField(name = "status") var remainingUses: Int = 0
): RealmObject()
