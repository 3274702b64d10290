/*
 * Fetches, through the view model's playlist API, the ids of playlists containing contentId,
 * passing true as the second argument.
 */
package org.sollador.android.ui.fragment.playList

import network.ApiListResponse

class GetPlayListIdsContainSpecialContentSuspend(private val viewModel: FragmentPlayListViewModel,private val contentId :Int?) {
    suspend operator fun invoke(): ApiListResponse<Int> {
        val playlistApi = viewModel.dataManager.networkManager.playlistApi
        return playlistApi.getPlaylistIdsContaining(contentId,true)

    }
}
