/*
 * Fetches messages and repliers through the message API with PageQuery(100, 0), and returns the
 * ApiResponse for the caller to handle.
 */
package org.sollador.android.ui.fragment.home

import app.query.PageQuery
import network.ApiResponse
import org.sollador.android.model.response.MessageResponse

internal suspend fun FragmentHomeViewModel.fetchCurrentMessageCount(): ApiResponse<MessageResponse> =
    dataManager.networkManager.messageApi.getMessagesAndRepliers(PageQuery(100, 0))
