/*
 * Sends one add-comment request through the view model's comment API and returns its ApiResponse.
 * AddCommentCoroutine runs it on the IO dispatcher and checks isSuccessful itself.
 */
package org.sollador.android.ui.fragment.contentDetails

import org.sollador.android.model.request.AddCommentRequest
import org.sollador.android.model.request.Request
import network.ApiResponse

class AddCommentSafeCall(
    private val viewModel: FragmentContentDetailsViewModel,
    private val content: String?,
    private val firstId: Int?,
    private val secondId: Int?,
    private val thirdId: Int?
) {

    suspend operator fun invoke(): ApiResponse<Any?> {

        return viewModel.dataManager.networkManager.commentApi
            .addComment(
                Request(
                    AddCommentRequest(
                        parentID = secondId,
                        contentID = firstId,
                        comment = content,
                        templateId = thirdId
                    )
                )
            )

    }

}
