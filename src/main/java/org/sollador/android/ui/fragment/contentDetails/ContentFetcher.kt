/*
 * Fetches one content item by id and page through the view model's content API, passing both
 * nullable values on unchanged.
 */
package org.sollador.android.ui.fragment.contentDetails

import network.ApiResponse
import org.sollador.android.model.response.content.Content

class ContentFetcher(
    private val viewModel: FragmentContentDetailsViewModel,
    private val id: Int?,
    private val page: Int?
) {
    suspend fun fetch(): ApiResponse<Content?> {
        return viewModel.dataManager.networkManager.contentApi.getContentById(id,page)
    }
}
