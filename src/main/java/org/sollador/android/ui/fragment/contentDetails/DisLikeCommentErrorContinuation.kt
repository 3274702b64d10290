/*
 * Handles a failed comment-dislike request. It calls onFinish on the callback when one is given,
 * posts the raw exception to the view model's error data, prints it and logs it. It then builds an
 * ErrorResponse according to the exception type. This function takes no content-details model, so
 * nothing beyond the error data and the log is updated.
 */
package org.sollador.android.ui.fragment.contentDetails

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

fun DisLikeCommentErrorContinuation(callback: ApiCallback?, viewModel: BaseViewModel, it: Exception) {
    callback?.onFinish()
    viewModel.errorLiveData.postValue(it)
    // debug text, built but not logged
    "Exception ${it.message}"
    it.printStackTrace()
    Logger.error(it)
    // SocketTimeoutException extends IOException, so its branch must come first for a timeout to
    // be typed TIMEOUT rather than NETWORK.
    when (it) {
        is HttpException -> {
            // A null or unparsable error body throws inside the try. The fallback then keeps the
            // exception's message and HTTP code, with type UNKNOWN.
            val error = try {
                 Gson()
                    .fromJson(it.response()?.errorBody()?.string(), ErrorResponse::class.java).apply {
                        errorType = ErrorType.NETWORK
                    }
            } catch (e: Exception) {
                ErrorResponse(
                    it.localizedMessage,
                    null,
                    it.response()?.code(),
                    ErrorType.UNKNOWN
                )
            }

        }
        is SocketTimeoutException -> {
            val error = ErrorResponse(errorType = ErrorType.TIMEOUT)
        }
        is IOException -> {
            val error = ErrorResponse(errorType = ErrorType.NETWORK)
        }
        is ServerException -> {
            val error = ErrorResponse(it.message, null, it.statusCode, ErrorType.NETWORK)
        }
        else -> {
            val error = ErrorResponse(it.localizedMessage, errorType = ErrorType.UNKNOWN)
        }
    }
}
