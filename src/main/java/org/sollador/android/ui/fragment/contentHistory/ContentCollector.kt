/*
 * Turns each emitted page number into a content-history request. The request is fetched on the IO
 * dispatcher and its data is posted to the model's historyResponse, with onStart and onFinish sent
 * to the model's callback around it. Any failure goes to ContentErrorHandler on the main
 * dispatcher instead.
 */
package org.sollador.android.ui.fragment.contentHistory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.logging.Logger
import org.sollador.android.di.data.network.ServerException

/** content collector */
class ContentCollector<T>(
    private val model: FragmentContentHistoryViewModel
) : FlowCollector<T> {

    override suspend fun emit(page: T) {
        // If T is not numeric, this cast throws outside the try, so no error handling runs; a
        // value such as 2.7 becomes page 2.
        loadPage((page as Number).toInt())
    }

    private suspend fun loadPage(page: Int) {
        val callback = model.callback
        // null when the call failed and the error was handled
        val response = try {
            callback?.onStart()

            val result = withContext(Dispatchers.IO) {
                ContentPageFetcher(model, page).fetch()
            }
            if (!result.isSuccessful) {
                Logger.d(result.message)
                // Throwing here sends unsuccessful results down the same error path as network
                // failures, so onFinish below runs only on success.
                throw ServerException(result.statusCode, result.message)
            }
            callback?.onFinish()
            result
        } catch (exception: Exception) {
            withContext(Dispatchers.Main) {
                ContentErrorHandler(callback, model, exception).handle()
            }
            null
        }
        // Failures and successful responses with no data leave historyResponse untouched.
        response?.data?.let { model.historyResponse.postValue(it) }
    }
}
