/*
 * Sends one suspend request that reports a comment as a spoiler, using the content API reached
 * through the view model's data manager.
 */
package org.sollador.android.ui.fragment.contentDetails

import org.sollador.android.model.request.ReportSpoilCommentRequest
import org.sollador.android.model.response.ReportSpoilCommentResponse
import network.ApiResponse

class ReportSpoilCommentCall(
    private val viewModel: FragmentContentDetailsViewModel,
    private val commentId: Int?,
) {
    /**
     * A null commentId goes into the request unchanged, and the ApiResponse is returned as is.
     */
    suspend operator fun invoke(): ApiResponse<ReportSpoilCommentResponse?> {
        return viewModel.dataManager.networkManager.contentApi
            .reportSpoilerComment(ReportSpoilCommentRequest(commentId))
    }
}
