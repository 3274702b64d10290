/*
 * Declares Retrofit endpoints for app-level data: a GET for mobile app info and a POST that
 * fetches a page from a wrapped GetPageRequest.
 */
package api

import network.ApiResponse
import org.sollador.android.model.request.GetPageRequest
import org.sollador.android.model.request.Request
import org.sollador.android.model.response.ClientInfoResponse
import org.sollador.android.model.response.GetPageResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface MobileAppApi {
    @GET("api/v2.5/GetMobileAppInfo")
    suspend fun getMobileAppInfo(): ApiResponse<ClientInfoResponse>

    @POST("api/v1.0/GetPage")
    suspend fun getPage(@Body body: Request<GetPageRequest>): ApiResponse<GetPageResponse>
}
