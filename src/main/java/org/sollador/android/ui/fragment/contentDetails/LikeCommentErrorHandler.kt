/*
 * Handles a failure from the comment-like call: it ends the caller's callback, posts the exception
 * to the view model's errorLiveData, prints and logs it, then sorts it by type into an
 * ErrorResponse. Each instance holds one exception and does its work only when invoked, so every
 * failure gets its own handler.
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

class LikeCommentErrorHandler(
        private val callback: ApiCallback?,
        private val viewModel: BaseViewModel,
        private val exception: Exception,
) {

    /**
     * onFinish runs first, so the callback is told the action ended before the post and the
     * logging. In the when below, SocketTimeoutException is tested before IOException because it
     * is a subclass of it: a read timeout maps to TIMEOUT, and only other I/O failures reach
     * NETWORK.
     */
    suspend operator fun invoke() {
        // Trigger callback if exist ..
        callback?.onFinish()

        // Trigger observer
        viewModel.errorLiveData.postValue(exception)

        // Debug exception message ..
        "Exception ${exception.message}"
        exception.printStackTrace()
        Logger.d(exception)

        // Map exception to error response ..
        when (exception) {
            is HttpException -> {
                // The error body is parsed as an ErrorResponse and marked NETWORK. A missing body
                // gives Gson nothing to build, so the apply step fails as well, and that case and
                // malformed JSON both land in the catch.
                try {
                    val response =
                            Gson().fromJson(
                                            exception.response()?.errorBody()?.string(),
                                            ErrorResponse::class.java
                                    )
                                    .apply { errorType = ErrorType.NETWORK }
                }
                // Error body missing or not json ..
                catch (e: Exception) {
                    // The fallback keeps the HTTP status code when the exception carries a
                    // response, for example 404, together with the exception's own message and
                    // type UNKNOWN; code stays null without a response.
                    ErrorResponse(
                            message = exception.localizedMessage,
                            code = exception.response()?.code(),
                            errorType = ErrorType.UNKNOWN
                    )
                }
            }
            is SocketTimeoutException -> ErrorResponse(errorType = ErrorType.TIMEOUT)
            is IOException -> ErrorResponse(errorType = ErrorType.NETWORK)
            is ServerException ->
                    ErrorResponse(
                            message = exception.message,
                            code = exception.statusCode,
                            errorType = ErrorType.NETWORK
                    )
            else ->
                    ErrorResponse(
                            message = exception.localizedMessage,
                            errorType = ErrorType.UNKNOWN
                    )
        }
    }
}
