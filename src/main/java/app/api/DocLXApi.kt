package app.api

import app.order.CreateOrderBody
import app.response.AttractionListResponse
import app.response.CardListResponse
import app.response.Order
import app.response.ProductListResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * API calls to the backend
 */
interface DocLXApi {

    /**
     * Get all attractions
     * @param language uppercase language
     */
    @GET("location/listMobile/")
    fun fetchAllAttractions(
        @Query("lang") language: String
    ): Observable<Response<AttractionListResponse>>

    /**
     * Get user cards
     * @param deviceId device id
     */
    @GET("mobile/ticket/list/")
    fun fetchAllUserOrders(
        @Query("devicekey") deviceId: String
    ): Observable<Response<CardListResponse>>

    /**
     * Get all products
     * @param language uppercase language
     */
    @GET("article/mobileList/{lang}")
    fun fetchAllProducts(
        @Path("lang") language: String
    ): Observable<Response<ProductListResponse>>

    /**
     * Activate card
     * @param cardKey card key
     * @param activationDate date of activation
     */
    @GET("mobile/ticket/activate/")
    fun activateCard(
        @Query("devicekey") deviceId: String,
        @Query("cardkey") cardKey: String,
        @Query("activationdate") activationDate: String
    ): Observable<Response<Void>>

    /**
     * Create order
     * @param createOrderBody body for creating order
     */
    @POST("shop/mobile/order")
    fun createOrder(
        @Body createOrderBody: CreateOrderBody
    ): Observable<Response<Order>>

    /**
     * Transfer purchased card
     * @param cardKey card id
     * @param oldDeviceId previous device id
     * @param newDeviceId new device id
     */
    @GET("mobile/card/transaction/")
    fun transferCard(
        @Query("cardkey") cardKey: String,
        @Query("old_device_id") oldDeviceId: String,
        @Query("new_device_id") newDeviceId: String
    ): Observable<Response<Void>>

    /**
     * Redeem voucher
     * @param passKey api passkey
     * @param voucherKey voucher code entered by user
     * @param deviceId device id
     */
    @FormUrlEncoded
    @POST("voucher/redeem/")
    fun redeemVoucher(
        @Field("passkey") passKey: String,
        @Field("voucher_key") voucherKey: String,
        @Field("device_id") deviceId: String
    ): Observable<Response<Any>>
}
