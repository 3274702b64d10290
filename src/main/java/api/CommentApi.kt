/*
 * Declares the Retrofit endpoints for reading and posting comments, with paging passed in through
 * a PageQuery map.
 */
package api

import app.query.PageQuery
import network.ApiListResponse
import network.ApiResponse
import org.sollador.android.model.request.AddCommentRequest
import org.sollador.android.model.request.Request
import org.sollador.android.model.response.CommentResponse
import org.sollador.android.model.response.UserActCommentsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CommentApi {
    /**
     * orderBy defaults to Id but sits before required parameters, so a caller that skips it must
     * name the later arguments.
     */
    @GET("api/v1/Customer/Comments")
    suspend fun getCommentsUserAct(
        @Query("OrderBy") orderBy: String = "Id",
        @Query("CommentId") commentId: Long?,
        @QueryMap queryMap: PageQuery,
    ): ApiResponse<UserActCommentsResponse>

    @POST("api/v1.0/AddComment")
    suspend fun addComment(@Body body: Request<AddCommentRequest>): ApiResponse<Any?>

    /**
     * Order defaults to desc. Passing null explicitly removes the parameter, as with the other
     * nullable queries.
     */
    @GET("api/v3.1/GetComments")
    suspend fun getComments(
        @Query("ContentId") contentId: Int?,
        @Query("CommentId") commentId: Int?,
        @Query("OrderBy") orderBy: String?,
        @Query("Order") order: String? = "desc",
        @QueryMap queryMap: PageQuery,
    ): ApiListResponse<CommentResponse>
}
