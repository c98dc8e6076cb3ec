// Stand-in for Google Maps' OnMapsSdkInitializedCallback (com.google.android.gms:play-services-maps),
// which no registry here serves.
package com.google.android.gms.maps

interface OnMapsSdkInitializedCallback {
    fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer)
}
