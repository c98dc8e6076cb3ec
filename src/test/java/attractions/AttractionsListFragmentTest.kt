/*
 * Tests the Attractions tab: sections per category for the chosen product, the overlay on
 * attractions that product lacks, a Favourites section that comes and goes with the heart, opening
 * details, and showing stored attractions offline. The helpers lay out the section list and each
 * section's inner list before reading, so every row is bound, and they find a section by its title
 * text.
 */
package attractions

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTest
import app.di.goOffline
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.feature.main.MainActivity
import com.ralnetor.copenhagencard.feature.main.attraction.detail.AttractionDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AttractionsListFragmentTest : AppTest() {

    private lateinit var activity: MainActivity

    private fun sections(): RecyclerView = activity.requireViewById<RecyclerView>(R.id.rvAttractionSections).apply { layOut() }

    /**
     * Titles in the order the sections are shown.
     */
    private fun titles() = sections().let { list -> (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(R.id.tvSectionTitle).text.toString() } }

    /** The first row of the section titled [title]. */
    private fun firstRow(title: String): View {
        // single fails the test unless exactly one section has this title.
        val section = sections().let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .single { it.requireViewById<TextView>(R.id.tvSectionTitle).text == title }
        return section.requireViewById<RecyclerView>(R.id.rvCardsContent).apply { layOut() }.getChildAt(0)
    }

    private fun viewing() = activity.requireViewById<TextView>(R.id.tvViewing).text.toString()

    @Test
    fun theTabShowsSectionsByCategoryForTheChosenProductWithFavouritesAndDetails() {
        activity = openTab(R.id.btnNavigationAttractions)
        // The progress bar hides once the attractions have loaded; reading earlier would see no
        // sections.
        idleUntil { activity.requireViewById<View>(R.id.pbAttractionsProgressBar).visibility == View.GONE }
        assertEquals(listOf("Art & Design", "Family & Fun", "History & Royal", "Sights"), titles())
        assertEquals("Viewing Discovery: 13 attractions included", viewing())
        val louisiana = firstRow("Art & Design")
        assertEquals("Louisiana Museum of Modern Art", louisiana.requireViewById<TextView>(R.id.tvAttractionTitle).text)
        // With Discovery chosen, Louisiana shows without the overlay.
        assertEquals(View.GONE, louisiana.requireViewById<View>(R.id.gOverlay).visibility)

        // Hop: the Discover-only Louisiana gets the overlay with its label.
        activity.requireViewById<View>(R.id.cHopon).performClick()
        // The counter text changes only after the new product's attractions are applied, so it
        // marks the switch.
        idleUntil { viewing() == "Viewing Hopon: 8 attractions included" }
        val overlaid = firstRow("Art & Design")
        assertEquals(View.VISIBLE, overlaid.requireViewById<View>(R.id.gOverlay).visibility)
        assertEquals("Available with the Discover card", overlaid.requireViewById<TextView>(R.id.tvOverlayLabel).text)

        // The heart adds it to a Favourites section; tapping it again drops the section.
        overlaid.requireViewById<View>(R.id.btnAddRemoveFavorites).performClick()
        idleUntil { "Favourites" in titles() }
        // Tapping the heart on the Favourites row removes the attraction again.
        firstRow("Favourites").requireViewById<View>(R.id.btnAddRemoveFavorites).performClick()
        idleUntil { "Favourites" !in titles() }

        firstRow("Sights").performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AttractionDetailsActivity::class.java.name, next.component!!.className)
        // The details screen receives the tapped attraction's id in the attraction_id extra.
        assertEquals(8, next.getIntExtra("attraction_id", 0))
    }

    @Test
    fun offlineTheTabShowsTheAttractionsStoredOnline() {
        activity = openTab(R.id.btnNavigationAttractions)
        // The first visit, while online, loads and stores the four sections before the network
        // goes away.
        idleUntil { titles().size == 4 }
        goOffline()
        // A new activity, now offline, must show the same sections from storage.
        activity = openTab(R.id.btnNavigationAttractions)
        idleUntil { activity.requireViewById<View>(R.id.pbAttractionsProgressBar).visibility == View.GONE }
        assertEquals(listOf("Art & Design", "Family & Fun", "History & Royal", "Sights"), titles())
    }
}
