/*
 * Fetches comments ordered by CreateDate from the view model's comment API, unfiltered by content
 * or comment.
 */
package org.sollador.android.ui.fragment.contentDetails

import org.sollador.android.model.response.CommentResponse
import network.ApiListResponse

class GetCommentsRequest(
    private val viewModel: FragmentContentDetailsViewModel,
    private val pageIndex: Int?,
    private val pageSize: Int?
) {

    suspend operator fun invoke(): ApiListResponse<CommentResponse> {
       // pageQuery is mutated in place on the view model, so a null page argument keeps its
       // previous value.
       return viewModel.dataManager.networkManager.commentApi.getComments(
            contentId = null,
            commentId = null,
            orderBy = "CreateDate",
            queryMap = viewModel.pageQuery.apply { this@GetCommentsRequest.pageIndex?.let(::setPageIndex); this@GetCommentsRequest.pageSize?.let(::setPageSize) }
        )
    }
}
