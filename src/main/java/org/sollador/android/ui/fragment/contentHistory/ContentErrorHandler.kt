/*
 * Reports a failed content request. handle ends the callback's progress, publishes the exception
 * on the view model's errorLiveData and logs it. It then sorts the exception by type into an
 * ErrorResponse.
 */
package org.sollador.android.ui.fragment.contentHistory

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

/** content error handler */
class ContentErrorHandler(
    private val callback: ApiCallback?,
    private val model: BaseViewModel,
    private val exception: Exception
) {

    fun handle() {
        callback?.onFinish()
        // postValue can be called from any thread; ContentCollector calls handle on the main
        // dispatcher.
        model.errorLiveData.postValue(exception)

        "Exception ${exception.message}"
        exception.printStackTrace()
        Logger.d(exception)
        getErrorResponse()
    }

    /** get error response */
    private fun getErrorResponse() {
        // Branch order matters: SocketTimeoutException is an IOException, so it must be checked
        // first or timeouts would be classed as NETWORK.
        when (exception) {
            is HttpException -> {
                try {
                    // The server's error body is parsed as JSON and tagged NETWORK. If reading or
                    // parsing throws, an UNKNOWN response carrying the HTTP status code is built
                    // instead.
                    val errorResponse = Gson().fromJson(
                        exception.response()?.errorBody()?.string(),
                        ErrorResponse::class.java
                    ).also {
                        it.errorType = ErrorType.NETWORK
                    }
                } catch (ex: Exception) {
                    ErrorResponse(
                        exception.localizedMessage,
                        code = exception.response()?.code(),
                        errorType = ErrorType.UNKNOWN
                    )
                }
            }

            is SocketTimeoutException -> {
                ErrorResponse(errorType = ErrorType.TIMEOUT)
            }

            is IOException -> {
                ErrorResponse(errorType = ErrorType.NETWORK)
            }

            is ServerException -> {
                // This is the exception ContentCollector throws for an unsuccessful result, so its
                // status code and message come from that result.
                ErrorResponse(exception.message, code = exception.statusCode, errorType = ErrorType.NETWORK)
            }

            else -> {
                // Any other exception gets UNKNOWN with its localized message and no code.
                ErrorResponse(exception.localizedMessage, errorType = ErrorType.UNKNOWN)
            }
        }
    }

}
