/*
 * Declares one Retrofit suspend call that posts a registration request inside the shared Request
 * wrapper, with the reply body typed only as Any.
 */
package api

import org.sollador.android.model.request.RegisterGCMRequest
import org.sollador.android.model.request.Request

import network.ApiResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface GcmApi {
    @POST("api/v1.0/RegisterGCM")
    suspend fun registerGcm(@Body request: Request<RegisterGCMRequest>): ApiResponse<Any>
}
