package app.db.migration

import io.realm.RealmObject

/**
 * Defaults supply Realm's no-argument constructor. categoryId stays 0 until set.
 */
open class Category(
    var categoryDescription: String = "",
    var categoryId: Int = 0
) : RealmObject()
