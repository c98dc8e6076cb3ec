// Stand-in for Google Maps' MapsInitializer (com.google.android.gms:play-services-maps), which no
// registry here serves.
package com.google.android.gms.maps

import android.content.Context

object MapsInitializer {

    enum class Renderer { LEGACY, LATEST }

    /**
     * There is no maps SDK to load: the callback hears at once that the preferred renderer (LATEST
     * when none is given) is in use. Returns ConnectionResult.SUCCESS (0).
     */
    @JvmStatic
    fun initialize(context: Context, preferredRenderer: Renderer?, callback: OnMapsSdkInitializedCallback?): Int {
        callback?.onMapsSdkInitialized(preferredRenderer ?: Renderer.LATEST)
        return 0
    }
}
