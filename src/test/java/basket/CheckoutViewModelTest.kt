package basket

import app.di.AppTest
import android.app.Application
import android.os.Looper
import app.card.data.PreferenceStorage
import app.cards.CardService
import app.cards.LanguageCode
import app.confirm.ConfirmViewModel
import app.confirm.ConfirmViewModel.ValidationEvent
import app.di.goOffline
import app.di.startAppModules
import backend.BackendServer
import basket.CheckoutViewModel.CheckoutEvent
import basket.CheckoutViewModel.CheckoutStep
import basketlist.BasketRow
import com.ralnetor.copenhagencard.domain.model.BasketItem
import com.ralnetor.copenhagencard.domain.model.CardCategory
import com.ralnetor.copenhagencard.domain.model.Currency
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.Outcome
import com.ralnetor.copenhagencard.domain.model.Price
import com.ralnetor.copenhagencard.domain.model.Product
import com.ralnetor.copenhagencard.domain.model.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class CheckoutViewModelTest : AppTest() {
    private lateinit var baseUrl: String
    private lateinit var koin: Koin
    private lateinit var checkout: CheckoutViewModel
    private lateinit var confirm: ConfirmViewModel
    private val events = mutableListOf<CheckoutEvent>()
    private val validation = mutableListOf<ValidationEvent>()

    // The backend's Discover 72 hours products.
    private val adult = product(104, 899, 121, CardCategory.ADULT)
    private val junior = product(105, 449, 60, CardCategory.JUNIOR)
    private val kids = product(106, 0, 0, CardCategory.KIDS)

    private fun product(id: Int, dkk: Int, eur: Int, category: CardCategory) =
        Product(id, "Discover 72 hours", 72, "Discovery", listOf(Price("DKK", dkk), Price("EUR", eur)), category)

    @Before
    fun start() {
        baseUrl = System.getProperty("backend.url")
        koin = startAppModules()
        checkout = koin.get()
        confirm = koin.get()
        checkout.setBasketTitles(CheckoutViewModel.BasketTitles("Adult", "Child", "Junior", "Kids", "hours"))
        checkout.events.observeForever { event -> event.consume { events += it } }
        confirm.validationEvents.observeForever { event -> event.consume { validation += it } }
        confirm.bindCheckout(checkout)
    }

    private fun <T> await(value: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun basketTotalsFollowTheCurrencyAndRemovingARowUpdatesThem() {
        checkout.setCurrency(Currency.EUR)
        checkout.updateBasket(listOf(BasketItem(adult, 2), BasketItem(kids, 1)))
        checkout.updateBasket(listOf(BasketItem(adult, 1), BasketItem(junior, 1)))
        assertEquals(
            listOf(
                BasketRow.Item(104, "Adult, 72 hours x 3", "363 €"),
                BasketRow.Item(106, "Kids, 72 hours x 1", "0 €"),
                BasketRow.Item(105, "Junior, 72 hours x 1", "60 €"),
                BasketRow.Total("423 €")
            ),
            checkout.basketRows.value
        )
        assertEquals(listOf(CheckoutEvent.Refresh, CheckoutEvent.Refresh), events)

        checkout.setCurrency(Currency.DKK)
        assertEquals(true to "3146 kr.", checkout.totalState.value)
        checkout.removeProduct(105)
        assertEquals(true to "2697 kr.", checkout.totalState.value)
        // Removing the adults takes the kids with them.
        checkout.removeProduct(104)
        assertEquals(listOf(BasketRow.Total("0 kr.")), checkout.basketRows.value)
        assertEquals(false to "0 kr.", checkout.totalState.value)
    }

    @Test
    fun confirmChecksNameEmailAndRepeatAndTheTermsBoxGatesPaying() {
        confirm.setPaymentChecked(true)
        confirm.submit()
        assertEquals(listOf(ValidationEvent.EnableConfirm, ValidationEvent.NameError, ValidationEvent.EmailError), validation)

        validation.clear()
        confirm.updateName("Ann Hansen")
        confirm.updateEmail("ann@example")
        confirm.updateConfirmEmail("ann@example.com")
        confirm.submit()
        confirm.setPaymentChecked(false)
        assertEquals(listOf(ValidationEvent.EmailError, ValidationEvent.ConfirmEmailError, ValidationEvent.DisableConfirm), validation)
        assertTrue(events.isEmpty())
    }

    @Test
    fun aConfirmedOrderIsCreatedOnTheBackendAndItsPaymentCompletesTheFlow() {
        koin.get<PreferenceStorage>().setAffiliateTrackingId("partner-7")
        checkout.start()
        val sessionId = CheckoutViewModel::class.java.getDeclaredField("sessionId").apply { isAccessible = true }
        await { (sessionId.get(checkout) as String).ifEmpty { null } }
        checkout.setCurrency(Currency.DKK)
        checkout.updateBasket(listOf(BasketItem(adult, 2), BasketItem(junior, 1)))
        checkout.setSubscription(true)
        confirm.setLanguage(LanguageCode.fromTag("da-DK"))
        confirm.updateName("Ann Hansen")
        confirm.updateEmail("ann@example.com")
        confirm.updateConfirmEmail("ann@example.com")
        confirm.submit()

        val paymentUrl = await { checkout.paymentUrl.value }
        val order = backend.orders.single()
        assertEquals(baseUrl + "pay/" + order.orderId, paymentUrl)
        assertEquals(CheckoutStep.Payment, checkout.stepState.value)
        // One line per card, and the total of 2 x 899 + 449.
        assertEquals(listOf(104, 104, 105), order.lines.map { it.articleId })
        assertEquals("2247", order.total)
        assertEquals(listOf("DKK", "Ann Hansen", "ann@example.com", "US", "partner-7"),
            listOf(order.currency, order.firstName, order.email, order.countryId, order.affiliateId))
        assertEquals(1, order.newsletter)

        // The payment page's cancel address goes back to the basket.
        assertTrue(checkout.shouldOverrideUrl(baseUrl + "ppp/defaultCancel.do"))
        assertEquals(CheckoutEvent.ShowBasket, events.last())

        val successUrl = backend.markPaid(order.orderId)
        assertTrue(checkout.shouldOverrideUrl(successUrl))
        val result = checkout.paymentResult.value!!
        assertEquals(listOf(order.orderId, "TX" + order.orderId, "DKK", order.paidAt),
            listOf(result.orderNumber, result.transactionId, result.currency, result.responseTimeStamp))
        assertEquals(CheckoutStep.Complete, checkout.stepState.value)

        val cards = (koin.get<CardService>().observeUserCards().blockingFirst() as Outcome.Success).value.currentCards
        assertEquals(listOf(order.orderId, order.orderId, order.orderId), cards.map { it.orderNumber })
    }

    @Test
    fun anOrderSubmittedOfflineShowsTheNetworkError() {
        goOffline()
        checkout.setCurrency(Currency.EUR)
        checkout.updateBasket(listOf(BasketItem(adult, 1)))
        checkout.submitOrder(UserInfo("Ann Hansen", "ann@example.com", "en"))
        assertEquals(CheckoutEvent.ShowErrorDialog(Error.NoNetworkConnection), await { events.filterIsInstance<CheckoutEvent.ShowErrorDialog>().firstOrNull() })
        assertEquals(CheckoutEvent.ShowConfirmProgress(false), events[events.size - 2])
        assertTrue(backend.orders.isEmpty())
    }
}
