/*
 * Builds a request for one page of a content collection and sends it through the view model's
 * content API, returning the raw ApiResponse.
 */
package org.sollador.android.ui.fragment.contentDetails

import network.ApiResponse
import org.sollador.android.model.request.Request
import org.sollador.android.model.request.contentCollectionRequest.ContentCollectionRequest
import org.sollador.android.model.response.collectionResponse.CollectionMainContent

class CollectionRequestFetcher(private val viewModel: FragmentContentDetailsViewModel, private val id:Int?,private val page:Int) {
    suspend fun fetch(): ApiResponse<CollectionMainContent> {
        // The id must be non-null here or !! throws; each page holds 12 items, so page 3 sends
        // pageIndex 3 with pageSize 12.
        val collection = ContentCollectionRequest(requestId = id!!)
            .apply {
               pageSize = 12
                pageIndex = page
            }
        val request = Request(collection)
        return viewModel.dataManager.networkManager.contentApi.getContentCollection(request)
    }
}
