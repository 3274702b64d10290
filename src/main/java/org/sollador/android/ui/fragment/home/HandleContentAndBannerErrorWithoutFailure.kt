/*
 * Handles a failed content or banner request without any follow-up action. The optional callback
 * is finished, the exception is posted to errorLiveData, printed and logged, and then it is mapped
 * to an ErrorResponse whose type depends on the exception class.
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

internal fun handleContentAndBannerErrorWithoutFailure(callback: ApiCallback?,
                                                       viewModel: BaseViewModel,
                                                       t: Exception) {
    // A null callback is skipped. postValue lets this run from a background coroutine as well as
    // from the main thread.
    callback?.onFinish()
    viewModel.errorLiveData.postValue(t)
    // Message is built but not used
    "Exception ${t.message}"
    t.printStackTrace()
    Logger.d(t)

    val errorResponse = when (t) {
        is HttpException -> {
            try {
                val gson = Gson()
                // For an HttpException, the server's JSON error body is parsed and tagged NETWORK.
                // An absent or unreadable body lands in the catch, which keeps the HTTP code and
                // the exception message with type UNKNOWN.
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
