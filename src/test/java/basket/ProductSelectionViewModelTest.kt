package basket

import app.di.AppTest
import android.app.Application
import android.os.Looper
import app.di.startAppModules
import backend.BackendServer
import com.ralnetor.copenhagencard.domain.model.Currency
import com.ralnetor.copenhagencard.domain.model.ProductType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ProductSelectionViewModelTest : AppTest() {
    private lateinit var selection: ProductSelectionViewModel
    private lateinit var checkout: CheckoutViewModel
    private val states = mutableListOf<ProductSelectionViewModel.ViewState>()

    @Before
    fun start() {
        val koin = startAppModules()
        selection = koin.get()
        checkout = koin.get()
        checkout.setBasketTitles(CheckoutViewModel.BasketTitles("Adult", "Child", "Junior", "Kids", "hours"))
        selection.basketViewModel = checkout
        selection.uiState.observeForever { event -> event.consume { states += it } }
    }

    private fun <T> await(value: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    /** Count, sum text, and whether adding is allowed, as the section shows them. */
    private fun kids() = selection.kidsButtonState.value!!.let { Triple(it.count, it.sumText, it.addEnabled) }

    @Test
    fun countersKeepTheirCapsAndTheBasketTotalFollowsTheCurrency() {
        selection.loadProducts("en", ProductType.Discovery)
        val (adults, preselected) = await { selection.productSelection.value }
        // Adult products by validation time; the Discover default of 72 hours is preselected.
        assertEquals(listOf(101, 104), adults.map { it.id })
        assertEquals(1, preselected)
        assertEquals("121 €", selection.adultButtonState.value!!.sumText)
        assertEquals(Triple(0, "0 €", false), kids())

        // Kids: at most two per adult; removing an adult cuts the kids to the new cap.
        selection.incrementAdults()
        selection.incrementKids()
        assertEquals(Triple(1, "0 €", true), kids())
        selection.incrementKids()
        assertEquals(false, kids().third)
        selection.incrementAdults()
        assertEquals(true, kids().third)
        assertEquals("242 €", selection.adultButtonState.value!!.sumText)
        selection.decrementAdults()
        selection.decrementAdults()
        assertEquals(0, kids().first)
        assertEquals(ProductSelectionViewModel.ViewState.AddBasketButtonState(false), states.last())

        selection.incrementAdults()
        selection.incrementAdults()
        selection.incrementJuniors()
        selection.addToBasket()
        assertEquals(0, selection.adultButtonState.value!!.count)
        assertEquals(true to "302 €", checkout.totalState.value)

        selection.changeCurrency(Currency.DKK)
        assertEquals(true to "2247 kr.", checkout.totalState.value)
        assertEquals("899 kr.", selection.adultButtonState.value!!.sumText)
    }
}
