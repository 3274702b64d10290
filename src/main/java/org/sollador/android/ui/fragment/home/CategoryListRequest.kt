/*
 * Loads the categories under one category id for two zones, 6 and 7, through two calls to the same
 * API. It returns both lists as a pair, zone 6 first and zone 7 second.
 */
package org.sollador.android.ui.fragment.home

import org.sollador.android.model.request.CategoryRequest
import org.sollador.android.model.request.Request
import org.sollador.android.model.response.CategoryListItem
import org.sollador.android.model.response.CategoryResponse

class CategoryListRequest(private val model: FragmentHomeViewModel, val categoryId: Int?) {
    suspend operator fun invoke(): Pair<List<CategoryListItem?>?, List<CategoryListItem?>?> {
        val categoryResponseBar = model.dataManager.networkManager.contentApi.getCategoryList(Request(
                    CategoryRequest(
                        requestId = categoryId,
                        zoneID = 6
                    )
                )
        )
        // This call starts only after the zone 6 call returns, so the two run one after the other.
        // An exception from either call reaches the caller.
        val categoryResponseOvl = model.dataManager.networkManager.contentApi.getCategoryList(Request(
                    CategoryRequest(
                        requestId = categoryId,
                        zoneID = 7
                    )
                )
        )


        val contentList = categoryResponseBar.data
        val contentList2 = categoryResponseOvl.data

        // A response with no data gives null for its side of the pair; the other side is
        // unaffected.
        return Pair(contentList?.categoryList,contentList2?.categoryList)
    }


}
