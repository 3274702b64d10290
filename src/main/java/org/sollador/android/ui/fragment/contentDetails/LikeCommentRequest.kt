/*
 * Sends a like or unlike for one comment through the content API and returns the raw ApiResponse,
 * leaving success checks to the caller.
 */
package org.sollador.android.ui.fragment.contentDetails

import org.sollador.android.model.request.LikeRequest
import org.sollador.android.model.request.Request
import org.sollador.android.model.response.CommentResponse
import org.sollador.android.model.response.LikeResponse
import network.ApiResponse

class LikeCommentRequest(
        private val viewModel: FragmentContentDetailsViewModel,
        private val response: CommentResponse?,
        private val liked: Boolean?) {

    suspend operator fun invoke(): ApiResponse<LikeResponse> {
        // entityTypeId is 2 here, against 1 in LikeContentRequest. A null response or liked is
        // sent as null rather than rejected.
        val likeRequest = LikeRequest(entityId = response?.id, entityTypeId = 2, like = liked)
        val request = Request(request = likeRequest)
        return viewModel.dataManager.networkManager.contentApi.like(request)
    }
}
