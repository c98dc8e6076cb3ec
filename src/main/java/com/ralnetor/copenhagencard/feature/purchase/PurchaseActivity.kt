/*
 * Runs a four-page card purchase flow (select, confirm, payment, complete) whose visible page,
 * progress bar and bold step label follow the checkout view model's step state. onCreate
 * subscribes to both view models, hands the checkout view model its localized basket labels and
 * starts it, links it to the product selection view model, then loads products for the device
 * language and the product type from the launching intent. The first product selection emission
 * swaps the loading indicator for the pager. One-shot checkout events open dialogs, finish the
 * activity or go to the main screen. Back presses and toolbar navigation are sent to the view
 * model.
 */
package com.ralnetor.copenhagencard.feature.purchase

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.error2.ErrorActivity
import basket.CheckoutViewModel
import basket.CheckoutViewModel.BasketTitles
import basket.CheckoutViewModel.CheckoutEvent
import basket.CheckoutViewModel.CheckoutEvent.Completed
import basket.CheckoutViewModel.CheckoutEvent.EmptyBasket
import basket.CheckoutViewModel.CheckoutEvent.Refresh
import basket.CheckoutViewModel.CheckoutEvent.ShowBasket
import basket.CheckoutViewModel.CheckoutEvent.ShowErrorDialog
import basket.CheckoutViewModel.CheckoutStep
import basket.ProductSelectionViewModel
import basketdialog.BasketDialogFragment
import basketdialog.TouchListeners.TotalTouchListener
import app.binding.PurchaseBinding
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.Error.NoNetworkConnection
import com.ralnetor.copenhagencard.domain.model.Error.PurchaseActionForbidden
import com.ralnetor.copenhagencard.domain.model.ProductType
import com.ralnetor.copenhagencard.feature.main.MainActivity
import complete.CompleteFragment
import app.confirm.ConfirmFragment
import app.extensions.hide
import app.extensions.isVisible
import app.extensions.makeInvisible
import app.extensions.observeInLifecycleOwner
import app.extensions.show
import app.extensions.showCoronaMessage
import payment.PaymentFragment
import app.selectcard.SelectCardFragment
import com.ralnetor.copenhagencard.feature.base.viewmodel.ConsumableEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class PurchaseActivity : ErrorActivity() {

    private lateinit var binding: PurchaseBinding

    // View models are resolved from the dependency container, scoped to this activity's view model store
    private val productSelectionViewModel: ProductSelectionViewModel by viewModel()
    private val checkoutViewModel: CheckoutViewModel by viewModel()

    /**
     * Keeps the last message dialog so that showMessageDialog can skip building a second one while
     * this one is still showing.
     */
    private var dialog: AlertDialog? = null

    /**
     * Read from the intent on each access; the non-null cast throws if the activity was started
     * without the extra that start() sets.
     */
    private val productType: ProductType
        get() = intent.getSerializableExtra(PRODUCT_TYPE_KEY) as ProductType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Subscriptions are made before the view models are started, so the handlers are already
        // in place when the calls below run.
        observeViewModels()
        setupToolbar()
        val adultTitle: String = getString(R.string.purchase_adult_group_text)
        val childTitle: String = getString(R.string.child_type_basket_item)
        val juniorTitle: String = getString(R.string.purchase_junior_group_text)
        val kidsTitle: String = getString(R.string.purchase_kids_group_text)
        val hoursTitle: String = getString(R.string.purchase_text_hours)
        // Labels are resolved from resources here and passed to the checkout view model as plain
        // strings.
        val basketTitles = BasketTitles(adultTitle, childTitle, juniorTitle, kidsTitle, hoursTitle)
        checkoutViewModel.setBasketTitles(basketTitles)
        checkoutViewModel.start()
        // Assigned before loadProducts, so the product selection view model holds the checkout
        // view model from its first load.
        productSelectionViewModel.basketViewModel = checkoutViewModel
        // ISO language code of the default locale, e.g. "en" or "da", used to request products.
        val language: String = Locale.getDefault().language
        productSelectionViewModel.loadProducts(language, productType)
        showCoronaMessage()
    }

    /**
     * super is not called, so back never closes the activity by itself; it closes only when an
     * event handled below calls finish().
     */
    override fun onBackPressed() {
        checkoutViewModel.onBackPressed()
    }

    private fun observeViewModels() {
        // Each emission rebuilds the pager adapter; the emitted value itself is ignored.
        observeInLifecycleOwner(productSelectionViewModel.productSelection) {
            onProductSelectionChanged()
        }
        observeInLifecycleOwner(productSelectionViewModel.failures) { error: ConsumableEvent<Error> ->
            showToast(
                "Faced an error: $error"
            )
        }
        observeInLifecycleOwner(checkoutViewModel.stepState) { step ->
            showStep(
                step
            )
        }
        observeInLifecycleOwner(checkoutViewModel.events) { event: ConsumableEvent<CheckoutEvent> ->
            handleCheckoutEvent(
                event
            )
        }
        // The pair's first value shows or hides the switch line (makeInvisible rather than hide),
        // and its second is the total text as displayed.
        observeInLifecycleOwner(checkoutViewModel.totalState) { total ->
            binding.cvTotalSum.tvTotalSum.text = total.second
            if (total.first) binding.cvTotalSum.ivSwitchLine.show() else binding.cvTotalSum.ivSwitchLine.makeInvisible()
        }
        observeInLifecycleOwner(checkoutViewModel.failures, ::handleFailure)
    }

    private fun handleCheckoutEvent(event: ConsumableEvent<CheckoutEvent>) {
        // Each branch returns whether the event was handled; an event type not listed falls
        // through to false.
        event.consume { checkoutEvent: CheckoutEvent ->
            when (checkoutEvent) {
                is EmptyBasket -> {
                    finish()
                    true
                }
                is ShowBasket -> {
                    showExitDialog()
                    true
                }
                is Refresh -> {
                    showBasketDialog()
                    true
                }
                is ShowErrorDialog -> {
                    handleErrorDialog(checkoutEvent)
                    true
                }
                is Completed -> {
                    // This activity is finished after opening the main screen, so back from there
                    // does not return to a completed purchase.
                    MainActivity.start(this, true)
                    finish()
                    true
                }
                else -> false
            }
        }
    }

    private fun onProductSelectionChanged() {
        setupViewPager()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setTitle(R.string.button_buy_card)
        binding.toolbar.setNavigationOnClickListener { checkoutViewModel.onBackPressed() }
        // Touching the total bar advances checkout, so it is the continue control on the selection
        // step.
        binding.cvTotalSum.root.setOnTouchListener(TotalTouchListener(this) {
            checkoutViewModel.onContinueClicked()
        })
    }

    private fun showBasketDialog() {
        val basketDialogFragment = BasketDialogFragment()
        basketDialogFragment.show(supportFragmentManager, "basket_dialog_fragment")
    }

    /**
     * Only Select shows the total bar and only Confirm hides it; Payment and Complete leave it as
     * it was. For example, Select then Confirm then Payment keeps it hidden, but Select straight
     * to Payment keeps it visible.
     */
    private fun showStep(step: CheckoutStep) {
        when (step) {
            CheckoutStep.Select -> {
                applyTypeface(binding.tvSelectCard)
                updateProgress(25)
                // The pager ignores swipes, so setting currentItem here is the only way pages
                // change.
                binding.vpFragmentsContainer.currentItem = INDEX_SELECT
                binding.cvTotalSum.root.show()
            }
            CheckoutStep.Confirm -> {
                applyTypeface(binding.tvConfirmOrder)
                updateProgress(50)
                binding.vpFragmentsContainer.currentItem = INDEX_CONFIRM
                binding.cvTotalSum.root.hide()
            }
            CheckoutStep.Payment -> {
                applyTypeface(binding.tvPayment)
                updateProgress(75)
                binding.vpFragmentsContainer.currentItem = INDEX_PAYMENT
            }
            CheckoutStep.Complete -> {
                applyTypeface(binding.tvCompleteOrder)
                updateProgress(100)
                binding.vpFragmentsContainer.currentItem = INDEX_COMPLETE
            }
            else -> {}
        }
    }

    /**
     * Each step adds a quarter: 25, 50, 75, then 100 at completion.
     */
    private fun updateProgress(progress: Int) {
        binding.pbPurchaseProgress.setProgress(progress)
    }

    /**
     * Only the two listed error types get specific text; any other error shows the generic
     * message.
     */
    private fun handleErrorDialog(showErrorDialog: ShowErrorDialog) {
        val error = showErrorDialog.error
        val message: String = when (error) {
            is NoNetworkConnection -> {
                getString(R.string.error_network_connection_missing)
            }
            is  PurchaseActionForbidden -> {
                getString(R.string.label_error_action_forbidden)
            }
            else -> {
                getString(R.string.error_something_went_wrong)
            }
        }
        showMessageDialog(message)
    }

    /**
     * All four step labels are reset to regular before the given one is made bold, so only the
     * current step stays bold. Both fonts are fetched again on every call.
     */
    private fun applyTypeface(titleTextView: TextView) {
        val typefaceRegular = ResourcesCompat.getFont(this, R.font.muli_regular)
        val typefaceBold = ResourcesCompat.getFont(this, R.font.muli_black)
        binding.tvSelectCard.setTypeface(typefaceRegular)
        binding.tvConfirmOrder.setTypeface(typefaceRegular)
        binding.tvPayment.setTypeface(typefaceRegular)
        binding.tvCompleteOrder.setTypeface(typefaceRegular)
        titleTextView.setTypeface(typefaceBold)
    }

    private fun setupViewPager() {
        // Only the first call swaps the loading bar for the pager; later calls just replace the
        // adapter.
        if (!binding.vpFragmentsContainer.isVisible()) {
            binding.pbPurchaseProgressBar.hide()
            binding.vpFragmentsContainer.show()
        }
        val pagerAdapter = PurchasePagerAdapter(supportFragmentManager)
        binding.vpFragmentsContainer.adapter = pagerAdapter
    }

    /**
     * Confirming closes the purchase; cancelling only dismisses the dialog and leaves the flow
     * where it was.
     */
    private fun showExitDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.purchase_popup_message)
            .setPositiveButton(R.string.purchase_popup_confirm) { _: DialogInterface, _: Int -> finish() }
            .setNegativeButton(R.string.purchase_popup_cancel, { _: DialogInterface, _: Int -> })
            .show()
    }

    private fun showMessageDialog(message: String) {
        // While a message dialog is showing, new messages are dropped instead of stacking a second
        // dialog.
        if (dialog == null || !dialog!!.isShowing) {
            dialog = AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.popup_text_ok) { _: DialogInterface, _: Int -> checkoutViewModel.onPaymentCancelled() }
                .setOnCancelListener { checkoutViewModel.onPaymentCancelled() }
                .show()
        }
    }

    /**
     * With this behaviour only the current page is resumed; the other pages stay created but are
     * held at the started state.
     */
    class PurchasePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(
        fm,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        /**
         * A new fragment is created only when the fragment manager has none stored for that
         * position.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                INDEX_SELECT -> SelectCardFragment()
                INDEX_CONFIRM -> ConfirmFragment()
                INDEX_PAYMENT -> PaymentFragment()
                INDEX_COMPLETE -> CompleteFragment()
                else -> throw IllegalArgumentException("Index $position is not supported.")
            }
        }

        /**
         * Must match the index constants, giving positions 0 to 3; any other position makes
         * getItem throw.
         */
        override fun getCount(): Int {
            return 4
        }
    }

    companion object {
        private const val PRODUCT_TYPE_KEY = "product_type_key"
        private const val INDEX_SELECT = 0
        private const val INDEX_CONFIRM = 1
        private const val INDEX_PAYMENT = 2
        private const val INDEX_COMPLETE = 3
        /**
         * Passes the product type as a serializable extra under the key that productType reads
         * back.
         */
        fun start(context: Context, productType: ProductType) {
            val intent = Intent(context, PurchaseActivity::class.java)
            intent.putExtra(PRODUCT_TYPE_KEY, productType)
            context.startActivity(intent)
        }
    }
}
