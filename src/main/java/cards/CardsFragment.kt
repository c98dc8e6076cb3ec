/*
 * Shows the user's purchased cards in a swipeable pager and passes taps to a CardsViewModel, which
 * answers through a stream of one-shot actions. onViewCreated subscribes to the actions, card
 * lists and failures, wires the buttons, and registers the view model as a lifecycle observer.
 * Each new list builds a fresh pager adapter: selecting a page re-binds the status views, and
 * scrolling recolours the screen from the colours of neighbouring cards. Activation runs as a
 * chain of dialogs (prompt, then failure or success) that share one activationDialog slot, so
 * showing any of them dismisses the one before. Other actions open a pass QR dialog, post a
 * notification, start the transfer screen or ask MainActivity to navigate.
 */
package cards

import android.app.PendingIntent
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.binding.CardsBinding
import app.binding.DialogActivateCardBinding
import app.binding.DialogActivationFailedBinding
import app.binding.DialogActivationSuccessfulBinding
import app.error2.ErrorFragment
import app.extensions.animateButtonTextColor
import app.extensions.animateFabColorFilter
import app.extensions.animateFabTint
import app.extensions.animateIndicatorDotColor
import app.extensions.animateIndicatorSelectedDotColor
import app.extensions.animateTextViewColors
import app.extensions.animateViewBackground
import app.extensions.makeInvisible
import app.extensions.observeInFragment
import app.extensions.setupPager
import app.extensions.show
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.domain.model.PurchasedCard
import com.ralnetor.copenhagencard.domain.model.QrCodeStatus
import com.ralnetor.copenhagencard.domain.model.checkType
import com.ralnetor.copenhagencard.domain.model.color
import com.ralnetor.copenhagencard.domain.model.colorWithOpacity50
import com.ralnetor.copenhagencard.domain.model.passTitle
import com.ralnetor.copenhagencard.domain.model.runningText
import com.ralnetor.copenhagencard.domain.model.secondaryColor
import com.ralnetor.copenhagencard.feature.base.viewmodel.ConsumableEvent
import com.ralnetor.copenhagencard.feature.main.MainActivity
import com.ralnetor.copenhagencard.feature.main.card.CardsViewModel
import com.ralnetor.copenhagencard.feature.transfer.StartTransferCardActivity
import com.ralnetor.copenhagencard.view.SlideToActView
import feature.pass.PassQrDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class CardsFragment : ErrorFragment(R.layout.fragment_cards) {

    /**
     * View binding created through the delegate from the fragment's layout; only use it between
     * onViewCreated and onDestroyView.
     */
    private val binding by viewBinding(CardsBinding::bind)
    /**
     * View model resolved through Koin's viewModel delegate.
     */
    private val viewModel by viewModel<CardsViewModel>()
    /**
     * Holds whichever of the prompt, failure or success dialogs was shown last; each show method
     * dismisses it before replacing it, and onDestroyView dismisses it so no dialog outlives the
     * view.
     */
    private var activationDialog: AlertDialog? = null
    /**
     * The constraint set last applied by bindCardStatus for a Payed or Activated card.
     */
    private var cardConstraints: ConstraintSet? = null

    /**
     * Click handlers take a View so they can be passed as method references to setOnClickListener;
     * each only forwards to the view model.
     */
    private fun onTransportPassClick(view: View) {
        viewModel.onTransportPassClicked()
    }

    private fun onAttractionPassClick(view: View) {
        viewModel.onAttractionPassClicked()
    }

    private fun onActivateCardClick(view: View) {
        viewModel.onActivateCardClicked()
    }

    /**
     * Opens the slide-to-activate prompt; it stays open after the slide, with its progress bar
     * showing, until a ShowActivationFailed or ShowActivationSuccess action replaces it through
     * the shared slot.
     */
    private fun showActivationDialog() {
        activationDialog?.dismiss()
        val dialogBinding = DialogActivateCardBinding.inflate(layoutInflater)
        val activateCardDialogBuilder = AlertDialog.Builder(requireActivity()).setView(dialogBinding.root)
        val dialog = activateCardDialogBuilder.create()
            .apply { window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
        activationDialog = dialog
        dialogBinding.slideToActivate.setOnSlideCompleteListener(object : SlideToActView.OnSlideCompleteListener {
            override fun onSlideComplete(view: SlideToActView) {
                dialogBinding.slideToActivate.makeInvisible()
                dialogBinding.progressBar.show()
                // Only the view model is told here; the outcome comes back later as an action in
                // handleEvent.
                viewModel.activateCard()
            }
        })
        // Cancelling only closes the dialog; the view model is not told.
        dialogBinding.cancelButton.setOnClickListener(this::dismissActivationDialog)
        dialog.show()
    }

    private fun dismissActivationDialog(view: View) {
        activationDialog?.dismiss()
    }

    /**
     * messageId is a string resource id carried by the ShowActivationFailed action.
     */
    private fun showActivationFailedDialog(messageId: Int) {
        activationDialog?.dismiss()
        val dialogBinding = DialogActivationFailedBinding.inflate(layoutInflater)
        // Retry leaves this dialog open; it is replaced only when the view model sends its next
        // dialog action.
        dialogBinding.retryButton.setOnClickListener(this::onRetryActivationClick)
        dialogBinding.cancelDialogButton.setOnClickListener(this::dismissActivationFailedDialog)
        dialogBinding.failedDescription.text = getString(messageId)
        val activationFailedDialogBuilder = AlertDialog.Builder(requireActivity()).setView(dialogBinding.root)
        val dialog = activationFailedDialogBuilder.create()
            .apply { window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
        activationDialog = dialog
        dialog.show()
    }

    private fun onRetryActivationClick(view: View) {
        viewModel.onRetryActivationClicked()
    }

    private fun dismissActivationFailedDialog(view: View) {
        activationDialog?.dismiss()
    }

    private fun showActivationSuccessDialog() {
        activationDialog?.dismiss()
        val dialogBinding = DialogActivationSuccessfulBinding.inflate(layoutInflater)
        dialogBinding.closeButton.setOnClickListener(this::dismissActivationSuccessDialog)
        val activationSuccessDialogBuilder = AlertDialog.Builder(requireActivity())
            .setView(dialogBinding.root)
            .setOnDismissListener(this::onActivationSuccessDialogDismissed)
        val dialog = activationSuccessDialogBuilder.create()
            .apply { window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
        activationDialog = dialog
        dialog.show()
    }

    private fun dismissActivationSuccessDialog(view: View) {
        activationDialog?.dismiss()
    }

    private fun onActivationSuccessDialogDismissed(dialog: DialogInterface) {
        viewModel.onActivationSuccessDismissed()
    }

    /**
     * Posts a notification that opens MainActivity when tapped.
     */
    private fun showReceivedNotification() {
        val intent = MainActivity.createIntent(requireContext(), true)
        // FLAG_IMMUTABLE exists only from API 23; older versions get no extra flag.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        val pendingIntent = PendingIntent.getActivity(requireContext(), 0, intent, flag)
        // On Android 8.0 and later the notification appears only if a channel with this id exists.
        val builder = NotificationCompat.Builder(requireContext(), "com.ralnetor.copenhagencard.cards")
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.received_card))
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setVibrate(longArrayOf(0))
            .setAutoCancel(true)
            .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            .setContentIntent(pendingIntent)
        // Fixed notification id 1, so a newer notification replaces an older one instead of
        // stacking.
        NotificationManagerCompat.from(requireContext()).notify(1, builder.build())
    }

    /**
     * Hidden again by setCards when the next card list arrives.
     */
    private fun showProgressBar() {
        binding.pbCardsProgressBar.visibility = android.view.View.VISIBLE
    }

    /**
     * Wires the three view model streams to their handlers.
     */
    private fun observeViewModel() {
        observeInFragment(viewModel.actions, ::handleEvent)
        observeInFragment(viewModel.purchasedCards, ::setCards)
        observeInFragment(viewModel.failures, ::handleFailure)
    }

    /**
     * Expects resetStatusViews to have run first, since each branch only makes its own group
     * visible and never hides the others.
     */
    private fun bindCardStatus(card: PurchasedCard) {
        when (card.status) {
            QrCodeStatus.Payed -> {
                binding.tvStatus.text = getString(R.string.label_card_ready_to_be_activated)

                // Replaces the card-number text set in onPageSelected with the order number,
                // because a card not yet activated is shown by its order.
                binding.tvCardNumber.text = getString(R.string.cards_overview_order_number) + card.orderNumber

                // Clones clRoot's current constraints, moves the transfer button's top under the
                // activate button, and applies them back. Other statuses do not touch this
                // constraint, so the button keeps whatever anchor the last Payed or Activated card
                // gave it.
                cardConstraints = ConstraintSet().apply {
                    clone(binding.clRoot)
                    connect(
                        binding.btnTransferCard.id, ConstraintSet.TOP,
                        binding.btnActivateCard.id, ConstraintSet.BOTTOM
                    )
                    applyTo(binding.clRoot)
                }

                binding.gNotActivatedCard.visibility = android.view.View.VISIBLE
            }
            QrCodeStatus.Transferred -> {
                binding.tvStatus.text = getString(R.string.label_card_transferred)
                binding.tvStatusDescription.text = getString(R.string.cards_overview_transferred_explanation_title)

                // Only a null or empty barcode reference falls back to the order number.
                val cardNumberText = if (card.barcodeReference.isNullOrEmpty()) {
                    getString(R.string.cards_overview_order_number) + card.orderNumber
                } else {
                    getString(R.string.cards_overview_card_number) + card.barcodeReference
                }
                binding.tvCardNumber.text = cardNumberText

                // This branch shows tvStatus itself and no status group.
                binding.tvStatus.visibility = android.view.View.VISIBLE
            }
            QrCodeStatus.Blocked -> {
                binding.tvStatus.text = getString(R.string.label_card_is_blocked)
                binding.gBlockedCard.visibility = android.view.View.VISIBLE

                // A barcode reference that is null, empty or only whitespace falls back to the
                // order number.
                val cardNumberText = if (card.barcodeReference.isNullOrBlank()) {
                    getString(R.string.cards_overview_order_number) + card.orderNumber
                } else {
                    getString(R.string.cards_overview_card_number) + card.barcodeReference
                }
                binding.tvCardNumber.text = cardNumberText
            }
            QrCodeStatus.Expired -> {
                binding.tvStatus.text = getString(R.string.label_card_is_expired)
                binding.gExpiredCard.visibility = android.view.View.VISIBLE
            }
            QrCodeStatus.Activated -> {
                binding.tvCardExpirationDate.text = card.validUntilDateText(binding.tvCardExpirationDate.context)

                // Same clone, connect and apply steps as the Payed branch, but anchors the
                // transfer button below the transport pass label.
                cardConstraints = ConstraintSet().apply {
                    clone(binding.clRoot)
                    connect(
                        binding.btnTransferCard.id, ConstraintSet.TOP,
                        binding.tvTransportPass.id, ConstraintSet.BOTTOM
                    )
                    applyTo(binding.clRoot)
                }
                binding.gActivatedCard.visibility = android.view.View.VISIBLE
            }
            else -> Unit
        }
    }

    /**
     * Every themed view gets the same scroll offset and a colour pair taken from the two cards.
     * The top background uses the category colour, the bottom background and the pass-button
     * colour filter use the product type's secondary colour, the text, button text, FAB tint and
     * selected dot use its main colour, and the other dots use its 50% opacity colour.
     */
    private fun updateCardColors(position: Float, card1: PurchasedCard, card2: PurchasedCard) {
        binding.vTopBackground.animateViewBackground(
            position,
            card1.category.categoryColor(),
            card2.category.categoryColor()
        )
        binding.vBottomBackground.animateViewBackground(
            position,
            card1.productType.secondaryColor(),
            card2.productType.secondaryColor()
        )

        listOf(binding.tvCardNumber, binding.tvStatusDescription, binding.tvTransportPass, binding.tvAttractionPass)
            .animateTextViewColors(position, card1.productType.color(), card2.productType.color())

        binding.btnTransferCard.animateButtonTextColor(
            position, card1.productType.color(), card2.productType.color()
        )

        listOf(binding.btnTransportPass, binding.btnAttractionPass).apply {
            animateFabTint(position, card1.productType.color(), card2.productType.color())
            animateFabColorFilter(position, card1.productType.secondaryColor(), card2.productType.secondaryColor())
        }

        binding.dotIndicator.animateIndicatorDotColor(
            position,
            card1.productType.colorWithOpacity50(),
            card2.productType.colorWithOpacity50()
        )
        binding.dotIndicator.animateIndicatorSelectedDotColor(
            position,
            card1.productType.color(),
            card2.productType.color()
        )
    }

    /**
     * Called for each emitted list; it builds a new adapter every time instead of updating the old
     * one.
     */
    private fun setCards(cards: List<PurchasedCard>) = with(binding) {
        // The first list, or a reloaded one, ends any loading state started by ShowProgress.
        hideProgressBar()

        val adapter = CardsPagerAdapter().also { it.setItems(cards) }

        // In onPageSelected, resetStatusViews must run before bindCardStatus, and bindCardStatus
        // may overwrite the card-number text set just before it.
        vpPurchasedCards.setupPager(
            adapter = adapter,
            onPageSelected = { position ->
                // The pager keeps the callbacks of earlier lists; only the current list's answer.
                if (vpPurchasedCards.adapter !== adapter) return@setupPager
                val card = cards[position]
                viewModel.onCardSelected(card)

                tvRunningLabel.text = card.runningText(requireContext())
                tvCardNumber.text = (getString(R.string.cards_overview_card_number) + card.barcodeReference)
                card.productType.checkType(
                    onDiscoverProductType = { tvStatusDescription.text = getString(R.string.label_discover_card_description) },
                    onHoponProductType = { tvStatusDescription.text = getString(R.string.label_hop_card_description) }
                )
                resetStatusViews()
                bindCardStatus(card)
            },
            onPageScrolled = { position, positionOffset, _ ->
                if (vpPurchasedCards.adapter !== adapter) return@setupPager
                if (adapter.itemCount == 1) {
                    // With one card the position is always 0, so the same card is passed as both
                    // colours and the screen keeps that card's colours.
                    val lastCard = cards[position]
                    updateCardColors(positionOffset, lastCard, lastCard)
                }

                if (position < adapter.itemCount - 1) {
                    // Only for a page that has a next card; for example, with three cards and page
                    // 1 at offset 0.4 it passes cards[1] and cards[2]. The last page of a longer
                    // list gets no update here, and a single card is handled by the branch above
                    // because 0 < 0 is false.
                    val nextCard = cards[position + 1]
                    val card = cards[position]
                    updateCardColors(positionOffset, card, nextCard)
                }
            }
        )
        // Attached again for every new list, after setupPager has given the pager the new adapter.
        dotIndicator.attachToPager(vpPurchasedCards)
    }

    /**
     * Each action runs inside consume, and the block returns true after every branch.
     */
    private fun handleEvent(event: ConsumableEvent<CardsViewModel.Action>) {
        event.consume { action ->
            when (action) {
                CardsViewModel.Action.ShowActivationDialog -> showActivationDialog()
                CardsViewModel.Action.ShowProgress -> showProgressBar()
                is CardsViewModel.Action.ShowActivationFailed -> showActivationFailedDialog(action.messageId)
                CardsViewModel.Action.CardReceived -> showReceivedNotification()
                is CardsViewModel.Action.ShowPass -> {
                    // The activity serves as the Context for the date and title texts.
                    val description = action.card.validUntilDateText(requireActivity())
                    val qrCode = action.qrCode
                    val passType = action.passType
                    val title = action.card.passTitle(requireActivity())
                    val categoryType = action.card.productType
                    // Uses the activity's fragment manager rather than this fragment's child
                    // manager.
                    PassQrDialogFragment.show(
                        requireActivity().supportFragmentManager,
                        description,
                        qrCode,
                        passType,
                        title,
                        categoryType
                    )
                }
                // Assumes the host activity is MainActivity; any other host throws a
                // ClassCastException here.
                CardsViewModel.Action.NavigateToCards -> {
                    (requireActivity() as MainActivity).navigateToCards()
                }
                CardsViewModel.Action.ShowActivationSuccess -> {
                    showActivationSuccessDialog()
                }
                is CardsViewModel.Action.TransferCard -> {
                    // Only the card's id is handed to the transfer screen.
                    StartTransferCardActivity.start(requireActivity(), action.card.cardId)
                }
            }
            true
        }
    }

    /**
     * Hides the four status groups but leaves tvStatus visible if a Transferred card showed it
     * earlier.
     */
    private fun resetStatusViews() {
        binding.gActivatedCard.visibility = android.view.View.GONE
        binding.gExpiredCard.visibility = android.view.View.GONE
        binding.gNotActivatedCard.visibility = android.view.View.GONE
        binding.gBlockedCard.visibility = android.view.View.GONE
    }

    private fun hideProgressBar() {
        binding.pbCardsProgressBar.visibility = android.view.View.GONE
    }

    private fun setupListeners() = with(binding) {
        // A TextView set to marquee only scrolls while it is selected.
        tvRunningLabel.isSelected = true
        btnActivateCard.setOnClickListener(this@CardsFragment::onActivateCardClick)
        btnTransferCard.setOnClickListener(this@CardsFragment::onTransferCardClick)
        btnBuyNewCard.setOnClickListener(this@CardsFragment::onOrderClick)
        btnTransportPass.setOnClickListener(this@CardsFragment::onTransportPassClick)
        btnAttractionPass.setOnClickListener(this@CardsFragment::onAttractionPassClick)
    }

    private fun onTransferCardClick(view: View) {
        viewModel.onTransferCardClicked()
    }

    private fun onOrderClick(view: View) {
        viewModel.onBuyNewCardClicked()
    }

    /**
     * Dismisses the open dialog before the view is destroyed; if it is the success dialog, its
     * dismiss listener still tells the view model.
     */
    override fun onDestroyView() {
        activationDialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * Subscribes to the streams before wiring the clicks. The view model watches the fragment's
     * own lifecycle, not the view's; when the view is recreated, the call repeats, but the
     * lifecycle registry ignores an observer that is already added.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupListeners()
        lifecycle.addObserver(viewModel)
    }
}
