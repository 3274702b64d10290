/*
 * Sends a dislike for a comment through the model's content API and returns the response
 * unchanged.
 */
package org.sollador.android.ui.fragment.contentDetails

import network.ApiResponse
import org.sollador.android.model.request.LikeRequest
import org.sollador.android.model.request.Request
import org.sollador.android.model.response.CommentResponse
import org.sollador.android.model.response.LikeResponse

suspend fun DisLikeCommentContinuation(model:FragmentContentDetailsViewModel,item:CommentResponse?,disLikeState:Boolean?): ApiResponse<LikeResponse> {
    // A null item gives a null id, which is sent as is. The second field is 2 here, where the
    // content variant passes 1.
    return model.dataManager.networkManager.contentApi.disLike(
        Request(
            LikeRequest(
                item?.id,
                2,
                disLikeState
            )
        )
    )
}
