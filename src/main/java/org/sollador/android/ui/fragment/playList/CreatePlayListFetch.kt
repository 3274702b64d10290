/*
 * Sends one create-playlist request through the playlist API and returns its response unchecked.
 */
package org.sollador.android.ui.fragment.playList

import network.ApiResponse
import org.sollador.android.model.request.playList.CreatePlayListRequest
import org.sollador.android.model.response.playList.CreatePlayListResponse

class CreatePlayListFetch(
    private val model: FragmentPlayListViewModel,
    private val name: String,
    private val locked: Boolean
) {


    suspend fun fetch(): ApiResponse<CreatePlayListResponse> {
        val api = model.dataManager.networkManager.playlistApi
        // This is the same request type that EditPlayListFetch fills as title, description, 1,
        // locked, id. Here name fills both title and description, and id stays null.
        val request =
            CreatePlayListRequest(
                name,
                name,
                1,
                locked,
                null
            )
        return api.createPlaylist(request)
    }

}
