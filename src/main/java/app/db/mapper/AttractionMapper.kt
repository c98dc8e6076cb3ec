/*
 * Converts attractions both ways between the stored Venue form and the domain Attraction, passing
 * fields by position on the way out and by name on the way in.
 */
package app.db.mapper

import app.db.migration.DayHours
import app.db.migration.OpeningHours
import app.db.migration.Venue
import com.ralnetor.copenhagencard.domain.model.Attraction
import com.ralnetor.copenhagencard.domain.model.AttractionCategory
import io.realm.RealmList

object AttractionMapper {
    /**
     * Null lists in the stored venue become empty lists, and each category id is rebuilt through
     * AttractionCategory.forId.
     */
    fun toDomain(venue: Venue): Attraction = Attraction(
        venue.id,
        venue.title,
        venue.categoryIds.orEmpty().map { AttractionCategory.forId(it) },
        venue.teaser,
        venue.description,
        venue.image,
        venue.galleryUrls.orEmpty(),
        venue.openingHours.orEmpty().map { it.toOpeningHoursItem() },
        venue.latitude,
        venue.longitude,
        venue.address,
        venue.web,
        venue.allowedTypes.orEmpty()
    )

    fun toRealm(attraction: Attraction): Venue = Venue(
        id = attraction.id,
        title = attraction.title,
        categoryIds = attraction.categories.mapTo(RealmList()) { it.id },
        teaser = attraction.teaser,
        description = attraction.description,
        image = attraction.image,
        galleryUrls = attraction.images.toCollection(RealmList()),
        openingHours = attraction.openingHours.mapTo(RealmList()) { hours ->
            OpeningHours(hours.endDate, hours.startDate, hours.days.mapTo(RealmList()) { DayHours(it.closing, it.opening, it.name) })
        },
        latitude = attraction.latitude,
        longitude = attraction.longitude,
        address = attraction.address,
        web = attraction.web,
        allowedTypes = attraction.allowedTypes.toCollection(RealmList())
    )
}
