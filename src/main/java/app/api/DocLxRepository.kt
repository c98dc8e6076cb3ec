package app.api

import app.booking.CreateOrderParam
import app.db.migration.ApiException
import app.order.CreateOrderBody
import app.order.CustomerBody
import app.order.ProductOrderBody
import app.response.AttractionListResponse
import app.response.Order
import cd.o_2
import com.ralnetor.copenhagencard.domain.model.Product
import com.ralnetor.copenhagencard.domain.model.PurchasedCard
import retrofit2.Response

/**
 * Fills in device id and language from commonRequestParams, so callers pass only request-specific
 * values.
 */
class DocLxRepository(
    private val commonRequestParams: CommonRequestParams,
    private val docLXApi: DocLXApi
) {

    /**
     * Success needs both a 2xx status and a non-null body. Otherwise the error carries the HTTP
     * status code, even for a 200 with no body.
     */
    fun fetchAttractions(): o_2<AttractionListResponse> =
        docLXApi.fetchAllAttractions(commonRequestParams.uppercaseLanguage)
            .r { response ->
                if (response.isSuccessful && response.body() != null) {
                    o_2.A(response.body())
                } else {
                    o_2.o(ApiException(response.code()))
                }
            }

    fun fetchPurchasedCards(): o_2<List<PurchasedCard>> =
        docLXApi.fetchAllUserOrders(commonRequestParams.deviceId)
            .r { response ->
                if (response.isSuccessful && response.body() != null) {
                    o_2.A(response.body()?.cards)
                } else {
                    o_2.o(ApiException(response.code()))
                }
            }

    fun fetchProducts(): o_2<List<Product>> =
        docLXApi.fetchAllProducts(commonRequestParams.uppercaseLanguage)
            .r { response ->
                if (response.isSuccessful && response.body() != null) {
                    o_2.A(response.body()?.products)
                } else {
                    o_2.o(ApiException(response.code()))
                }
            }

    /**
     * Returns the raw response. Unlike the fetch methods, callers must check the status
     * themselves.
     */
    fun activateCard(
        cardId: String,
        activationDate: String
    ): o_2<Response<Void>> =
        docLXApi.activateCard(
            commonRequestParams.deviceId,
            cardId,
            activationDate
        )

    /**
     * This device is the sender, and receiverDeviceId is the device that receives the card.
     */
    fun transferCard(
        cardId: String,
        receiverDeviceId: String
    ): o_2<Response<Void>> =
        docLXApi.transferCard(
            cardId,
            commonRequestParams.deviceId,
            receiverDeviceId
        )

    /**
     * Language comes from commonRequestParams, and the remaining fields come from
     * createOrderParam.
     */
    fun createOrder(createOrderParam: CreateOrderParam): o_2<Order> =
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
                    // Each ordered product becomes one entry tagged with this device's id, and
                    // productId is sent as a string.
                    ProductOrderBody(
                        articleId = it.productId.toString(),
                        deviceId = commonRequestParams.deviceId
                    )
                },
                newsletter = createOrderParam.newsletter.apiValue
            )
        ).r { response ->
            if (response.isSuccessful && response.body() != null) {
                o_2.A(response.body())
            } else {
                o_2.o(ApiException(response.code()))
            }
        }

    /**
     * The passkey goes in the form body here, in addition to the query parameter the client adds.
     * The raw response is returned unchecked.
     */
    fun redeemVoucher(code: String): o_2<Response<Any>> =
        docLXApi.redeemVoucher(
            "YOUR_API_PASSKEY",
            code,
            commonRequestParams.deviceId
        )
}
