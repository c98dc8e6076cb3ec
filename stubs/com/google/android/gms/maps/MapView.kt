// Stand-in for Google Maps' MapView (com.google.android.gms:play-services-maps), which no registry
// here serves: a plain FrameLayout that draws no tiles and hands out one GoogleMap keeping markers
// and camera.
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val map = GoogleMap(this)

    /** The map is ready at once; the callback runs on the caller's thread. */
    fun getMapAsync(callback: OnMapReadyCallback) = callback.onMapReady(map)

    fun onCreate(savedInstanceState: Bundle?) = Unit
    fun onStart() = Unit
    fun onResume() = Unit
    fun onPause() = Unit
    fun onStop() = Unit
    fun onDestroy() = Unit
    fun onLowMemory() = Unit
    fun onSaveInstanceState(outState: Bundle) = Unit
}

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
