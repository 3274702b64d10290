package org.sollador.android.ui.fragment.playList

import network.ApiResponse
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.request.AddToFavoritesRequest
import org.sollador.android.model.request.LikeRequest
import org.sollador.android.model.request.Request
import org.sollador.android.model.response.LikeResponse

class AddToFavoritesFetch(
    private val model: FragmentPlayListViewModel,
    private val contentId: Int?
) {


    /**
     * Makes two calls in order, favorites then like. Only the like response is returned. An
     * exception or a refusal from the first call skips the like and reaches the caller.
     */
    suspend fun fetch(): ApiResponse<LikeResponse> {
        val api = model.dataManager.networkManager.contentApi
        api.addToFavorites(
            Request(
                AddToFavoritesRequest(
                    requestId = contentId,
                    requestType = 1
                )
            )
        ).run { if (!isSuccessful) throw ServerException(statusCode, message) }
        return model.dataManager.networkManager.contentApi.like(
            Request(
                LikeRequest(
                    contentId, entityTypeId = 1, like = true
                )
            )
        )

    }
}
