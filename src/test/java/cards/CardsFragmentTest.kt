/*
 * Tests the Cards tab against cards added to the backend for this device. It covers page labels
 * and status texts, offline reuse of stored cards, activation by sliding with its success and
 * failure dialogs, the pass dialogs, and the notification for a newly found card. Each test reads
 * the device id from the Koin graph before any screen opens, adds cards under it, and opens
 * MainActivity through openCards, which waits until the cards fragment hides its progress bar.
 * reopen pauses and resumes the same activity so it syncs again, and pages swipes through the
 * pager, pairing each card's visible label with the status text below the pager.
 */
package cards

import app.di.await
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.cards.CardService
import app.di.AppTest
import app.di.deviceIdKey
import app.di.goOffline
import app.di.startAppModules
import backend.BackendServer
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.domain.model.QrCodeStatus
import com.ralnetor.copenhagencard.feature.main.MainActivity
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CardsFragmentTest : AppTest() {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The id the app sends for this device, so cards added under it reach this app.
     */
    private lateinit var device: String
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun device() {
        // startAppModules returns the Koin graph, and deviceIdKey names the device id in it.
        device = startAppModules().get(deviceIdKey)
    }

    /** Opens MainActivity on the Cards tab and waits for the cards. */
    private fun openCards(intent: Intent = MainActivity.createIntent(app, true)): View {
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Taps the Cards button only when the intent does not already carry navigate_to_cards as
        // true.
        if (!intent.getBooleanExtra("navigate_to_cards", false)) controller.get().requireViewById<View>(R.id.btnNavigationCards).performClick()
        return awaitCards()
    }

    /** Leaves and comes back to the screen, which syncs the cards again. */
    private fun reopen(): View {
        // Pause then resume, rather than a new activity, so the same screen syncs again.
        controller.pause().resume()
        return awaitCards()
    }

    private fun awaitCards(): View = await {
        // The ?. calls keep yielding null while the fragment or its views are missing, so await
        // keeps waiting.
        controller.get().supportFragmentManager.findFragmentById(R.id.contentFragment)?.view
            ?.takeIf { it.findViewById<View>(R.id.pbCardsProgressBar)?.visibility == View.GONE }
    }

    /**
     * Null when the view is not shown, which lets pages tell which label is visible.
     */
    private fun View.text(id: Int) = requireViewById<TextView>(id).takeIf { it.isShown }?.text?.toString()

    /** Swipes to each page and gives the card's label and the status text shown under the pager. */
    private fun pages(screen: View): List<Pair<String?, String?>> {
        val pager = screen.requireViewById<ViewPager2>(R.id.vpPurchasedCards)
        return (0 until pager.adapter!!.itemCount).map { page ->
            pager.setCurrentItem(page, false)
            shadowOf(Looper.getMainLooper()).idle()
            // ViewPager2 keeps its pages in an inner RecyclerView, its first child; the holder for
            // this page gives the card view.
            val card = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page)!!.itemView
            val label = listOf(R.id.tvLabelNotActivated, R.id.tvLabelExpired, R.id.tvLabelTransferred, R.id.tvLabelBlocked)
                .mapNotNull { card.text(it) }.singleOrNull()
            label to screen.text(R.id.tvStatus)
        }
    }

    private fun activated(card: BackendServer.Card, hoursLeft: Long) = card.apply {
        status = BackendServer.ACTIVATED
        // The expiry lies hoursLeft hours from now, in the past when negative; nanoseconds are
        // dropped so the ISO text parses back to the same instant.
        expiry = OffsetDateTime.now().plusHours(hoursLeft).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

    /** The expiry as the screens show it, in the device's time zone. */
    private fun expiryText(card: BackendServer.Card) =
        DateTimeFormatter.ofPattern("dd.MM.yyyy 'at' HH:mm").format(OffsetDateTime.parse(card.expiry).atZoneSameInstant(ZoneId.systemDefault()))

    /**
     * Fails the test unless the latest dialog exists and is showing.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog()!!.also { assertTrue(it.isShowing) }

    /** Drags the slider's knob from its start to [share] of the track, as a finger does. */
    private fun slide(slider: View, share: Float = 1f) {
        // All three events share one down time, so they form one gesture.
        val time = SystemClock.uptimeMillis()
        val y = slider.height / 2f
        // The finger goes down at x equal to half the height, near the left where the knob starts,
        // and lifts at share of the width: with share 0.6 on a 1000-pixel track it lifts at 600.
        listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to slider.width * share, MotionEvent.ACTION_UP to slider.width * share)
            .forEach { (action, x) -> slider.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0)) }
    }

    private fun activateFirstCard(screen: View, share: Float = 1f) {
        screen.requireViewById<View>(R.id.btnActivateCard).performClick()
        // The activation dialog is shown through the looper, so the looper is idled before
        // latestDialog is read.
        shadowOf(Looper.getMainLooper()).idle()
        slide(latestDialog().requireViewById(R.id.savSlideToActivate), share)
    }

    @Test
    fun theCardsTabShowsEachCardWithItsStatusAndOfflineTheStoredCards() {
        // Sets Blocked's value directly on the backend record.
        backend.addCard(device, 101).status = QrCodeStatus.Blocked.value
        backend.addCard(device, 107)
        // Activated with an expiry one hour ago, so the stored card is past it.
        val expired = activated(backend.addCard(device, 101), -1)
        // Activated for another 24 hours.
        activated(backend.addCard(device, 104), 24)
        val moved = backend.addCard(device, 102)
        openCards()
        // Moves the card to another device after the first sync has stored it.
        startAppModules().get<CardService>().transferCard(moved.cardId, "another-device").blockingFirst()

        // The second sync finds the stored card past its expiry and the transferred card in the store.
        val screen = reopen()
        val shown = pages(screen)
        // The expected order differs from the order the cards were added in; the still-valid
        // activated card comes first with no label and no status.
        assertEquals(
            listOf(
                null to null,
                "Not activated" to "Ready to be activated",
                "Expired " + expiryText(expired) to "Card expired",
                "Transferred" to "Card transferred",
                "Blocked" to "Card blocked"
            ),
            shown
        )

        // Goes offline and destroys the activity, so the next openCards must show the same pages
        // from storage.
        goOffline()
        controller.pause().stop().destroy()
        assertEquals(shown, pages(openCards()))
    }

    @Test
    fun slidingToActivateShowsSuccessAndThenTheActivatedCardWithItsExpiry() {
        // A newly added card starts as PAID, as the check below shows.
        val card = backend.addCard(device, 101)
        val screen = openCards()
        assertEquals(listOf("Not activated" to "Ready to be activated"), pages(screen))

        // Letting go before the end activates nothing.
        activateFirstCard(screen, 0.6f)
        // After a short slide the slider is still showing and the backend card is unchanged.
        assertTrue(latestDialog().requireViewById<View>(R.id.savSlideToActivate).isShown)
        assertEquals(BackendServer.PAID, card.status)
        // Cancel closes the dialog so the next slide starts on a fresh one.
        latestDialog().requireViewById<View>(R.id.btnCancelActivation).performClick()

        activateFirstCard(screen)
        // The success dialog's close button marks the end of the activation.
        await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnCloseDialog) }
        assertEquals(BackendServer.ACTIVATED, card.status)
        latestDialog().requireViewById<View>(R.id.btnCloseDialog).performClick()

        val activated = awaitCards()
        // The activated card shows neither a label nor a status.
        assertEquals(listOf(null to null), pages(activated))
        // The expiry shown is the one the backend set on activation.
        assertEquals(expiryText(card), activated.text(R.id.tvCardExpirationDate))
    }

    @Test
    fun aRefusedActivationShowsTheFailureWhoseRetryTriesAgain() {
        backend.addCard(device, 101)
        val screen = openCards()
        // Reset after the card is shown, so the activation request is refused, which the dialog
        // reports with the forbidden text.
        backend.reset()

        activateFirstCard(screen)
        val failed = await { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(R.id.btnRetryActivation) != null } }
        assertEquals(app.getString(R.string.label_error_action_forbidden), failed.requireViewById<TextView>(R.id.tvActivateFailedCardDescription).text.toString())

        failed.requireViewById<View>(R.id.btnRetryActivation).performClick()
        // Retry must bring up a new failure dialog rather than keep the old one, which shows that
        // another attempt was made.
        val again = await { ShadowDialog.getLatestDialog()?.takeIf { it !== failed } }
        assertTrue(again.findViewById<View>(R.id.btnRetryActivation) != null)
    }

    @Test
    fun aFailedActivationOfflineSucceedsOnRetryOnline() {
        val card = backend.addCard(device, 101)
        val screen = openCards()
        val network = app.getSystemService(ConnectivityManager::class.java)!!
        // Saved before going offline so the same network can be put back for the retry.
        val online = network.activeNetworkInfo
        goOffline()

        activateFirstCard(screen)
        val failed = await { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(R.id.btnRetryActivation) != null } }
        assertEquals(app.getString(R.string.error_network_connection_missing), failed.requireViewById<TextView>(R.id.tvActivateFailedCardDescription).text.toString())

        // Restores the saved network, so the retry below reaches the backend.
        shadowOf(network).setActiveNetworkInfo(online)
        failed.requireViewById<View>(R.id.btnRetryActivation).performClick()
        await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnCloseDialog) }
        assertEquals(BackendServer.ACTIVATED, card.status)
    }

    @Test
    fun aPassButtonShowsThePassWithTheCardsCodeAndExpiryAtFullBrightness() {
        val card = activated(backend.addCard(device, 101), 24)
        val screen = openCards()
        assertEquals(expiryText(card), screen.text(R.id.tvCardExpirationDate))
        val activity = controller.get()

        screen.requireViewById<View>(R.id.btnTransportPass).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pass = activity.supportFragmentManager.findFragmentByTag("PassQrDialogFragment")!!.requireView()
        // The QR code view gets its page through loadDataWithBaseURL; the page must contain the
        // ticket number, and the assert message shows the page on failure.
        val code = shadowOf(pass.requireViewById<WebView>(R.id.vwCardQrCode)).lastLoadDataWithBaseURL.data
        assertTrue(code, code.contains(card.ticketNumber))
        assertEquals(expiryText(card), pass.text(R.id.tvCardExpirationDate))
        assertEquals("Discover card • Adult 24", pass.text(R.id.tvPassVariant))
        assertEquals("Ticket for public transport", pass.text(R.id.tvPassLabel))
        // Full brightness while the pass is shown.
        assertEquals(1f, activity.window.attributes.screenBrightness)

        pass.requireViewById<View>(R.id.fabClose).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // -1 is the window's value for no brightness override, so closing the pass hands
        // brightness back to the system.
        assertEquals(-1f, activity.window.attributes.screenBrightness)
        screen.requireViewById<View>(R.id.btnAttractionPass).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val attraction = activity.supportFragmentManager.findFragmentByTag("PassQrDialogFragment")!!.requireView()
        // The attraction pass uses the same fragment tag but shows its own label.
        assertEquals("Attraction ticket", attraction.text(R.id.tvPassLabel))
    }

    @Test
    fun aNewlyFoundCardPostsTheNotificationThatOpensCards() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Opens from an intent made with false; openCards taps the Cards button unless that intent
        // sets navigate_to_cards.
        openCards(MainActivity.createIntent(app, false))
        reopen()
        // A sync that finds only cards already known posts nothing.
        assertEquals(0, notifications.allNotifications.size)

        backend.addCard(device, 107)
        reopen()
        // The sync after a card was added posts exactly one notification.
        val notification = notifications.allNotifications.single()
        assertEquals("com.ralnetor.copenhagencard.cards", notification.channelId)
        assertEquals(app.getString(R.string.received_card), shadowOf(notification).contentText)
        // The notification's PendingIntent holds this intent, which is opened in a new activity
        // after the old one is destroyed and must land on the new card.
        val opened = shadowOf(notification.contentIntent).savedIntent
        controller.pause().stop().destroy()
        assertEquals(listOf("Not activated" to "Ready to be activated"), pages(openCards(opened)))
    }
}
