package org.sollador.android.ui.fragment.playList

import network.ApiResponse
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.request.AddToFavoritesRequest
import org.sollador.android.model.request.LikeRequest
import org.sollador.android.model.request.Request
import org.sollador.android.model.response.LikeResponse

class RemoveFromFavoritesSuspend(private val viewModel: FragmentPlayListViewModel,private val contentId :Int?) {
    suspend operator fun invoke(): ApiResponse<LikeResponse> {
        val  contentApi  = viewModel.dataManager.networkManager.contentApi
        // A refused removeFromFavorites throws. If that call throws, the like request is never
        // sent. Only the like response is returned.
        contentApi.removeFromFavorites(Request(AddToFavoritesRequest(contentId, 1)))
            .run { if (!isSuccessful) throw ServerException(statusCode, message) }
         return viewModel.dataManager.networkManager.contentApi.like(Request(LikeRequest(contentId, 1, false))) }

}
