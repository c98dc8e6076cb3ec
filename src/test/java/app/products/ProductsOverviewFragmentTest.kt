/*
 * Tests the products overview's two product sheets in Robolectric. openSheet starts MainActivity
 * with the buy extra and taps a product card. It then waits until the content fragment's child
 * fragment manager holds the dialog fragment with the given tag, and returns that dialog's decor
 * view, which every later lookup searches. The Discover test checks the sheet's texts, the list
 * growing from ten rows to fifteen and back, how the list's adapter rebinds a row, the conditions
 * link and the purchase start. The Hop test checks its link and that closing the sheet starts
 * nothing.
 */
package app.products

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import app.attractions.AttractionAdapter
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.AppTest
import attractions.idleUntil
import attractions.layOut
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.domain.model.ProductType
import com.ralnetor.copenhagencard.feature.main.MainActivity
import com.ralnetor.copenhagencard.feature.purchase.PurchaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductsOverviewFragmentTest : AppTest() {

    /**
     * Set by openSheet, so sheet() and the intent checks only work after a test has called it.
     */
    private lateinit var activity: MainActivity

    /** Opens the products overview as the start screen's Buy does, and taps the product card [cardId]. */
    private fun openSheet(cardId: Int, tag: String): View {
        val buy = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("should_navigate_to_buy_card_key", true)
        activity = Robolectric.buildActivity(MainActivity::class.java, buy).setup().get()
        activity.requireViewById<View>(cardId).performClick()
        // The sheet appears only after the click is handled on the looper, so without this wait
        // the cast below would meet null.
        idleUntil { sheet(tag) != null }
        // The !! fail the test at once if the fragment has no dialog or window yet.
        return (sheet(tag) as DialogFragment).dialog!!.window!!.decorView
    }

    /**
     * Null until the sheet is added, and null again once it is dismissed, which the Hop test waits
     * for.
     */
    private fun sheet(tag: String) = activity.supportFragmentManager.findFragmentById(R.id.contentFragment)!!.childFragmentManager.findFragmentByTag(tag)

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /**
     * Counts bound rows after layOut gives the list room for all of them, so the count is the
     * number of rows the sheet shows, such as 10 before View all.
     */
    private fun View.shown() = requireViewById<RecyclerView>(R.id.rvAttractions).apply { layOut() }.childCount

    @Test
    fun theDiscoverSheetShowsItsTextsTenAttractionsThenAllAndBuys() {
        val sheet = openSheet(R.id.pcvDiscover, "Discovery")
        assertEquals("Discover card", sheet.text(R.id.tvTitle))
        assertEquals("Free public transport in the whole region", sheet.text(R.id.tvSellingPoint2))
        assertEquals("Transport conditions", sheet.text(R.id.tvSellingLink))
        // The attractions arrive from the backend off the main thread, so the row count is polled
        // until it reaches ten.
        idleUntil { sheet.shown() == 10 }
        assertEquals("View all", sheet.text(R.id.tvViewAll))
        // A row recycled from the flat last one gets the layout's elevation back, and no stale picture.
        val list = sheet.requireViewById<RecyclerView>(R.id.rvAttractions)
        val adapter = list.adapter as AttractionAdapter
        val row = adapter.onCreateViewHolder(list, 0)
        val card = row.itemView as CardView
        val elevation = card.cardElevation
        // Position 9 is the last of the ten shown rows, which binds flat with elevation 0.
        adapter.onBindViewHolder(row, 9)
        assertEquals(0f, card.cardElevation)
        val picture = ColorDrawable(Color.RED)
        val image = card.requireViewById<ImageView>(R.id.ivAttractionImage).apply { setImageDrawable(picture) }
        // Rebinds the same holder with the first item through bind with false; the asserts require
        // the elevation from creation back and the red drawable replaced.
        row.bind(adapter.currentList[0].copy(image = ""), false)
        assertEquals(elevation, card.cardElevation)
        assertNotSame(picture, image.drawable)

        sheet.requireViewById<View>(R.id.llViewAll).performClick()
        // View all shows fifteen rows and flips the label; a second tap returns the list to ten.
        idleUntil { sheet.shown() == 15 }
        assertEquals("View less", sheet.text(R.id.tvViewAll))
        sheet.requireViewById<View>(R.id.llViewAll).performClick()
        idleUntil { sheet.shown() == 10 }

        sheet.requireViewById<View>(R.id.tvSellingLink).performClick()
        // peek leaves the intent in place, so the next line still reads it.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("https://example.com/discover-conditions", shadowOf(activity).nextStartedActivity.dataString)

        sheet.requireViewById<View>(R.id.btnBuyCard).performClick()
        // Read without waiting, so the buy click must start the purchase screen during the click
        // itself.
        val purchase = shadowOf(activity).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, purchase.component!!.className)
        assertEquals(ProductType.Discovery, purchase.getSerializableExtra("product_type_key"))
    }

    @Test
    fun theHopSheetShowsHopTextsAndClosesWithoutBuying() {
        val sheet = openSheet(R.id.pcvHopon, "Hopon")
        assertEquals("Hop card", sheet.text(R.id.tvTitle))
        assertEquals("Hop-on hop-off conditions", sheet.text(R.id.tvSellingLink))
        sheet.requireViewById<View>(R.id.tvSellingLink).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("https://example.com/hop-conditions", shadowOf(activity).nextStartedActivity.dataString)
        // The link intent was already taken above, so the null below means closing the sheet
        // started nothing.
        sheet.requireViewById<View>(R.id.fabClose).performClick()
        idleUntil { sheet("Hopon") == null }
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
