/*
 * Fetches the newest app messages: page 0 with 10 items, ordered by id descending, and the first
 * two filters left null.
 */
package org.sollador.android.ui.fragment.home

import network.ApiListResponse
import org.sollador.android.model.response.appMessage.AppMessage

class AppMessageOfferRequest(private val model: FragmentHomeViewModel) {
    /**
     * The response is returned as is, with no success check.
     */
    suspend operator fun invoke(): ApiListResponse<AppMessage?> =
            model.dataManager.networkManager.messageApi.getAppMessageList(
                    null
                    , null
                    , pageIndex = 0
                    , pageSize = 10
                    , order = "Desc"
                    , orderBy = "id"
            )
}
