/*
 * Builds a first-page paging request from the caller's sort values and page size, wraps it in
 * Request, and sends it through the content API.
 */
package org.sollador.android.ui.fragment.home

import network.ApiListResponse
import org.sollador.android.model.request.GetFirstPageByPlatformPagingRequest
import org.sollador.android.model.request.Request
import org.sollador.android.model.response.content.Content

/**
 * A null pageSize becomes 10. ageRangeId is always taken from getAppVariant(). sort4 is passed
 * after the page size, so these positional arguments must keep the request constructor's order.
 */
internal suspend fun FragmentHomeViewModel.fetchFirstPageByPlatform(
    pageSize: Int?,
    sort1: Int?,
    sort2: Int?,
    sort3: Int?,
    sort4: Int?,
    sort5: Int?,
): ApiListResponse<Content> = dataManager.networkManager.contentApi.getFirstPageByPlatformPaging(
    Request(
        GetFirstPageByPlatformPagingRequest(
            sort1,
            sort2,
            sort3,
            pageSize ?: 10,
            sort4,
            ageRangeId = getAppVariant(),
            sort5
        )
    )
)
