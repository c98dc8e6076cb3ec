/*
 * Runs a four-step checkout (Select, Confirm, Payment, Complete) over an in-memory basket, and
 * publishes rows, totals, the current step and one-off events to the view through LiveData.
 * updateBasket, removeProduct and setCurrency each change the shared basketItems list or
 * currentCurrency, then recalculate the total and rebuild the rows. submitOrder turns the basket
 * into a per-ticket order; on success it stores the order id and payment URL and moves to Payment.
 * shouldOverrideUrl then either returns to the basket on cancel or parses the result and moves to
 * Complete. Call setCurrency and setBasketTitles before building any rows or tracking, because the
 * currency and titles are lateinit.
 */
package basket

import android.net.Uri

import androidx.lifecycle.MutableLiveData

import app.analytics.AnalyticsTracker
import app.booking.CreateOrderParam
import app.booking.NewsletterOption
import app.booking.ProductOrder
import app.card.data.CountryProvider
import app.cards.BasketPriceCalculator
import app.cards.mergeBaskets
import app.extensions.findPriceForCurrency
import app.extensions.isPppCancelUrl
import app.extensions.isPppStatusOk
import app.usecase.CreateOrderUseCase
import app.usecase.PreferenceKeys
import app.usecase.GetAffiliateTrackingIdUseCase

import basketlist.BasketRow

import com.google.firebase.analytics.FirebaseAnalytics
import com.ralnetor.copenhagencard.domain.model.BasketItem
import com.ralnetor.copenhagencard.domain.model.Currency
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.UserInfo
import com.ralnetor.copenhagencard.domain.model.fold
import payment.model.PaymentResult as SuccessfulPaymentData

import com.ralnetor.copenhagencard.feature.base.viewmodel.BaseViewModel
import com.ralnetor.copenhagencard.feature.base.viewmodel.Event

import payment.PaymentResultParser

