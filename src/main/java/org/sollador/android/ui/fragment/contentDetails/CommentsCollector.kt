/*
 * Collects page numbers from a flow and loads comments for each one. The emitted value becomes the
 * page query's index before the request runs, and failures go to GetCommentsErrorHandler on the
 * main thread instead of reaching the page event.
 */
package org.sollador.android.ui.fragment.contentDetails

import network.ApiListResponse
import network.ApiResponse
import org.sollador.android.model.response.CommentResponse
import callback.ApiCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.logging.Logger
import org.sollador.android.di.data.network.ServerException

class CommentsCollector(
    private val model: FragmentContentDetailsViewModel,
    private val callback: ApiCallback?,
    private val id: Int?,
    private val page: Int?,
    private val type: Int?
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        model.pageQuery.setPageIndex(value)
        var response: Any? = null
        try {
            callback?.onStart()
            val result = withContext(Dispatchers.IO) {
                ReplyCommentsRequest(model, id, null)
            }
            // An unsuccessful ApiResponse becomes a ServerException so it shares the catch path
            // with thrown failures.
            if (result is ApiResponse<*> && !result.isSuccessful) {
                Logger.d(result.message)
                throw ServerException(result.statusCode, result.message)
            }
            callback?.onFinish()
            response = result
        } catch (ex: Exception) {
            withContext(Dispatchers.Main) {
                GetCommentsErrorHandler(callback, model, ex).handle()
            }
        }
        (response as ApiListResponse<CommentResponse>?)?.let {
            model.getCommentsPageEvent().postValue(Triple(type ?: 0, it.totalCount ?: 0, ArrayList(it.data ?: emptyList())))
        }
    }
}
