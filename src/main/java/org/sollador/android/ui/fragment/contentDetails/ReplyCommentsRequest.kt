package org.sollador.android.ui.fragment.contentDetails

import network.ApiListResponse
import org.sollador.android.model.response.CommentResponse

/**
 * Fetches replies under parentId, oldest first by CreateDate, paged by model.pageQuery.
 */
suspend fun ReplyCommentsRequest(
    model: FragmentContentDetailsViewModel,
    contentId: Int?,
    parentId: Int?
): ApiListResponse<CommentResponse> =
    model.dataManager.networkManager.commentApi.getComments(
        contentId,
        parentId,
        "CreateDate",
        "asc",
        model.pageQuery
    )
