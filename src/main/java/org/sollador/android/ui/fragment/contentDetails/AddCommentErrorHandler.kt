/*
 * Turns a failed add-comment call into user feedback. It finishes the optional callback, posts the
 * raw exception to errorLiveData and logs it. It then builds an ErrorResponse according to the
 * exception type. In every branch it dismisses the progress dialog and sets the view model's
 * username event: a fixed text literal when the ErrorResponse code is -2, the response message
 * otherwise. AddCommentCoroutine invokes it on the main dispatcher with callback set to null, and
 * passes the same object as both baseViewModel and viewModel.
 */
package org.sollador.android.ui.fragment.contentDetails

import android.app.Dialog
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

class AddCommentErrorHandler(
    private val callback: ApiCallback?,
    private val baseViewModel: BaseViewModel,
    private val exception: Exception,
    private val progressDialog: Dialog?,
    private val viewModel: FragmentContentDetailsViewModel
) {

    suspend operator fun invoke() {
        callback?.onFinish()

        baseViewModel.errorLiveData.postValue(exception)
        exception.printStackTrace()
        Logger.d(exception)

        when (exception) {
            is HttpException -> {
                // When parsing succeeds, the code tested below comes from the JSON body. If
                // reading or parsing throws, the code is the HTTP status instead. For example, a
                // 409 whose body cannot be parsed falls to the else branch and shows
                // localizedMessage rather than the fixed text.
                val errorResponse = try {
                    val gson = Gson()
                    gson.fromJson(
                        exception.response()?.errorBody()?.string(),
                        ErrorResponse::class.java
                    ).apply {
                        errorType = ErrorType.NETWORK
                    }
                } catch (e: Exception) {
                    ErrorResponse(
                        message = exception.localizedMessage,
                        code = exception.response()?.code(),
                        errorType = ErrorType.UNKNOWN
                    )
                }
                // Example: a body that parses to code -2 shows the fixed literal, while a body
                // that parses to code 5 with message "x" shows "x".
                when (errorResponse.code) {
                    -2 -> {
                        progressDialog?.dismiss()
                        viewModel.getUsernameEvent().value = "دیدگاه شما پیش از این ثبت شده است"
                    }
                    else -> {
                        progressDialog?.dismiss()
                        viewModel.getUsernameEvent().value = errorResponse.message
                    }
                }
            }
            is SocketTimeoutException -> {
                // No code is passed here, nor in the network and other-exception branches, so the
                // branch taken depends on the code ErrorResponse holds when none is given.
                // SocketTimeoutException must also stay ahead of IOException, its superclass, to
                // be classed as TIMEOUT.
                val errorResponse = ErrorResponse(
                    errorType = ErrorType.TIMEOUT
                )
                when (errorResponse.code) {
                    -2 -> {
                        progressDialog?.dismiss()
                        viewModel.getUsernameEvent().value = "دیدگاه شما پیش از این ثبت شده است"
                    }
                    else -> {
                        progressDialog?.dismiss()
                        viewModel.getUsernameEvent().value = errorResponse.message
                    }
                }



            }
            is IOException -> { //Internet Exception
                val errorResponse = ErrorResponse(
                    errorType = ErrorType.NETWORK
                )
                when (errorResponse.code) {
                    -2 -> {
                        progressDialog?.dismiss()
                        viewModel.getUsernameEvent().value = "دیدگاه شما پیش از این ثبت شده است"
                    }
                    else -> {
                        progressDialog?.dismiss()
                        viewModel.getUsernameEvent().value = errorResponse.message
                    }
                }



            }

            is ServerException -> {
                // The code is the statusCode that AddCommentCoroutine copied from an unsuccessful
                // ApiResponse, so a server reply with statusCode -2 ends in the fixed literal.
                val errorResponse = ErrorResponse(
                    errorType = ErrorType.NETWORK,
                    message = exception.message,
                    code = exception.statusCode
                )
                when (errorResponse.code) {
                    -2 -> {
                        progressDialog?.dismiss()
                        viewModel.getUsernameEvent().value = "دیدگاه شما پیش از این ثبت شده است"
                    }
                    else -> {
                        progressDialog?.dismiss()
                        viewModel.getUsernameEvent().value = errorResponse.message
                    }
                }
            }

            else -> { //Other Exception
                // Catches any exception not matched above and uses its localizedMessage. Like
                // every other branch, it dismisses the dialog before setting the message.
                val errorResponse = ErrorResponse(
                    errorType = ErrorType.UNKNOWN,
                    message = exception.localizedMessage
                )

                when (errorResponse.code) {
                    -2 -> {
                        progressDialog?.dismiss()
                        viewModel.getUsernameEvent().value = "دیدگاه شما پیش از این ثبت شده است"
                    }
                    else -> {
                        progressDialog?.dismiss()
                        viewModel.getUsernameEvent().value = errorResponse.message
                    }
                }



            }
        }
    }

}
