package org.sollador.android.ui.fragment.home

import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.request.AddToFavoritesRequest
import org.sollador.android.model.request.LikeRequest
import org.sollador.android.model.request.Request

class AddToFavoritesRequest2(private val viewModel: FragmentHomeViewModel, private val contentId: Int?) {
   /**
    * Adds to favorites and then likes the same content. The like is sent only if the first call
    * returns normally and succeeds, and the like's result is what is returned.
    */
   suspend operator fun invoke() = run {
        viewModel.dataManager.networkManager.contentApi.addToFavorites(Request(AddToFavoritesRequest(requestId = contentId, requestType = 1
        ))).run { if (!isSuccessful) throw ServerException(statusCode, message) }
        viewModel.dataManager.networkManager.contentApi.like(Request(LikeRequest(entityId = contentId, entityTypeId = 1,
            like = true)
        ))

    }

}
