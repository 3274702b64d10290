/*
 * Handles a failed follow call: the optional callback hears of it first, the view model's
 * errorLiveData gets the raw exception, the stack trace is printed and logged, and the exception
 * is then mapped to an ErrorResponse.
 */
package org.sollador.android.ui.fragment.contentDetails

import app.ui.base.BaseViewModel
import callback.ApiCallback
import com.google.gson.Gson
import java.net.SocketTimeoutException
import app.logging.Logger
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import retrofit2.HttpException
import java.io.IOException

class FollowContentErrorHandler(
    private val callback: ApiCallback?,
    private val viewModel: BaseViewModel,
    private val exception: Exception
) {

    fun handle() {
        callback?.onError()
        viewModel.errorLiveData.postValue(exception)
        "Exception ${exception.message}"
        exception.printStackTrace()
        Logger.d(exception)
        // An HTTP error uses the server's JSON body; the timeout check precedes IOException
        // because a socket timeout is also an IOException.
        var errorResponse: ErrorResponse = if (exception is HttpException) {
            try {
                Gson().fromJson(exception.response()?.errorBody()?.string(), ErrorResponse::class.java).apply {
                    errorType = ErrorType.NETWORK
                }
            } catch (e: Exception) {
                // A parse failure or an empty body falls back to the message and status code with
                // type UNKNOWN.
                ErrorResponse(exception.localizedMessage, null, exception.response()?.code(), ErrorType.UNKNOWN)
            }
        } else if (exception is SocketTimeoutException) {
            ErrorResponse(errorType = ErrorType.TIMEOUT)
        } else if (exception is IOException) {
            ErrorResponse(errorType = ErrorType.NETWORK)
        } else if (exception is ServerException) {
            ErrorResponse(exception.message, null, exception.statusCode, ErrorType.NETWORK)
        } else {
            ErrorResponse(exception.localizedMessage, errorType = ErrorType.UNKNOWN)
        }
    }
}
