/*
 * Declares the Retrofit endpoints for customer playlists: create, edit, delete, list, detail, and
 * adding or removing items. Creating and editing share CreatePlayListRequest as a JSON body. The
 * two removal calls are sent form-encoded, and Retrofit omits any null field.
 */
package api

import network.ApiListResponse
import network.ApiResponse
import org.sollador.android.model.request.playList.AddItemToPlayListRequest
import org.sollador.android.model.request.playList.CreatePlayListRequest
import org.sollador.android.model.response.playList.CreatePlayListResponse
import org.sollador.android.model.response.playList.PlayListDetailResponse
import org.sollador.android.model.response.playList.PlayListResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PlaylistApi {
    @POST("api/v1.0/CustomerPlaylist/AddItemToCustomerPlayList")
    suspend fun addItemToPlaylist(@Body body: AddItemToPlayListRequest): ApiResponse<Any?>

    @POST("api/v1.0/CustomerPlaylist/EditCustomerPlayList")
    suspend fun editPlaylist(@Body body: CreatePlayListRequest): ApiResponse<Any?>

    /**
     * Query keys here are lowercase. onlycurrentuser is always sent, contentid only when non-null,
     * and the reply is a list of Int values.
     */
    @GET("api/v1.0/CustomerPlaylist/GetPlayListIdsContainsSpecialContent")
    suspend fun getPlaylistIdsContaining(
        @Query("contentid") contentid: Int?,
        @Query("onlycurrentuser") onlycurrentuser: Boolean,
    ): ApiListResponse<Int>

    @POST("api/v1.0/CustomerPlaylist/CreateCustomerPlayList")
    suspend fun createPlaylist(@Body body: CreatePlayListRequest): ApiResponse<CreatePlayListResponse>

    /**
     * Every argument except orderBy and order is non-null and always sent. The key orderBy starts
     * lowercase while Order does not.
     */
    @GET("api/v2.0/CustomerPlaylist/GetCustomerPlayList")
    suspend fun getPlaylists(
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int,
        @Query("orderBy") orderBy: String?,
        @Query("Order") order: String?,
        @Query("OnlyCreatedByCurrentCustomer") onlyCreatedByCurrentCustomer: Boolean,
        @Query("MinimumDetail") minimumDetail: Int
    ): ApiResponse<PlayListResponse>

    /**
     * All three fields default to null and are then left out, so a call with only contentId = 7
     * posts just ContentId=7.
     */
    @FormUrlEncoded
    @POST("api/v1.0/CustomerPlaylist/RemoveItemFromCustomerPlayList")
    suspend fun removeItemFromPlayList(
        @Field("Id") id: Int? = null,
        @Field("CustomerPlayListId") customerPlayListId: Int? = null,
        @Field("ContentId") contentId: Int? = null
    ): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("api/v1.0/CustomerPlaylist/DeleteCustomerPlayList")
    suspend fun deletePlaylist(
        @Field("Id") id: Int?
    ): ApiResponse<Any?>

    @GET("api/v1.0/CustomerPlaylist/GetCustomerPlayListDetail")
    suspend fun getPlaylistDetail(
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int,
        @Query("Id") id: Int?
    ): ApiResponse<PlayListDetailResponse>
}
