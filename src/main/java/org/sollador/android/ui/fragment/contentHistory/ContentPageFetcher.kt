/*
 * Fetches one page of customer content history, 20 items with type id 0, through the content API
 * reached via the model's data manager. ContentCollector calls it on the IO dispatcher.
 */
package org.sollador.android.ui.fragment.contentHistory

import network.ApiResponse
import org.sollador.android.model.response.ContentHistoryResponse

/**
 * content Page Fetcher
 * - fetch recorded content history
 */
class ContentPageFetcher(
    private val model: FragmentContentHistoryViewModel,
    private val page: Int
) {

    suspend fun fetch(): ApiResponse<ContentHistoryResponse?> {
        val dataManager = model.dataManager
        return dataManager.networkManager.contentApi.getCustomerHistory(page, pageSize = 20, typeId = 0)
    }
}
