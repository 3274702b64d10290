/*
 * Turns an exception from a favorites request into side effects and a classified error: the
 * callback hears onError first, errorLiveData receives the raw exception through postValue, which
 * may be called off the main thread, the stack trace is printed and logged, and the when maps the
 * exception type to an ErrorResponse.
 */
package org.sollador.android.ui.fragment.home

import app.ui.base.BaseViewModel
import callback.ApiCallback
import com.google.gson.Gson
import app.logging.Logger
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

class RemoveFromFavoritesErrorHandler(private val callback: ApiCallback?, private val viewModel: BaseViewModel, private val exception: Exception) {
    suspend fun handle() {
        callback?.onError()
        viewModel.errorLiveData.postValue(exception)
        exception.printStackTrace()
        Logger.d(exception)
        // Branch order matters: a SocketTimeoutException is also an IOException, so its case must
        // come first to get TIMEOUT.
        when (exception) {
            is HttpException -> {
                try {
                    Gson().fromJson(
                            exception.response()?.errorBody()?.string(),
                            ErrorResponse::class.java
                    ).apply { errorType = ErrorType.NETWORK }
                } catch (e: Exception) {
                    // Reached when the error body is null, unreadable or not matching JSON; this
                    // fallback keeps the HTTP status code.
                    ErrorResponse(exception.localizedMessage, code = exception.response()?.code(), errorType = ErrorType.UNKNOWN)
                }
            }
            is SocketTimeoutException -> ErrorResponse(errorType = ErrorType.TIMEOUT)
            is IOException ->
                ErrorResponse(errorType = ErrorType.NETWORK)
            is ServerException ->
                ErrorResponse(message = exception.message, code = exception.statusCode, errorType = ErrorType.NETWORK)
            else -> ErrorResponse(message = exception.localizedMessage, errorType = ErrorType.UNKNOWN)
        }
    }
}
