/*
 * Fetches a banner list of the given count through the view model's content API.
 */
package org.sollador.android.ui.fragment.contentDetails

import org.sollador.android.model.response.banner.BannerResponse
import network.ApiResponse

class GetBannerRequest(
    private val viewModel: FragmentContentDetailsViewModel,
    private val count: Int
) {

    suspend operator fun invoke(): ApiResponse<BannerResponse> {
        // Only count varies; the other two arguments are fixed literals.
        return viewModel.dataManager.networkManager.contentApi.getBannerList(count, 1, "random")
    }
}
