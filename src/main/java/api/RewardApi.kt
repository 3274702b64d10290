/*
 * Declares Retrofit suspend calls for invite codes, rewards, wallet detail, leaderboard points and
 * package-purchase points. Most take their inputs as query parameters or take none at all. The two
 * POST calls send their request object directly as the body, without the Request wrapper that the
 * message and shopping calls use. One call passes a token as an HTTP header.
 */
package api

import org.sollador.android.model.request.SendRewardRequest
import org.sollador.android.model.request.UseInviteCodeRequest
import org.sollador.android.model.response.GetInviteCodeResponse
import org.sollador.android.model.response.GetJoiningPointsSummaryResponse
import org.sollador.android.model.response.GetRewardListResponse
import org.sollador.android.model.response.GetWalletDetailResponse
import org.sollador.android.model.response.LeaderBoardResult
import org.sollador.android.model.response.Operators
import org.sollador.android.model.response.RewardType
import org.sollador.android.model.response.SendRewardResponse
import org.sollador.android.model.response.appMessage.AppMessageDetail
import org.sollador.android.model.response.lottery.LotteryResponse
import org.sollador.android.model.response.rewardHistory.RewardHistory

import app.query.PageQuery
import network.ApiListResponse
import network.ApiResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RewardApi {

    /**
     * Either filter may be null, and Retrofit then leaves that parameter out of the query string.
     */
    @GET("api/v1.0/InviteCode/GetRewardList")
    suspend fun getRewardList(
        @Query("operatorId") operatorId: Int?,
        @Query("rewardType") rewardType: Int?
    ): ApiResponse<GetRewardListResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL, unlike the relative paths beside it.
     */
    @GET("/api/v1.0/InviteCode/GetJoiningPointSummary")
    suspend fun getJoiningPointSummary(): ApiResponse<GetJoiningPointsSummaryResponse>

    /**
     * A null token means Retrofit sends no Token header at all.
     */
    @GET("api/v1.0/InviteCode/GetInviteCodeByCustomerId")
    suspend fun getInviteCodeByCustomerId(@Header("Token") token: String?): ApiResponse<GetInviteCodeResponse>

    /**
     * PageQuery must be a Map for QueryMap, and each of its entries is added as a query parameter.
     */
    @GET("api/v1.0/InviteCode/GetWalletDetail")
    suspend fun getWalletDetail(@QueryMap query: PageQuery): ApiResponse<GetWalletDetailResponse>

    /**
     * The reply is typed as AppMessageDetail, the same type MessageApi returns for a single
     * message.
     */
    @POST("api/v1.0/InviteCode/UseInviteCode")
    suspend fun useInviteCode(@Body request: UseInviteCodeRequest): ApiResponse<AppMessageDetail>

    @POST("api/v1.0/InviteCode/SendReward")
    suspend fun sendReward(@Body request: SendRewardRequest): ApiResponse<SendRewardResponse>

    @GET("api/v1.0/InviteCode/GetOperatorTypes")
    suspend fun getOperatorTypes(): ApiListResponse<Operators>

    @GET("api/v1.0/InviteCode/GetUserRewardList")
    suspend fun getUserRewardList(): ApiListResponse<RewardHistory>

    @GET("api/v1.0/InviteCode/GetRewardTypes")
    suspend fun getRewardTypes(): ApiListResponse<RewardType>

    /**
     * All three paging values are non-null Ints, so each one is always present in the URL.
     */
    @GET("api/v3/Customer/LeaderBoardPonits")
    suspend fun getLeaderBoard(
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int,
        @Query("Offset") offset: Int
    ): ApiResponse<LeaderBoardResult>

    @GET("api/v1/GetCustomerBuyPackagePoints")
    suspend fun getCustomerBuyPackagePoints(): ApiResponse<LotteryResponse>
}
