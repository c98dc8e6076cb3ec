/*
 * Runs the card purchase flow under Robolectric against the test backend. The steps covered are
 * choosing cards and currency, the basket dialog, the confirm step's checks, order creation, the
 * payment WebView and the completion step. Each test first calls open, which starts
 * PurchaseActivity as PurchaseActivity.start would and stores it in the field that every view
 * helper reads. click idles the main looper after each tap so that posted work settles before
 * assertions, and steps that depend on the backend are waited on with await. The dialog helpers
 * read the dialog shown last, so they depend on the order in which dialogs open.
 */
package com.ralnetor.copenhagencard.feature.purchase

import app.di.await
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.selectcard.SelectCardFragment.PeopleSectionData
import basket.ProductSelectionViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.card.data.PreferenceStorage
import app.di.AppTest
import app.di.goOffline
import app.di.startAppModules
import com.google.android.material.textfield.TextInputLayout
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.domain.model.ProductType
import com.ralnetor.copenhagencard.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PurchaseActivityTest : AppTest() {
    /**
     * Set only by open; every view helper reads it, so calling one before open throws.
     */
    private lateinit var activity: PurchaseActivity

    /** Opens the purchase flow as ProductBottomSheet's Buy does and waits for the products. */
    private fun open() {
        // A plain host activity makes the start call. Its shadow's nextStartedActivity then hands
        // the intent that PurchaseActivity.start built, with the Discovery type, to the activity
        // under test.
        val sheet = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        PurchaseActivity.start(sheet, ProductType.Discovery)
        activity = Robolectric.buildActivity(PurchaseActivity::class.java, shadowOf(sheet).nextStartedActivity).setup().get()
        // takeIf yields null while the card text is empty, so the awaited value only appears once
        // the products are shown.
        await { text(R.id.tvSelectCardText).takeIf { it.isNotEmpty() } }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Without a section the whole window is searched; with one, the search stays inside that view.
     * This is needed because the adult, junior and kids sections reuse ids such as fbAddPerson and
     * tvTotalSum.
     */
    private fun <V : View> view(id: Int, section: Int = View.NO_ID): V =
        (if (section == View.NO_ID) activity.window.decorView else activity.findViewById<View>(section)!!).findViewById(id)!!
    private fun text(id: Int, section: Int = View.NO_ID) = view<TextView>(id, section).text.toString()
    /**
     * Idling after each click lets work posted by the click run before the next assertion.
     */
    private fun click(id: Int, section: Int = View.NO_ID) = view<View>(id, section).performClick().also { idle() }
    /**
     * One section's count text, sum text and whether its add button is enabled.
     */
    private fun section(id: Int) = Triple(text(R.id.tvPersonCount, id), text(R.id.tvTotalSum, id), view<View>(R.id.fbAddPerson, id).isEnabled)
    /**
     * Always the dialog shown last, so what callers see depends on which dialog opened most
     * recently.
     */
    private fun dialogView() = ShadowDialog.getLatestDialog().window!!.decorView

    /** Counts cards into the basket and adds them; the basket dialog opens. */
    private fun addToBasket(adults: Int, juniors: Int, kids: Int = 0) {
        repeat(adults) { click(R.id.fbAddPerson, R.id.pvAdultSelection) }
        repeat(juniors) { click(R.id.fbAddPerson, R.id.pvJuniorSelection) }
        repeat(kids) { click(R.id.fbAddPerson, R.id.pvKidsSelection) }
        click(R.id.btAddToBasket)
    }

    /** The basket dialog's rows as "title sum" lines. */
    private fun basketRows(): List<String> {
        val list = basketList()
        // Measuring the dialog's list and laying it out in a fixed 1000 by 2000 box makes
        // RecyclerView create its rows, so childCount and getChildAt can see them.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Each text that is present gets a trailing space, the product sum is appended, and the
        // line is trimmed. For example, views reading "Adult, 72 hours x 2" and "242 €" give
        // "Adult, 72 hours x 2 242 €", and a row with only one view gives just its text, such as
        // "302 €".
        return (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
            listOfNotNull(row.findViewById<TextView>(R.id.tvProductName), row.findViewById<TextView>(R.id.tvTotalSum))
                .joinToString("") { it.text.toString() + " " } + (row.findViewById<TextView>(R.id.tvProductSum)?.text ?: "")
        }.map { it.trim() }
    }

    private fun basketList() = dialogView().findViewById<RecyclerView>(R.id.rvBasketList)!!

    private fun removeRow(index: Int) {
        // Called only for its layout side effect, so the row at index exists before getChildAt.
        basketRows()
        basketList().getChildAt(index).findViewById<View>(R.id.fbRemoveItem)!!.performClick()
        idle()
    }

    /** The basket dialog's Confirm, then the confirm step's fields. */
    private fun confirm(confirmEmail: String = "ann@example.com") {
        dialogView().findViewById<View>(R.id.btnConfirmOrder)!!.performClick()
        idle()
        // Ticking the terms box is what enables the pay button.
        click(R.id.cbTermsAndConditions)
        fillIn(confirmEmail)
    }

    private fun fillIn(confirmEmail: String) {
        view<TextView>(R.id.tieUserName).text = "Ann Hansen"
        view<TextView>(R.id.tieUserEmail).text = "ann@example.com"
        view<TextView>(R.id.tieUserConfirmEmail).text = confirmEmail
    }

    /**
     * A down event and an up event 10 ms apart at the same point make a tap sent through
     * dispatchTouchEvent, so touch listeners on the bar receive it; performClick would not reach
     * them.
     */
    private fun tapTotalBar() {
        val bar = view<View>(R.id.cvTotalSum)
        val time = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
    }

    /** From a filled basket through the confirm step to the payment page of a new order. */
    private fun submitOrder(): WebView {
        addToBasket(2, 1)
        confirm()
        click(R.id.btnToPayment)
        val webView = view<WebView>(R.id.wvCheckout)
        // The payment page is loaded only once the order exists, so this wait ends after order
        // creation.
        await { shadowOf(webView).lastLoadedUrl }
        return webView
    }

    /**
     * The client that the activity set on the WebView; tests call its callbacks directly to act
     * out page navigation and load errors.
     */
    private val WebView.client: WebViewClient get() = shadowOf(this).webViewClient

    @Test
    fun choosingCardsKeepsTheCountersCapsAndTheTotalBarFollowsTheCurrency() {
        open()
        // Adult products by validation time (24, 72 hours); the Discover default of 72 hours is preselected.
        val products = view<ViewPager2>(R.id.vpProducts)
        assertEquals(listOf(2, 1), listOf(products.adapter!!.itemCount, products.currentItem))
        assertEquals("Valid for 72 hours", text(R.id.tvSelectCardText))
        // A count of 0, the per-card price of 121 € and an enabled add button.
        assertEquals(Triple("0", "121 €", true), section(R.id.pvAdultSelection))
        // A section that a product lacks is hidden, and shows again for a product that has it.
        activity.getViewModel<ProductSelectionViewModel>().juniorButtonState.value = PeopleSectionData(0, "", false, false, false)
        assertEquals(View.GONE, view<View>(R.id.pvJuniorSelection).visibility)
        // Switching products sends a fresh junior state, which shows the section again; the
        // 24-hour adult card costs 67 €.
        products.setCurrentItem(0, false)
        idle()
        assertEquals(View.VISIBLE, view<View>(R.id.pvJuniorSelection).visibility)
        assertEquals(listOf("Valid for 24 hours", "67 €"), listOf(text(R.id.tvSelectCardText), section(R.id.pvAdultSelection).second))
        products.setCurrentItem(1, false)
        idle()
        // Kids: none without an adult, at most two per adult; fewer adults cut the kids.
        assertEquals(false, section(R.id.pvKidsSelection).third)
        assertFalse(view<View>(R.id.btAddToBasket).isEnabled)
        click(R.id.fbAddPerson, R.id.pvAdultSelection)
        click(R.id.fbAddPerson, R.id.pvKidsSelection)
        click(R.id.fbAddPerson, R.id.pvKidsSelection)
        // One adult allows two kids, so the second kid disables the kids' add button; kids add 0 €
        // to the sum.
        assertEquals(Triple("2", "0 €", false), section(R.id.pvKidsSelection))
        assertTrue(view<View>(R.id.btAddToBasket).isEnabled)
        click(R.id.fbRemovePerson, R.id.pvAdultSelection)
        // With no adult left, the kids drop to zero and adding to the basket is disabled again.
        assertEquals(Triple("0", "0 €", false), section(R.id.pvKidsSelection))
        assertFalse(view<View>(R.id.btAddToBasket).isEnabled)
        click(R.id.fbAddPerson, R.id.pvAdultSelection)
        click(R.id.fbAddPerson, R.id.pvKidsSelection)

        click(R.id.btChangeCurrency)
        val currencies = ShadowAlertDialog.getLatestAlertDialog()
        // Picks the currency at index 1 and confirms it; the 72-hour adult card then shows 899 kr.
        // instead of 121 €.
        currencies.listView.performItemClick(null, 1, 1)
        currencies.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("Currency kr.", text(R.id.btChangeCurrency))
        assertEquals(Triple("1", "899 kr.", true), section(R.id.pvAdultSelection))

        // Scoped to cvTotalSum because the sections also contain tvTotalSum; the bar shows the
        // basket total, not the current selection.
        assertEquals("0 kr.", text(R.id.tvTotalSum, R.id.cvTotalSum))
        click(R.id.btAddToBasket)
        assertEquals("899 kr.", text(R.id.tvTotalSum, R.id.cvTotalSum))
        // Adding to the basket resets the counters.
        assertEquals("0", section(R.id.pvAdultSelection).first)
        assertEquals(listOf("Adult, 72 hours x 1 899 kr.", "Kids, 72 hours x 1 0 kr.", "899 kr."), basketRows())
    }

    @Test
    fun theBasketRemovesRowsAndBackOnAFilledBasketAsksFirst() {
        open()
        addToBasket(2, 1, 1)
        // 242 € is two adult cards at 121 € each, and the closing row of 302 € adds the 60 €
        // junior card.
        assertEquals(listOf("Adult, 72 hours x 2 242 €", "Junior, 72 hours x 1 60 €", "Kids, 72 hours x 1 0 €", "302 €"), basketRows())
        // Removing the adults takes the kids with them.
        removeRow(0)
        assertEquals(listOf("Junior, 72 hours x 1 60 €", "60 €"), basketRows())
        assertEquals("60 €", text(R.id.tvTotalSum, R.id.cvTotalSum))
        // The toolbar's back arrow on the confirm step goes back to choosing cards.
        dialogView().findViewById<View>(R.id.btnConfirmOrder)!!.performClick()
        idle()
        val steps = view<androidx.viewpager.widget.ViewPager>(R.id.vpFragmentsContainer)
        assertEquals(1, steps.currentItem)
        // The back arrow is found as the toolbar's ImageButton child.
        val toolbar = view<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        idle()
        assertEquals(0, steps.currentItem)

        // With a filled basket, back opens a question. Its negative button keeps the activity, and
        // its positive button finishes it.
        activity.onBackPressed()
        idle()
        val question = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(question.isShowing)
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emptyingTheBasketClosesItAndBackThenLeavesTheFlow() {
        open()
        addToBasket(1, 0)
        // Closes the basket dialog that the add opened, so it can be reopened from the total bar.
        ShadowDialog.getLatestDialog().dismiss()
        tapTotalBar()
        val basket = ShadowDialog.getLatestDialog()
        assertTrue(basket.isShowing)
        removeRow(0)
        // Removing the last row closes the basket dialog and resets the total to 0 €.
        assertFalse(basket.isShowing)
        assertEquals("0 €", text(R.id.tvTotalSum, R.id.cvTotalSum))
        // With an empty basket, back finishes at once without a question.
        activity.onBackPressed()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theConfirmStepChecksTheFieldsAndTheTermsBoxGatesPaying() {
        // Stored before open so that the created order carries it as its affiliate id.
        startAppModules().get<PreferenceStorage>().setAffiliateTrackingId("partner-7")
        open()
        addToBasket(1, 0)
        dialogView().findViewById<View>(R.id.btnConfirmOrder)!!.performClick()
        idle()
        assertEquals(1, view<androidx.viewpager.widget.ViewPager>(R.id.vpFragmentsContainer).currentItem)
        assertFalse(view<View>(R.id.btnToPayment).isEnabled)
        click(R.id.cbTermsAndConditions)
        assertTrue(view<View>(R.id.btnToPayment).isEnabled)
        click(R.id.btnToPayment)
        // Empty name and email fields get errors, while the confirm email field, also empty, gets
        // none.
        assertEquals("Please enter your name.", view<TextInputLayout>(R.id.tilUserName).error)
        assertEquals("Please enter a valid email address.", view<TextInputLayout>(R.id.tilUserEmail).error)
        assertNull(view<TextInputLayout>(R.id.tilUserConfirmEmail).error)

        // A confirm email that differs from the email blocks payment, and no order reaches the
        // backend.
        fillIn("ann@example.org")
        click(R.id.btnToPayment)
        assertFalse(view<TextInputLayout>(R.id.tilUserName).isErrorEnabled)
        assertTrue(view<TextInputLayout>(R.id.tilUserConfirmEmail).isErrorEnabled)
        assertTrue(backend.orders.isEmpty())

        view<TextView>(R.id.tieUserConfirmEmail).text = "ann@example.com"
        // Ticking the questionnaire box shows up as newsletter value 1 on the order.
        click(R.id.cbQuestionnaire)
        click(R.id.btnToPayment)
        val webView = view<WebView>(R.id.wvCheckout)
        val url = await { shadowOf(webView).lastLoadedUrl }
        val order = backend.orders.single()
        // The payment page URL is the backend URL, then "pay/", then the new order's id. The order
        // holds article 104, a total of 121 in EUR, the entered name and email, and the stored
        // affiliate id.
        assertEquals(System.getProperty("backend.url") + "pay/" + order.orderId, url)
        assertEquals(listOf(listOf(104), "121", "EUR", "Ann Hansen", "ann@example.com", "partner-7", 1),
            listOf(order.lines.map { it.articleId }, order.total, order.currency, order.firstName, order.email, order.affiliateId, order.newsletter))
    }

    @Test
    fun payShowsTheProgressInPlaceOfTheButtonUntilTheOrderIsCreated() {
        open()
        addToBasket(1, 0)
        confirm()
        val pay = view<View>(R.id.btnToPayment)
        // Clicked without idling, so the check sees the state right after the click: the button is
        // hidden and the progress bar is shown.
        pay.performClick()
        assertFalse(pay.isShown)
        assertTrue(view<View>(R.id.pbConfirmProgressBar).isShown)
        await { shadowOf(view<WebView>(R.id.wvCheckout)).lastLoadedUrl }
        assertEquals(1, backend.orders.size)
    }

    @Test
    fun aPaidOrderCompletesAndItsCardsShowOnCards() {
        open()
        val webView = submitOrder()
        // Step 2 of the step pager is the payment page.
        assertEquals(2, view<androidx.viewpager.widget.ViewPager>(R.id.vpFragmentsContainer).currentItem)
        val order = backend.orders.single()
        // The page's cancel link asks whether to leave the purchase.
        assertTrue(webView.client.shouldOverrideUrlLoading(webView, request(System.getProperty("backend.url") + "ppp/defaultCancel.do")))
        // shouldOverrideUrlLoading returned true, so the client handled the cancel URL itself;
        // idling lets its question dialog appear.
        idle()
        val question = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(question.isShowing)
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        // markPaid gives the URL the page reaches after payment; handing it to the client moves
        // the flow to step 3, the completion page.
        val success = backend.markPaid(order.orderId)
        assertTrue(webView.client.shouldOverrideUrlLoading(webView, request(success)))
        idle()
        assertEquals(3, view<androidx.viewpager.widget.ViewPager>(R.id.vpFragmentsContainer).currentItem)
        assertEquals("Order number: " + order.orderId, text(R.id.tvOrderNumber))
        click(R.id.btnGoToCards)
        val cards = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, cards.component!!.className)
        assertTrue(cards.getBooleanExtra("navigate_to_cards", false))
        assertTrue(activity.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, cards).setup().get()
        val pager = await { main.findViewById<ViewPager2>(R.id.vpPurchasedCards)?.adapter?.takeIf { it.itemCount > 0 } }
        // Three cards, matching the two adult cards and one junior card that submitOrder ordered.
        assertEquals(3, pager.itemCount)
    }

    @Test
    fun anOrderSubmittedOfflineShowsTheNetworkError() {
        open()
        addToBasket(1, 0)
        confirm()
        // Going offline after the confirm step makes only order creation fail.
        goOffline()
        click(R.id.btnToPayment)
        assertEquals(networkError, await { ShadowDialog.getLatestDialog()?.let { message(it) } })
        // The pay button comes back, the flow stays on the confirm step and no order is recorded.
        assertTrue(view<View>(R.id.btnToPayment).isShown)
        assertEquals(1, view<androidx.viewpager.widget.ViewPager>(R.id.vpFragmentsContainer).currentItem)
        assertTrue(backend.orders.isEmpty())
    }

    @Test
    fun thePaymentPageOfflineShowsTheNetworkErrorAndGoesBackToConfirm() {
        open()
        val webView = submitOrder()
        goOffline()
        // A part of the page that fails to load leaves the page shown.
        val page = shadowOf(webView).lastLoadedUrl
        webView.client.onReceivedError(webView, request("$page/logo.png", mainFrame = false), object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "offline"
        })
        idle()
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        // The older overload carries no request and is treated as a failure of the whole page. The
        // WebView loads about:blank and the network error dialog opens, and its positive button
        // returns to the confirm step.
        @Suppress("DEPRECATION")
        webView.client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", shadowOf(webView).lastLoadedUrl)
        idle()
        assertEquals("about:blank", shadowOf(webView).lastLoadedUrl)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(networkError, message(dialog))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(1, view<androidx.viewpager.widget.ViewPager>(R.id.vpFragmentsContainer).currentItem)
    }

    private val networkError = "No network connection. Please check your connection and try again."
    /**
     * Reads a dialog's standard message view, or gives null when the dialog has none.
     */
    private fun message(dialog: android.app.Dialog) = dialog.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * A minimal GET request with a gesture and no redirect; mainFrame tells the client whether the
     * whole page or only a part of it is involved.
     */
    private fun request(url: String, mainFrame: Boolean = true) = object : android.webkit.WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