class CheckoutViewModel(
    private val sumCalculator: BasketPriceCalculator,
    private val analytics: AnalyticsTracker,
    private val createOrderUseCase: CreateOrderUseCase,
    private val getAffiliateTrackingIdUseCase: GetAffiliateTrackingIdUseCase,
    private val deviceRepository: CountryProvider
) : BaseViewModel() {

    /**
     * Any total, row or analytics call made before setCurrency assigns this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentCurrency: Currency
    /**
     * Holds the last result of sumCalculator.total; recalculateTotal overwrites it each time.
     */
    private var totalSum = 0

    /**
     * These titles are read only by buildItemTitle, so setBasketTitles must run before the first
     * rows are built.
     */
    private lateinit var adultCategoryTitle: String
    private lateinit var childCategoryTitle: String
    private lateinit var juniorCategoryTitle: String
    private lateinit var kidsCategoryTitle: String
    private lateinit var hoursTitle: String

    val basketRows = MutableLiveData<List<BasketRow>>()
    val stepState = MutableLiveData<CheckoutStep>()
    val events = MutableLiveData<Event<CheckoutEvent>>()
    /**
     * The first value says whether the basket has items and the second is the formatted total; it
     * starts as (false, "0") until the first recalculation.
     */
    val totalState = MutableLiveData(false to "0")
    val paymentUrl = MutableLiveData<String>()
    val paymentResult = MutableLiveData<SuccessfulPaymentData>()

    /**
     * Mirrors stepState so branching code can read the step synchronously; only setStep changes
     * both together.
     */
    private var step = CheckoutStep.Select
    /**
     * The single mutable basket that every total, row, order and analytics call reads;
     * mergeBasketItems replaces its contents in place.
     */
    private val basketItems = mutableListOf<BasketItem>()

    /**
     * Stays empty until the affiliate tracking id arrives; an order submitted before that carries
     * an empty one.
     */
    private var affiliateTrackingId: String = ""
    private var subscriptionType = NewsletterOption.Unsubscribe
    /**
     * Set only when an order is created successfully, and passed to the payment result parser; it
     * stays empty until then.
     */
    private var orderId = ""

    /**
     * Starts the asynchronous tracking-id fetch, then republishes the current step so a newly
     * attached observer receives it.
     */
    fun start() {
        fetchAffiliateTrackingId()
        setStep(step)
    }

    fun onNoNetwork() {
        events.value = Event(CheckoutEvent.ShowErrorDialog(Error.NoNetworkConnection))
    }

    fun onBackPressed() = onBack()

    fun onNextClicked() {
        // Select, Confirm and Payment all act the same here: the user goes back to the basket, or
        // gets an empty-basket event if nothing is in it.
        when (step) {
            CheckoutStep.Select,
            CheckoutStep.Confirm,
            CheckoutStep.Payment -> {
                if (basketItems.isEmpty()) {
                    events.value = Event(CheckoutEvent.EmptyBasket)
                } else {
                    events.value = Event(CheckoutEvent.ShowBasket)
                }
            }
            CheckoutStep.Complete -> events.value = Event(CheckoutEvent.Completed)
        }
    }

    fun onConfirmClicked() = setStep(CheckoutStep.Confirm)

    fun onCompleteClicked() {
        events.value = Event(CheckoutEvent.Completed)
    }

    /**
     * A cancel arriving in any other step is ignored, so a late callback cannot pull a completed
     * checkout back to Confirm.
     */
    fun onPaymentCancelled() {
        if (step == CheckoutStep.Payment) {
            setStep(CheckoutStep.Confirm)
        }
    }

    fun removeProduct(productId: Int) {
        // This must run before the removeAll below, because once the item is removed firstOrNull
        // can no longer find it to test whether it is an adult ticket.
        removeKidsForAdult(productId)
        basketItems.removeAll { it.product.id == productId }
        recalculateTotal()
        basketRows.value = buildBasketRows(basketItems)
    }

    fun setSubscription(subscribed: Boolean) {
        subscriptionType = if (subscribed) NewsletterOption.Subscribe else NewsletterOption.Unsubscribe
    }

    fun onContinueClicked() {
        // With an empty basket nothing is emitted and the click is ignored.
        if (basketItems.isNotEmpty()) {
            events.value = Event(CheckoutEvent.Refresh)
        }
    }

    fun submitOrder(userInfo: UserInfo) {
        // The spinner is shown before the request and hidden first thing in the callback, so it is
        // turned off on success and on failure.
        events.value = Event(CheckoutEvent.ShowConfirmProgress(true))
        val orderInfo = buildOrderInfo(userInfo)
        addDisposable {
            createOrderUseCase.call(orderInfo).subscribe { result ->
                events.value = Event(CheckoutEvent.ShowConfirmProgress(false))

                // On success the order id is stored before the step changes, because submitPayment
                // later reads orderId once the payment page reports back.
                result.fold(
                    onSuccess = {
                        setOrderId(it.orderId)
                        paymentUrl.value = it.paymentUrl
                        setStep(CheckoutStep.Payment)
                    },
                    onFailure = { events.value = Event(CheckoutEvent.ShowErrorDialog(it)) }
                )
            }
        }
    }

    fun setCurrency(currency: Currency) {
        currentCurrency = currency
        recalculateTotal()
        basketRows.value = buildBasketRows(basketItems)
    }

    /**
     * Public so the view can set the step directly; it bypasses the back/next rules in onBack and
     * onNextClicked.
     */
    fun setStep(step: CheckoutStep) {
        this.step = step
        stepState.value = step
    }

    fun setOrderId(orderId: String) {
        this.orderId = orderId
    }

    fun setBasketTitles(data: BasketTitles) {
        adultCategoryTitle = data.adultCategory
        childCategoryTitle = data.childCategory
        juniorCategoryTitle = data.juniorCategory
        kidsCategoryTitle = data.kidsCategory
        hoursTitle = data.hoursText
    }

    /**
     * Returning true means the checkout consumed the URL; the cancel check comes first, so a URL
     * matching both tests counts as a cancel.
     */
    fun shouldOverrideUrl(uriString: String): Boolean {
        val parsedUri = Uri.parse(uriString)

        return when {
            uriString.isPppCancelUrl -> {
                events.value = Event(CheckoutEvent.ShowBasket)
                true
            }
            parsedUri.isPppStatusOk() -> {
                submitPayment(uriString)
                true
            }
            else -> false
        }
    }

    fun trackBeginCheckout() {
        basketItems.forEach {
            // PRICE is the unit price for the current currency times the quantity, for example 100
            // × 3 = 300.
            val data = listOf(
                FirebaseAnalytics.Param.CURRENCY to currentCurrency.currencyName,
                FirebaseAnalytics.Param.PRICE to it.product.findPriceForCurrency(currentCurrency).price * it.numberOfItems,
                FirebaseAnalytics.Param.QUANTITY to it.numberOfItems,
                FirebaseAnalytics.Param.ITEM_CATEGORY to it.product.category.categoryDescription,
                FirebaseAnalytics.Param.ITEM_NAME to "${it.product.validationTime} hours",
                FirebaseAnalytics.Param.ITEM_ID to it.product.id
            )

            // One BEGIN_CHECKOUT event is logged per basket line, not one per checkout; an empty
            // basket logs nothing.
            analytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, data)
        }
    }

    fun updateBasket(items: List<BasketItem>) {
        mergeBasketItems(items)
        recalculateTotal()
        basketRows.value = buildBasketRows(basketItems)
        events.value = Event(CheckoutEvent.Refresh)
    }

    /**
     * Back moves one step toward Select; at Select it leaves to the basket, and at Complete it
     * finishes the flow.
     */
    private fun onBack() {
        when (step) {
            CheckoutStep.Select -> {
                if (basketItems.isEmpty()) {
                    events.value = Event(CheckoutEvent.EmptyBasket)
                } else {
                    events.value = Event(CheckoutEvent.ShowBasket)
                }
            }
            CheckoutStep.Confirm -> setStep(CheckoutStep.Select)
            CheckoutStep.Payment -> setStep(CheckoutStep.Confirm)
            CheckoutStep.Complete -> events.value = Event(CheckoutEvent.Completed)
        }
    }

    private fun submitPayment(url: String) {
        // The first lambda handles a parsed successful payment and the second handles a parse
        // failure.
        PaymentResultParser.parse(orderId, url).fold(
            {
                handleSuccessfulPayment(it)
            },
            {
                handleFailure(it)
            }
        )
    }

    // Removing an adult ticket also removes all kids tickets from the basket
    private fun removeKidsForAdult(productId: Int) {
        basketItems.firstOrNull { it.product.id == productId }?.let {
            if (it.product.category.isAdult()) {
                basketItems.removeAll { basketItem -> basketItem.product.category.isKids() }
            }
        }
    }

    private fun handleSuccessfulPayment(result: SuccessfulPaymentData) {
        // The result is published before the step changes to Complete, so observers of the
        // Complete step can already read it.
        paymentResult.value = result
        trackPurchase()
        setStep(CheckoutStep.Complete)
    }

    private fun trackPurchase() {
        // Reads the basket as it is at payment time, with the same per-line fields as
        // trackBeginCheckout but under the "ecommerce_purchase" name.
        basketItems.forEach {
            val data = listOf(
                FirebaseAnalytics.Param.CURRENCY to currentCurrency.currencyName,
                FirebaseAnalytics.Param.PRICE to it.product.findPriceForCurrency(currentCurrency).price * it.numberOfItems,
                FirebaseAnalytics.Param.QUANTITY to it.numberOfItems,
                FirebaseAnalytics.Param.ITEM_CATEGORY to it.product.category.categoryDescription,
                FirebaseAnalytics.Param.ITEM_NAME to "${it.product.validationTime} hours",
                FirebaseAnalytics.Param.ITEM_ID to it.product.id
            )

            analytics.logEvent("ecommerce_purchase", data)
        }

        flushAnalytics()
    }

    private fun flushAnalytics() {
    }

    private fun recalculateTotal() {
        totalSum = sumCalculator.total(
            currentCurrency,
            basketItems
        )

        // The flag is false for an empty basket, which lets the view disable its total or continue
        // UI even when a sum string is shown.
        totalState.value = basketItems.isNotEmpty() to currentCurrency.totalSumString(totalSum)
    }

    private fun mergeBasketItems(items: List<BasketItem>) {
        val result = mergeBaskets(
            basketItems,
            items
        )

        // Clearing and refilling keeps the same list instance that other members hold, instead of
        // swapping in the merged list.
        basketItems.clear()
        basketItems.addAll(result)
    }

    private fun buildBasketRows(items: List<BasketItem>): List<BasketRow> {
        val result = mutableListOf<BasketRow>()
        // This row total is summed from itemTotal values here, separately from totalSum; an empty
        // basket yields only a Total row built from 0.
        var total = 0

        items.forEach {
            val productTitle =
                buildItemTitle(it)
            val sum = sumCalculator.itemTotal(
                currentCurrency,
                it
            )

            total += sum
            // Each row keeps the product id so removeProduct can be called with it from the list.
            result.add(BasketRow.Item(it.product.id, productTitle, currentCurrency.totalSumString(sum)))
        }

        result.add(BasketRow.Total(currentCurrency.totalSumString(total)))
        return result
    }

    private fun buildItemTitle(item: BasketItem): String {
        // Adult is tested first, then junior, then kids, and any other category falls back to the
        // child title.
        val category = when {
            item.product.category.isAdult() -> adultCategoryTitle
            item.product.category.isJunior() -> juniorCategoryTitle
            item.product.category.isKids() -> kidsCategoryTitle
            else -> childCategoryTitle
        }

        // With the titles "Adult" and "hours", a 24-hour adult product with 2 tickets reads
        // "Adult, 24 hours x 2".
        return "$category, ${item.product.validationTime} $hoursTitle x ${item.numberOfItems}"
    }

    private fun buildOrderInfo(info: UserInfo): CreateOrderParam {
        val products = mutableListOf<ProductOrder>()

        // One order entry per ticket in the basket
        basketItems.forEach { item ->
            repeat(item.numberOfItems) {
                // A line with 3 tickets becomes 3 entries, each with quantity 1 and the unit
                // price; a line with 0 tickets adds nothing.
                products.add(
                    ProductOrder(
                        id = item.product.id,
                        name = item.product.title,
                        amount = item.product.findPriceForCurrency(currentCurrency).price,
                        quantity = 1
                    )
                )
            }
        }

        // The affiliate id and newsletter option are read at submit time, so later changes do not
        // alter an order already sent.
        return CreateOrderParam(
            name = info.name,
            orderEmail = info.email,
            language = info.language,
            currency = currentCurrency.id,
            countryId = deviceRepository.getCountry(),
            affiliateTrackingId = affiliateTrackingId,
            orderProducts = products,
            newsletter = subscriptionType
        )
    }

    private fun fetchAffiliateTrackingId() {
        addDisposable {
            // On failure the tracking id keeps its previous value and an error dialog is emitted.
            getAffiliateTrackingIdUseCase.call(PreferenceKeys.AffiliateTrackingId).subscribe { result ->
                result.fold(
                    onSuccess = { affiliateTrackingId = it },
                    onFailure = { events.value = Event(CheckoutEvent.ShowErrorDialog(it)) }
                )
            }
        }
    }

    /**
     * Localized labels supplied by the view and used only to build basket row titles.
     */
    data class BasketTitles(
        val adultCategory: String,
        val childCategory: String,
        val juniorCategory: String,
        val kidsCategory: String,
        val hoursText: String
    )

    /**
     * One-off signals to the view, wrapped in Event when posted to the events LiveData.
     */
    sealed class CheckoutEvent {
        object Completed : CheckoutEvent()
        object Refresh : CheckoutEvent()
        object ShowBasket : CheckoutEvent()
        data class ShowErrorDialog(val error: Error) : CheckoutEvent()
        data class ShowConfirmProgress(val showProgress: Boolean) : CheckoutEvent()
        object EmptyBasket : CheckoutEvent()
    }

    /**
     * The order of declaration matches the forward flow; onBack walks it in reverse from Payment
     * to Select.
     */
    enum class CheckoutStep {
        Select,
        Confirm,
        Payment,
        Complete
    }
}
