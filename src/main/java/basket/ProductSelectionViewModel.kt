/*
 * Loads the products of one type, picks a default adult product together with its matching junior
 * and kids products, and tracks how many of each group the user wants. loadProducts fills products
 * and currentCurrency. It then calls selectProduct, which resolves the three products, and
 * updatePrices, which rebuilds every button state from the cached prices and quantities. The
 * increment and decrement calls change one quantity and republish through LiveData. addToBasket
 * hands the chosen items to basketViewModel and resets the quantities. currentCurrency is
 * lateinit, so loadProducts must succeed or changeCurrency must run before any call that builds a
 * button state or shows the currency dialog.
 */
package basket

import app.analytics.AnalyticsTracker
import com.ralnetor.copenhagencard.feature.base.viewmodel.BaseViewModel
import com.ralnetor.copenhagencard.feature.base.viewmodel.Event
import app.extensions.findPriceForCurrency
import app.selectcard.SelectCardFragment
import app.usecase.ProductsUseCase
import app.usecase.UseCase as RxUseCase
import com.ralnetor.copenhagencard.domain.model.BasketItem
import com.ralnetor.copenhagencard.domain.model.Currency
import com.ralnetor.copenhagencard.domain.model.Price
import com.ralnetor.copenhagencard.domain.model.Product
import com.ralnetor.copenhagencard.domain.model.ProductType
import com.ralnetor.copenhagencard.domain.model.getDefaultValidationTime
import androidx.lifecycle.MutableLiveData

/**
 * getAllProducts supplies the full product list, and analytics receives one add_to_cart event per
 * basket item.
 */
