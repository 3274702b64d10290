/*
 * Sends a dislike for a content item, using its content id with 1 in the second field, and returns
 * the API response unchanged.
 */
package org.sollador.android.ui.fragment.contentDetails

import network.ApiResponse
import org.sollador.android.model.request.LikeRequest
import org.sollador.android.model.request.Request
import org.sollador.android.model.response.LikeResponse

suspend fun DisLikeContentContinuation(model:FragmentContentDetailsViewModel,mContentId:Int?,disLikeState:Boolean?): ApiResponse<LikeResponse> {
    return model.dataManager.networkManager.contentApi.disLike(
        Request(LikeRequest(mContentId, 1, disLikeState))
    )
}
