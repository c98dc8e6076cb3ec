/*
 * Shows the card-purchase screen: a pager of products with dot indicators, three people counters,
 * a currency button and an add-to-basket button. User actions go straight to
 * ProductSelectionViewModel, which Koin shares with the host activity, and the fragment only draws
 * what that view model publishes. onViewCreated wires the listeners first, then subscribes to the
 * view model's streams, each routed to one render method. One-off states arrive as ConsumableEvent
 * and are handled in renderEvents, while failures go to the inherited handleFailure.
 */
package app.selectcard

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import app.error2.ErrorFragment
import app.extensions.observeInFragment
import app.extensions.setupPager
import basket.ProductSelectionViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralnetor.copenhagencard.R
import app.binding.PurchaseCardBinding as FragmentSelectCardBinding
import com.ralnetor.copenhagencard.domain.model.Currency
import com.ralnetor.copenhagencard.domain.model.Product
import com.ralnetor.copenhagencard.domain.model.ProductType
import com.ralnetor.copenhagencard.domain.model.checkType
import com.ralnetor.copenhagencard.feature.base.viewmodel.ConsumableEvent
import com.ralnetor.copenhagencard.feature.purchase.card.PeopleSelectionView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SelectCardFragment : ErrorFragment(R.layout.fragment_select_card) {

    /**
     * Binds lazily to the fragment's root view, so it may only be read between onViewCreated and
     * the destruction of that view.
     */
    private val binding by viewBinding { FragmentSelectCardBinding.bind(requireView()) }
    private val viewModel: ProductSelectionViewModel by sharedViewModel()
    /**
     * Kept so that the mediator for the previous product list can be detached before a new one is
     * attached to the same TabLayout.
     */
    private var tabMediator: TabLayoutMediator? = null

    private fun renderEvents(event: ConsumableEvent<ProductSelectionViewModel.ViewState>) {
        // Each view state is handled inside consume, and the block ends with true after any of the
        // three branches has run.
        event.consume {
            when (it) {
                is ProductSelectionViewModel.ViewState.ShowCurrencyDialog ->
                    showCurrencyDialog(it.currencies, it.currentCurrency)

                is ProductSelectionViewModel.ViewState.CurrencyChanged ->
                    setCurrencyText(it.newCurrencySymbol)

                is ProductSelectionViewModel.ViewState.AddBasketButtonState ->
                    binding.btAddToBasket.isEnabled = it.isEnabled
            }
            true
        }
    }

    /**
     * Holds the state of one people counter. When isVisible is false the whole section is hidden
     * and the other fields are not read.
     */
    data class PeopleSectionData(
        val count: Int,
        val sumText: String,
        val removeEnabled: Boolean,
        val addEnabled: Boolean,
        val isVisible: Boolean,
    )

    private fun renderPeopleSection(section: PeopleSectionData, view: PeopleSelectionView) {
        if (section.isVisible) {
            view.visibility = View.VISIBLE
            view.setTotalSum(section.sumText)
            view.setPeopleCount(section.count)
            view.setDecreaseEnabled(section.removeEnabled)
            view.setIncreaseEnabled(section.addEnabled)
        } else {
            // GONE also releases the section's layout space, unlike INVISIBLE.
            view.visibility = View.GONE
        }
    }

    private fun setProductTypeLabel(type: ProductType) {
        // checkType takes one lambda per product type: the first sets the Discover label and the
        // second sets the Hop label.
        type.checkType(
            {
                binding.tvBuyCard.text = getString(R.string.label_buy_discover_card)
            },
            {
                binding.tvBuyCard.text = getString(R.string.label_buy_hop_card)
            }
        )
    }

    /**
     * products.first is the list to page through and products.second is the page index to open on,
     * so (listOf(a, b, c), 2) opens on c.
     */
    private fun showProducts(products: Pair<List<Product>, Int>) {
        val productList = products.first
        val adapter = ProductListAdapter().apply { submitList(productList) }
        // The page position indexes productList, the same list given to the adapter.
        binding.vpProducts.setupPager(adapter = adapter, onPageSelected = {
            binding.tvSelectCardText.text = getString(R.string.label_card_valid, productList[it].validationTime.toString())
            viewModel.selectProduct(productList[it].id)
        })
        // Passing false jumps straight to the page without smooth scrolling, so the pager does not
        // animate through the earlier pages.
        binding.vpProducts.setCurrentItem(products.second, false)
        // TabLayoutMediator.attach() requires the pager to already hold an adapter, so this must
        // follow setupPager. The mediator of an earlier list is detached first.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(binding.dotIndicator, binding.vpProducts) { tab, pos ->
            configureTab(tab, pos)
        }.apply { attach() }
    }

    // The tabs only act as page indicators, so they are not clickable.
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.view.isEnabled = false
    }

    private fun setupBuyButton() {
        // The button starts disabled, and only an AddBasketButtonState event from uiState enables
        // it.
        binding.btAddToBasket.isEnabled = false
        binding.btAddToBasket.setOnClickListener { viewModel.addToBasket() }
    }

    private fun setupChangeButton() {
        binding.btChangeCurrency.setOnClickListener { viewModel.showCurrencyDialog() }
    }

    private fun setupPeopleSelections() {
        binding.pvAdultSelection.setSectionTitle(getString(R.string.label_product_category_adult))
        binding.pvJuniorSelection.setSectionTitle(getString(R.string.label_product_category_junior))
        binding.pvKidsSelection.setSectionTitle(getString(R.string.label_product_category_kids))

        binding.pvAdultSelection.setIncreaseListener { viewModel.incrementAdults() }
        binding.pvAdultSelection.setDecreaseListener { viewModel.decrementAdults() }
        binding.pvJuniorSelection.setIncreaseListener { viewModel.incrementJuniors() }
        binding.pvJuniorSelection.setDecreaseListener { viewModel.decrementJuniors() }
        binding.pvKidsSelection.setIncreaseListener { viewModel.incrementKids() }
        binding.pvKidsSelection.setDecreaseListener { viewModel.decrementKids() }
    }

    private fun showCurrencyDialog(list: List<Currency>, selected: Currency) {
        // Without a host activity the dialog is skipped entirely.
        val ctx = activity ?: return
        // indexOf returns -1 when selected is not in the list, and the dialog then opens with no
        // item checked. If selected is the second of three currencies, checked is 1.
        val checked = list.indexOf(selected)
        val labels = list.map { it.currencyName }.toTypedArray()
        // Stays null until the user taps an item, so pressing OK without a tap leaves the currency
        // unchanged.
        var pendingSelection: Currency? = null

        AlertDialog.Builder(ctx)
            .setTitle(R.string.select_button)
            .setSingleChoiceItems(labels, checked) { _, which ->
                pendingSelection = list[which]
            }
            .setPositiveButton(R.string.popup_text_ok) { _, _ ->
                pendingSelection?.let { viewModel.changeCurrency(it) }
            }
            .setNegativeButton(R.string.cancel_button) { _, _ -> }
            .show()
    }

    private fun setCurrencyText(currencySymbol: String) {
        // The currency symbol is appended to the localized label after a single space.
        binding.btChangeCurrency.text = getString(R.string.change_currency_button)+ " " +currencySymbol
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPeopleSelections()
        setupChangeButton()
        // Runs before the uiState observer is registered, so this initial disable cannot overwrite
        // an enable that the observer delivers.
        setupBuyButton()

        viewModel.productTypeState.observeInFragment(this) {
            setProductTypeLabel(it)
        }

        viewModel.productSelection.observeInFragment(this) {
            showProducts(it)
        }

        viewModel.uiState.observeInFragment(this) {
            renderEvents(it)
        }

        viewModel.adultButtonState.observeInFragment(this) {
            renderPeopleSection(it, binding.pvAdultSelection)
        }
        viewModel.juniorButtonState.observeInFragment(this) {
            renderPeopleSection(it, binding.pvJuniorSelection)
        }
        viewModel.kidsButtonState.observeInFragment(this) {
            renderPeopleSection(it, binding.pvKidsSelection)
        }

        // Failures from the view model are passed to handleFailure, which is inherited from
        // ErrorFragment.
        viewModel.failures.observeInFragment(this, ::handleFailure)
    }
}
