/*
 * Handles a failed request. It ends the optional callback and posts the exception to the view
 * model's error LiveData. It then prints and logs the exception and sorts it by type into an
 * ErrorResponse.
 */
package org.sollador.android.ui.fragment.home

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

class ActiveFreePackageErrorHandler(
    private val callback: ApiCallback?,
    private val viewModel: BaseViewModel,
    private val exception: Exception
) {
    /**
     * As an operator, the handler runs when the instance is called like a function, and it must be
     * called from a coroutine.
     */
    suspend operator fun invoke() {
        callback?.onFinish()
        // postValue may be called off the main thread, and observers receive the value later on
        // the main thread.
        viewModel.errorLiveData.postValue(exception)

        exception.printStackTrace()
        Logger.error(exception)

        when (exception) {
            //http error
            is HttpException -> {
                // A missing or empty error body makes Gson return null, so setting errorType
                // throws and the catch builds the fallback from the HTTP status.
                val errorInfo = try {
                    val body = exception.response()?.errorBody()
                    Gson().fromJson(body?.string(), ErrorResponse::class.java)
                        .apply {
                            errorType = ErrorType.NETWORK
                        }
                } catch (e: Exception) {
                    ErrorResponse(
                        message = exception.localizedMessage,
                        code = exception.response()?.code(),
                        errorType = ErrorType.UNKNOWN
                    )
                }

            }

            //timeout
            is SocketTimeoutException -> {
                // SocketTimeoutException is a subclass of IOException, so this branch must stay
                // above the IOException one or timeouts would be classed as network errors.
                ErrorResponse(errorType = ErrorType.TIMEOUT)

            }

            //no internet connection
            is IOException -> {
                ErrorResponse(errorType = ErrorType.NETWORK)

            }
            is ServerException -> {
                ErrorResponse(message = exception.message, code = exception.statusCode, errorType = ErrorType.NETWORK)

            }
            //unknown error
            else -> {
                ErrorResponse(message = exception.localizedMessage, errorType = ErrorType.UNKNOWN)

            }
        }
    }

}
