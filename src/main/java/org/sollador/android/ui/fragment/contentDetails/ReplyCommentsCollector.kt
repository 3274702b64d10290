/*
 * Collects page indices from a flow and, for each one, fetches the replies of a comment and
 * publishes them. Each emission stores the index on the view model's pageQuery, signals start,
 * obtains the result on the IO dispatcher, turns an unsuccessful ApiResponse into a
 * ServerException, signals finish and posts the list. Any exception goes to
 * ReplyCommentsErrorHandler on the Main dispatcher, and nothing is posted for that page.
 */
package org.sollador.android.ui.fragment.contentDetails

import kotlinx.coroutines.flow.FlowCollector
import callback.ApiCallback
import app.logging.Logger
import org.sollador.android.di.data.network.ServerException
import network.ApiListResponse
import network.ApiResponse
import org.sollador.android.model.response.CommentResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * commentId and contentId feed the request; requestId only tags what gets posted.
 */
class ReplyCommentsCollector(
        private val viewModel: FragmentContentDetailsViewModel,
        private val callback: ApiCallback?,
        private val commentId: Int?,
        private val contentId: Int?,
        private val requestId: Int?,
) : FlowCollector<Int> {

        /**
         * The page index is stored before the request is made, so it is already in place when the
         * request runs.
         */
        override suspend fun emit(value: Int) {
                // Set current page ..
                viewModel.pageQuery.setPageIndex(value)

                // onStart sits inside the try, so a failure in the callback itself also goes to
                // the error handler.
                val result =
                        try {
                                // Trigger action start callback ..
                                callback?.onStart()

                                // Request replies ..
                                val listResponse =
                                        withContext(Dispatchers.IO) {
                                                ReplyCommentsRequest(viewModel, commentId, contentId)
                                        }

                                // Only an ApiResponse has its success flag checked; any other
                                // value passes through unchanged.
                                if (listResponse is ApiResponse<*>) {
                                        if (!listResponse.isSuccessful) {
                                                Logger.d(listResponse.message)
                                                // Throwing sends a server refusal into the same
                                                // catch as transport failures.
                                                throw ServerException(listResponse.statusCode, listResponse.message)
                                        }
                                }

                                // Trigger action end callback ..
                                callback?.onFinish()
                                listResponse
                        } catch (e: Exception) {
                                withContext(Dispatchers.Main) {
                                        ReplyCommentsErrorHandler(callback, viewModel, e)
                                }
                                // A null result makes the cast-or-return below exit early, so
                                // observers get no post for a failed page.
                                null
                        }

                // Trigger observer ..
                val response = result as ApiListResponse<CommentResponse>? ?: return
                // Nulls are replaced by defaults: requestId null, totalCount 5 and five items post
                // Triple(0, 5, list of five). A null data field posts an empty list.
                viewModel.getReplyCommentsLiveData().postValue(
                        Triple(
                                requestId ?: 0,
                                response.totalCount ?: 0,
                                ArrayList(response.data ?: emptyList())
                        )
                )
        }
}
