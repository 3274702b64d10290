package app.di.provider

import api.CommentApi
import api.AccountApi
import api.ContentApi
import api.GcmApi
import api.GiftCodeApi
import api.MessageApi
import api.MobileAppApi
import api.PlaylistApi
import api.RewardApi
import api.ShoppingApi
import retrofit2.Retrofit

/**
 * Every router is built from retrofitRestApi, so all of them share its base URL, client and
 * converter. retrofitPopLandApi is held but never read here.
 */
class RouterProvider(
    val retrofitRestApi: Retrofit,
    val retrofitPopLandApi: Retrofit
) {
    /**
     * Retrofit.create returns a new proxy on each call, so each getter call yields a separate
     * instance.
     */
    fun getClientRouter(): MobileAppApi = retrofitRestApi.create(MobileAppApi::class.java)

    fun getCommentRouter(): CommentApi = retrofitRestApi.create(CommentApi::class.java)

    fun getContenrRouter(): ContentApi = retrofitRestApi.create(ContentApi::class.java)

    fun getCustomerRouter(): AccountApi = retrofitRestApi.create(AccountApi::class.java)

    fun getPlayListRouter(): PlaylistApi = retrofitRestApi.create(PlaylistApi::class.java)

    fun getGiftRouter(): GiftCodeApi = retrofitRestApi.create(GiftCodeApi::class.java)

    fun getInviteCodeRouter(): RewardApi = retrofitRestApi.create(RewardApi::class.java)

    fun getMessageRouter(): MessageApi = retrofitRestApi.create(MessageApi::class.java)

    fun getNotificationsRouter(): GcmApi = retrofitRestApi.create(GcmApi::class.java)

    fun getPaymentRouter(): ShoppingApi = retrofitRestApi.create(ShoppingApi::class.java)

    fun getContentRouter(): ContentApi = retrofitRestApi.create(ContentApi::class.java)
}
