/*
 * Declares Retrofit suspend calls for placing an order, listing packages, reading the subscription
 * link and requesting a bank payment. Each POST sends its request inside the shared Request
 * wrapper.
 */
package api

import org.sollador.android.model.request.Request
import org.sollador.android.model.request.ShoppingAddToOrderRequest
import org.sollador.android.model.request.ShoppingBankPaymentRequest
import org.sollador.android.model.response.GetPackageResponse
import org.sollador.android.model.response.ShoppingAddToOrderResponse
import org.sollador.android.model.response.ShoppingBankPaymentResponse
import org.sollador.android.model.response.SubscriptionLink

import network.ApiListResponse
import network.ApiResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ShoppingApi {

    /**
     * Same request and response types as addToOrderV1; only the versioned path differs, so the
     * caller picks the server endpoint by choosing the method.
     */
    @POST("api/v2/ShoppingAddToOrder")
    suspend fun addToOrder(
        @Body request: Request<ShoppingAddToOrderRequest>
    ): ApiResponse<ShoppingAddToOrderResponse>

    @POST("api/v1.0/ShoppingAddToOrder")
    suspend fun addToOrderV1(
        @Body request: Request<ShoppingAddToOrderRequest>
    ): ApiResponse<ShoppingAddToOrderResponse>

    /**
     * discountCode defaults to null, which Retrofit omits, so a call with no argument fetches the
     * list without any DiscountCode parameter.
     */
    @GET("api/v1/Package/GetList")
    suspend fun getPackageList(
        @Query("DiscountCode") discountCode: String? = null,
    ): ApiListResponse<GetPackageResponse>

    /**
     * Takes no inputs; the whole request is the fixed path.
     */
    @GET("api/v3.3/optimizations/experiences/gp-subscribes/variants/current")
    suspend fun getSubscriptionLink(): ApiResponse<SubscriptionLink>

    @POST("api/v2/ShoppingBankPaymentRequest")
    suspend fun bankPayment(
        @Body request: Request<ShoppingBankPaymentRequest>
    ): ApiResponse<ShoppingBankPaymentResponse>

}
