/*
 * Handles a failed add-comment request. It calls onFinish on the callback when one is given, posts
 * the raw exception to the base view model's error data, prints it and logs it. It then builds an
 * ErrorResponse that depends on the exception type and writes that response's message to the
 * content-details model's username event.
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

fun AddCommentErrorContinuation(callback: ApiCallback?, viewModel: BaseViewModel, it: Exception, model: FragmentContentDetailsViewModel) {
    callback?.onFinish()
    viewModel.errorLiveData.postValue(it)
    // debug text, built but not logged
    "Exception ${it.message}"
    it.printStackTrace()
    Logger.error(it)
    // SocketTimeoutException is a subclass of IOException, so its branch must stay above the
    // IOException branch or timeouts would get the NETWORK type.
    when (it) {
        is HttpException -> {
            // The error body is read once as a string. If the body is missing, empty or malformed,
            // either the parse or the errorType assignment throws. The catch then builds the
            // response from the exception's own message and HTTP status code, with type UNKNOWN.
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

            "error it.message ${error.message}"
            // When the message is null, an empty string is written instead, so the event never
            // receives null from this branch.
            model.getUsernameEvent().value = error.message ?: ""
        }
        is SocketTimeoutException -> {
            val error = ErrorResponse(errorType = ErrorType.TIMEOUT)
            "error it.message ${error.message}"
            model.getUsernameEvent().value = error.message ?: ""
        }
        is IOException -> {
            val error = ErrorResponse(errorType = ErrorType.NETWORK)
            "error it.message ${error.message}"
            model.getUsernameEvent().value = error.message ?: ""
        }
        is ServerException -> {
            val error = ErrorResponse(it.message, null, it.statusCode, ErrorType.NETWORK)
            "error it.message ${error.message}"
            model.getUsernameEvent().value = error.message ?: ""
        }
        else -> {
            val error = ErrorResponse(it.localizedMessage, errorType = ErrorType.UNKNOWN)
            "error it.message ${error.message}"
            model.getUsernameEvent().value = error.message ?: ""
        }
    }
}
