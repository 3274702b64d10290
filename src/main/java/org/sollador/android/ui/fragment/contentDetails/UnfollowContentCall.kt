/*
 * Sends one suspend request that deletes a follow for the given content id through the content
 * API.
 */
package org.sollador.android.ui.fragment.contentDetails

import org.sollador.android.model.request.DeleteFollowContentModel
import network.ApiResponse

class UnfollowContentCall(
    private val viewModel: FragmentContentDetailsViewModel,
    private val contentId: Int?
) {
    suspend operator fun invoke(): ApiResponse<Any?> {
        // The second DeleteFollowContentModel argument is fixed at 1 on every call.
        return viewModel.dataManager.networkManager.contentApi
            .deleteFollow(DeleteFollowContentModel(contentId, 1))
    }
}
