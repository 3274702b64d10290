/*
 * Handles a failed request: it signals the optional callback, posts the exception to the view
 * model's error LiveData and logs it with its stack trace. It then maps the exception to an
 * ErrorResponse with an ErrorType chosen by the exception's class.
 */
package org.sollador.android.ui.fragment.playList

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

fun removeFavoritesErrorHandler(
    callback: ApiCallback?,
    model: BaseViewModel,
    e: Exception
) {
    callback?.onError()
    // postValue lets this run off the main thread, and observers get the exception on a later
    // main-thread dispatch.
    model.errorLiveData.postValue(e)
    "Exception ${e.message}".also { e.printStackTrace() }.also { Logger.d(e) }
    // The mapped error response is built but not passed on
    val error = when (e) {
        is HttpException -> {
            try {
                val errorBody = e.response()?.errorBody()?.string()
                val errorResponse = Gson().fromJson(errorBody, ErrorResponse::class.java)
                // For a null body Gson returns null, so this line throws and the catch returns
                // UNKNOWN with the HTTP status code.
                errorResponse.errorType = ErrorType.NETWORK
                errorResponse
            } catch (exception: Exception) {
                ErrorResponse(
                    message = e.localizedMessage,
                    code = e.response()?.code(),
                    errorType = ErrorType.UNKNOWN
                )
            }
        }
        is SocketTimeoutException -> {
            // This branch must come before IOException, because SocketTimeoutException is a
            // subclass and would otherwise be typed NETWORK.
            ErrorResponse(
                errorType = ErrorType.TIMEOUT
            )
        }
        is IOException -> {
            ErrorResponse(
                errorType = ErrorType.NETWORK
            )
        }
        is ServerException -> {
            ErrorResponse(
                message = e.message,
                code = e.statusCode,
                errorType = ErrorType.NETWORK
            )
        }
        else -> {
            ErrorResponse(
                message = e.localizedMessage,
                errorType = ErrorType.UNKNOWN
            )
        }
    }
}
