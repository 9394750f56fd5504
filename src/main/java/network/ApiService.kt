/*
 * Declares the backend's REST endpoints as Retrofit suspend functions, which ApiWrapper calls.
 * Methods that return a model directly throw Retrofit's HttpException on a non-2xx status.
 * validateDiscount, redeemOrder and transferOrder instead return Response, so the caller can read
 * the status code and error body itself.
 */
package network

import request.CommitOrderRequest
import request.CreateOrderRequest
import request.PaymentRequest
import request.RedeemOrderRequest
import request.TransferOrderRequest
import request.ValidateDiscountRequest
import no.syrorix.visitoslo.oslopass.android.domain.model.Discount
import no.syrorix.visitoslo.oslopass.android.domain.model.OsloOrder
import no.syrorix.visitoslo.oslopass.android.domain.model.OsloProduct
import no.syrorix.visitoslo.oslopass.android.domain.model.Pass
import no.syrorix.visitoslo.oslopass.android.domain.model.PaymentData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    @GET("api/v2/products")
    suspend fun getProducts(): List<OsloProduct>

    /**
     * A leading slash resolves the path from the host root and drops any path in the base URL.
     * Paths without one, like api/v2/products, resolve relative to the base URL.
     */
    @POST("/api/v2/orders")
    suspend fun createOrder(@Body request: CreateOrderRequest): OsloOrder

    @POST("/api/v2/orders/{order_id}/commit")
    suspend fun commitOrder(@Path("order_id") orderId: Int, @Body request: CommitOrderRequest): OsloOrder

    @PUT("api/v2/passes/{pass_id}/activate")
    suspend fun activatePass(@Path("pass_id") passId: Int, @Query("deviceId") deviceId: String): Pass

    @POST("/api/v2/payments")
    suspend fun createPayment(@Body request: PaymentRequest): PaymentData?

    @GET("/api/v2/orders/{deviceId}/orders")
    suspend fun getOrders(@Path("deviceId") deviceId: String): List<OsloOrder>

    @GET("api/v2/passes/{pass_id}")
    suspend fun getPass(@Path("pass_id") passId: Int, @Query("deviceId") deviceId: String): Pass

    /**
     * Unlike the other endpoints, this one sends the device id as a request header.
     */
    @POST("api/v2/discountcode/validate")
    suspend fun validateDiscount(
        @Header("deviceId") deviceId: String,
        @Body request: ValidateDiscountRequest
    ): Response<Discount>

    @POST("api/v2/orders/redeem")
    suspend fun redeemOrder(@Body request: RedeemOrderRequest): Response<OsloOrder>

    /**
     * The body is Void because the caller only needs the status code.
     */
    @POST("/api/v2/orders/transfer")
    suspend fun transferOrder(@Body request: TransferOrderRequest): Response<Void>
}
