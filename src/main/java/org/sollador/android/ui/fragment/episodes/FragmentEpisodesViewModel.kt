/*
 * Loads a page of a content item's data from the content API and posts it to contentLiveData.
 * getContent runs the request on the IO dispatcher inside viewModelScope and turns an unsuccessful
 * result into a ServerException. Every exception, including a null contentId, goes through one
 * catch to handleError on the main thread. handleError notifies the optional callback, posts the
 * exception to errorLiveData, logs it, and builds an ErrorResponse whose ErrorType depends on the
 * exception class.
 */
package org.sollador.android.ui.fragment.episodes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import callback.ApiCallback
import com.google.gson.Gson
import di.component.AppComponent
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Logger
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.response.content.Content
import retrofit2.HttpException
import account2.AccountHelper

/** Tells whether the stored account holds a session token (called before a content request). */
private fun AccountHelper.checkToken(): Boolean = authToken != null

class FragmentEpisodesViewModel(
    dataManager: AppComponent,
) : BaseViewModel(dataManager) {

    /**
     * Receives only the non-null data of a successful response; postValue lets observers read it
     * on the main thread.
     */
    val contentLiveData = MutableLiveData<Content>()

    fun getContent(contentId: Int?, page: Int) {
        dataManager.accountManager.checkToken()
        viewModelScope.launch {
            // Null when the request failed and the error was already reported
            val response = try {
                // The !! on contentId is inside the try, so a null id becomes a
                // NullPointerException that is reported through handleError instead of crashing
                // the coroutine.
                val result = withContext(Dispatchers.IO) {
                    dataManager.networkManager.contentApi
                        .getContentById(contentId!!, page)
                }
                if (!result.isSuccessful) {
                    Logger.d(result.message)
                    // Raising here lets API-level failures (isSuccessful false) share the same
                    // catch and error path as transport failures, keeping statusCode and message.
                    throw ServerException(
                        result.statusCode, result.message
                    )
                }
                result
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    handleError(e)
                }
                null
            }
            if (response != null) {
                // A successful response with null data posts nothing and reports no error, so
                // observers simply see no update.
                response.data?.let { contentLiveData.postValue(it) }
            }
        }
    }


    // Publishes the exception and maps it to an ErrorResponse by its kind
    private fun handleError(e: Exception, callback: ApiCallback? = null) {
        callback?.onError()
        errorLiveData.postValue(e)
        "Exception ${e.message}".also { message ->
            e.printStackTrace()
            Logger.d(e)
        }

        // Branch order matters: SocketTimeoutException extends IOException, so it must come first
        // or timeouts would be classed as NETWORK.
        when (e) {
            is HttpException -> {
                val error = try {
                    // The HTTP error body is parsed as an ErrorResponse and tagged NETWORK; if
                    // parsing throws, the fallback keeps the exception text and HTTP code as
                    // UNKNOWN.
                    Gson().fromJson(
                        e.response()?.errorBody()?.string(), ErrorResponse::class.java
                    ).apply {
                        errorType = ErrorType.NETWORK
                    }
                } catch (ex: Exception) {
                    ErrorResponse(
                        message = e.localizedMessage,
                        code = e.response()?.code(),
                        errorType = ErrorType.UNKNOWN
                    )
                }
            }
            is SocketTimeoutException -> ErrorResponse(errorType = ErrorType.TIMEOUT)
            is IOException -> ErrorResponse(errorType = ErrorType.NETWORK)
            is ServerException -> ErrorResponse(
                message = e.message, code = e.statusCode, errorType = ErrorType.NETWORK
            )
            else -> ErrorResponse(
                message = e.localizedMessage, errorType = ErrorType.UNKNOWN
            )
        }

    }
}
