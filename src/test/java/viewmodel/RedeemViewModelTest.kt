package viewmodel

import app.di.AppTest
import android.os.Looper.getMainLooper
import app.cards.CardService
import app.di.deviceIdKey
import backend.BackendServer
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.Outcome
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RedeemViewModelTest : AppTest() {
    private val koin = GlobalContext.get()
    private val deviceId: String = koin.get(deviceIdKey)

    /** Submits [code] and returns the actions the view model posted until it stopped loading. */
    private fun submit(code: String): List<RedeemViewModel.Action> {
        val viewModel = koin.get<RedeemViewModel>()
        val actions = mutableListOf<RedeemViewModel.Action>()
        viewModel.events.observeForever { it.consume { action -> actions += action } }
        viewModel.submitCode(code)
        repeat(500) {
            if (actions.isNotEmpty() && actions.last() != RedeemViewModel.Action.Loading) return actions
            shadowOf(getMainLooper()).idle()
            Thread.sleep(10)
        }
        return actions
    }

    @Test
    fun validVoucherRedeemsOnceAndItsCardsAppear() {
        assertEquals(listOf(RedeemViewModel.Action.Loading, RedeemViewModel.Action.Loaded, RedeemViewModel.Action.Success),
            submit("CPH-FAMILY-72"))
        assertEquals(listOf(104, 105, 106), backend.cards(deviceId).map { it.articleId })
        val cards = (koin.get<CardService>().observeUserCards().blockingFirst() as Outcome.Success).value.currentCards
        assertEquals(backend.cards(deviceId).map { it.cardId }.toSet(), cards.map { it.cardId }.toSet())

        assertEquals(RedeemViewModel.Action.Failure(Error.OrderAlreadyRedeemed), submit("CPH-FAMILY-72").last())
        assertEquals(3, backend.cards(deviceId).size)
    }

    @Test
    fun usedUnknownAndEmptyCodesGiveTheirEvents() {
        val held = backend.cards(deviceId).size
        assertEquals(RedeemViewModel.Action.Failure(Error.OrderAlreadyRedeemed), submit("CPH-USED-01").last())
        assertEquals(RedeemViewModel.Action.Failure(Error.InvalidOrderReference), submit("NO-SUCH-CODE").last())
        assertEquals(listOf(RedeemViewModel.Action.MissingCode), submit(""))
        assertEquals(held, backend.cards(deviceId).size)
    }
}
