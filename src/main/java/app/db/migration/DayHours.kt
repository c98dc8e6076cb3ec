/*
 * Realm record of one named day's opening and closing times, with a conversion that copies the
 * three strings into a domain DaysItem.
 */
package app.db.migration

import com.ralnetor.copenhagencard.domain.model.DaysItem
import io.realm.RealmObject

open class DayHours(
    var closing: String = "",
    var opening: String = "",
    var name: String = ""
) : RealmObject() {
    fun toDaysItem(): DaysItem {
        return DaysItem(
            closing,
            opening,
            name
        )
    }
}
