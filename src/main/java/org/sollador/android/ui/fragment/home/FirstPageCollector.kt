/*
 * Collects page indexes from a flow and loads the home first page for each one. It stores the
 * index in the paging state, runs the request on the IO dispatcher between the progress handler's
 * start and finish, and posts the FirstPageResponse to firstPageLiveData. An unsuccessful response
 * is rethrown as a ServerException, so it takes the same catch path as thrown errors, which runs
 * the error handler on the main dispatcher.
 */
package org.sollador.android.ui.fragment.home

import network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import app.logging.Logger
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.response.FirstPageResponse

class FirstPageCollector(private val model: FragmentHomeViewModel) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        model.pagingState.setPageIndex(value)
        val firstPageModel = model.firstPageModel
        val progressCallBack = firstPageModel.progressHandler
        var result: ApiResponse<*>? = null
        try {
            progressCallBack?.onStart()
            val response = withContext(Dispatchers.IO) {
                CollectFirstPageRequest(model, value)()
            }.apply {
                // A null response is not treated as a failure; it passes through and nothing is
                // posted.
                if (this != null && !isSuccessful) {
                    Logger.d(message)
                    throw ServerException(statusCode, message)
                }
            }
            progressCallBack?.onFinish()
            result = response
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                CollectFirstPageErrorHandler(progressCallBack, model, e, model)()
            }
        }
        // Only a successful request leaves a result to publish
        (result?.data as FirstPageResponse?)?.let { home ->
            model.firstPageLiveData.postValue(home)
        }
    }
}
