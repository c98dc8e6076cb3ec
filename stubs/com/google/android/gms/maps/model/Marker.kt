// Stand-in for Google Maps' model classes LatLng, CameraPosition, Marker, MarkerOptions,
// BitmapDescriptor and BitmapDescriptorFactory (com.google.android.gms:play-services-maps), which no
// registry here serves.
package com.google.android.gms.maps.model

import android.graphics.Bitmap
import com.google.android.gms.maps.GoogleMap

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

data class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)

/** Holds either a drawable resource id or a bitmap. */
class BitmapDescriptor internal constructor(val resourceId: Int, val bitmap: Bitmap?)

/**
 * These descriptors can be made before the maps SDK is initialized, unlike Google Maps, whose
 * BitmapDescriptorFactory throws until then.
 */
object BitmapDescriptorFactory {
    @JvmStatic
    fun fromResource(resourceId: Int) = BitmapDescriptor(resourceId, null)

    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(0, image)
}

class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set
    var icon: BitmapDescriptor? = null
        private set

    fun position(latLng: LatLng) = apply { position = latLng }
    fun title(title: String?) = apply { this.title = title }
    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
}

class Marker internal constructor(private val map: GoogleMap, options: MarkerOptions) {
    var position: LatLng = options.position ?: LatLng(0.0, 0.0)
    var title: String? = options.title
    private var iconDescriptor: BitmapDescriptor? = options.icon
    var tag: Any? = null
    var isVisible = true

    fun getIcon() = iconDescriptor

    fun setIcon(icon: BitmapDescriptor?) { iconDescriptor = icon }

    fun remove() { map.markers.remove(this) }
}
