package app.usecase

import app.di.AppTest
import android.os.Looper.getMainLooper
import app.card.data.PurchasedCardRepository
import app.cards.CardService
import app.di.deviceIdKey
import backend.BackendServer
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.Outcome
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TransferCardUseCaseTest : AppTest() {
    private val koin = GlobalContext.get()
    private val deviceId: String = koin.get(deviceIdKey)

    /** Runs the transfer as FinishTransferCardActivity does: results arrive on the main thread. */
    private fun transfer(cardId: String, receiver: String): Outcome<Any, Error> {
        var result: Outcome<Any, Error>? = null
        koin.get<TransferCardUseCase>().execute(TransferCardUseCase.TransferCardParam(cardId, receiver))
            .subscribe { result = it }
        repeat(500) {
            result?.let { return it }
            shadowOf(getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("no transfer result")
    }

    @Test
    fun transferMovesTheCardOnceAndMarksItTransferred() {
        val card = backend.addCard(deviceId, 101)
        koin.get<CardService>().observeUserCards().blockingFirst()

        assertTrue(transfer(card.cardId, "other-device") is Outcome.Success)
        assertEquals(listOf(card.cardId), backend.cards("other-device").map { it.cardId })
        assertTrue(backend.cards(deviceId).none { it.cardId == card.cardId })
        val transferred = koin.get<PurchasedCardRepository>().getTransferredCards().blockingFirst()
        assertEquals(listOf(card.cardId), transferred.map { it.cardId })

        assertEquals(Outcome.Failure(Error.CardAlreadyTransferred), transfer(card.cardId, "third-device"))
        assertTrue(backend.cards("third-device").isEmpty())
    }
}
