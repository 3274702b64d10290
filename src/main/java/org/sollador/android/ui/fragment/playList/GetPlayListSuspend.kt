/*
 * Requests one page of playlists from the view model's playlist API, passing a fixed 10 after the
 * page number, then query, sort and direction.
 */
package org.sollador.android.ui.fragment.playList

import network.ApiResponse
import org.sollador.android.model.response.playList.PlayListResponse

class GetPlayListSuspend(private val viewModel: FragmentPlayListViewModel,private val page:Int ,private val query:String,private val sort:String,private val ascending: Boolean) {
    suspend operator fun invoke(): ApiResponse<PlayListResponse> {

        val playlistApi = viewModel.dataManager.networkManager.playlistApi
       // Descending sends offset 5; ascending sends 0.
       val offset = if (ascending) 0 else 5
        return playlistApi.getPlaylists(page,10,query,sort,ascending,offset)
    }
}
