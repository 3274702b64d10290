/*
 * Turns a failure from the favorites call into UI and log signals. The optional callback hears
 * onError, the exception goes to the error LiveData and the log, and a type switch maps it to an
 * ErrorResponse.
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

class AddToFavoritesErrorHandler(
    private val callback: ApiCallback?,
    private val model: BaseViewModel, private val exception: Exception
) {
    fun handle() {
        callback?.onError()
        model.errorLiveData.postValue(exception)
        val message = exception.message
        java.lang.StringBuilder().append("Exception ").append(message)
        exception.printStackTrace()
        Logger.d(exception)

        // A ServerException keeps its statusCode as the code. AddToFavoritesFetch throws this type
        // when the favorites call is refused.
        when (exception) {
            is HttpException -> {
                // The error body is read here. A non-JSON body makes Gson throw. A missing body
                // makes Gson return null, so setting errorType then throws. Both cases land in the
                // catch, which keeps the HTTP status code and marks the error UNKNOWN.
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
