/*
 * Handles a failed app-message request: it finishes the optional callback, posts the exception to
 * the view model's error LiveData, prints and logs it, then maps it by type to an ErrorResponse.
 * The when tries HTTP errors first, then timeouts, other I/O errors and ServerException, and marks
 * anything else UNKNOWN.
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

class AppMessageOfferErrorHandler(
    private val callback: ApiCallback?,
    private val viewModel: BaseViewModel,
    private val exception: Exception
) {
    operator fun invoke() {
        callback?.onFinish()
        // postValue can be called from any thread; LiveData hands the exception to observers on
        // the main thread.
        viewModel.errorLiveData.postValue(exception)
        "Exception ${exception.message}"
        exception.printStackTrace()
        Logger.d(exception)
        val error = when (exception) {
            is HttpException -> {
                try {
                    // The server's error body is parsed as an ErrorResponse and tagged NETWORK; if
                    // reading or parsing throws, the catch builds one from the exception message
                    // and HTTP status code instead.
                    Gson().fromJson(
                        exception.response()?.errorBody()?.string(),
                        ErrorResponse::class.java
                    )
                            .apply {
                                this.errorType = ErrorType.NETWORK
                            }
                } catch (e: Exception) {
                    ErrorResponse(
                        message = exception.localizedMessage,
                        code = exception.response()?.code(),
                        errorType = ErrorType.UNKNOWN
                    )
                }
            }
            is SocketTimeoutException -> {
                // SocketTimeoutException is an IOException, so this branch must stay above the
                // IOException one or timeouts would be tagged NETWORK.
                ErrorResponse(errorType = ErrorType.TIMEOUT)
            }
            is IOException -> {
                ErrorResponse(errorType = ErrorType.NETWORK)
            }
            is ServerException -> {
                ErrorResponse(
                    errorType = ErrorType.NETWORK,
                    message = exception.message,
                    code = exception.statusCode
                )
            }
            else -> {
                ErrorResponse(message = exception.localizedMessage, errorType = ErrorType.UNKNOWN)
            }
        }
    }
}
