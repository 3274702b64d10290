/*
 * Follows one content item through the view model's content API when invoked.
 */
package org.sollador.android.ui.fragment.contentDetails

import org.sollador.android.model.request.FollowContentModel
import network.ApiResponse

class FollowContentRequest(
    private val viewModel: FragmentContentDetailsViewModel,
    private val contentId: Int?
) {
    /**
     * contentId passes through even when null; the entity type is always FILM_AND_SERIES.
     */
    suspend operator fun invoke(): ApiResponse<Any?> {
        return viewModel.dataManager.networkManager.contentApi.addFollow(
            FollowContentModel(contentId, FollowContentModel.FollowEntityType.FILM_AND_SERIES.value)
        )
    }
}
