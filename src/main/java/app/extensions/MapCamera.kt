/*
 * Extends Google Map with two operations: panning the camera to a marker, and adding one marker
 * per attraction. Each added marker carries its attraction as its tag, so a marker handler can
 * read the attraction back.
 */
package app.extensions

import android.graphics.Point
import app.favourites.MarkerCreator
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.ralnetor.copenhagencard.domain.model.Attraction

fun GoogleMap.animateCameraToMarker(marker: Marker) {
    // The marker position is turned into a screen point and back into a LatLng through the current
    // projection, and the camera then animates there over 500 ms with no completion callback.
    val markerScreenPosition = projection.toScreenLocation(marker.position)
    val targetPoint = Point(markerScreenPosition.x, markerScreenPosition.y)

    val targetLatLng = projection.fromScreenLocation(targetPoint)

    this.animateCamera(CameraUpdateFactory.newLatLng(targetLatLng), 500, null)
}

fun GoogleMap.addAttractionMarkers(attractions: List<Attraction>, markerCreator: MarkerCreator): List<Marker> {
    return attractions
            .mapNotNull { attraction ->
                addMarker(markerCreator.createMarkerOptions(attraction))?.apply {
                    tag = attraction
                }
            }
}
