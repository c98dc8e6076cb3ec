package app.db.migration

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Defaults on every parameter give Realm the no-argument constructor it requires. List fields stay
 * null until set, so readers must null-check.
 */
open class Venue(
    var id: Int = 0,
    var title: String = "",
    var categoryIds: RealmList<Int>? = null,
    var teaser: String = "",
    var description: String = "",
    var image: String = "",
    var galleryUrls: RealmList<String>? = null,
    var openingHours: RealmList<OpeningHours>? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var address: String = "",
    var phone: String = "",
    var web: String = "",
    var tags: RealmList<String>? = null,
    var rating: Int = 0,
) : RealmObject()
