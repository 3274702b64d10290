/*
 * Fetches a named page from the mobile app API and hands its body to observers of pageData as a
 * one-shot event. getPageWithCallback wraps the request in the optional callback's onStart and
 * onFinish. It runs the network call on the IO dispatcher and sends any failure, including an
 * unsuccessful reply, to the inherited errorLiveData instead of pageData.
 */
package org.sollador.android.ui.fragment.club.lottery

import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.ui.base.BaseViewModel
import callback.ApiCallback
import com.google.gson.Gson
import di.component.AppComponent
import app.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.request.GetPageRequest
import org.sollador.android.model.request.Request
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

class FragmentLotteryViewModel(
    dataManager: AppComponent
) : BaseViewModel(dataManager) {

    /**
     * Gets a value only when the request returns a non-null result, and an empty string when that
     * result has no body.
     */
    val pageData = SingleLiveEvent<String>()

    fun getPageWithCallback(callback: ApiCallback? ,name : String) {
        viewModelScope.launch {
            // The try expression yields the fetched result, or null from the catch, so nothing is
            // posted after a failure.
            val response = try {
                callback?.onStart()
                val result = withContext(Dispatchers.IO) {
                    dataManager.networkManager.mobileAppApi.getPage(
                        Request(GetPageRequest(name))
                    )
                }
                // Comparing with false lets a null result pass without throwing, and that call
                // then ends without posting anything.
                if (result?.isSuccessful == false) {
                    Logger.d(result.message)
                    // Thrown so that a server-side failure takes the same catch path as network
                    // errors.
                    throw ServerException(result.statusCode, result.message)
                }
                callback?.onFinish()
                result
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // Calling onFinish here means the callback also hears the end of a failed
                    // request.
                    callback?.onFinish()
                    errorLiveData.postValue(e)
                    "Exception ${e.message}".also { e.printStackTrace() }
                    Logger.d(e)
                    val errorResponse = when (e) {
                        is HttpException -> try {
                            Gson().fromJson(
                                e.response()?.errorBody()?.string(),
                                ErrorResponse::class.java
                            )
                                .apply {
                                    errorType = ErrorType.NETWORK
                                }
                        } catch (ex: Exception) {
                            ErrorResponse(e.localizedMessage, code = e.response()?.code(), errorType = ErrorType.UNKNOWN)
                        }
                        is SocketTimeoutException -> ErrorResponse(errorType = ErrorType.TIMEOUT)
                        is IOException -> ErrorResponse(errorType = ErrorType.NETWORK)
                        is ServerException ->
                            ErrorResponse(e.message, code = e.statusCode, errorType = ErrorType.NETWORK)
                        else -> ErrorResponse(e.localizedMessage, errorType = ErrorType.UNKNOWN)
                    }
                }
                null
            }
            if (response != null) {
                // A result with no data or no body posts an empty string rather than null.
                pageData.postValue(response.data?.body ?: "")
            }
        }
    }

}
