/*
 * Handles a failed content or banner request in a fixed order. It finishes the optional callback,
 * posts the exception to the view model's errorLiveData, prints and logs it, and classifies it
 * into an ErrorResponse by exception type. Only after all that does it call onFailure.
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

internal fun handleContentAndBannerError(callback: ApiCallback?,
                                         viewModel: BaseViewModel,
                                         t: Exception,
                                         onFailure: () -> Unit) {
    callback?.onFinish()
    viewModel.errorLiveData.postValue(t)
    // Message is built but not used
    "Exception ${t.message}"
    t.printStackTrace()
    Logger.d(t)

    // SocketTimeoutException is a subclass of IOException, so its branch must stay above the
    // IOException branch; otherwise timeouts would be tagged NETWORK instead of TIMEOUT.
    val errorResponse = when (t) {
        is HttpException -> {
            try {
                val gson = Gson()
                // string() reads the error body, which can be consumed only once. A null body
                // makes fromJson return null, so the assignment inside apply throws. That case,
                // like malformed JSON, falls to the catch, which keeps the HTTP code and marks the
                // response UNKNOWN.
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
        }
        is SocketTimeoutException -> ErrorResponse(errorType = ErrorType.TIMEOUT)
        is IOException -> ErrorResponse(errorType = ErrorType.NETWORK)
        is ServerException -> ErrorResponse(
            errorType = ErrorType.NETWORK,
            message = t.message,
            code = t.statusCode
        )
        else -> ErrorResponse(errorType = ErrorType.UNKNOWN, message = t.localizedMessage)
    }

    // Runs on every exception type, after the callback, LiveData and logging steps.
    onFailure()
}
