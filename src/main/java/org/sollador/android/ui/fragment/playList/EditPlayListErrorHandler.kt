/*
 * Handles a failed playlist edit by notifying the optional callback, posting the raw exception to
 * the base view model's error LiveData and logging it, then sorting the exception by type into an
 * ErrorResponse. Every branch posts null to editPlayListLiveData, so observers of that LiveData
 * get the same null signal for any kind of failure.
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

class EditPlayListErrorHandler(private val callback: ApiCallback?, private val viewModel: BaseViewModel, private val exception: Exception, private val playListViewModel: FragmentPlayListViewModel) {
    suspend operator fun invoke() {

        // The callback may be null, in which case no caller is notified, but the error post below
        // still happens.
        callback?.onError()
        // postValue lets this line run off the main thread; observers receive the value later, on
        // the main thread.
        viewModel.errorLiveData.postValue(exception)
        "Exception ${exception.message}"
        exception.printStackTrace()
        Logger.d(exception)
        // SocketTimeoutException is a subclass of IOException, so its branch must stay above the
        // IOException branch or timeouts would be labelled as plain network errors.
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

                    // The fallback keeps the HTTP status code when a response exists; otherwise
                    // code is null.
                    ErrorResponse(
                            (exception as HttpException).localizedMessage,
                            code = (exception as HttpException).response()?.code(),
                            errorType = ErrorType.UNKNOWN
                    )
                }
                playListViewModel.editPlayListLiveData.postValue(null)

            }
            is SocketTimeoutException -> {
                ErrorResponse(
                        errorType = ErrorType.TIMEOUT
                ).apply {
                    playListViewModel.editPlayListLiveData.postValue(null)
                }
            }
            is IOException -> {
                ErrorResponse(
                        errorType = ErrorType.NETWORK
                ).apply {
                    playListViewModel.editPlayListLiveData.postValue(null)
                }
            }
            is ServerException -> {
                ErrorResponse(
                        message = exception.message,
                        code = exception.statusCode,
                        errorType = ErrorType.NETWORK
                ).apply {
                    playListViewModel.editPlayListLiveData.postValue(null)
                }
            }
           else -> {
                ErrorResponse(
                        message = exception.localizedMessage,
                        errorType = ErrorType.UNKNOWN
                ).apply {
                    playListViewModel.editPlayListLiveData.postValue(null)
                }
               }
        }
    }
}
