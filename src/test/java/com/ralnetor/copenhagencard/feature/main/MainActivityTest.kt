/*
 * Tests MainActivity's navigation: the bottom bar's tabs with their selected and enabled states,
 * the start-up extras for buying and for cards, and the drawer with its back handling and items.
 * It also covers the purchase path for a returning user with an expired card and the remote-config
 * message. main() builds the activity with both extras set and settles the looper, and tab()
 * settles again before reporting the fragment class in the content container, so each assertion
 * sees committed transactions. Started screens and links are read through nextStarted, which
 * consumes the intent.
 */
package com.ralnetor.copenhagencard.feature.main

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.core.view.GravityCompat
import androidx.test.core.app.ApplicationProvider
import app.card.data.PreferenceStorage
import app.cards.CardService
import app.di.AppTest
import app.di.await
import app.di.deviceIdKey
import app.di.startAppModules
import app.favourites.MapFragment
import app.products.ProductsOverviewFragment
import attractions.AttractionsListFragment
import cards.CardsFragment
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.domain.model.QrCodeStatus
import com.ralnetor.copenhagencard.feature.click
import com.ralnetor.copenhagencard.feature.follow
import com.ralnetor.copenhagencard.feature.launch
import com.ralnetor.copenhagencard.feature.main.info.AppInfoActivity
import com.ralnetor.copenhagencard.feature.main.receive.ReceiveCardActivity
import com.ralnetor.copenhagencard.feature.nextStarted
import com.ralnetor.copenhagencard.feature.pressBack
import com.ralnetor.copenhagencard.feature.purchase.PurchaseActivity
import com.ralnetor.copenhagencard.feature.redeem.RedeemActivity
import com.ralnetor.copenhagencard.feature.remoteConfig
import com.ralnetor.copenhagencard.feature.settle
import com.ralnetor.copenhagencard.feature.start.StartActivity
import favourites.FavouritesFragment
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTest() {

    /**
     * Kept so tests can hand the running activity a new intent.
     */
    private lateinit var controller: ActivityController<MainActivity>

    private fun main(navigateToCards: Boolean = false, buyCard: Boolean = false): MainActivity {
        controller = Robolectric.buildActivity(
            MainActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
                .putExtra("navigate_to_cards", navigateToCards).putExtra("should_navigate_to_buy_card_key", buyCard)
        ).setup()
        // settle lets the first fragment transaction and background work finish before the test
        // reads the screen.
        return controller.get().also { settle() }
    }

    private fun MainActivity.tab(): Class<*> {
        settle()
        return supportFragmentManager.findFragmentById(R.id.contentFragment)!!.javaClass
    }

    private fun MainActivity.selected(id: Int) = findViewById<View>(id)!!.isSelected

    private val MainActivity.drawer get() = window.decorView.findViewById<View>(R.id.contentFragment)!!.rootDrawer()

    /**
     * Walks up from the view until it reaches a DrawerLayout, and fails when no ancestor is one.
     */
    private fun View.rootDrawer(): DrawerLayout = this as? DrawerLayout ?: (parent as View).rootDrawer()

    /**
     * The drawer opens from the end side.
     */
    private fun MainActivity.drawerOpen() = drawer.isDrawerOpen(GravityCompat.END)

    @Test
    fun theBottomBarSwitchesTheTabs() {
        val main = main()
        assertEquals(MapFragment::class.java, main.tab())
        // With the default remote config, no dialog shows at start.
        assertNull(ShadowDialog.getLatestDialog())
        main.click(R.id.btnNavigationAttractions)
        assertEquals(AttractionsListFragment::class.java, main.tab())
        assertTrue(main.selected(R.id.btnNavigationAttractions) && !main.selected(R.id.btnNavigationMap))
        // The selected tab shows in the primary colour, the others in grey.
        assertEquals(listOf(R.color.colorPrimary, R.color.colorNavigationItemNotSelected).map { main.getColor(it) },
            listOf(R.id.btnNavigationAttractions, R.id.btnNavigationMap).map { main.findViewById<TextView>(it)!!.currentTextColor })
        main.click(R.id.btnNavigationFavourites)
        assertEquals(FavouritesFragment::class.java, main.tab())
        main.click(R.id.btnNavigationCards)
        assertEquals(CardsFragment::class.java, main.tab())
        // The Cards button is disabled while its own tab is open, and enabled again once another
        // tab is chosen.
        assertFalse(main.findViewById<View>(R.id.btnNavigationCards)!!.isEnabled)
        assertFalse(main.selected(R.id.btnNavigationFavourites))
        main.click(R.id.btnNavigationMap)
        assertEquals(MapFragment::class.java, main.tab())
        assertTrue(main.findViewById<View>(R.id.btnNavigationCards)!!.isEnabled && main.selected(R.id.btnNavigationMap))
    }

    @Test
    fun theBuyFlagOpensTheProductsOverviewAndNavigateToCardsOpensCards() {
        val buy = main(buyCard = true)
        assertEquals(ProductsOverviewFragment::class.java, buy.tab())
        // The map button stays selected while the products overview shows.
        assertTrue(buy.selected(R.id.btnNavigationMap))
        assertEquals(CardsFragment::class.java, main(navigateToCards = true).tab())
    }

    @Test
    fun extraOpensTheDrawerAndBackClosesItFirst() {
        val main = main()
        main.click(R.id.btnNavigationMenu)
        assertTrue(main.drawerOpen())
        // The first back closes the drawer without finishing the activity; only the second back
        // finishes it.
        main.pressBack()
        assertFalse(main.drawerOpen())
        assertFalse(main.isFinishing)
        main.pressBack()
        assertTrue(main.isFinishing)
    }

    /** Opens the drawer, taps [item] and gives what it started. */
    private fun MainActivity.drawerItem(item: Int): Intent? {
        click(R.id.btnNavigationMenu)
        click(item)
        settle()
        // Consumes the started intent, so each call sees only what that tap started, or null.
        return nextStarted()
    }

    @Test
    fun eachDrawerItemOpensItsScreenOrLink() {
        val main = main()
        mapOf(
            R.id.btnRedeemVoucher to RedeemActivity::class.java, R.id.btnReceiveCard to ReceiveCardActivity::class.java,
            R.id.btnAppInfo to AppInfoActivity::class.java
        ).forEach { (item, screen) ->
            assertEquals(screen.name, main.drawerItem(item)!!.component!!.className)
            // Each drawer item that starts a screen also closes the drawer.
            assertFalse(main.drawerOpen())
        }
        mapOf(
            R.id.btnTransport to R.string.link_transport, R.id.btnWhatsIncluded to R.string.link_whats_included,
            R.id.btnHowItWorks to R.string.link_how_it_works, R.id.btnFaqAndHelp to R.string.link_faq,
            R.id.btnConditions to R.string.link_conditions
        ).forEach { (item, link) ->
            val page = main.drawerItem(item)!!
            // Link items start ACTION_VIEW with the URI from their string resource.
            assertEquals(Intent.ACTION_VIEW to Uri.parse(main.getString(link)), page.action to page.data)
        }
        // My cards restarts the running screen on the Cards tab.
        val cards = main.drawerItem(R.id.btnMyCards)!!
        assertFalse(main.drawerOpen())
        assertEquals(MainActivity::class.java.name, cards.component!!.className)
        // Delivers the intent to the running activity as a new intent, which must switch it to the
        // Cards tab.
        controller.newIntent(cards)
        assertEquals(CardsFragment::class.java, main.tab())
    }

    @Test
    fun aReturningUserReachesThePurchaseFromTheCardsTabAndTheDrawer() {
        val app = startAppModules()
        // Marks the first launch as done; the card below is activated with an expiry one hour ago.
        app.get<PreferenceStorage>().setFirstTime(false)
        backend.addCard(app.get(deviceIdKey), 101).apply {
            status = QrCodeStatus.Activated.value
            expiry = OffsetDateTime.now().minusHours(1).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        }
        // An earlier launch stored the card, which has expired since.
        app.get<CardService>().observeUserCards().blockingFirst()
        // Starting from StartActivity, the app must hand over to MainActivity on the Cards tab.
        val main = launch(StartActivity::class.java).follow(MainActivity::class.java)
        assertEquals(CardsFragment::class.java, main.tab())
        // The buy button appears once the cards are loaded; await returns it when it is shown.
        await { main.findViewById<View>(R.id.btnBuyNewCard)?.takeIf { it.isShown } }.performClick()
        assertEquals(ProductsOverviewFragment::class.java, main.tab())

        main.click(R.id.btnNavigationCards)
        // From the Cards tab, the drawer's Buy starts no activity and switches to the products
        // overview in place.
        assertNull(main.drawerItem(R.id.btnBuy))
        assertEquals(ProductsOverviewFragment::class.java, main.tab())
        main.click(R.id.pcvDiscover)
        // The sheet is a dialog fragment tagged Discovery in the content fragment's child manager;
        // await waits for its dialog.
        val sheet = await {
            (main.supportFragmentManager.findFragmentById(R.id.contentFragment)!!.childFragmentManager
                .findFragmentByTag("Discovery") as DialogFragment?)?.dialog
        }
        sheet.findViewById<View>(R.id.btnBuyCard)!!.performClick()
        assertEquals(PurchaseActivity::class.java.name, main.nextStarted()!!.component!!.className)
    }

    @Test
    fun theRemoteMessageShowsWhenEnabledAndOpensItsLink() {
        // Set before the activity starts, so the message is read at launch.
        remoteConfig(
            "is_corona_message_enabled" to true, "corona_message_title" to "Opening hours",
            "corona_message_body" to "Some places are closed.", "corona_message_cta_text" to "Read more",
            "corona_message_cta_link" to "https://example.com/news"
        )
        val main = main()
        // The message is an AppCompat AlertDialog, which holds the message and title views looked
        // up below.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        val texts = listOf(android.R.id.message, androidx.appcompat.R.id.alertTitle).map {
            dialog.findViewById<android.widget.TextView>(it)!!.text.toString()
        }
        // Message first, then title, in the order the ids are listed.
        assertEquals(listOf("Some places are closed.", "Opening hours"), texts)
        val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Read more", button.text)
        button.performClick()
        // settle lets the click start the link before it is read.
        settle()
        val page = main.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW to Uri.parse("https://example.com/news"), page.action to page.data)
    }
}
