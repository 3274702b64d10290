package org.sollador.android.ui.fragment.contentDetails

import network.ApiResponse
import callback.ApiCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.logging.Logger
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.response.ContentDetailsResponse

/**
 * Turns each emitted page number into a load of that page of the content collection and posts the
 * result to contentCollectionLiveData.
 */
class ContentCollectionCollector<T>(
    private val model: FragmentContentDetailsViewModel,
    private val callback: ApiCallback?, private val contentId: Int?
) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The flow must emit Int page numbers. Any other type throws ClassCastException here,
        // before onStart and outside the try block.
        loadContentPage(value as Int)
    }

    private suspend fun loadContentPage(pageNumber: Int) {
        var response: ApiResponse<ContentDetailsResponse>? = null
        try {
            callback?.onStart()
            val result = withContext(Dispatchers.IO) {
                ContentCollectionRequest(
                    model,
                    contentId,
                    pageNumber
                )
            }
            if (!result.isSuccessful) {
                Logger.d(result.errorMessage)
                throw ServerException(result.message, result.statusCode)
            }
            callback?.onFinish()
            response = result
        } catch (e: Exception) {
            // On any failure, response stays null, so nothing is posted below.
            withContext(Dispatchers.Main) {
                ContentCollectionErrorHandler(
                    callback,
                    model,
                    e
                )
            }
        }
        // Only reached with a result after a successful request.
        response?.let { model.contentCollectionLiveData.postValue(it.data!!) }
    }
}
