/*
 * Calls DocLXApi with the device id and uppercase language taken from CommonRequestParams.
 * fetchAttractions, fetchPurchasedCards, fetchProducts and createOrder unwrap each Retrofit
 * Response: a successful status with a non-null body emits the body or a list from it, and
 * anything else emits ApiException carrying the status code. activateCard, transferCard and
 * redeemVoucher hand back the raw Response, so callers must check its status themselves.
 */
package app.api

import app.booking.CreateOrderParam
import app.db.migration.ApiException
import app.order.CreateOrderBody
import app.order.CustomerBody
import app.order.ProductOrderBody
import app.response.AttractionListResponse
import app.response.Order
import io.reactivex.Observable
import com.ralnetor.copenhagencard.domain.model.Product
import com.ralnetor.copenhagencard.domain.model.PurchasedCard
import retrofit2.Response

class DocLxRepository(
    private val commonRequestParams: CommonRequestParams,
    private val docLXApi: DocLXApi
) {

    /**
     * isSuccessful covers 200 to 299, so a 204 with no body still fails as ApiException(204).
     */
    fun fetchAttractions(): Observable<AttractionListResponse> =
        docLXApi.fetchAllAttractions(commonRequestParams.uppercaseLanguage)
            .flatMap { response ->
                if (response.isSuccessful && response.body() != null) {
                    Observable.just(response.body()!!)
                } else {
                    Observable.error(ApiException(response.code()))
                }
            }

    fun fetchPurchasedCards(): Observable<List<PurchasedCard>> =
        docLXApi.fetchAllUserOrders(commonRequestParams.deviceId)
            .flatMap { response ->
                if (response.isSuccessful && response.body() != null) {
                    // Only the cards list leaves this method; the wrapping response object is
                    // dropped.
                    Observable.just(response.body()!!.cards)
                } else {
                    Observable.error(ApiException(response.code()))
                }
            }

    fun fetchProducts(): Observable<List<Product>> =
        docLXApi.fetchAllProducts(commonRequestParams.uppercaseLanguage)
            .flatMap { response ->
                if (response.isSuccessful && response.body() != null) {
                    Observable.just(response.body()!!.products)
                } else {
                    Observable.error(ApiException(response.code()))
                }
            }

    fun activateCard(
        cardId: String,
        activationDate: String
    ): Observable<Response<Void>> =
        docLXApi.activateCard(
            commonRequestParams.deviceId,
            cardId,
            activationDate
        )

    /**
     * The current device is sent as the old owner and receiverDeviceId as the new one.
     */
    fun transferCard(
        cardId: String,
        receiverDeviceId: String
    ): Observable<Response<Void>> =
        docLXApi.transferCard(
            cardId,
            commonRequestParams.deviceId,
            receiverDeviceId
        )

    /**
     * An empty affiliateTrackingId becomes null, which Gson leaves out of the JSON by default.
     */
    fun createOrder(createOrderParam: CreateOrderParam): Observable<Order> =
        docLXApi.createOrder(
            CreateOrderBody(
                lang = commonRequestParams.uppercaseLanguage,
                totalPrice = createOrderParam.totalAmount,
                currency = createOrderParam.currency,
                customer = CustomerBody(
                    email = createOrderParam.orderEmail,
                    firstName = createOrderParam.name,
                    countryId = createOrderParam.countryId
                ),
                affiliateTrackingId = createOrderParam.affiliateTrackingId.ifEmpty { null },
                orderProducts = createOrderParam.orderProducts.map {
                    // Each product becomes one order line carrying this device's id, with its
                    // numeric id sent as text, for example 42 as "42".
                    ProductOrderBody(
                        articleId = it.id.toString(),
                        deviceId = commonRequestParams.deviceId
                    )
                },
                newsletter = createOrderParam.newsletter.value
            )
        ).flatMap { response ->
            if (response.isSuccessful && response.body() != null) {
                Observable.just(response.body()!!)
            } else {
                Observable.error(ApiException(response.code()))
            }
        }

    /**
     * When the client comes from createDocLxApi, PasskeyInterceptor also puts the passkey in the
     * query, so this request carries it twice.
     */
    fun redeemVoucher(code: String): Observable<Response<Any>> =
        docLXApi.redeemVoucher(
            "YOUR_API_PASSKEY",
            code,
            commonRequestParams.deviceId
        )
}
