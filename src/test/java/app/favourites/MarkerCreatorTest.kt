/*
 * Checks addAttractionMarkers on a map built from a plain Activity. It adds one marker per
 * attraction in list order, tags each marker with its Attraction and places it at the attraction's
 * coordinates with a category icon. It returns the same markers the map holds.
 */
package app.favourites

import android.app.Activity
import app.extensions.addAttractionMarkers
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.ralnetor.copenhagencard.domain.model.Attraction
import com.ralnetor.copenhagencard.domain.model.AttractionCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MarkerCreatorTest {

    /**
     * Latitude is 55.6 plus id, so attraction 1 sits at 56.6, 12.5.
     */
    private fun attraction(id: Int, category: AttractionCategory) = Attraction(
        id, "A$id", listOf(category), "", "", "", emptyList(), emptyList(), 55.6 + id, 12.5, "", "", listOf("Discovery")
    )

    @Test
    fun theMapKeepsTheAttractionMarkersWithTheirCategoryIcons() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        lateinit var map: GoogleMap
        // The lines below read map, which the callback must have set; otherwise reading it throws.
        MapView(activity).getMapAsync { map = it }
        val creator = MarkerCreator(activity)

        val markers = map.addAttractionMarkers(listOf(attraction(1, AttractionCategory.Sight), attraction(2, AttractionCategory.ArtAndDesign)), creator)
        assertEquals(markers, map.markers)
        assertEquals(listOf(1, 2), map.markers.map { (it.tag as Attraction).id })
        assertEquals(LatLng(56.6, 12.5), markers[0].position)
        val icon = markers[0].getIcon()!!.bitmap!!
        // The selected icon for Sight is wider than the marker's normal icon.
        assertTrue(creator.getSelectedIcon(AttractionCategory.Sight.id).bitmap!!.width > icon.width)

        // Removing a marker also drops it from map.markers, leaving the second marker.
        markers[0].remove()
        assertEquals(listOf(markers[1]), map.markers)
    }
}
