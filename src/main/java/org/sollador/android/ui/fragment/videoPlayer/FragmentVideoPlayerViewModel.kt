/*
 * Loads a content item and a related video for a video player screen and publishes each through
 * its own LiveData holder. getContent fetches one item by id. getRelatedContents lists related
 * items, takes the first one that is not a series, fetches that item in full and posts it. Both
 * run their network calls on Dispatchers.IO inside viewModelScope and turn a response that reports
 * failure into a ServerException. Every exception goes to errorLiveData from BaseViewModel, and
 * nothing is posted to the result holders in that case.
 */
package org.sollador.android.ui.fragment.videoPlayer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import com.google.gson.Gson
import di.component.AppComponent
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.livedata.SingleLiveEvent
import app.logging.Logger
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.response.content.Content
import retrofit2.HttpException

class FragmentVideoPlayerViewModel(dataManager: AppComponent) : BaseViewModel(dataManager) {

    /**
     * Backing instance for the related-video result; relatedContentsLiveData returns this same
     * object.
     */
    private val relatedContents = SingleLiveEvent<Content>()
    private val content = MutableLiveData<Content>()
    val contentLiveData: MutableLiveData<Content> get() = content
    val relatedContentsLiveData: SingleLiveEvent<Content> get() = relatedContents

    /**
     * Posts response.data to contentLiveData only when the request succeeds; on any failure the
     * exception goes to errorLiveData and contentLiveData keeps its previous value.
     */
    fun getContent(contentId: Int?, infoMediaId: Int) {
        // Called synchronously before the coroutine is launched, so the cache is cleared even when
        // the request that follows fails.
        dataManager.databaseManager.cacheDao().clearAll()

        viewModelScope.launch {
            // Holds the successful result or the null produced by the catch branch, and the final
            // null check relies on that.
            val response = try {
                val result = withContext(Dispatchers.IO) {
                    val api = dataManager.networkManager.contentApi
                    api.getContentById(contentId!!, infoMediaId)
                }
                // A response that arrives but reports failure becomes a ServerException with its
                // status code and message, so it follows the same error path as transport
                // failures.
                if (!result.isSuccessful) {
                    Logger.d(result.message)
                    throw ServerException(result.statusCode, result.message)
                }
                result
            } catch (exception: Exception) {
                // errorLiveData receives the raw exception; the ErrorResponse built below
                // classifies it as NETWORK for a parsed HTTP error body, other IO errors or
                // server-reported failures, TIMEOUT for socket timeouts, and UNKNOWN otherwise.
                withContext(Dispatchers.Main) {
                    errorLiveData.postValue(exception)
                    val logMessage = "Exception ${exception.message}"
                    exception.printStackTrace()
                    Logger.d(exception)

                    // Branch order matters: SocketTimeoutException is a subclass of IOException,
                    // so the timeout case must come first or timeouts would be classed as NETWORK.
                    val errorResponse = when (exception) {
                        is HttpException -> {
                            try {
                                Gson().fromJson(
                                    exception.response()?.errorBody()?.string(),
                                    ErrorResponse::class.java
                                ).apply {
                                    errorType = ErrorType.NETWORK
                                }
                            } catch (e: Exception) {
                                // Used when the error body cannot be read or mapped to
                                // ErrorResponse; it keeps the exception message and the HTTP
                                // status code.
                                ErrorResponse(
                                    message = exception.localizedMessage,
                                    code = exception.response()?.code(),
                                    errorType = ErrorType.UNKNOWN
                                )
                            }
                        }

                        is SocketTimeoutException ->
                            ErrorResponse(errorType = ErrorType.TIMEOUT)

                        is IOException ->
                            ErrorResponse(errorType = ErrorType.NETWORK)

                        is ServerException ->
                            ErrorResponse(
                                errorType = ErrorType.NETWORK,
                                message = exception.message,
                                code = exception.statusCode
                            )

                        else -> {
                            ErrorResponse(
                                errorType = ErrorType.UNKNOWN,
                                message = exception.localizedMessage
                            )
                        }
                    }
                }
                // The catch branch yields null, so the success post below is skipped.
                null
            }
            if (response != null) {
                contentLiveData.postValue(response.data)
            }
        }
    }

    /**
     * Requests related items for contentId with the arguments 12, 0 and the app variant. It then
     * fetches the chosen item by its id with infoMediaId 0 and posts it to
     * relatedContentsLiveData. For example, a list of [series, video with id 7, video with id 9]
     * leads to a fetch of id 7.
     */
    fun getRelatedContents(contentId: Int?) {
        viewModelScope.launch {
            // Read once, so onStart and every later onFinish reach the same callback object.
            val apiCallback = callback
            val response = try {
                apiCallback?.onStart()

                val result = withContext(Dispatchers.IO) {
                    val api = dataManager.networkManager.contentApi
                    val relatedResponse = api.getRelatedContents(contentId!!, 12, 0, getAppVariant()).data
                    // first related item that is not a series; with none, nothing follows
                    val relatedVideoIndex = relatedResponse?.getContentList.orEmpty().firstOrNull { !it.isSeries }?.contentId
                        ?: return@withContext null
                    dataManager.networkManager.contentApi.getContentById(relatedVideoIndex, 0)
                } ?: run {
                    apiCallback?.onFinish()
                    return@launch
                }
                if (!result.isSuccessful) {
                    Logger.d(result.message)
                    throw ServerException(result.statusCode, result.message)
                }
                // onFinish is called on each exit path: here after success, in the run block above
                // when there is no candidate, and in the catch branch on failure.
                apiCallback?.onFinish()
                result
            } catch (exception: Exception) {
                withContext(Dispatchers.Main) {
                    // Called before the error is reported, so the callback's start and finish stay
                    // paired even when the request throws.
                    apiCallback?.onFinish()
                    errorLiveData.postValue(exception)
                    val logMessage = "Exception ${exception.message}"
                    exception.printStackTrace()
                    Logger.d(exception)

                    val errorResponse = when (exception) {
                        is HttpException -> {
                            try {
                                Gson().fromJson(
                                    exception.response()?.errorBody()?.string(),
                                    ErrorResponse::class.java
                                ).apply {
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

                        is SocketTimeoutException ->
                            ErrorResponse(errorType = ErrorType.TIMEOUT)

                        is IOException ->
                            ErrorResponse(errorType = ErrorType.NETWORK)

                        is ServerException ->
                            ErrorResponse(
                                errorType = ErrorType.NETWORK,
                                message = exception.message,
                                code = exception.statusCode
                            )

                        else -> {
                            ErrorResponse(
                                errorType = ErrorType.UNKNOWN,
                                message = exception.localizedMessage
                            )
                        }
                    }
                }
                null
            }
            if (response != null) {
                relatedContentsLiveData.postValue(response.data)
            }
        }
    }

    companion object
}
