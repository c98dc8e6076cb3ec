/*
 * Realm card category, stored as RealmCardCategory, pairing a numeric id with a description.
 */
package app.db.migration

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(name = "RealmCardCategory")
open class Category(
    var categoryDescription: String = "",
    var categoryId: Int = 0
) : RealmObject()
