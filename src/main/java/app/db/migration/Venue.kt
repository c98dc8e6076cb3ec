/*
 * Realm attraction record holding a venue's descriptive text, images, coordinates, contact details
 * and opening-hours periods.
 */
package app.db.migration

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass
import io.realm.annotations.RealmField

/**
 * Stored as RealmAttraction; categoryIds and galleryUrls persist under the field names categories
 * and images, and all four list fields default to null rather than empty.
 */
@RealmClass(name = "RealmAttraction")
open class Venue(
    var id: Int = 0,
    var title: String = "",
    @RealmField(name = "categories") var categoryIds: RealmList<Int>? = null,
    var teaser: String = "",
    var description: String = "",
    var image: String = "",
    @RealmField(name = "images") var galleryUrls: RealmList<String>? = null,
    var openingHours: RealmList<OpeningHours>? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var address: String = "",
    var phone: String = "",
    var web: String = "",
    @RealmField(name = "allowedTypes") var allowedTypes: RealmList<String>? = null,
    @RealmField(name = "sortOrder") var sortOrder: Int = 0,
) : RealmObject()
