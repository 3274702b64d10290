/*
 * Handles a failed load of the home first page. Like the other handlers, it finishes the callback,
 * posts the raw exception and logs it. It then classifies the exception into an ErrorResponse.
 * Every branch then sends that response's message to the first-page view model twice: as a wrapped
 * HttpException on its errorLiveData, and as a Throwable passed to firstPageModel.doOnError when
 * that hook is set.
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
import org.sollador.android.model.response.FirstPageResponse
import retrofit2.HttpException

class CollectFirstPageErrorHandler(
    private val callback: ApiCallback?,
    private val viewModel: BaseViewModel,
    private val exception: Exception,
    private val firstPageViewModel: FragmentHomeViewModel
) {
    suspend operator fun invoke() {
        callback?.onFinish()
        viewModel.errorLiveData.postValue(exception)

        exception.printStackTrace()
        Logger.error(exception)

        when (exception) {
            //http error
            is HttpException -> {
                // Parses the server's error body as JSON and tags the result NETWORK. A missing or
                // empty body leads Gson to return null, and setting errorType then throws, which
                // lands in the fallback.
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
                // The wrapped exception always carries -1 as its code, so observers of this
                // LiveData can tell the cases apart only by message.
                firstPageViewModel.errorLiveData.value = org.sollador.android.core.di.modules.data.network.utils.HttpException(-1, errorInfo.message)
                FirstPageResponse()
                // The safe call skips the hook when it is null. The Throwable passed in holds only
                // the message, not the original exception or its stack trace.
                firstPageViewModel.firstPageModel.doOnError?.invoke(kotlin.Throwable(errorInfo.message))
            }

            //timeout
            is SocketTimeoutException -> {
                // Timeouts are IOExceptions, so this case must come before the IOException branch
                // below.
                val errorInfo =
                    ErrorResponse(errorType = ErrorType.TIMEOUT)
                firstPageViewModel.errorLiveData.value = org.sollador.android.core.di.modules.data.network.utils.HttpException(
                    -1,
                    errorInfo.message
                )
                FirstPageResponse()
                firstPageViewModel.firstPageModel.doOnError?.invoke(kotlin.Throwable(errorInfo.message))
            }

            //no internet connection
            is IOException -> {
                val errorInfo =
                    ErrorResponse(errorType = ErrorType.NETWORK)
                firstPageViewModel.errorLiveData.value = org.sollador.android.core.di.modules.data.network.utils.HttpException(
                    -1,
                    errorInfo.message
                )
                FirstPageResponse()
                firstPageViewModel.firstPageModel.doOnError?.invoke(kotlin.Throwable(errorInfo.message))
            }
            is ServerException -> {
                // ServerException keeps its message and statusCode in errorInfo, but only the
                // message reaches the first-page view model.
                val errorInfo =
                    ErrorResponse(
                        message = exception.message,
                        code = exception.statusCode,
                        errorType = ErrorType.NETWORK
                    )
                firstPageViewModel.errorLiveData.value = org.sollador.android.core.di.modules.data.network.utils.HttpException(
                    -1,
                    errorInfo.message
                )
                FirstPageResponse()
                firstPageViewModel.firstPageModel.doOnError?.invoke(kotlin.Throwable(errorInfo.message))
            }
            //unknown error
            else -> {
                // Any other exception falls back to its localized message, which may be null.
                val errorInfo =
                    ErrorResponse(message = exception.localizedMessage, errorType = ErrorType.UNKNOWN)
                firstPageViewModel.errorLiveData.value = org.sollador.android.core.di.modules.data.network.utils.HttpException(
                    -1,
                    errorInfo.message
                )
                FirstPageResponse()
                firstPageViewModel.firstPageModel.doOnError?.invoke(kotlin.Throwable(errorInfo.message))
            }
        }
    }

}
