/*
 * Robolectric test of the Favourites tab in MainActivity. A favourite added by hearting a row on
 * the Attractions tab must appear in the tab's list, open the details screen when tapped and
 * disappear after being hearted again. The empty-state layout shows whenever the list is empty.
 * `list` lays the recycler view out before returning it so its rows exist as children, and
 * `titles` reads each laid-out row's title. The test also checks that rebinding a row to an
 * attraction without an image replaces the picture it showed.
 */
package favourites

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.attractions3.AttractionAdapter
import app.card.data.AttractionRepository
import app.di.AppTest
import attractions.idleUntil
import attractions.layOut
import attractions.openTab
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.feature.main.MainActivity
import com.ralnetor.copenhagencard.feature.main.attraction.detail.AttractionDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FavouritesFragmentTest : AppTest() {

    /**
     * Calls layOut on every use, so the rows read afterwards are children laid out for the
     * adapter's current items.
     */
    private fun MainActivity.list() = requireViewById<RecyclerView>(R.id.rvFavouriteAttractionList).apply { layOut() }

    /**
     * Reads only attached child rows, in order; with no rows it gives an empty list.
     */
    private fun MainActivity.titles() = list().let { l -> (0 until l.childCount).map { l.getChildAt(it).requireViewById<TextView>(R.id.tvAttractionTitle).text.toString() } }

    /** Hearts the first attraction row of the Attractions tab's section [index]. */
    private fun MainActivity.addFromAttractions(index: Int) {
        requireViewById<View>(R.id.btnNavigationAttractions).performClick()
        // Waits for four section rows before tapping; the count rising to five after the heart is
        // taken as the sign the tap was handled.
        idleUntil { requireViewById<RecyclerView>(R.id.rvAttractionSections).apply { layOut() }.childCount == 4 }
        val section = requireViewById<RecyclerView>(R.id.rvAttractionSections).getChildAt(index)
        section.requireViewById<RecyclerView>(R.id.rvCardsContent).apply { layOut() }.getChildAt(0)
            .requireViewById<View>(R.id.btnAddRemoveFavorites).performClick()
        idleUntil { requireViewById<RecyclerView>(R.id.rvAttractionSections).apply { layOut() }.childCount == 5 }
    }

    @Test
    fun theTabListsTheAddedFavouritesAndDropsARemovedOne() {
        val activity = openTab(R.id.btnNavigationFavourites)
        idleUntil { activity.requireViewById<View>(R.id.layoutNoFavourites).visibility == View.VISIBLE }
        assertEquals(emptyList<String>(), activity.titles())

        activity.addFromAttractions(0)
        activity.requireViewById<View>(R.id.btnNavigationFavourites).performClick()
        idleUntil { activity.titles().isNotEmpty() }
        // The first row of section 0 must be this attraction.
        assertEquals(listOf("Louisiana Museum of Modern Art"), activity.titles())
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.layoutNoFavourites).visibility)
        // A row rebound to an attraction with no image shows the placeholder, not its last picture.
        val picture = ColorDrawable(Color.RED)
        val image = activity.list().getChildAt(0).requireViewById<ImageView>(R.id.ivAttractionImage).apply { setImageDrawable(picture) }
        // Finds the shown attraction's full record by its title, so the copy bound below differs
        // from it only in the image field.
        val attraction = GlobalContext.get().get<AttractionRepository>().getAttractions().blockingFirst().first { it.title == activity.titles()[0] }
        (activity.list().adapter as AttractionAdapter).setItems(listOf(attraction.copy(image = "")))
        // Calling list() again lays the rebound row out before its drawable is compared.
        activity.list()
        // Only shows that the red drawable was replaced, not what replaced it.
        assertNotSame(picture, image.drawable)

        activity.list().getChildAt(0).performClick()
        assertEquals(AttractionDetailsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Hearting the row again inside the Favourites tab removes it, so the list empties and the
        // empty-state layout returns.
        activity.list().getChildAt(0).requireViewById<View>(R.id.btnAddRemoveFavorites).performClick()
        idleUntil { activity.titles().isEmpty() }
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.layoutNoFavourites).visibility)
    }
}
