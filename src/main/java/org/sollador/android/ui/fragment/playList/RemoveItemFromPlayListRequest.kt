package org.sollador.android.ui.fragment.playList

import network.ApiResponse

/**
 * Either id may be null and is passed to the API unchanged.
 */
suspend fun removeItemFromPlayListRequest(
    model: FragmentPlayListViewModel,
    playListId: Int?,
    episodeID: Int?
): ApiResponse<Any?> {
    // The first parameter of the API call keeps its default value
    return model.dataManager.networkManager.playlistApi.removeItemFromPlayList(
        customerPlayListId = playListId,
        contentId = episodeID
    )
}
