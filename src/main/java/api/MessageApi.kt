/*
 * Declares Retrofit suspend calls for listing, reading, clicking and posting messages. List
 * filters, paging and ids travel as URL query parameters, while a new message is sent as a body
 * inside the shared Request wrapper.
 */
package api

import org.sollador.android.model.request.AddMessageRequest
import org.sollador.android.model.request.Request
import org.sollador.android.model.response.MessageResponse
import org.sollador.android.model.response.appMessage.AppMessage
import org.sollador.android.model.response.appMessage.AppMessageDetail

import app.query.PageQuery
import network.ApiListResponse
import network.ApiResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MessageApi {

    /**
     * Every parameter is nullable, and Retrofit leaves a query parameter out of the URL when its
     * value is null, so any filter or paging value passed as null is simply not sent.
     */
    @Suppress("SpellCheckingInspection")
    @GET("api/v1/AppMessage/List")
    suspend fun getAppMessageList(
        @Query("IsRead") isRead: Boolean?,
        @Query("IsSeen") isSeen: Boolean?,
        @Query("PageIndex") pageIndex: Int?,
        @Query("PageSize") pageSize: Int?,
        @Query("Order") order: String?,
        @Query("OrderBy") orderBy: String?
    ): ApiListResponse<AppMessage?>

    /**
     * A null id is omitted from the query string rather than sent empty, as with the click call
     * below.
     */
    @Suppress("SpellCheckingInspection")
    @GET("api/v1/AppMessage/Get")
    suspend fun getAppMessage(@Query("Id") id: Int?): ApiResponse<AppMessageDetail>

    @Suppress("SpellCheckingInspection")
    @GET("api/v1/AppMessage/Click")
    suspend fun clickAppMessage(@Query("Id") id: Int?): ApiResponse<String>

    /**
     * Retrofit requires a QueryMap argument to be a Map, so PageQuery's entries each become one
     * query parameter.
     */
    @GET("api/v2/GetMessagesAndRepliers")
    suspend fun getMessagesAndRepliers(@QueryMap query: PageQuery): ApiResponse<MessageResponse>

    @POST("api/v1.0/AddMessage")
    suspend fun addMessage(@Body request: Request<AddMessageRequest>): ApiResponse<Any>
}
