/*
 * Handles a failed content load: it ends the callback, publishes and logs the exception, maps it
 * to an ErrorResponse by exception type, and stores that response's code in the details view
 * model's errorCode, using -1 when there is none.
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

class ContentErrorHandler(
    private val callback: ApiCallback?,
    private val viewModel: BaseViewModel,
    private val exception: Exception,
    private val model: FragmentContentDetailsViewModel
) {
    fun handle() {
        callback?.onFinish()
        viewModel.errorLiveData.postValue(exception)
        exception.printStackTrace()
        Logger.d(exception)
        val errorResponse: ErrorResponse = when (exception) {
            is HttpException -> {
                // Gson returns null for a null body string, so setting errorMsg.errorType then
                // throws, and the catch builds an UNKNOWN response that carries the HTTP status
                // code instead.
                try {
                    val gson = Gson()
                    val errorMsg =
                        gson.fromJson(
                            exception.response()?.errorBody()?.string(),
                            ErrorResponse::class.java
                        )
                    errorMsg.errorType = ErrorType.NETWORK
                    errorMsg
                } catch (e: Exception) {
                    ErrorResponse(
                        exception.localizedMessage,
                        code = exception.response()?.code(),
                        errorType = ErrorType.UNKNOWN
                    )
                }
            }
            is SocketTimeoutException -> ErrorResponse(errorType = ErrorType.TIMEOUT)
            is IOException -> ErrorResponse(errorType = ErrorType.NETWORK)
            is ServerException -> ErrorResponse(
                    exception.message,
                    code = exception.statusCode,
                    errorType = ErrorType.NETWORK)
            else ->
                ErrorResponse(exception.localizedMessage, errorType = ErrorType.UNKNOWN)
        }
        // For example, a ServerException with statusCode 404 leaves errorCode at 404, while a
        // response whose code is null gives -1.
        model.errorCode.value = errorResponse.code ?: -1
    }
}
