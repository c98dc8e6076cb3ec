package app.db.migration

import io.realm.RealmObject

// A CountWithTimestamp object, which combines the timestamp and the count.
open class CountWithTimestamp(
    var count: Int = 0,
    var timestamp: Long = 0
) : RealmObject()
