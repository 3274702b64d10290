/*
 * Handles a failure from the content-like call the same way as the comment handler: it ends the
 * callback, posts the exception for observers, prints and logs it, then classifies it into an
 * ErrorResponse by exception type. A handler is built around one exception and acts only when
 * invoked.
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

class LikeContentErrorHandler(
        private val callback: ApiCallback?,
        private val viewModel: BaseViewModel,
        private val exception: Exception,
) {

    /**
     * The callback's onFinish is reached before every other step. SocketTimeoutException has to
     * come ahead of IOException in the when, since a timeout is also an IOException and would
     * otherwise take the NETWORK branch instead of TIMEOUT.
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
                // Reads the server's error body once and converts it with Gson, then marks the
                // result NETWORK. An absent body leaves nothing to mark, so it ends in the catch
                // just like text that is not JSON.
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
                    // Built from the exception itself: its localized message, the response's HTTP
                    // status when one exists (null otherwise), and type UNKNOWN.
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
