/*
 * Handles a failed message-count request. After finishing the optional callback, it posts the
 * exception to errorLiveData, prints and logs it, and classifies it into an ErrorResponse typed
 * TIMEOUT, NETWORK or UNKNOWN according to its class.
 */
package org.sollador.android.ui.fragment.home

import callback.ApiCallback
import app.logging.Logger
import app.ui.base.BaseViewModel
import com.google.gson.Gson
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

internal fun handleMessageCountError(callback: ApiCallback?,
                                     viewModel: BaseViewModel,
                                     t: Exception) {
    callback?.onFinish()
    viewModel.errorLiveData.postValue(t)
    // Message is built but not used
    "Exception ${t.message}"
    t.printStackTrace()
    Logger.d(t)

    // ServerException contributes its own message and statusCode. Anything not matched falls to
    // UNKNOWN with the localized message.
    val errorResponse = when (t) {
        is HttpException -> {
            // The error body is read only once. If it is null or not valid ErrorResponse JSON, the
            // catch builds an UNKNOWN response from the exception's message and HTTP code.
            try {
                val gson = Gson()
                gson.fromJson(
                    t.response()?.errorBody()?.string(),
                    ErrorResponse::class.java
                )
                    .apply { errorType = ErrorType.NETWORK }
            } catch (exception: Exception) {
                ErrorResponse(
                    message = t.localizedMessage,
                    code = t.response()?.code(),
                    errorType = ErrorType.UNKNOWN
                )
            }
        }
        is SocketTimeoutException -> ErrorResponse(errorType = ErrorType.TIMEOUT)
        is IOException -> ErrorResponse(errorType = ErrorType.NETWORK)
        is ServerException -> ErrorResponse(
            errorType = ErrorType.NETWORK,
            message = t.message,
            code = t.statusCode
        )
        else -> ErrorResponse(errorType = ErrorType.UNKNOWN, message = t.localizedMessage)
    }
}
