/*
 * Hands out typed API interfaces, all ten built from retrofitRestApi. Each property is a getter,
 * so every read calls Retrofit.create again and returns a fresh proxy. Callers that use an API
 * repeatedly should keep the returned instance.
 */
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

class RouterProvider(
    val retrofitRestApi: Retrofit,
    val retrofitPopLandApi: Retrofit
) {
    /**
     * Retrofit.create builds a dynamic proxy for the interface. Its methods use the REST base URL
     * and the client given to that Retrofit.
     */
    val mobileAppApi: MobileAppApi get() = retrofitRestApi.create(MobileAppApi::class.java)

    val commentApi: CommentApi get() = retrofitRestApi.create(CommentApi::class.java)

    val accountApi: AccountApi get() = retrofitRestApi.create(AccountApi::class.java)

    val playlistApi: PlaylistApi get() = retrofitRestApi.create(PlaylistApi::class.java)

    val giftCodeApi: GiftCodeApi get() = retrofitRestApi.create(GiftCodeApi::class.java)

    val rewardApi: RewardApi get() = retrofitRestApi.create(RewardApi::class.java)

    val messageApi: MessageApi get() = retrofitRestApi.create(MessageApi::class.java)

    val gcmApi: GcmApi get() = retrofitRestApi.create(GcmApi::class.java)

    val shoppingApi: ShoppingApi get() = retrofitRestApi.create(ShoppingApi::class.java)

    val contentApi: ContentApi get() = retrofitRestApi.create(ContentApi::class.java)
}
