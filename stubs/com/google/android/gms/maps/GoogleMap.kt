// Stand-in for Google Maps' GoogleMap, UiSettings, Projection, CameraUpdate and CameraUpdateFactory
// (com.google.android.gms:play-services-maps), which no registry here serves. The map keeps its
// markers and camera; a camera animation ends at once and reports idle on the next main-loop turn.
package com.google.android.gms.maps

import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.math.pow

class GoogleMap internal constructor(private val view: View) {

    val markers = mutableListOf<Marker>()

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set

    var isMyLocationEnabled = false

    val uiSettings = UiSettings()

    private var markerClickListener: OnMarkerClickListener? = null
    private var mapLongClickListener: OnMapLongClickListener? = null
    private var cameraMoveListener: OnCameraMoveListener? = null
    private var cameraIdleListener: OnCameraIdleListener? = null

    /** Pixels per degree at the camera's zoom, as a tile of 256 px spans 360 degrees at zoom 0. */
    val projection: Projection
        get() = Projection(cameraPosition, 256 * 2.0.pow(cameraPosition.zoom.toDouble()) / 360, view.width, view.height)

    fun addMarker(options: MarkerOptions): Marker? = Marker(this, options).also { markers.add(it) }

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = CameraPosition(update.target, update.zoom ?: cameraPosition.zoom)
    }

    fun animateCamera(update: CameraUpdate) = animateCamera(update, 0, null)

    fun animateCamera(update: CameraUpdate, durationMs: Int, callback: CancelableCallback?) {
        moveCamera(update)
        cameraMoveListener?.onCameraMove()
        Handler(Looper.getMainLooper()).post {
            callback?.onFinish()
            cameraIdleListener?.onCameraIdle()
        }
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) { markerClickListener = listener }
    fun setOnMapLongClickListener(listener: OnMapLongClickListener?) { mapLongClickListener = listener }
    fun setOnCameraMoveListener(listener: OnCameraMoveListener?) { cameraMoveListener = listener }
    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) { cameraIdleListener = listener }

    /** What a user's tap on the marker does: the listener, if any, is told. */
    fun clickMarker(marker: Marker): Boolean = markerClickListener?.onMarkerClick(marker) ?: false

    /** What a user's long press at [point] does. */
    fun longClick(point: LatLng) = mapLongClickListener?.onMapLongClick(point)

    fun interface OnMarkerClickListener { fun onMarkerClick(marker: Marker): Boolean }
    fun interface OnMapLongClickListener { fun onMapLongClick(point: LatLng) }
    fun interface OnCameraMoveListener { fun onCameraMove() }
    fun interface OnCameraIdleListener { fun onCameraIdle() }

    interface CancelableCallback {
        fun onFinish()
        fun onCancel()
    }
}

class UiSettings {
    var isZoomControlsEnabled = true
    var isMyLocationButtonEnabled = true
}

/** The camera target sits at the view's centre; degrees map to pixels linearly. */
class Projection internal constructor(
    private val camera: CameraPosition,
    private val pixelsPerDegree: Double,
    private val width: Int,
    private val height: Int
) {
    fun toScreenLocation(location: LatLng) = Point(
        (width / 2 + (location.longitude - camera.target.longitude) * pixelsPerDegree).toInt(),
        (height / 2 - (location.latitude - camera.target.latitude) * pixelsPerDegree).toInt()
    )

    fun fromScreenLocation(point: Point) = LatLng(
        camera.target.latitude - (point.y - height / 2) / pixelsPerDegree,
        camera.target.longitude + (point.x - width / 2) / pixelsPerDegree
    )
}

class CameraUpdate internal constructor(val target: LatLng, val zoom: Float?)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLng(latLng: LatLng) = CameraUpdate(latLng, null)

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom)
}
