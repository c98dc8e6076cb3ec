/*
 * Turns attractions into Google Maps marker options. Each icon is the attraction's category
 * drawable, drawn as a square bitmap. It also places and moves a separate location marker. The
 * base icon size is read from map_marker_size once, when the class is constructed.
 */
package app.favourites

import android.app.Activity
import androidx.core.graphics.drawable.toBitmap
import app.extensions.getCategoryIcon
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.domain.model.Attraction
import com.ralnetor.copenhagencard.domain.model.AttractionCategory

/** Builds the map's markers: attractions show their category's logo, larger while selected. */
class MarkerCreator(private val activity: Activity) {

    /**
     * Read in pixels once; a later change to the resources does not affect this instance.
     */
    private val iconSize = activity.resources.getDimensionPixelSize(R.dimen.map_marker_size)

    private fun categoryIcon(categoryId: Int, size: Int): BitmapDescriptor =
        BitmapDescriptorFactory.fromBitmap(AttractionCategory.forId(categoryId).getCategoryIcon(activity).toBitmap(size, size))

    fun getIconByCategory(categoryId: Int) = categoryIcon(categoryId, iconSize)

    /**
     * Integer arithmetic rounds down: a 45 px base gives 45 * 3 / 2 = 67 px.
     */
    fun getSelectedIcon(categoryId: Int) = categoryIcon(categoryId, iconSize * 3 / 2)

    /**
     * The icon comes from the single category returned by attractionCategory(), not from the whole
     * categories list.
     */
    fun createMarkerOptions(attraction: Attraction): MarkerOptions = MarkerOptions()
        .position(LatLng(attraction.latitude, attraction.longitude))
        .title(attraction.title)
        .icon(getIconByCategory(attraction.attractionCategory().id))

    /**
     * Uses a fixed location drawable instead of a category icon.
     */
    fun drawLocationMarker(map: GoogleMap, latLng: LatLng): Marker? =
        map.addMarker(MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location)))

    /** Moves [marker] to [latLng]; [hideMarker] hides it there. */
    fun moveMarker(map: GoogleMap, marker: Marker, latLng: LatLng, hideMarker: Boolean) {
        // A hidden marker stays on the map, so a later call with hideMarker false shows it again
        // at its new position.
        marker.position = latLng
        marker.isVisible = !hideMarker
    }
}
