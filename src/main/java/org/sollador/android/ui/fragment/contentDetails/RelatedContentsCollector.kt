/*
 * Collects page numbers from a flow and loads related contents for contentId, twelve per page,
 * posting the data to the view model's related-contents LiveData. Each emit calls the content API
 * on the IO dispatcher and turns an unsuccessful response into a ServerException. Any exception is
 * handled on the main dispatcher: the callback is finished, the exception is posted to
 * errorLiveData and logged, and it is classified into an ErrorResponse.
 */
package org.sollador.android.ui.fragment.contentDetails

import network.ApiResponse
import callback.ApiCallback
import com.google.gson.Gson
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.logging.Logger
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.response.GetRelatedContentsResponse
import retrofit2.HttpException

class RelatedContentsCollector<T>(
    private val model: FragmentContentDetailsViewModel,
    private val callback: ApiCallback?, private val contentId: Int?
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        loadRelatedContents(value as Int)
    }

    private suspend fun loadRelatedContents(pageNumber: Int) {
        var response: ApiResponse<GetRelatedContentsResponse>? = null
        try {
            callback?.onStart()
            val result = withContext(Dispatchers.IO) {
                // contentId must be non-null here; a null throws NullPointerException inside the
                // try, which the catch handles like any other failure.
                model.dataManager.networkManager.contentApi.getRelatedContents(
                    contentId!!,
                    12, pageNumber, model.getAppVariant()
                )
            }
            // An unsuccessful response is rethrown as ServerException with its status code and
            // message, so it takes the same error path as transport failures and response stays
            // null.
            if (!result.isSuccessful) {
                Logger.d(result.message)
                throw ServerException(result.statusCode, result.message)
            }
            callback?.onFinish()
            response = result
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                callback?.onFinish()
                model.errorLiveData.postValue(e)
                "Exception ${e.message}"
                e.printStackTrace()

                Logger.d(e)
                // HttpException bodies are parsed as JSON into ErrorResponse and marked NETWORK;
                // if parsing throws, a fallback uses the exception's message and HTTP code with
                // UNKNOWN.
                val errorResponse: ErrorResponse = if (e is HttpException) {
                    try {
                        Gson().fromJson(
                            e.response()?.errorBody()?.string(),
                            ErrorResponse::class.java
                        ).apply {
                            errorType = ErrorType.NETWORK
                        }
                    } catch (ignored: Exception) {
                        ErrorResponse(
                            e.localizedMessage,
                            code = e.response()?.code(),
                            errorType = ErrorType.UNKNOWN
                        )
                    }
                } else if (e is SocketTimeoutException) {
                    ErrorResponse(errorType = ErrorType.TIMEOUT)
                } else if (e is IOException) {
                    ErrorResponse(errorType = ErrorType.NETWORK)
                } else if (e is ServerException) {
                    ErrorResponse(
                        e.message,
                        code = e.statusCode,
                        errorType = ErrorType.NETWORK
                    )
                } else {
                    ErrorResponse(
                        e.localizedMessage,
                        errorType = ErrorType.UNKNOWN
                    )
                }
            }
        }
        // Data is posted only for successful results; null data is skipped.
        response?.data?.let { model.getRelatedContentsLiveData().postValue(it) }
    }
}
