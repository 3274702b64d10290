/*
 * Sends a like or unlike for one piece of content, by id, and returns the API's reply without
 * checking it.
 */
package org.sollador.android.ui.fragment.contentDetails

import org.sollador.android.model.request.LikeRequest
import org.sollador.android.model.request.Request
import org.sollador.android.model.response.LikeResponse
import network.ApiResponse

class LikeContentRequest(
        private val viewModel: FragmentContentDetailsViewModel,
        private val contentId: Int?,
        private val liked: Boolean?) {

    suspend operator fun invoke(): ApiResponse<LikeResponse> {
        // Same call as the comment variant but with entityTypeId 1. The id and the flag pass
        // through as given, null included.
        val likeRequest = LikeRequest(entityId = contentId, entityTypeId = 1, like = liked)
        val request = Request(request = likeRequest)
        return viewModel.dataManager.networkManager.contentApi.like(request)
    }
}
