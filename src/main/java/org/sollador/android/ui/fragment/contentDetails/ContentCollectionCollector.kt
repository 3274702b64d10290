/*
 * Collects page numbers from a flow and, for each one, fetches a page of collection content for
 * contentId and posts its data to the view model's collection LiveData. Each emit runs
 * CollectionRequestFetcher on the IO dispatcher, wraps it in callback start and finish, and sends
 * any exception to CollectionErrorHandler on the main dispatcher.
 */
package org.sollador.android.ui.fragment.contentDetails

import network.ApiResponse
import callback.ApiCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.logging.Logger
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.response.collectionResponse.CollectionMainContent

class ContentCollectionCollector<T>(
    private val model: FragmentContentDetailsViewModel,
    private val callback: ApiCallback?, private val contentId: Int?
) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast assumes the flow emits Int page numbers; any other type throws
        // ClassCastException before a request starts.
        loadContentPage(value as Int)
    }

    private suspend fun loadContentPage(pageNumber: Int) {
        var response: ApiResponse<CollectionMainContent>? = null
        try {
            callback?.onStart()
            val result = withContext(Dispatchers.IO) {
                CollectionRequestFetcher(
                    model,
                    contentId,
                    pageNumber
                ).fetch()
            }
            if (!result.isSuccessful) {
                Logger.d(result.message)
                throw ServerException(result.statusCode, result.message)
            }
            callback?.onFinish()
            response = result
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                CollectionErrorHandler(
                    callback,
                    model,
                    e
                ).handle()
            }
        }
        response?.data?.let { model.getCollectionMain().postValue(it) }
    }
}
