/*
 * Declares the single Retrofit endpoint that redeems a gift code sent inside a Request wrapper and
 * returns UseGiftCodeResponse.
 */
package api

import network.ApiResponse
import org.sollador.android.model.request.Request
import org.sollador.android.model.request.UseGiftCodeRequest
import org.sollador.android.model.response.UseGiftCodeResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface GiftCodeApi {
    @POST("api/v1.0/UseGiftCode")
    suspend fun useGiftCode(@Body body: Request<UseGiftCodeRequest>): ApiResponse<UseGiftCodeResponse>
}
