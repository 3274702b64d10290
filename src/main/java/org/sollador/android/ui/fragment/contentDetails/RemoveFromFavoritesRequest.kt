package org.sollador.android.ui.fragment.contentDetails

import org.sollador.android.model.request.AddToFavoritesRequest
import org.sollador.android.model.request.LikeRequest
import org.sollador.android.model.request.Request
import org.sollador.android.model.response.LikeResponse
import network.ApiResponse
import org.sollador.android.di.data.network.ServerException

/**
 * Removes content from favorites, then unlikes it, as two calls in that order.
 */
class RemoveFromFavoritesRequest(
        private val viewModel: FragmentContentDetailsViewModel,
        private val contentId: Int?) {

    suspend operator fun invoke(): ApiResponse<LikeResponse> {
        // Remove from favorites ..
        val addToFavoritesRequest = AddToFavoritesRequest(requestId = contentId, requestType = 1)
        val request = Request(request = addToFavoritesRequest)
        // This call's response is not returned. Only the dislike response reaches the caller, and
        // an exception or a refusal here skips the dislike.
        viewModel.dataManager.networkManager.contentApi.removeFromFavorites(request)
            .run { if (!isSuccessful) throw ServerException(statusCode, message) }

        // Dislike ..
        val dislikeRequest = LikeRequest(entityId = contentId, entityTypeId = 1, like = false)
        // Type 1 with isLike false, the same form LikeContentRequest uses for an unlike.
        return viewModel.dataManager.networkManager.contentApi.like(Request(request = dislikeRequest))
    }
}
