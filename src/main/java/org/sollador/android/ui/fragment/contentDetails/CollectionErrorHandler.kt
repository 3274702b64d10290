/*
 * Reports a failed collection call: it ends the callback, publishes the raw exception through the
 * view model's errorLiveData, logs it, then sorts the exception into an ErrorResponse by its type.
 * handle() is the only entry point and does all of this in one pass, on whichever thread calls it.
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

class CollectionErrorHandler(
    private val callback: ApiCallback?,
    private val viewModel: BaseViewModel,
    private val exception: Exception
) {
    fun handle() {
        // Finishing the callback first means the caller's loading state has already ended if a
        // later step throws.
        callback?.onFinish()

        viewModel.errorLiveData.postValue(exception)

        exception.printStackTrace()
        Logger.d(exception)

        // SocketTimeoutException is a subclass of IOException, so its branch must stay above the
        // IOException one or timeouts would be classed as NETWORK.
        when (exception) {
            is HttpException -> {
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
                errorType = ErrorType.NETWORK
            )
            else -> ErrorResponse(exception.localizedMessage, errorType = ErrorType.UNKNOWN)
        }
    }
}
