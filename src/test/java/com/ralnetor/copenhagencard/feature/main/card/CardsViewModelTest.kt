package com.ralnetor.copenhagencard.feature.main.card

import app.di.AppTest
import android.app.Application
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.cards.CardService
import app.di.deviceIdKey
import app.di.startAppModules
import backend.BackendServer
import cards.CardsPagerAdapter
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.domain.model.PurchasedCard
import com.ralnetor.copenhagencard.domain.model.QrCodeStatus
import com.ralnetor.copenhagencard.feature.main.card.CardsViewModel.Action
import feature.pass.PassType
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class CardsViewModelTest : AppTest() {
    private lateinit var device: String
    private lateinit var cardService: CardService
    private lateinit var viewModel: CardsViewModel
    private val actions = mutableListOf<Action>()
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Before
    fun start() {
        val koin = startAppModules()
        device = koin.get(deviceIdKey)
        cardService = koin.get()
        viewModel = koin.get()
        viewModel.actions.observeForever { event -> event.consume { actions += it } }
        owner.registry.addObserver(viewModel)
    }

    /** Resumes the screen (which loads the cards) and waits for the list. */
    private fun resume(): List<PurchasedCard> {
        owner.registry.currentState = Lifecycle.State.STARTED
        viewModel.purchasedCards.value = null
        owner.registry.currentState = Lifecycle.State.RESUMED
        return await { viewModel.purchasedCards.value }
    }

    private fun <T> await(value: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    private inline fun <reified A : Action> awaitAction(): A = await { actions.filterIsInstance<A>().firstOrNull() }

    /** The status label the card's view shows, or null when it shows none. */
    private fun shownLabel(card: View): String? =
        listOf(R.id.tvLabelNotActivated, R.id.tvLabelExpired, R.id.tvLabelTransferred, R.id.tvLabelBlocked)
            .map { card.findViewById<TextView>(it)!! }
            .singleOrNull { it.visibility == View.VISIBLE }?.text?.toString()

    @Test
    fun cardsLoadInMergedOrderWithTheirStatusTexts() {
        val blocked = backend.addCard(device, 101).apply { status = QrCodeStatus.Blocked.value }
        val paid = backend.addCard(device, 107)
        val expired = backend.addCard(device, 101)
        val active = backend.addCard(device, 104)
        cardService.activateCard(expired.cardId, DateTime.now().minusDays(2).toString()).blockingFirst()
        cardService.activateCard(active.cardId, DateTime.now().toString()).blockingFirst()
        resume()

        // The second load finds the stored card past its expiry.
        val cards = resume()
        assertEquals(listOf(active, paid, expired, blocked).map { it.cardId }, cards.map { it.cardId })

        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)
        val adapter = CardsPagerAdapter().apply { setItems(cards) }
        val parent = FrameLayout(context)
        val labels = cards.indices.map { position ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }.itemView.let(::shownLabel)
        }
        val expiredText = cards[2].expirationDateText(context)
        assertEquals(listOf(null, "Not activated", expiredText, "Blocked"), labels)
        assertTrue(expiredText.startsWith("Expired "))
    }

    @Test
    fun activatingAPaidCardMarksItActivatedWithItsExpiry() {
        val card = backend.addCard(device, 101)
        viewModel.onCardSelected(resume().single())
        viewModel.onActivateCardClicked()
        viewModel.activateCard()
        awaitAction<Action.ShowActivationSuccess>()
        assertEquals(listOf(Action.ShowProgress, Action.CardReceived, Action.ShowActivationDialog, Action.ShowActivationSuccess), actions)

        viewModel.onActivationSuccessDismissed()
        val activated = await { viewModel.purchasedCards.value?.takeIf { it.single().status == QrCodeStatus.Activated } }.single()
        assertEquals(card.expiry, activated.expirationDate)
        assertEquals(BackendServer.ACTIVATED, backend.cards(device).single().status)
    }

    @Test
    fun aRefusedActivationGivesTheFailureWithItsMessageAndRetryTriesAgain() {
        val foreign = backend.addCard("another-device", 101)
        backend.addCard(device, 101)
        viewModel.onCardSelected(resume().single().copy(cardId = foreign.cardId))
        viewModel.activateCard()
        assertEquals(R.string.label_error_action_forbidden, awaitAction<Action.ShowActivationFailed>().messageId)

        viewModel.onRetryActivationClicked()
        await { actions.filterIsInstance<Action.ShowActivationFailed>().takeIf { it.size == 2 } }
        assertEquals(BackendServer.PAID, foreign.status)
    }

    @Test
    fun aSyncThatFindsANewCardPostsCardReceived() {
        backend.addCard(device, 101)
        resume()
        actions.clear()
        resume()
        assertEquals(listOf(Action.ShowProgress), actions)

        backend.addCard(device, 107)
        assertEquals(2, resume().size)
        assertEquals(listOf(Action.ShowProgress, Action.ShowProgress, Action.CardReceived), actions)
    }

    @Test
    fun thePassActionsCarryTheCardsCodeMarkup() {
        val card = backend.addCard(device, 107)
        cardService.activateCard(card.cardId, DateTime.now().toString()).blockingFirst()
        viewModel.onCardSelected(resume().single())

        viewModel.onTransportPassClicked()
        viewModel.onAttractionPassClicked()
        val (transport, attraction) = actions.filterIsInstance<Action.ShowPass>()
        assertEquals(PassType.Transport, transport.flags)
        assertEquals(PassType.Attraction, attraction.flags)
        assertEquals(transport.card.aztecCodeUrl, transport.miniDescription)
        assertEquals(attraction.card.qrCodeUrl, attraction.miniDescription)
        val markup = Base64.decode(transport.miniDescription, 0).toString(Charsets.UTF_8)
        assertTrue(markup, markup.contains(card.ticketNumber))
    }
}
