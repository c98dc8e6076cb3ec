/*
 * Takes DocLxRepository and CardService from the Koin container the app starts and runs them
 * against BackendServer. It reads the catalogue, places an order and checks what the backend
 * recorded, walks card actions through their success and failure codes, and checks that an offline
 * call fails. AppTest resets the backend before each test.
 */
package app.api

import app.di.AppTest
import app.booking.CreateOrderParam
import app.booking.NewsletterOption
import app.booking.ProductOrder
import app.card.data.CardService
import app.db.migration.ApiException
import app.di.deviceIdKey
import app.di.goOffline
import app.di.startAppModules
import backend.BackendServer
import cache.NetworkException
import com.ralnetor.copenhagencard.domain.model.AttractionCategory
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The network layer as DocLxRepositoryDefinition and createDocLxApi build it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DocLxRepositoryTest : AppTest() {
    /**
     * Set from the container in start. device is the id under the deviceIdKey qualifier, which
     * backend.addCard needs so that the card is listed for this device.
     */
    private lateinit var repository: DocLxRepository
    private lateinit var cards: CardService
    private lateinit var device: String

    @Before
    fun start() {
        val koin = startAppModules()
        repository = koin.get()
        cards = koin.get()
        device = koin.get(deviceIdKey)
    }

    /**
     * Runs call and gives 0 when it returns. Otherwise it gives the ApiException code, taken from
     * the exception's cause or from the exception itself; any other RuntimeException fails the
     * cast and so fails the test.
     */
    private fun code(call: () -> Any) = try {
        call(); 0
    } catch (e: RuntimeException) {
        (e.cause as? ApiException ?: e as ApiException).code
    }

    @Test
    fun fetchesCatalogueAndCreatesOrderWithOneLinePerCard() {
        val attractions = repository.fetchAttractions().blockingFirst().attractions
        assertEquals(15, attractions.size)
        assertTrue(attractions.first { it.id == 1 }.categories.all { it != AttractionCategory.Other })
        val products = repository.fetchProducts().blockingFirst()
        assertEquals(9, products.size)

        // Three lines: two of article 101 at 499 and one of 102 at 249. The backend total is
        // therefore 499 + 499 + 249 = 1247.
        val order = repository.createOrder(
            CreateOrderParam(
                "Ann", "ann@example.com", "EN", "DKK", "DK", "affiliate-7",
                listOf(101 to 499, 101 to 499, 102 to 249).map { (id, price) -> ProductOrder(id, "Discover", price, 1) },
                NewsletterOption.Subscribe
            )
        ).blockingFirst()

        val recorded = backend.orders.single()
        assertEquals(order.orderId, recorded.orderId)
        // Sorted because the order of the lines is not asserted; article 101 appears once for each
        // card bought.
        assertEquals(listOf(101, 101, 102), recorded.lines.map { it.articleId }.sorted())
        assertEquals("1247", recorded.total)
        assertEquals("affiliate-7", recorded.affiliateId)
        assertEquals("ann@example.com", recorded.email)
        assertEquals(1, recorded.newsletter)
        assertTrue(order.paymentUrl.endsWith("pay/${order.orderId}"))
    }

    @Test
    fun cardActionsSucceedOnceAndFailWithTheBackendCodes() {
        val card = backend.addCard(device, 101)
        assertEquals(listOf(card.cardId), cards.getPurchasedCards().blockingFirst().map { it.cardId })

        // Each action succeeds once. A second transfer of the same card gives 409, reusing a
        // voucher gives 505, an unknown card gives 405 and an unknown code gives 503.
        assertEquals(0, code { cards.activateCard(card.cardId, DateTime.now().toString()).blockingFirst() })
        assertEquals(405, code { cards.activateCard("CK-none", DateTime.now().toString()).blockingFirst() })
        assertEquals(0, code { cards.transferCard(card.cardId, "receiver").blockingFirst() })
        assertEquals(409, code { cards.transferCard(card.cardId, "receiver").blockingFirst() })
        assertEquals(listOf(card.cardId), backend.cards("receiver").map { it.cardId })

        assertEquals(0, code { cards.redeemVoucher("CPH-HOP-48").blockingFirst() })
        assertEquals(505, code { cards.redeemVoucher("CPH-HOP-48").blockingFirst() })
        assertEquals(503, code { cards.redeemVoucher("NO-SUCH-CODE").blockingFirst() })
    }

    @Test
    fun offlineCallFailsBeforeLeavingTheDevice() {
        goOffline()
        val error = runCatching { repository.fetchProducts().blockingFirst() }.exceptionOrNull()
        // The NetworkException may come bare or as the cause, so both are accepted.
        assertTrue(error is NetworkException || error?.cause is NetworkException)
        assertTrue(backend.orders.isEmpty())
    }
}
