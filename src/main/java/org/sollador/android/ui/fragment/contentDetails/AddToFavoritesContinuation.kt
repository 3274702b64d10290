/*
 * Marks a content item as a favorite and then likes it, running the two suspend calls one after
 * the other on the model's content API.
 */
package org.sollador.android.ui.fragment.contentDetails

import network.ApiResponse
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.request.AddToFavoritesRequest
import org.sollador.android.model.request.LikeRequest
import org.sollador.android.model.request.Request
import org.sollador.android.model.response.LikeResponse

suspend fun AddToFavoritesContinuation(model:FragmentContentDetailsViewModel,id:Int?): ApiResponse<LikeResponse> {
    // A refused favorites response throws; only the like response below is returned to the caller.
    model.dataManager.networkManager.contentApi.addToFavorites(Request(AddToFavoritesRequest(id,1)))
        .run { if (!isSuccessful) throw ServerException(statusCode, message) }

    // This call runs only after the favorites call succeeded. It sends the same id with 1 and
    // true, and returns its ApiResponse as is for the caller to inspect.
    return model.dataManager.networkManager.contentApi.like(
        Request(
            LikeRequest(id, 1, true)
        )
    )
}
