/*
 * Drives CardService from the app's container against the backend. It checks the order in which
 * the user's cards are listed and that the same list comes back offline. It also checks that card
 * equality ignores status, and how backend refusals map to Error values.
 */
package app.cards

import app.di.AppTest
import android.app.Application
import app.di.deviceIdKey
import app.di.goOffline
import app.di.startAppModules
import backend.BackendServer
import com.ralnetor.copenhagencard.domain.model.CardsContainer
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.Outcome
import com.ralnetor.copenhagencard.domain.model.QrCodeStatus
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class CardServiceTest : AppTest() {
    private lateinit var cards: CardService
    private lateinit var device: String

    @Before
    fun start() {
        val koin = startAppModules()
        cards = koin.get()
        device = koin.get(deviceIdKey)
    }

    /**
     * Gives the card ids of currentCards in their order. A Failure outcome fails the cast and so
     * fails the test.
     */
    private fun ids(outcome: Outcome<CardsContainer, Error>) =
        (outcome as Outcome.Success).value.currentCards.map { it.cardId }

    @Test
    fun cardsAreMergedInOrderAndStoredCardsServedOffline() {
        val later = backend.addCard(device, 104)
        val sooner = backend.addCard(device, 101)
        val paid = backend.addCard(device, 107)
        val expired = backend.addCard(device, 101)
        val transferred = backend.addCard(device, 101)
        // The status is set on the backend's own record, and the expected order puts this card
        // last.
        val blocked = backend.addCard(device, 101).apply { status = 5 }
        val now = DateTime.now()
        // Both cards are activated at the same moment, yet the card for 101 expires first and is
        // listed before the one for 104.
        cards.activateCard(later.cardId, now.toString()).blockingFirst()
        cards.activateCard(sooner.cardId, now.toString()).blockingFirst()
        // Activated two days ago, so it is listed among the expired cards.
        cards.activateCard(expired.cardId, now.minusDays(2).toString()).blockingFirst()
        cards.observeUserCards().blockingFirst()
        cards.transferCard(transferred.cardId, "other-device").blockingFirst()

        // Active by soonest expiry, paid, expired, transferred, blocked.
        val order = listOf(sooner, later, paid, expired, transferred, blocked).map { it.cardId }
        assertEquals(order, ids(cards.observeUserCards().blockingFirst()))

        goOffline()
        // Offline, the list comes from what the earlier loads stored, in the same order.
        assertEquals(order, ids(cards.observeUserCards().blockingFirst()))

        // A card with another status is the same card, also in a set.
        val stored = (cards.observeUserCards().blockingFirst() as Outcome.Success).value.currentCards
        // Six cards plus six copies with status Error make a set of six, so equals and hashCode
        // ignore status.
        assertEquals(order.size, (stored + stored.map { it.copy(status = QrCodeStatus.Error) }).toSet().size)
    }

    @Test
    fun backendRefusalsMapToTheirErrors() {
        val card = backend.addCard(device, 101)
        fun failure(outcome: Outcome<Any, Error>) = (outcome as Outcome.Failure).error

        // The unknown card, the second transfer and the unknown code match the 405, 409 and 503
        // the backend gives in DocLxRepositoryTest. Offline, even the code CPH-HOP-48 fails with
        // NoNetworkConnection.
        assertEquals(Error.PurchaseActionForbidden, failure(cards.activateCard("unknown", DateTime.now().toString()).blockingFirst()))
        cards.transferCard(card.cardId, "other-device").blockingFirst()
        assertEquals(Error.CardAlreadyTransferred, failure(cards.transferCard(card.cardId, "third-device").blockingFirst()))
        assertEquals(Error.OrderAlreadyRedeemed, failure(cards.redeemCode("CPH-USED-01").blockingFirst()))
        assertEquals(Error.InvalidOrderReference, failure(cards.redeemCode("NO-SUCH-CODE").blockingFirst()))
        goOffline()
        assertEquals(Error.NoNetworkConnection, failure(cards.redeemCode("CPH-HOP-48").blockingFirst()))
    }
}
