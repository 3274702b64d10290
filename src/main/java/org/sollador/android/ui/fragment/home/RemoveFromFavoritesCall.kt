/*
 * Removes a content item from favorites and then sends an unlike for it, making two content API
 * calls in sequence; only the second call's response is returned to the caller.
 */
package org.sollador.android.ui.fragment.home

import org.sollador.android.model.request.AddToFavoritesRequest
import org.sollador.android.model.request.LikeRequest
import org.sollador.android.model.request.Request
import org.sollador.android.model.response.LikeResponse
import network.ApiResponse

class RemoveFromFavoritesCall(private val model: FragmentHomeViewModel, private val contentId: Int?) {
    suspend fun invoke() : ApiResponse<LikeResponse>{
        // This response is discarded; if this call throws, the exception propagates and the unlike
        // request is never sent.
        model.dataManager.networkManager.contentApi.removeFromFavorites(
                Request(
                        AddToFavoritesRequest(
                                requestId = contentId,
                                requestType = 1
                        )
                )
        )
        return model.dataManager.networkManager.contentApi.like(
                Request(
                        LikeRequest(
                                entityTypeId = 1,
                                entityId = contentId,
                                like = false
                        )
                )
        )
    }

}
