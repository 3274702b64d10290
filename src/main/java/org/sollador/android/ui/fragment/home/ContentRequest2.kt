/*
 * Fetches one content item by id, with an optional sub id, from the content API.
 */
package org.sollador.android.ui.fragment.home

import network.ApiResponse
import org.sollador.android.model.response.content.Content

class ContentRequest2(
    private val model: FragmentHomeViewModel,
    val contentId: Int?,
    private val subId: Int?
) {
    /**
     * contentId must be set; a null id throws before any request is made.
     */
    suspend operator fun invoke(): ApiResponse<Content?> =
        model.dataManager.networkManager.contentApi
            .getContentById(contentId!!, subId)
}
