/*
 * Handles a request exception in a fixed order: it notifies the optional callback, posts the
 * exception to the view model's errorLiveData, prints and logs it, and then classifies it into an
 * ErrorResponse whose ErrorType marks a network, timeout or unknown failure.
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

class GetPersonErrorHandler(private val callback: ApiCallback?, private val viewModel: BaseViewModel, private val exception: Exception) {
    suspend fun handle() {
        callback?.onError()
        viewModel.errorLiveData.postValue(exception)
        exception.printStackTrace()
        Logger.d(exception)
        // SocketTimeoutException must stay above IOException because it is an IOException
        // subclass; if the two were swapped, timeouts would be tagged NETWORK.
        when (exception) {
            is HttpException -> {
                try {
                    // errorBody().string() consumes the one-shot OkHttp body; a null body makes
                    // fromJson return null, so the apply throws and the catch below takes over.
                    Gson().fromJson(
                            exception.response()?.errorBody()?.string(),
                            ErrorResponse::class.java
                    ).apply { errorType = ErrorType.NETWORK }
                } catch (e: Exception) {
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
