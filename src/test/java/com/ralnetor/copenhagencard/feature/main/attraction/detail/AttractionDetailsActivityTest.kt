/*
 * Drives the attraction details screen for attraction 14 under Robolectric and checks what it
 * shows: texts, included-with flags, the image pager, the map marker, opening hours, the favourite
 * state and the directions intent. open builds the activity from an intent that carries the id
 * under "attraction_id". It runs the activity through setup, so the screen is created and resumed
 * before any assertion runs. The favourite check opens a second screen for the same id, so the
 * selected state must outlive the first activity.
 */
package com.ralnetor.copenhagencard.feature.main.attraction.detail

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.di.AppTest
import attractions.idleUntil
import attractions.layOut
import attractions.texts
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.ralnetor.copenhagencard.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AttractionDetailsActivityTest : AppTest() {

    private fun open(id: Int): AttractionDetailsActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AttractionDetailsActivity::class.java).putExtra("attraction_id", id)
        return Robolectric.buildActivity(AttractionDetailsActivity::class.java, intent).setup().get()
    }

    /**
     * Reads a view's text as a String; requireViewById throws if the id is not in the layout, so a
     * missing view fails the test at once.
     */
    private fun AttractionDetailsActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun theDetailsShowTheAttractionWithHoursFavouriteAndDirections() {
        val activity = open(14)
        // Fields are read only after the title has text, because the details can be filled in
        // after setup returns.
        idleUntil { activity.text(R.id.tvAttractionTitle).isNotEmpty() }
        assertEquals("Canal Tours Copenhagen", activity.text(R.id.tvAttractionTitle))
        assertEquals("Boat tours through the harbour and canals.", activity.text(R.id.tvAttractionAnotherTitle))
        assertEquals("Boat tours through the harbour and canals. Included with the card.", activity.text(R.id.tvAttractionDescription))
        assertEquals("Ved Stranden 26, 1061 København K", activity.text(R.id.tvAttractionAddress))
        assertEquals("https://www.stromma.com", activity.text(R.id.tvAttractionLink))
        assertEquals("Sights", activity.text(R.id.tvCategoryTitle))
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.tvIncludedWithDiscover).visibility)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.tvIncludedWithHopon).visibility)
        assertEquals(2, activity.requireViewById<ViewPager2>(R.id.vpAttractionImages).adapter!!.itemCount)
        lateinit var map: GoogleMap
        // map is lateinit, so the next line throws if the callback has not run by then; the
        // assertion relies on getMapAsync delivering the map at once here.
        activity.requireViewById<MapView>(R.id.mvStaticMap).getMapAsync { map = it }
        assertEquals(listOf(LatLng(55.6795, 12.5908)), map.markers.map { it.position })

        // Opening hours: a period header and its days; the header collapses and expands the list.
        val hours = activity.requireViewById<RecyclerView>(R.id.rvOpeningHoursList).apply { layOut() }
        // Row 0 is the validity period header and row 1 is its first day, Monday.
        assertEquals("01.01.2025 - 31.12.2030", texts(hours).first())
        assertEquals("Monday: 09:30 - 19:00", texts(hours)[1])
        activity.requireViewById<View>(R.id.layoutOpeningHoursHeader).performClick()
        assertEquals(View.GONE, hours.visibility)
        activity.requireViewById<View>(R.id.layoutOpeningHoursHeader).performClick()
        assertEquals(View.VISIBLE, hours.visibility)

        val favourite = activity.requireViewById<View>(R.id.btnAddRemoveFavorites)
        favourite.performClick()
        idleUntil { favourite.isSelected }
        // A second activity for the same id must show the button selected. The lambda returns
        // true, so assertTrue passes once idleUntil returns.
        assertTrue(open(14).let { again -> idleUntil { again.requireViewById<View>(R.id.btnAddRemoveFavorites).isSelected }; true })

        activity.requireViewById<View>(R.id.btnGetDirections).performClick()
        // The directions intent targets the same coordinates as the map marker.
        val maps = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, maps.action)
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=55.6795,12.5908", maps.dataString)
    }
}
