/*
 * Sends an edit request for an existing playlist item and returns the response unchecked.
 */
package org.sollador.android.ui.fragment.playList

import network.ApiResponse
import org.sollador.android.model.request.playList.CreatePlayListRequest
import org.sollador.android.model.response.playList.PlayListItem

class EditPlayListFetch(
    private val model: FragmentPlayListViewModel,
    private val item: PlayListItem?
) {


    suspend fun fetch(): ApiResponse<Any?> {
        val api = model.dataManager.networkManager.playlistApi
        // item and item.locked must both be non-null, or !! throws before any request is sent.
        // After that check, item.id needs no safe call.
        val request = CreatePlayListRequest(
            item?.title,
            item?.description,
            1,
            item?.locked!!,
            item.id
        )
        return api.editPlaylist(request)
    }

}
