/*
 * Handles a failed playlist fetch by notifying the optional callback, posting the raw exception to
 * the base view model and logging it, then mapping the exception type to an ErrorResponse. Each
 * branch then sets the playlist view model's error LiveData to an HttpException with status -1 and
 * the response message. It also replaces playListLiveData with an empty PlayListResponse, so the
 * list screen always gets a value to render after a failure.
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
import org.sollador.android.model.response.playList.PlayListResponse
import retrofit2.HttpException

class GetPlayListErrorHandler(private val callback: ApiCallback?, private val viewModel: BaseViewModel, private val exception: Exception, private val playListViewModel: FragmentPlayListViewModel) {
    suspend operator fun invoke() {

        callback?.onError()
        // This post is asynchronous, while the branches below assign .value directly, which
        // LiveData allows only on the main thread, so invoke must run there.
        viewModel.errorLiveData.postValue(exception)
        "Exception ${exception.message}"
        exception.printStackTrace()
        Logger.d(exception)
        // Timeout is tested before IOException because SocketTimeoutException extends IOException.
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

                    ErrorResponse(
                            (exception as HttpException).localizedMessage,
                            code = (exception as HttpException).response()?.code(),
                            errorType = ErrorType.UNKNOWN
                    )
                }
                // The parsed or fallback message is forwarded, but the status is always -1; the
                // real HTTP code stays only inside errorResponse.
                playListViewModel.errorLiveData.value = org.sollador.android.core.di.modules.data.network.utils.HttpException(-1, errorResponse.message)
                playListViewModel.playListLiveData.value = PlayListResponse()

            }
            is SocketTimeoutException -> {
                ErrorResponse(
                        errorType = ErrorType.TIMEOUT
                ).apply {
                    // Inside apply, message is the new ErrorResponse's own message, not the
                    // exception's, because that ErrorResponse is the receiver.
                    playListViewModel.errorLiveData.value = org.sollador.android.core.di.modules.data.network.utils.HttpException(-1, message)
                    playListViewModel.playListLiveData.value = PlayListResponse()
                }
            }
            is IOException -> {
                ErrorResponse(
                        errorType = ErrorType.NETWORK
                ).apply {
                    playListViewModel.errorLiveData.value = org.sollador.android.core.di.modules.data.network.utils.HttpException(-1, message)
                    playListViewModel.playListLiveData.value = PlayListResponse()
                }
            }
            is ServerException -> {
                ErrorResponse(
                        message = exception.message,
                        code = exception.statusCode,
                        errorType = ErrorType.NETWORK
                ).apply {
                    // Example: a ServerException with message "down" and statusCode 503 yields
                    // HttpException(-1, "down"); the 503 is not passed on.
                    playListViewModel.errorLiveData.value = org.sollador.android.core.di.modules.data.network.utils.HttpException(-1, message)
                    playListViewModel.playListLiveData.value = PlayListResponse()
                }
            }
            else -> {
                ErrorResponse(
                        message = exception.localizedMessage,
                        errorType = ErrorType.UNKNOWN
                ).apply {
                    playListViewModel.errorLiveData.value = org.sollador.android.core.di.modules.data.network.utils.HttpException(-1, message)
                    playListViewModel.playListLiveData.value = PlayListResponse()
                }
            }
        }
    }

}
