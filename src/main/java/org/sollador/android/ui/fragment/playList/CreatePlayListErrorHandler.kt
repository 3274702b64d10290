/*
 * Handles a failed playlist creation the way the other playlist error handlers do, then posts null
 * to the playlist view model's create LiveData. It takes two view models. The base one receives
 * the exception and the playlist one receives the null result.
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

class CreatePlayListErrorHandler(
    private val callback: ApiCallback?,
    private val model: BaseViewModel,
    private val exception: Exception,
    private val viewModel: FragmentPlayListViewModel
) {
    fun handle() {
        // Effects happen in this order: callback, error LiveData, stack trace and log,
        // classification, and last the null create result. A parse failure inside the
        // HttpException branch is caught there and does not stop the final post.
        callback?.onError()
        model.errorLiveData.postValue(exception)
        val message = exception.message
        java.lang.StringBuilder().append("Exception ").append(message)
        exception.printStackTrace()
        Logger.d(exception)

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

        // Null is posted whatever the exception type, so observers of the create result see a null
        // value after each failure handled here.
        viewModel.createPlayListLiveData.postValue(null)
    }


}
