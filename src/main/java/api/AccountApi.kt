/*
 * Declares the Retrofit endpoints for the account: login and guest login, code confirmation and
 * resend, profile and avatar updates, sessions, packages, payment history and age checks. Retrofit
 * builds the implementation from these annotations. Each suspend method issues one HTTP call and
 * yields the decoded body, and a non-2xx reply surfaces as a thrown HttpException. Paths that
 * start with a slash resolve from the host root and drop any path in the base URL, while the
 * others append to it. Most results come wrapped in ApiResponse or ApiListResponse, and a few
 * return their model directly.
 */
package api

import app.query.PageQuery
import okhttp3.RequestBody
import network.ApiListResponse
import network.ApiResponse
import org.sollador.android.core.model.User
import org.sollador.android.model.request.ConfirmRequest
import org.sollador.android.model.request.LoginGuestRequest
import org.sollador.android.model.request.LoginRequest
import org.sollador.android.model.request.Request
import org.sollador.android.model.request.RevokeSession
import org.sollador.android.model.request.UpdateCustomerProfileRequest
import org.sollador.android.model.request.confirmAge.ConfirmAgeCodeReq
import org.sollador.android.model.response.CheckCustomerStatusResponse
import org.sollador.android.model.response.CustomerSession
import org.sollador.android.model.response.DefaultResponse
import org.sollador.android.model.response.GetAgeRange
import org.sollador.android.model.response.GetPackageResponse
import org.sollador.android.model.response.LoginResponse
import org.sollador.android.model.response.UserActResponse
import org.sollador.android.model.response.UserDto
import org.sollador.android.model.response.confirmAge.ConfirmAge
import org.sollador.android.model.response.confirmAge.ConfirmAgeCodeRes
import org.sollador.android.model.response.lotteryCode.LotteryCode
import org.sollador.android.model.response.paymentHistory.PaymentHistoryResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AccountApi {
    @POST("api/v3.1/Account/Confirm")
    suspend fun confirmAccount(@Body body: ConfirmRequest): ApiResponse<User?>

    /**
     * Sends ApiToken and Authorization as explicit headers, and Retrofit leaves out a header whose
     * value is null. Unlike the v1.0 updateCustomerProfile below, this v2.0 route returns
     * ConfirmAge unwrapped.
     */
    @POST("api/v2.0/UpdateCustomerProfile")
    suspend fun updateCustomerProfileWithToken(
        @Header("ApiToken") apiToken: String?,
        @Header("Authorization") authorization: String?,
        @Body body: Request<UpdateCustomerProfileRequest>
    ): ConfirmAge

    @POST("api/v1.0/GetCustomerWithProfile")
    suspend fun getCustomerWithProfile(): ApiResponse<UserDto?>

    @GET("api/v3.1/GetAgeRange")
    suspend fun getAgeRange(): GetAgeRange

    @POST("api/v1.0/confirmpermissioncode")
    suspend fun confirmPermissionCode(@Body body: ConfirmAgeCodeReq): ConfirmAgeCodeRes

    @POST("api/v1/RevokeCustomerSessions")
    suspend fun revokeSessions(@Body body: RevokeSession): ApiResponse<List<Int?>?>

    @GET("api/v4.1/Customer/CheckCustomerStatus")
    suspend fun checkCustomerStatus(): ApiResponse<CheckCustomerStatusResponse>

    @GET("/api/v1/GetLotteryCodes")
    suspend fun getLotteryCodes(): ApiResponse<LotteryCode?>

    /**
     * A null discountCode drops the DiscountCode parameter from the URL entirely instead of
     * sending it empty.
     */
    @GET("api/v1/Package/GetList")
    suspend fun getPackageList(@Query("DiscountCode") discountCode: String?): ApiListResponse<GetPackageResponse>

    @POST("api/v1.0/UpdateCustomerAvatar")
    suspend fun updateCustomerAvatar(@Body body: RequestBody): ApiResponse<User?>

    @GET("/api/v1/GetCustomerSessions")
    suspend fun getCustomerSessions(): ApiResponse<CustomerSession?>

    /**
     * Every argument is nullable and each null one is omitted, so pageIndex 2 with the rest null
     * sends only PageIndex=2.
     */
    @GET("/api/v1.0/Customer/GetPaymentHistory")
    suspend fun getPaymentHistory(
        @Query("PageIndex") pageIndex: Int?,
        @Query("PageSize") pageSize: Int?,
        @Query("Order") order: String?,
        @Query("OrderBy") orderBy: String?,
        @Query("BankPaymentStatus") status: Int?,
    ): ApiResponse<PaymentHistoryResponse>

    /**
     * Takes the same LoginRequest body as login below.
     */
    @POST("api/v3.1/Account/ResendCode")
    suspend fun resendCode(@Body body: LoginRequest): ApiResponse<LoginResponse?>

    @POST("api/v1.0/UpdateCustomerProfile")
    suspend fun updateCustomerProfile(@Body body: Request<UpdateCustomerProfileRequest>): ApiResponse<User?>

    @POST("api/v1.0/RemoveCustomerAvatar")
    suspend fun removeCustomerAvatar(): ApiResponse<User?>

    @GET("api/v3/Account/SubscribeFreePackage")
    suspend fun subscribeFreePackage(): ApiResponse<Any?>

    @POST("api/v3.1/Account/LoginGuest")
    suspend fun loginGuest(@Body body: LoginGuestRequest): ApiResponse<User?>

    @POST("api/v3.1/Account/Login")
    suspend fun login(@Body body: LoginRequest): ApiResponse<LoginResponse?>

    @POST("api/v1.0/getpermissioncode")
    suspend fun getPermissionCode(): DefaultResponse

    /**
     * The entries of PageQuery are appended as query parameters. This is the v1 history route,
     * separate from the v2.0 one in ContentApi.
     */
    @GET("api/v1/Customer/History")
    suspend fun getCustomerHistory(@QueryMap queryMap: PageQuery): ApiResponse<UserActResponse?>

}
