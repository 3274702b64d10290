/*
 * Handles one failed request: handle tells the optional callback, posts the exception to the view
 * model's errorLiveData, prints and logs it, then sorts it into an ErrorResponse whose errorType
 * follows the exception's runtime type.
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

class RemoveFromFavoritesErrorHandler(
    private val callback: ApiCallback?,
    private val viewModel: BaseViewModel,
    private val exception: Exception
) {
    fun handle() {
        callback?.onError()
        // postValue can be called from a background thread; observers receive the value later on
        // the main thread, and only the last of several quick posts arrives.
        viewModel.errorLiveData.postValue(exception)
        "Exception ${exception.message}"
        exception.printStackTrace()
        Logger.d(exception)

        lateinit var response: ErrorResponse
        if (exception is retrofit2.HttpException) {
            // errorBody().string() can be read only once. A missing body makes Gson return null,
            // so setting errorType throws and ends in the catch, as malformed JSON does.
            response = try {
                Gson().fromJson(
                    exception.response()?.errorBody()?.string(),
                    ErrorResponse::class.java
                ).also { it.errorType = ErrorType.NETWORK }
            } catch (e: Exception) {
                ErrorResponse(
                    exception.localizedMessage,
                    code = exception.response()?.code(),
                    errorType = ErrorType.UNKNOWN
                )
            }
        } else if (exception is SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so this check must come first
            // or a timeout would be tagged NETWORK.
            response = ErrorResponse(errorType = ErrorType.TIMEOUT)
        } else if (exception is IOException) {
            response = ErrorResponse(errorType = ErrorType.NETWORK)
        } else if (exception is ServerException) {
            response = ErrorResponse(
                exception.message,
                code = (exception as ServerException).statusCode,
                errorType = ErrorType.NETWORK
            )
        } else {
            response = ErrorResponse(
                exception.localizedMessage,
                errorType = ErrorType.UNKNOWN
            )
        }
    }
}
