/*
 * Declares the Retrofit endpoints behind content browsing: banners, feeds, first pages by
 * platform, content details and related items, search, likes, favorites, follows, reports, people
 * and watch history. Each suspend method maps to one HTTP call, and Retrofit decodes its body into
 * the declared type. Nullable query and header arguments are left out of the request when null,
 * and non-null ones are always sent. Several POST routes take their arguments wrapped in
 * Request<...> bodies, whereas the GET routes spread the same kind of filters across query
 * parameters.
 */
package api

import app.query.PageQuery
import network.ApiListResponse
import network.ApiResponse
import org.sollador.android.model.request.AddFeedViewReq
import org.sollador.android.model.request.AddToFavoritesRequest
import org.sollador.android.model.request.CategoryRequest
import org.sollador.android.model.request.ContentListRequest
import org.sollador.android.model.request.ContentRequest
import org.sollador.android.model.request.DeleteFollowContentModel
import org.sollador.android.model.request.EventRequest
import org.sollador.android.model.request.FollowContentModel
import org.sollador.android.model.request.GetFirstPageByPlatformPagingRequest
import org.sollador.android.model.request.LikeRequest
import org.sollador.android.model.request.ReportContent
import org.sollador.android.model.request.ReportSpoilCommentRequest
import org.sollador.android.model.request.Request
import org.sollador.android.model.request.SearchRequest
import org.sollador.android.model.request.SetWatchVideoHistoryRequest
import org.sollador.android.model.request.contentCollectionRequest.ContentCollectionRequest
import org.sollador.android.model.response.CategoryListItem
import org.sollador.android.model.response.CategoryResponse
import org.sollador.android.model.response.ContentHistoryResponse
import org.sollador.android.model.response.CountryResponse
import org.sollador.android.model.response.CustomerFavoritesResponse
import org.sollador.android.model.response.FirstPageResponse
import org.sollador.android.model.response.GetContentListResponse
import org.sollador.android.model.response.GetPersonResponse
import org.sollador.android.model.response.GetRelatedContentsResponse
import org.sollador.android.model.response.LikeResponse
import org.sollador.android.model.response.ReportItemResponse
import org.sollador.android.model.response.ReportSpoilCommentResponse
import org.sollador.android.model.response.SearchResponse
import org.sollador.android.model.response.SingleBannerResponse
import org.sollador.android.model.response.banner.BannerResponse
import org.sollador.android.model.response.collectionResponse.CollectionMainContent
import org.sollador.android.model.response.content.Content
import org.sollador.android.model.response.feed.FeedItem
import org.sollador.android.model.response.feed.FeedListResponse
import org.sollador.android.model.response.feed.FollowedContentResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ContentApi {
    @GET("api/v3/Banner/GetList")
    suspend fun getBannerList(
        @Query("Position") position: Int?,
        @Query("PageSize") pageSize: Int?,
        @Query("OrderBy") orderBy: String?
    ): ApiResponse<BannerResponse>

    @GET("api/v3.1/country-list")
    suspend fun getCountryList(): ApiResponse<List<CountryResponse>>

    /**
     * AgentId travels as a header, not in the body, and is omitted when agentId is null.
     */
    @POST("api/v3.0/EntityEventLog/SaveLog")
    suspend fun logEntityEvent(
        @Header("AgentId") agentId: Int?,
        @Body body: EventRequest
    ): ApiResponse<Any?>

    /**
     * The leading slash resolves this path from the host root rather than beneath any path in the
     * base URL. The same holds for the other slash-prefixed routes here.
     */
    @POST("/api/v2.1/GetContentByTag")
    suspend fun getContentByTag(@Body body: Request<SearchRequest>): ApiResponse<FeedListResponse>

    /**
     * bannerId is a non-null Int, so it is always present in the query.
     */
    @GET("api/v3/Banner/GetBanner")
    suspend fun getBanner(@Query("bannerId") bannerId: Int): ApiResponse<SingleBannerResponse>

    /**
     * pageSize is required and always sent. No page index is passed, and the items come in an
     * ApiListResponse.
     */
    @GET("api/v1.1/Feed/GetList")
    suspend fun getFeedList(
        @Query("pageSize") pageSize: Int
    ): ApiListResponse<FeedItem>

    @POST("api/v1.0/Feed/AddFeedView")
    suspend fun addFeedView(
        @Body body: AddFeedViewReq
    ): ApiResponse<Any?>

    @POST("api/v1/GetContentCollection")
    suspend fun getContentCollection(@Body body: Request<ContentCollectionRequest>): ApiResponse<CollectionMainContent>

    @POST("api/v1.0/RemoveFromFavorites")
    suspend fun removeFromFavorites(@Body body: Request<AddToFavoritesRequest>): ApiResponse<Any?>

    @POST("api/v2.0/GetCustomerFavorites")
    suspend fun getCustomerFavorites(@Body body: Request<SearchRequest>): ApiResponse<CustomerFavoritesResponse>

    @POST("api/v3/ContentReport/Insert")
    suspend fun insertContentReport(@Body body: ReportContent): ApiResponse<Any?>

    @GET("/api/v1.1/GetPrivateContent")
    suspend fun getPrivateContent(): ApiListResponse<FeedItem>

    @POST("/api/v1.0/GetContentList")
    suspend fun getContentList(@Body body: Request<ContentListRequest>): ApiResponse<GetContentListResponse>

    /**
     * Takes a bare DeleteFollowContentModel rather than a Request wrapper. addFollow at the end
     * pairs with it using FollowContentModel.
     */
    @POST("api/v2.0/follow/deletefollow")
    suspend fun deleteFollow(@Body request: DeleteFollowContentModel): ApiResponse<Any?>

    @GET("api/v3/ContentReport/GetContentReportTypes")
    suspend fun getContentReportTypes(
        @Query("PageIndex") pageIndex: Int?,
        @Query("PageSize") pageSize: Int?
    ): ApiResponse<ReportItemResponse>

    /**
     * contentId is substituted into the {contentId} segment, so 42 gives
     * /api/v3.3/contents/42/relatedcontents. The paging and age filters are query parameters that
     * are dropped when null.
     */
    @GET("/api/v3.3/contents/{contentId}/relatedcontents")
    suspend fun getRelatedContents(
        @Path("contentId") contentId: Int,
        @Query("PageSize") pageSize: Int?,
        @Query("PageIndex") pageIndex: Int?,
        @Query("ageRangeId") ageRangeId: Int?
    ): ApiResponse<GetRelatedContentsResponse>

    /**
     * This POST variant takes a wrapped ContentRequest. getContentById below fetches the same
     * model through GET query parameters, and its payload may be null.
     */
    @POST("api/v1.0/GetContent")
    suspend fun getContent(@Body body: Request<ContentRequest>): ApiResponse<Content>

    @GET("api/v3.1/GetContent")
    suspend fun getContentById(
        @Query("Id") id: Int?,
        @Query("PageIndex") pageIndex: Int?
    ): ApiResponse<Content?>

    @POST("api/v1.0/ReportSpoilerComment")
    suspend fun reportSpoilerComment(@Body body: ReportSpoilCommentRequest): ApiResponse<ReportSpoilCommentResponse?>

    /**
     * Each list argument expands to one repeated parameter per element, so categoryId listOf(3, 5)
     * sends CategoryId=3&CategoryId=5, and Country works the same way. A null list adds nothing.
     * Paging comes from the PageQuery map, and the reply is SearchResponse without an ApiResponse
     * wrapper.
     */
    @GET("api/v3.2/AdvanceSearchContent")
    suspend fun advancedSearchContent(
        @Query("Title") title: String?,
        @Query("AgeRangeId") ageRangeId: Int?,
        @Query("IsSubtitle") isSubtitle: Boolean?,
        @Query("IsDubbed") isDubbed: Boolean?,
        @Query("FromImdbRate") fromImdbRate: Int?,
        @Query("ToImdbRate") toImdbRate: Int?,
        @Query("Country") country: List<String>?,
        @Query("FromYear") fromYear: Int?,
        @Query("ToYear") toYear: Int?,
        @Query("CategoryId") categoryId: List<Int>?,
        @Query("ZoneId") zoneId: Int?,
        @QueryMap queryMap: PageQuery
    ): SearchResponse

    /**
     * Takes the same Request<LikeRequest> body as like below and returns the same LikeResponse.
     */
    @POST("api/v2/DisLike")
    suspend fun disLike(@Body body: Request<LikeRequest>): ApiResponse<LikeResponse>

    @POST("api/v2/Like")
    suspend fun like(@Body body: Request<LikeRequest>): ApiResponse<LikeResponse>

    @POST("api/v1.0/AddToFavorites")
    suspend fun addToFavorites(@Body body: Request<AddToFavoritesRequest>): ApiResponse<Any?>

    /**
     * type is non-null, so Type is always in the query.
     */
    @GET("api/v3.0/GetPlatformByType")
    suspend fun getPlatformByType(@Query("Type") type: String): ApiListResponse<CategoryListItem>

    @POST("/api/v1.0/GetCategoryList")
    suspend fun getCategoryList(@Body body: Request<CategoryRequest>): ApiResponse<CategoryResponse>

    /**
     * contentId expands to one ContentId parameter per list element. tagId and ageRangeId are
     * dropped when null.
     */
    @GET("api/v3.3/downloadcandidates")
    suspend fun getDownloadCandidates(
        @Query("TagId") tagId: Int?,
        @Query("AgeRangeId") ageRangeId: Int?,
        @Query("ContentId") contentId: List<Int>?,
        @QueryMap queryMap: PageQuery
    ): ApiResponse<SearchResponse>

    /**
     * zoneId defaults to null and is then omitted. includeFavorite is a non-null Boolean that
     * defaults to true, so IncludeFavoriteStatus=true or false is always sent. sectionTemplateIds
     * is passed as a single string, as given.
     */
    @GET("api/v3.3/GetFirstPageByPlatform")
    suspend fun getFirstPageByPlatform(
        @Query("PageIndex") pageIndex: Int?,
        @Query("PageSize") pageSize: Int?,
        @Query("ContentRows") contentRows: Int?,
        @Query("PlatformId") platformId: Int?,
        @Query("PageType") pageType: Int?,
        @Query("PlatformType") platformType: Int?,
        @Query("ParentEntityId") parentEntityId: Int?,
        @Query("ParentType") parentType: Int?,
        @Query("AgeRangeId") ageRangeId: Int?,
        @Query("SectionTemplateIds") sectionTemplateIds: String?,
        @Query("ZoneId") zoneId: Int? = null,
        @Query("IncludeFavoriteStatus") includeFavorite: Boolean = true
    ): ApiResponse<FirstPageResponse>

    /**
     * Defaults fill PageSize 9, OrderBy createdate and Order desc. zoneId comes after pageSize and
     * has no default, so a caller relying on the pageSize default must name zoneId.
     */
    @GET("api/v1/GetPerson")
    suspend fun getPerson(
        @Query("Id") personId: Int?,
        @Query("PageIndex") pageIndex: Int?,
        @Query("PageSize") pageSize: Int? = 9,
        @Query("ZoneId") zoneId: Int?,
        @Query("OrderBy") orderBy: String? = "createdate",
        @Query("Order") order: String? = "desc"
    ): ApiResponse<GetPersonResponse?>

    @POST("api/v1.0/SetWatchVideoHistory")
    suspend fun setWatchVideoHistory(
        @Body body: SetWatchVideoHistoryRequest
    ): ApiResponse<Any?>

    /**
     * Unlike getFirstPageByPlatform, the filters go in a wrapped POST body, and the result is an
     * ApiListResponse of Content.
     */
    @POST("api/v3.3/GetFirstPageByPlatformPaging")
    suspend fun getFirstPageByPlatformPaging(@Body body: Request<GetFirstPageByPlatformPagingRequest>): ApiListResponse<Content>

    @GET("api/v1.0/GetFollowedContent")
    suspend fun getFollowedContent(
        @Query("PageIndex") pageIndex: Int?,
        @Query("PageSize") pageSize: Int?
    ): ApiResponse<FollowedContentResponse?>

    /**
     * This is the v2.0 history route, distinct from v1 Customer/History in AccountApi. It filters
     * by TypeId instead of a PageQuery map.
     */
    @GET("api/v2.0/Customer/History")
    suspend fun getCustomerHistory(
        @Query("PageIndex") pageIndex: Int?,
        @Query("PageSize") pageSize: Int?,
        @Query("TypeId") typeId: Int?
    ): ApiResponse<ContentHistoryResponse?>

    @POST("api/v1.0/follow/addfollow")
    suspend fun addFollow(@Body body: FollowContentModel): ApiResponse<Any?>
}
