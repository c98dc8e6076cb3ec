package app.card.data

import app.api.DocLxRepository
import app.booking.CreateOrderParam
import cd.o_2
import com.ralnetor.copenhagencard.domain.model.PurchasedCard
import dto.Order
import eh.t_2
import app.db.migration.ApiException
import org.json.JSONObject
import w7.f_2

/**
 * Calls that only succeed or fail emit a bare Any(); getPurchasedCards and createOrder pass
 * repository results through.
 */
interface CardService {
    fun getPurchasedCards(): o_2<List<PurchasedCard>>
    fun activateCard(cardId: String, activationDate: String): o_2<Any>
    fun transferCard(cardId: String, receiverDeviceId: String): o_2<Any>
    fun createOrder(createOrderParam: CreateOrderParam): o_2<Order>
    fun redeemVoucher(code: String): o_2<Any>

    class CardServiceImpl(
        private val apiWrapper: DocLxRepository
    ) : CardService {
        override fun getPurchasedCards(): o_2<List<PurchasedCard>> {
            return apiWrapper.fetchPurchasedCards()
        }

        override fun activateCard(cardId: String, activationDate: String): o_2<Any> {
            return apiWrapper.activateCard(cardId, activationDate).r(::mapActivationResponse)
        }

        override fun transferCard(cardId: String, receiverDeviceId: String): o_2<Any> {
            return apiWrapper.transferCard(cardId, receiverDeviceId).r(::mapTransferResponse)
        }

        override fun createOrder(createOrderParam: CreateOrderParam): o_2<Order> {
            return apiWrapper.createOrder(createOrderParam)
        }

        override fun redeemVoucher(code: String): o_2<Any> =
            apiWrapper.redeemVoucher(code).r(::mapRedeemResponse)

        // Activation and transfer discard any payload: a passing d() yields Any(), otherwise b()
        // becomes the ApiException.
        private fun mapActivationResponse(response: t_2): o_2<Any> {
            return if (response.d()) return o_2.A(Any())
            else o_2.o(ApiException(response.b()))
        }

        private fun mapTransferResponse(response: t_2): o_2<Any> {
            return if (response.d()) return o_2.A(Any())
            else o_2.o(ApiException(response.b()))
        }

        // Unlike activation, a passing d() still needs the body parsed, because the error can sit
        // inside it.
        private fun mapRedeemResponse(response: t_2): o_2<Any> = if (response.d()) {
            val json = JSONObject(f_2().l(response.a()))

            // A "status" object marks success; otherwise "state" carries the error code
            if (json.optJSONObject("status") != null) o_2.A(Any())
            else {
                // optInt yields 0 when "code" is missing, so the exception then carries 0.
                val errCode = json.optJSONObject("state")!!.optInt("code")
                o_2.o(ApiException(errCode))
            }
        } else response
            .let { o_2.o<Any>(ApiException(it.b())) }
    }
}
