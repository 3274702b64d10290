/*
 * Loads one content item for the details screen. getContent snapshots the shared callback, fires
 * onStart, runs the API call on the IO dispatcher and turns an unsuccessful response into a
 * ServerException, so every failure goes through a single catch. Failures are then handled on the
 * main dispatcher: onFinish, a post to errorLiveData, logging, and sorting the exception into an
 * ErrorResponse by type. Content is posted to contentLiveData only when no exception was recorded.
 */
package org.sollador.android.ui.fragment.news.details

import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.ui.base.BaseViewModel
import di.component.AppComponent
import com.google.gson.Gson
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Logger
import network.ApiResponse
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.request.ContentRequest
import org.sollador.android.model.request.Request
import org.sollador.android.model.response.content.Content
import retrofit2.HttpException

class FragmentNewsDetailsViewModel(dataManager: AppComponent) :
    BaseViewModel(dataManager) {

    val contentLiveData = SingleLiveEvent<Content>()

    fun getContent(contentId: Int? , type: Int?) {
        dataManager.getRequestTracker().onRequest()
        viewModelScope.launch {
            var response: ApiResponse<Content>? = null
            // Read once so onStart and onFinish go to the same callback even if the fragment
            // replaces it mid-request.
            val callback = callback
            var throwable: Exception? = null
            try {
                callback?.onStart()
                response = withContext(Dispatchers.IO) {
                    dataManager.networkManager.contentApi
                        .getContent(Request(ContentRequest(requestID = contentId, requestType = type)))
                }

                response?.let {
                    if (!it.isSuccessful) {
                        Logger.d(it.message)
                        throw ServerException(it.statusCode, it.message)
                    }
                }

                // Reached only on success; on failure the error block calls onFinish instead, so
                // either way it runs once.
                callback?.onFinish()
            } catch (e: Exception) {
                throwable = e
                // Clearing the response stops the final post below from delivering content after a
                // failure.
                response = null
            }

            throwable?.let {
                withContext(Dispatchers.Main) {
                    callback?.onFinish()
                    errorLiveData.postValue(it)
                    "Exception ${it.message}"
                    it.printStackTrace()

                    Logger.d(it)

                    // SocketTimeoutException is an IOException, so it must be tested before the
                    // IOException branch or timeouts would be classed as NETWORK.
                    if (it is HttpException) {
                        try {
                            // Any failure reading or parsing the error body lands in the catch,
                            // which falls back to the exception message, the HTTP code and
                            // UNKNOWN.
                            Gson().fromJson(
                                it.response()?.errorBody()?.string(),
                                ErrorResponse::class.java
                            ).apply {
                                errorType = ErrorType.NETWORK
                            }
                        } catch (e: Exception) {
                            ErrorResponse(
                                it.localizedMessage,
                                code = it.response()?.code(),
                                errorType = ErrorType.UNKNOWN
                            )
                        }
                    } else if (it is SocketTimeoutException) {
                        ErrorResponse(errorType = ErrorType.TIMEOUT)
                    } else if (it is IOException) {
                        // this may be server did not answer or no connection available
                        ErrorResponse(errorType = ErrorType.NETWORK)
                    } else if (it is ServerException) {
                        // Here statusCode and message come from the unsuccessful ApiResponse
                        // thrown above.
                        ErrorResponse(it.message, errorType = ErrorType.NETWORK, code = it.statusCode)
                    } else {
                        ErrorResponse(it.localizedMessage, errorType = ErrorType.UNKNOWN)
                    }


                }
            }
            // Posted only when nothing was thrown; a successful response with null data is skipped.
            response?.data?.let { contentLiveData.postValue(it) }
        }
    }
}
