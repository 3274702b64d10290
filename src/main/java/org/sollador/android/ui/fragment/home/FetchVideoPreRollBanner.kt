/*
 * Fetches the banner list for the video pre-roll placement id with the fixed arguments 1 and
 * "random", and returns the ApiResponse unchanged.
 */
package org.sollador.android.ui.fragment.home

import app.banner.BannerDispatcher.Companion.BannerPlacement
import network.ApiResponse
import org.sollador.android.model.response.banner.BannerResponse

internal suspend fun FragmentHomeViewModel.fetchVideoPreRollBanner(): ApiResponse<BannerResponse> =
    dataManager.networkManager.contentApi.getBannerList(
        BannerPlacement.VIDEO_PRE_ROLL.id,
        1,
        "random"
    )
