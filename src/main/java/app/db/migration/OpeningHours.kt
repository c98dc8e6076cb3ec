/*
 * Realm record of an opening-hours period with per-day hours, converted to a domain
 * OpeningHoursItem along with each of its days.
 */
package app.db.migration

import com.ralnetor.copenhagencard.domain.model.DaysItem
import com.ralnetor.copenhagencard.domain.model.OpeningHoursItem
import io.realm.RealmList
import io.realm.RealmObject

open class OpeningHours(
    var endDate: String = "",
    var startDate: String = "",
    var days: RealmList<DayHours>? = null
) : RealmObject()
{
    fun toOpeningHoursItem(): OpeningHoursItem {
        val list = mutableListOf<DaysItem>()
        // A null days list gives the item an empty list, never null.
        days?.map {
            list.add(it.toDaysItem())
        }
        return OpeningHoursItem(
            endDate,
            startDate,
            list
        )
    }
}
