/*
 * Handles a failed lookup of which playlists contain a given content item by notifying the
 * optional callback, posting the exception to the base view model's error LiveData and logging it.
 * The exception is then classified by type into an ErrorResponse with a TIMEOUT, NETWORK or
 * UNKNOWN error type; unlike the other playlist handlers, this one updates no playlist LiveData.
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

class GetPlayListIdsContainSpecialContentErrorHandler(private val callback: ApiCallback?, private val viewModel: BaseViewModel, private val exception: Exception) {
    suspend operator fun invoke() {
        callback?.onError()
        viewModel.errorLiveData.postValue(exception)
        "Exception ${exception.message}"
        exception.printStackTrace()
        Logger.d(exception)
        // SocketTimeoutException must be checked before IOException, its superclass, to keep the
        // TIMEOUT type.
        when (exception) {
            is HttpException -> {
                // The error body is parsed first; any failure falls back to the exception's own message
                val errorResponse = try {
                    val gson = Gson()
                    gson.fromJson((exception as HttpException).response()?.errorBody()?.string(),
                            ErrorResponse::class.java).apply {
                        errorType = ErrorType.NETWORK
                    }
                } catch (e: Exception) {

                    // Used when the body is missing or not valid JSON; code is null if there is no
                    // response.
                    ErrorResponse(
                            (exception as HttpException).localizedMessage,
                            code = (exception as HttpException).response()?.code(),
                            errorType = ErrorType.UNKNOWN
                    )
                }

            }
            is SocketTimeoutException -> {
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
                // ServerException keeps both its message and statusCode but is still typed
                // NETWORK.
                ErrorResponse(
                        message = exception.message,
                        code = exception.statusCode,
                        errorType = ErrorType.NETWORK
                )

            }
            else -> {
                // Any other exception becomes UNKNOWN with its localized message.
                ErrorResponse(
                        message = exception.localizedMessage,
                        errorType = ErrorType.UNKNOWN
                )
            }
        }
    }
}
