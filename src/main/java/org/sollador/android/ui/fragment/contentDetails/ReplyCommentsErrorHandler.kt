/*
 * Handles a failed reply-comments request: it finishes the callback, posts the exception to the
 * view model's errorLiveData, logs it, and maps it to an ErrorResponse by exception type.
 */
package org.sollador.android.ui.fragment.contentDetails

import app.ui.base.BaseViewModel
import callback.ApiCallback
import com.google.gson.Gson
import java.io.IOException
import java.net.SocketTimeoutException
import app.logging.Logger
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import retrofit2.HttpException

suspend fun ReplyCommentsErrorHandler(
    callback: ApiCallback?,
    model: BaseViewModel,
    e: Exception
) {
    callback?.onFinish()
    model.errorLiveData.postValue(e)
    "Exception ${e.message}"
    e.printStackTrace()

    Logger.d(e)
    // HttpException bodies are parsed as JSON with errorType NETWORK, falling back to the message,
    // HTTP code and UNKNOWN if parsing fails; SocketTimeoutException must precede IOException
    // since it is a subclass.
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
        // ServerException keeps its own status code and message and counts as NETWORK.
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
