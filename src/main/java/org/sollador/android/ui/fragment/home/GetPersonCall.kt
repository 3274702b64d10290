/*
 * Asks the view model's content API for getPerson with the given id and page, always passing
 * zoneId as null.
 */
package org.sollador.android.ui.fragment.home

import org.sollador.android.model.response.GetPersonResponse
import network.ApiResponse

class GetPersonCall(private val model: FragmentHomeViewModel, private val id: Int?, private val page: Int?) {
    suspend fun invoke(): ApiResponse<GetPersonResponse?>  =
            model.dataManager.networkManager.contentApi.getPerson(id, page, zoneId = null)
}
