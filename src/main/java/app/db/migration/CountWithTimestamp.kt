package app.db.migration

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

// A CountWithTimestamp object, which combines the timestamp and the count.
open class CountWithTimestamp(
    @PrimaryKey var count: Int = 0,
    var timestamp: Long = 0
) : RealmObject()
