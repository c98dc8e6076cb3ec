/*
 * Turns card-related network calls into Observable streams for the rest of the app. Fetching
 * purchased cards and creating orders pass the repository stream through unchanged. Activation,
 * transfer and voucher redemption flatMap each HTTP Response into either a single Any marker or an
 * ApiException error, so callers only see success or failure. The class keeps no state besides the
 * repository, and nothing runs until a caller subscribes.
 */
package app.card.data

import app.api.DocLxRepository
import app.booking.CreateOrderParam
import io.reactivex.Observable
import com.ralnetor.copenhagencard.domain.model.PurchasedCard
import app.response.Order
import retrofit2.Response
import app.db.migration.ApiException
import org.json.JSONObject
import com.google.gson.Gson

interface CardService {
    fun getPurchasedCards(): Observable<List<PurchasedCard>>
    fun activateCard(cardId: String, activationDate: String): Observable<Any>
    fun transferCard(cardId: String, receiverDeviceId: String): Observable<Any>
    fun createOrder(createOrderParam: CreateOrderParam): Observable<Order>
    fun redeemVoucher(code: String): Observable<Any>

    class CardServiceImpl(
        private val apiWrapper: DocLxRepository
    ) : CardService {
        override fun getPurchasedCards(): Observable<List<PurchasedCard>> {
            return apiWrapper.fetchPurchasedCards()
        }

        override fun activateCard(cardId: String, activationDate: String): Observable<Any> {
            // flatMap maps each emitted Response to one value or one error; a 404 response, for
            // example, ends the stream with ApiException(404).
            return apiWrapper.activateCard(cardId, activationDate).flatMap(::mapActivationResponse)
        }

        override fun transferCard(cardId: String, receiverDeviceId: String): Observable<Any> {
            return apiWrapper.transferCard(cardId, receiverDeviceId).flatMap(::mapTransferResponse)
        }

        override fun createOrder(createOrderParam: CreateOrderParam): Observable<Order> {
            return apiWrapper.createOrder(createOrderParam)
        }

        override fun redeemVoucher(code: String): Observable<Any> =
            apiWrapper.redeemVoucher(code).flatMap(::mapRedeemResponse)

        // Activation and transfer discard any payload: a passing isSuccessful yields Any(), otherwise code()
        // becomes the ApiException.
        private fun mapActivationResponse(response: Response<*>): Observable<Any> {
            return if (response.isSuccessful) return Observable.just(Any())
            else Observable.error(ApiException(response.code()))
        }

        private fun mapTransferResponse(response: Response<*>): Observable<Any> {
            return if (response.isSuccessful) return Observable.just(Any())
            else Observable.error(ApiException(response.code()))
        }

        // Unlike activation, a passing isSuccessful still needs the body parsed, because the error can sit
        // inside it.
        private fun mapRedeemResponse(response: Response<*>): Observable<Any> = if (response.isSuccessful) {
            // Serializing the body with Gson and reading it back as a JSONObject lets the method
            // look up keys whatever type the body was deserialized into.
            val json = JSONObject(Gson().toJson(response.body()))

            // A "status" object marks success; otherwise "state" carries the error code
            if (json.optJSONObject("status") != null) Observable.just(Any())
            else {
                // optInt returns 0 when "code" is missing, so such a body fails with
                // ApiException(0); if "state" is missing as well, the !! throws inside flatMap and
                // the stream ends with that exception instead.
                val errCode = json.optJSONObject("state")!!.optInt("code")
                // This error code comes from the body, while the non-2xx branch below uses the
                // HTTP status from code(), as activation and transfer do.
                Observable.error(ApiException(errCode))
            }
        } else response
            .let { Observable.error<Any>(ApiException(it.code())) }
    }
}
