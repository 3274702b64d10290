/*
 * Sends an add-comment request like AddCommentSafeCall, but builds AddCommentRequest without a
 * templateId and returns the comment API's ApiResponse as is.
 */
package org.sollador.android.ui.fragment.contentDetails

import org.sollador.android.model.request.AddCommentRequest
import org.sollador.android.model.request.Request
import network.ApiResponse

class AddCommentWithoutTemplateIdSafeCall(
    private val viewModel: FragmentContentDetailsViewModel,
    private val content: String?,
    private val firstId: Int?,
    private val secondId: Int?
) {

    suspend operator fun invoke(): ApiResponse<Any?> {

        return viewModel.dataManager.networkManager.commentApi
            .addComment(
                Request(
                    AddCommentRequest(
                        parentID = secondId,
                        contentID = firstId,
                        comment = content
                    )
                )
            )

    }

}
