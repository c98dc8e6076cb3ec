/*
 * Drives the cards tab from a list of purchased cards and one selected card. loadCards runs on
 * every resume and after a dismissed activation success, and publishes the list to purchasedCards.
 * The view reports the pager's current card through onCardSelected, and the activate, pass and
 * transfer handlers act on that stored card. Every one-off instruction goes out through post as an
 * Action in actions, where each new value replaces the last.
 */
package com.ralnetor.copenhagencard.feature.main.card

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.booking.ActivateCardParam
import app.usecase.ActivateCardUseCase
import app.usecase.CardsUseCase
import app.usecase.UseCase
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.PurchasedCard
import com.ralnetor.copenhagencard.feature.base.viewmodel.BaseViewModel
import com.ralnetor.copenhagencard.feature.base.viewmodel.ConsumableEvent
import feature.pass.PassType
import org.joda.time.DateTime

/**
 * The cards tab: loads the device's cards each time the screen resumes, and activates, shows the
 * passes of and transfers the card on the pager's current page.
 */
class CardsViewModel(
    private val cardsUseCase: CardsUseCase,
    private val activateCardUseCase: ActivateCardUseCase
) : BaseViewModel(), DefaultLifecycleObserver {

    /**
     * ShowPass carries the card, the code string to render and which pass it is;
     * ShowActivationFailed carries a string resource id chosen by activationMessage.
     */
    sealed class Action {
        object ShowActivationDialog : Action()
        object ShowProgress : Action()
        data class ShowActivationFailed(val messageId: Int) : Action()
        object CardReceived : Action()
        data class ShowPass(val card: PurchasedCard, val qrCode: String, val passType: PassType) : Action()
        object NavigateToCards : Action()
        object ShowActivationSuccess : Action()
        data class TransferCard(val card: PurchasedCard) : Action()
    }

    val actions = MutableLiveData<ConsumableEvent<Action>>()
    val purchasedCards = MutableLiveData<List<PurchasedCard>>()

    /**
     * Stays null until onCardSelected runs; while it is null, activation, both pass buttons and
     * transfer return without posting anything.
     */
    private var selectedCard: PurchasedCard? = null

    /**
     * Runs on each resume of a lifecycle this observer is added to, so coming back to the tab
     * fetches the cards again.
     */
    override fun onResume(owner: LifecycleOwner) {
        loadCards()
    }

    /** A sync that finds a card the device did not store before also posts CardReceived. */
    private fun loadCards() {
        post(Action.ShowProgress)
        addDisposable {
            cardsUseCase.execute(UseCase.None).subscribe {
                it.onSuccess { container ->
                    purchasedCards.value = container.currentCards
                    // The list is published before CardReceived is posted, so the view already
                    // holds the new card when it reacts.
                    if (container.isNewCardAvailable) post(Action.CardReceived)
                }.onFailure(::handleFailure)
            }
        }
    }

    fun onCardSelected(card: PurchasedCard) {
        selectedCard = card
    }

    fun onActivateCardClicked() {
        post(Action.ShowActivationDialog)
    }

    fun activateCard() {
        val card = selectedCard ?: return
        addDisposable {
            // The activation time is the current moment as DateTime.toString gives it: ISO-8601
            // text with the zone offset.
            activateCardUseCase.execute(ActivateCardParam(card.cardId, DateTime.now().toString())).subscribe {
                it.onSuccess { post(Action.ShowActivationSuccess) }
                    .onFailure { error -> post(Action.ShowActivationFailed(activationMessage(error))) }
            }
        }
    }

    fun onRetryActivationClicked() {
        // Retries with whichever card is selected now, which differs from the failed one if the
        // pager moved in between.
        activateCard()
    }

    /** The activated card is read again, now with its expiry. */
    fun onActivationSuccessDismissed() {
        loadCards()
    }

    /** The transport pass shows the card's html_pt markup, the attraction pass its html_cc markup. */
    fun onTransportPassClicked() {
        val card = selectedCard ?: return
        // A card without an aztecCodeUrl posts nothing, just as onAttractionPassClicked does for a
        // missing qrCodeUrl.
        card.aztecCodeUrl?.let { post(Action.ShowPass(card, it, PassType.Transport)) }
    }

    fun onAttractionPassClicked() {
        val card = selectedCard ?: return
        card.qrCodeUrl?.let { post(Action.ShowPass(card, it, PassType.Attraction)) }
    }

    fun onTransferCardClicked() {
        selectedCard?.let { post(Action.TransferCard(it)) }
    }

    fun onBuyNewCardClicked() {
        post(Action.NavigateToCards)
    }

    /**
     * No network and forbidden purchase actions get their own texts; every other Error falls back
     * to the generic activation-failed description.
     */
    private fun activationMessage(error: Error) = when (error) {
        Error.NoNetworkConnection -> R.string.error_network_connection_missing
        Error.PurchaseActionForbidden -> R.string.label_error_action_forbidden
        else -> R.string.activation_failed_description
    }

    private fun post(action: Action) {
        actions.value = ConsumableEvent(action)
    }
}
