/*
 * Handles a failed first-page request. It finishes the callback, posts the exception to
 * errorLiveData, prints and logs it, then maps it to an ErrorResponse and passes that response's
 * message to onError wrapped in a new Throwable. Only the message text reaches onError; the
 * original exception type and stack trace do not. A null onError means nothing further happens.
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

internal fun handleFirstPageError(
    callback: ApiCallback?,
    viewModel: BaseViewModel,
    t: Exception,
    onError: ((throwable: Throwable) -> Unit)?
) {
    callback?.onFinish()
    viewModel.errorLiveData.postValue(t)
    // Message is built but not used
    "Exception ${t.message}"
    t.printStackTrace()
    Logger.d(t)

    // Branch order matters here: SocketTimeoutException extends IOException, so the timeout case
    // must be checked first.
    when (t) {
        is HttpException -> {
            // A null or malformed error body makes parsing throw. The catch then supplies the
            // HttpException's message and status code, so a 404, for example, keeps code 404 with
            // type UNKNOWN.
            val errorResponse = try {
                val gson = Gson()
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
            onError?.invoke(Throwable(errorResponse.message))
        }
        is SocketTimeoutException -> {
            // No text is supplied here, so the message passed on comes only from ErrorResponse's
            // own defaults.
            val errorResponse = ErrorResponse(errorType = ErrorType.TIMEOUT)
            onError?.invoke(Throwable(errorResponse.message))
        }
        is IOException -> {
            val errorResponse = ErrorResponse(errorType = ErrorType.NETWORK)
            onError?.invoke(Throwable(errorResponse.message))
        }
        is ServerException -> {
            val errorResponse = ErrorResponse(
                errorType = ErrorType.NETWORK,
                message = t.message,
                code = t.statusCode
            )
            onError?.invoke(Throwable(errorResponse.message))
        }
        else -> {
            // Any exception not matched above ends up here and forwards its localized message.
            val errorResponse =
                ErrorResponse(errorType = ErrorType.UNKNOWN, message = t.localizedMessage)
            onError?.invoke(Throwable(errorResponse.message))
        }
    }
}
