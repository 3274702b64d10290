/*
 * Sends one add-item request, built from the playlist id, the item id and a fixed 1, through the
 * view model's playlist API and returns the response unchecked.
 */
package org.sollador.android.ui.fragment.playList

import network.ApiResponse
import org.sollador.android.model.request.playList.AddItemToPlayListRequest

class AddItemToPlayListFetch(
    private val model: FragmentPlayListViewModel,
    private val playListId: String,
    private val itemId: String
) {


    suspend fun fetch(): ApiResponse<Any?> {
        val api = model.dataManager.networkManager.playlistApi
        val request =
            AddItemToPlayListRequest(
                playListId, itemId,
                1
            )
        return api.addItemToPlaylist(request)
    }

}
