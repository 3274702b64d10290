/*
 * Handles a failed add-to-playlist request. It notifies the optional callback, posts the exception
 * to the view model's error LiveData and logs it. It then sorts the exception by runtime type into
 * an ErrorResponse tagged NETWORK, TIMEOUT or UNKNOWN.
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

class AddItemToPlayListErrorHandler(
    private val callback: ApiCallback?,
    private val model: BaseViewModel, private val exception: Exception
) {
    fun handle() {
        // This runs first and is skipped when the callback is null. postValue hands the exception
        // to observers on the main thread, so handle may be called from a background coroutine.
        callback?.onError()
        model.errorLiveData.postValue(exception)
        val message = exception.message
        java.lang.StringBuilder().append("Exception ").append(message)
        exception.printStackTrace()
        Logger.d(exception)

        // Branch order matters here. SocketTimeoutException extends IOException, so a timeout
        // reaches TIMEOUT only because its case comes before the IOException case. HttpException
        // is not an IOException, so it never falls into that branch.
        when (exception) {
            is HttpException -> {
                try {
                    val gson = Gson()
                    val errorResponse = gson.fromJson<ErrorResponse>(
                        exception.response()?.errorBody()?.string(),
                        ErrorResponse::class.java
                    )
                    errorResponse.errorType = ErrorType.NETWORK

                } catch (ex: Exception) {
                    ErrorResponse(
                        message = exception.localizedMessage,
                        code = exception.response()?.code(),
                        errorType = ErrorType.UNKNOWN
                    )

                }
            }
            is SocketTimeoutException -> ErrorResponse(errorType = ErrorType.TIMEOUT)
            is IOException -> ErrorResponse(errorType = ErrorType.NETWORK)
            is ServerException -> ErrorResponse(
                errorType = ErrorType.NETWORK,
                message = exception.message,
                code = exception.statusCode
            )
            else -> ErrorResponse(
                errorType = ErrorType.UNKNOWN,
                message = exception.localizedMessage
            )
        }


    }


}