class ProductSelectionViewModel(
    private val getAllProducts: ProductsUseCase,
    private val analytics: AnalyticsTracker
) : BaseViewModel() {
    val uiState = MutableLiveData<Event<ViewState>>()
    val adultButtonState = MutableLiveData<SelectCardFragment.PeopleSectionData>()
    val juniorButtonState = MutableLiveData<SelectCardFragment.PeopleSectionData>()
    val kidsButtonState = MutableLiveData<SelectCardFragment.PeopleSectionData>()
    /**
     * Holds the adult products sorted by validation time, paired with the index of the default
     * entry.
     */
    val productSelection = MutableLiveData<Pair<List<Product>, Int>>()
    val productTypeState = MutableLiveData<ProductType>()
    /**
     * Must be assigned before loading succeeds and before changeCurrency or a non-empty
     * addToBasket, since all three call it.
     */
    lateinit var basketViewModel: CheckoutViewModel

    /**
     * Each price is kept in the current currency so button states can be rebuilt without looking
     * the price up again.
     */
    private var adultProduct: Product? = null
    private var adultPrice = 0
    private var juniorProduct: Product? = null
    private var juniorPrice = 0
    private var kidsProduct: Product? = null
    private var kidsPrice = 0
    private var products: List<Product> = emptyList()

    private var juniorQuantity = 0
    private var adultQuantity = 0
    /**
     * Readable from outside but changed only by this class.
     */
    var kidsQuantity = 0
        private set

    /**
     * All Currency constants in declaration order; the first one is the fallback default.
     */
    private val currencies = Currency.values().toList()
    private lateinit var currentCurrency: Currency


    fun loadProducts(deviceLanguage: String, productType: ProductType) {
        addDisposable {
            getAllProducts.call(RxUseCase.None)
                .subscribe {
                    it.fold({ result ->
                        products = result.filter { it.productType == productType }
                        // Assigned before selectProduct runs below, because updatePrices and
                        // createButtonState read currentCurrency. A device language of "da" picks
                        // DKK if that currency exists; otherwise the first currency is used.
                        currentCurrency = if (deviceLanguage == "da") {
                            currencies.find { it.id == "DKK" } ?: currencies.first()
                        } else {
                            currencies.first()
                        }

                        val finalList = products.sortedWith(
                            ValidationTimeComparator().thenByType()
                        )

                        val listOfAdults = finalList.filter { it.category.isAdult() }
                        // indexOfFirst returns -1 when no adult product has the default validation
                        // time, and the coercion turns that into 0, so the first, shortest product
                        // is chosen.
                        val indexOfDefault = listOfAdults.indexOfFirst {
                            it.validationTime == productType.getDefaultValidationTime()
                        }.coerceAtLeast(0)

                        productSelection.value = Pair(listOfAdults, indexOfDefault)

                        selectProduct(listOfAdults[indexOfDefault].id)
                        uiState.value = Event(ViewState.CurrencyChanged(currentCurrency.currencySymbol))
                        basketViewModel.setCurrency(currentCurrency)

                    }, {
                        handleFailure(it)
                    })
                }
        }

        // Set right after subscribing, whatever the load result turns out to be.
        productTypeState.value = productType
    }

    class ValidationTimeComparator : Comparator<Product> {
        override fun compare(first: Product, second: Product): Int {
            return compareValues(first.validationTime, second.validationTime)
        }
    }

    /**
     * Breaks validation-time ties with productType. loadProducts has already filtered to one type,
     * so there this tiebreak yields 0, and the stable sortedWith keeps the use case's order.
     */
    class ThenByTypeComparator(private val primary: Comparator<Product>) : Comparator<Product> {
        override fun compare(first: Product, second: Product): Int {
            val compare = primary.compare(first, second)
            return if (compare == 0) compareValues(first.productType, second.productType) else compare
        }
    }

    private fun Comparator<Product>.thenByType(): ThenByTypeComparator = ThenByTypeComparator(this)

    /**
     * Only groups with a positive quantity and a resolved product become items. Quantities reset
     * even when nothing was added. Button states are rebuilt afterwards, so each one shows the
     * single-unit price again.
     */
    fun addToBasket() {
        val basketList = mutableListOf<BasketItem>()

        if (adultQuantity > 0) {
            adultProduct?.let {
                basketList.add(BasketItem(it, adultQuantity))
            }
        }

        if (juniorQuantity > 0) {
            juniorProduct?.let {
                basketList.add(BasketItem(it, juniorQuantity))
            }
        }

        if (kidsQuantity > 0) {
            kidsProduct?.let {
                basketList.add(BasketItem(it, kidsQuantity))
            }
        }

        adultQuantity = 0
        juniorQuantity = 0
        kidsQuantity = 0
        uiState.value = Event(ViewState.AddBasketButtonState(false))

        if (basketList.isNotEmpty()) {
            basketViewModel.updateBasket(basketList)
            trackAddToCart(basketList)
        }
        adultButtonState.value = createButtonState(adultQuantity, adultPrice)
        juniorButtonState.value = createButtonState(juniorQuantity, juniorPrice)
        kidsButtonState.value = createButtonState(kidsQuantity, kidsPrice, isKids = true)

    }

    private fun trackAddToCart(productItems: List<BasketItem>) {
        productItems.forEach {
            val product = it.product
            val price = product.findPriceForCurrency(currentCurrency).price * it.numberOfItems
            // Price is unit price times quantity, e.g. 150 × 3 = 450. A validation time of 24 is
            // logged as the name "24 hours".
            val values = listOf(
                "currency" to currentCurrency.currencyName,
                "price" to price,
                "quantity" to it.numberOfItems,
                "item_category" to it.product.category.categoryDescription,
                "item_name" to "${it.product.validationTime} hours",
                "item_id" to it.product.id
            )
            analytics.logEvent("add_to_cart", values)
        }
    }

    /**
     * The kids state is rebuilt too, because whether kids can be added depends on adultQuantity.
     */
    fun incrementAdults() {
        adultQuantity++
        adultButtonState.value = createButtonState(adultQuantity, adultPrice)
        kidsButtonState.value = createButtonState(kidsQuantity, kidsPrice, isKids = true)
        updateAddButton()
    }

    fun decrementAdults() {
        adultQuantity--
        adultButtonState.value = createButtonState(adultQuantity, adultPrice)
        // Keeps at most two kids per adult. With 2 adults and 4 kids, one decrement leaves 1 adult
        // and clamps kids to 2.
        kidsQuantity = kidsQuantity.coerceAtMost(adultQuantity * 2)
        kidsButtonState.value = createButtonState(kidsQuantity, kidsPrice, isKids = true)
        updateAddButton()
    }

    fun showCurrencyDialog() {
        uiState.value = Event(ViewState.ShowCurrencyDialog(currencies, currentCurrency))
    }

    /**
     * updatePrices runs first, so button states already show the new currency when CurrencyChanged
     * is posted.
     */
    fun changeCurrency(currency: Currency) {
        this.currentCurrency = currency
        updatePrices()
        uiState.value = Event(ViewState.CurrencyChanged(currentCurrency.currencySymbol))
        basketViewModel.setCurrency(currency)
    }

    fun incrementJuniors() {
        juniorQuantity++
        juniorButtonState.value = createButtonState(juniorQuantity, juniorPrice)
        updateAddButton()
    }

    fun decrementJuniors() {
        juniorQuantity--
        juniorButtonState.value = createButtonState(juniorQuantity, juniorPrice)
        updateAddButton()
    }

    /**
     * The add button is not refreshed here, because updateAddButton looks only at adults and
     * juniors.
     */
    fun incrementKids() {
        kidsQuantity++
        kidsButtonState.value = createButtonState(kidsQuantity, kidsPrice, isKids = true)
    }

    fun decrementKids() {
        kidsQuantity--
        kidsButtonState.value = createButtonState(kidsQuantity, kidsPrice, isKids = true)
    }

    /**
     * An unknown id leaves all three products null. The adult button then keeps its old state,
     * while the junior and kids buttons get the empty state. Quantities are not reset.
     */
    fun selectProduct(productId: Int) {
        adultProduct = products.find { it.id == productId }
        juniorProduct = findJuniorProduct(adultProduct)
        kidsProduct = findKidsProduct(adultProduct)

        updatePrices()
    }

    /**
     * A junior product matches when it has the same validation time and type as the adult product;
     * the first match wins.
     */
    private fun findJuniorProduct(product: Product?): Product? {
        return products.firstOrNull {
            product != null && product.validationTime == it.validationTime && product.productType == it.productType && it.category.isJunior()
        }
    }

    private fun findKidsProduct(product: Product?): Product? {
        return products.firstOrNull {
            product != null && product.validationTime == it.validationTime && product.productType == it.productType && it.category.isKids()
        }
    }

    // Falls back to the first price when no price matches the currency.
    private fun findPrice(prices: List<Price>, currency: Currency?): Int {
        // Needs a non-empty price list, since index 0 is read unconditionally.
        val defaultPrice = prices[0].price
        if (currency != null) {
            return prices.find { it.currencyCode == currency.id }?.price ?: defaultPrice
        }
        return defaultPrice
    }

    /**
     * A missing junior or kids product publishes quantity 0, price 0 and addButton false. A
     * missing adult product leaves adultPrice and its button unchanged.
     */
    private fun updatePrices() {
        adultProduct?.let {
            adultPrice = findPrice(it.prices, currentCurrency)
            adultButtonState.value = createButtonState(adultQuantity, adultPrice)
        }

        juniorProduct?.let {
            juniorPrice = findPrice(it.prices, currentCurrency)
            juniorButtonState.value = createButtonState(juniorQuantity, juniorPrice)
        } ?: run {
            juniorButtonState.value = createButtonState(0, 0, addButton = false)
        }

        kidsProduct?.let {
            kidsPrice = findPrice(it.prices, currentCurrency)
            kidsButtonState.value = createButtonState(kidsQuantity, kidsPrice, isKids = true)
        } ?: run {
            kidsButtonState.value = createButtonState(0, 0, addButton = false)
        }
    }


    private fun createButtonState(
        item: Int,
        price: Int,
        isKids: Boolean = false,
        addButton: Boolean = true
    ): SelectCardFragment.PeopleSectionData {
        // A zero quantity still displays the price of one unit. With a price of 150, quantity 0
        // shows "150" plus the symbol and quantity 3 shows "450".
        val newItems = if (item == 0) 1 else item
        // For kids, isAddEnabled reads the stored kidsQuantity and adultQuantity, not item. With 1
        // adult and 2 kids, 2 < 2 is false, so adding is off.
        return SelectCardFragment.PeopleSectionData(
            item,
            formatAmount(newItems, price, currentCurrency.currencySymbol),
            hasQuantity(item),
            isAddEnabled(isKids, item),
            addButton
        )
    }

    private fun formatAmount(amountOfPeople: Int, price: Int, currencySymbol: String): String {
        return "${amountOfPeople * price} $currencySymbol"
    }

    // Kids are limited to two per adult, the other groups to 99.
    private fun isAddEnabled(
        isKids: Boolean,
        item: Int
    ) = if (isKids) adultQuantity != 0 && kidsQuantity < adultQuantity * 2 else item != 99

    private fun hasQuantity(item: Int) = item != 0

    /**
     * Kids never enable the button on their own; at least one adult or junior is required.
     */
    private fun updateAddButton() {
        if (juniorQuantity == 0 && adultQuantity == 0) {
            uiState.value = Event(ViewState.AddBasketButtonState(false))
        } else {
            uiState.value = Event(ViewState.AddBasketButtonState(true))
        }
    }


    /**
     * Commands posted to uiState for the fragment to act on.
     */
    sealed class ViewState {
        data class ShowCurrencyDialog(val currencies: List<Currency>, val currentCurrency: Currency) :
            ViewState()

        data class CurrencyChanged(val newCurrencySymbol: String) : ViewState()
        data class AddBasketButtonState(val isEnabled: Boolean) : ViewState()
    }

    companion object

}
