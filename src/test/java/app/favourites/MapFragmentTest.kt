/*
 * Opens MainActivity on its map tab against the backend and follows the map through several steps:
 * markers, the product chips, the search and category panel, and a marker's tile. It then covers
 * the location permission when granted and when refused, and a teardown with the map's view gone.
 * The helpers read the map from the MapView and pick out attraction markers by their Attraction
 * tag.
 */
package app.favourites

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import attractions.AttractionsListFragment
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import attractions.openTabIn
import com.google.android.gms.maps.model.CameraPosition
import com.ralnetor.copenhagencard.feature.base.viewmodel.Event
import org.junit.Assert.assertNull
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.shadows.ShadowAlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTest
import attractions.idleUntil
import attractions.layOut
import attractions.openTab
import attractions.texts
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.domain.model.Attraction
import com.ralnetor.copenhagencard.feature.main.MainActivity
import com.ralnetor.copenhagencard.feature.main.attraction.detail.AttractionDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapFragmentTest : AppTest() {

    private lateinit var activity: MainActivity

    /**
     * The callback sets map. If the callback has not run by the return, reading the lateinit var
     * throws UninitializedPropertyAccessException.
     */
    private fun map(): GoogleMap {
        lateinit var map: GoogleMap
        activity.requireViewById<MapView>(R.id.mapView).getMapAsync { map = it }
        return map
    }

    /**
     * Markers with other tags, such as the location marker, are skipped.
     */
    private fun markerIds() = map().markers.mapNotNull { (it.tag as? Attraction)?.id }

    @Test
    fun theMapShowsMarkersSearchesFiltersAndOpensAMarkersTile() {
        activity = openTab(R.id.btnNavigationMap)
        // Waits until the first markers are on the map.
        idleUntil { markerIds().isNotEmpty() }
        assertEquals((1..13).toList(), markerIds())
        assertNotNull(map().markers[0].getIcon()!!.bitmap)

        activity.requireViewById<View>(R.id.cHopon).performClick()
        // The Hop-on chip changes the markers to these eight, among them 14 and 15, which the
        // first view did not show.
        assertEquals(listOf(1, 2, 3, 7, 8, 11, 14, 15), markerIds())
        activity.requireViewById<View>(R.id.cDiscover).performClick()

        // The categories open with the search in place of the chips; typed text shows results in their place.
        val categories = activity.requireViewById<RecyclerView>(R.id.rvAttractionCategories)
        val chips = activity.requireViewById<View>(R.id.pcvProducts)
        val search = activity.requireViewById<EditText>(R.id.etSearch)
        // Before the search field has focus, the chips show and the categories do not.
        assertEquals(listOf(false, true), listOf(categories.isShown, chips.isShown))
        search.requestFocus()
        assertEquals(listOf(true, false), listOf(categories.isShown, chips.isShown))
        search.setText("castle")
        val results = activity.requireViewById<RecyclerView>(R.id.rvSearchResults).apply { layOut() }
        assertEquals(listOf(false, true), listOf(categories.isShown, results.isShown))
        // Rosenborg comes first and Kronborg second, which fixes the child index used below.
        assertEquals(listOf("Rosenborg Castle", "Kronborg Castle"), texts(results))
        search.setText("")
        assertEquals(true, categories.isShown)

        // Picking a result zooms to it and closes the panel.
        search.setText("castle")
        results.layOut()
        // Child 1 is Kronborg Castle. The camera centres on it at zoom 16, the panel closes and
        // the chips return.
        results.getChildAt(1).performClick()
        assertEquals(LatLng(56.039, 12.6213), map().cameraPosition.target)
        assertEquals(16f, map().cameraPosition.zoom)
        assertEquals(listOf(false, false, true), listOf(categories.isShown, results.isShown, chips.isShown))

        // Picking the Sights category keeps its markers only, also once back closes the panel.
        search.requestFocus()
        categories.layOut()
        // Child 5 is the Sights category. After backView closes the panel, only markers 8 and 11
        // remain.
        categories.getChildAt(5).performClick()
        activity.requireViewById<View>(R.id.backView).performClick()
        assertEquals(listOf(false, true), listOf(categories.isShown, chips.isShown))
        assertEquals(listOf(8, 11), markerIds())

        // A marker's tap opens its tile, with directions and details.
        map().clickMarker(map().markers.first { (it.tag as? Attraction)?.id == 11 })
        // Lets the tile fragment's transaction run before the fragment is looked up by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val tile = activity.supportFragmentManager.findFragmentByTag("fragment_attraction_tile")!!.requireView()
        assertEquals("Christiansborg Palace", tile.requireViewById<TextView>(R.id.tvAttractionTitle).text)
        tile.requireViewById<View>(R.id.btnGetDirections).performClick()
        // nextStartedActivity returns the started intents in turn: first the ACTION_VIEW for
        // directions, then the details activity.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        tile.requireViewById<View>(R.id.vClickCatcher).performClick()
        assertEquals(AttractionDetailsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun myLocationShowsOnceThePermissionIsGranted() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity = openTab(R.id.btnNavigationMap)
        // With the permission already granted, opening the tab requests none.
        assertNull(shadowOf(activity).lastRequestedPermission)
        activity.requireViewById<View>(R.id.btnMyLocation).performClick()
        // No position can be had under Robolectric: the position comes as the location client would give it.
        val position = Location("test").apply { latitude = 55.68; longitude = 12.57 }
        // Sets the event on the activity's LocationViewModel as the location client would give it,
        // then idles so that the observer runs.
        activity.getViewModel<LocationViewModel>().locations.value = Event(LocationViewModel.LocationState.LocationRequest(position))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.btnMyLocation).visibility)
        // The location marker carries MapFragment.ClusterMarker as its tag, and the camera moves
        // to it at zoom 15.
        assertEquals(LatLng(55.68, 12.57), map().markers.single { it.tag == MapFragment.ClusterMarker }.position)
        assertEquals(CameraPosition(LatLng(55.68, 12.57), 15f), map().cameraPosition)
    }

    @Test
    fun aMapKeptWithoutItsViewSavesAndEndsAndAnUnsetLocationModelClears() {
        // The list fragment replaces the map on the back stack. The map fragment is therefore kept
        // without its view while the activity saves its state and is destroyed.
        val controller = openTabIn(R.id.btnNavigationMap)
        controller.get().supportFragmentManager.beginTransaction()
            .replace(R.id.contentFragment, AttractionsListFragment()).addToBackStack(null).commit()
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().stop().saveInstanceState(Bundle()).destroy()

        // Creates a LocationViewModel through NewInstanceFactory, which uses its no-argument
        // constructor, and clears it at once. Nothing is asserted, so the test passes when no step
        // throws.
        val store = ViewModelStore()
        ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[LocationViewModel::class.java]
        store.clear()
    }

    @Test
    fun aRefusedPermissionHidesMyLocationAndExplainsOnReturn() {
        val controller = openTabIn(R.id.btnNavigationMap)
        activity = controller.get()
        // Opening the tab without the permission requests ACCESS_FINE_LOCATION alone.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        controller.pause()
        // The refusal is delivered while the activity is paused. The hidden button and the
        // explanation dialog are checked after resume.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.INVISIBLE, activity.requireViewById<View>(R.id.btnMyLocation).visibility)
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.map_location_permission_denied), dialog.requireViewById<TextView>(android.R.id.message).text)
    }
}
