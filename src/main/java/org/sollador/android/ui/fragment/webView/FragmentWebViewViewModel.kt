/*
 * Loads a page by name into pageLiveData, streams pages of messages into messageLiveData as page
 * indices are emitted, and posts a sent flag after a message is added. Every network call goes
 * through safeApiCall. It runs the request on the IO dispatcher, turns any failure into an
 * ErrorResponse on the main thread and returns null, so callers post nothing. Message paging
 * fetches nothing until retry() starts collecting pageFlow; after that, each new index from
 * nextPage triggers a fetch through the shared pageQuery.
 */
package org.sollador.android.ui.fragment.webView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import network.ApiResponse
import app.ui.base.BaseViewModel
import callback.ApiCallback
import com.google.gson.Gson
import di.component.AppComponent as DataManager
import ir.elbevan.app.R
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Logger
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.request.AddMessageRequest
import org.sollador.android.model.request.GetPageRequest
import org.sollador.android.model.request.Request
import org.sollador.android.model.response.GetPageResponse
import org.sollador.android.model.response.MessageResponse
import app.query.PageQuery
import retrofit2.HttpException

class FragmentWebViewViewModel(dataManager: DataManager) : BaseViewModel(dataManager) {
    val pageLiveData = MutableLiveData<GetPageResponse>()
    var messageLiveData = MutableLiveData<MessageResponse>()
    var messageSentLiveData = MutableLiveData<Boolean?>()
    /**
     * A StateFlow starts at 0, so the first collect fetches page 0 at once. It drops an emit equal
     * to its current value, so calling nextPage(3) twice fetches page 3 only once.
     */
    private val pageFlow: MutableStateFlow<Int> = MutableStateFlow(0)
    /**
     * Built once and reused: each fetch sets its page index on this same object before the
     * request.
     */
    private val pageQuery: PageQuery = PageQuery(10, 0)
    /**
     * Holds the one active collector so retry can cancel it first; otherwise each retry would add
     * a collector and every index would be fetched once per collector.
     */
    private var retryJob: Job? = null

    /**
     * Runs [call] on the IO dispatcher, treating an unsuccessful [ApiResponse] as a [ServerException].
     * On failure the error is reported on the main thread and null is returned.
     */
    private suspend inline fun <T> safeApiCall(
        progressHandler: ApiCallback?,
        crossinline onError: (ErrorResponse) -> Unit = {},
        crossinline call: suspend () -> T
    ): T? {
        try {
            progressHandler?.onStart()
            val response = withContext(Dispatchers.IO) { call() }
            // Only ApiResponse results are checked; any other type is returned as is. Throwing
            // routes server-reported failures through the same catch as transport errors.
            if (response is ApiResponse<*> && !response.isSuccessful) {
                Logger.d(response.message)
                throw ServerException(response.statusCode, response.message)
            }
            progressHandler?.onFinish()
            return response
        } catch (exception: Exception) {
            // onError and the progress callbacks on the failure path run on the main thread.
            withContext(Dispatchers.Main) {
                progressHandler?.onFinish()
                errorLiveData.postValue(exception)
                exception.printStackTrace()
                Logger.d(exception)
                // SocketTimeoutException is an IOException, so it must be tested first or timeouts
                // would be reported as NETWORK.
                val error = when (exception) {
                    is HttpException -> try {
                        // With a null error body, fromJson returns null, so setting errorType
                        // throws and the catch below builds an UNKNOWN error carrying the HTTP
                        // code instead.
                        val error = Gson().fromJson(
                            exception.response()?.errorBody()?.string(),
                            ErrorResponse::class.java
                        )
                        error.errorType = ErrorType.NETWORK
                        error
                    } catch (e: Exception) {
                        ErrorResponse(
                            exception.localizedMessage,
                            code = exception.response()?.code(),
                            errorType = ErrorType.UNKNOWN
                        )
                    }
                    is SocketTimeoutException -> ErrorResponse(errorType = ErrorType.TIMEOUT)
                    is IOException -> ErrorResponse(errorType = ErrorType.NETWORK)
                    is ServerException -> ErrorResponse(
                        exception.message,
                        code = exception.statusCode,
                        errorType = ErrorType.NETWORK
                    )
                    else -> ErrorResponse(exception.localizedMessage, errorType = ErrorType.UNKNOWN)
                }
                onError(error)
            }
            // Null tells every caller to skip posting, so the LiveData keep their last values.
            return null
        }
    }

    fun getPage(pageName: String) {
        viewModelScope.launch {
            val response = safeApiCall(callback) {
                dataManager.networkManager.mobileAppApi.getPage(
                    Request(
                        request = GetPageRequest(requestSearch = pageName)
                    )
                )
            }
            response?.let {
                pageLiveData.postValue(it.data)
            }
        }
    }

    /**
     * Sends the same request as getPage and posts to the same pageLiveData.
     */
    fun getPageContactUs(pageName: String) {
        viewModelScope.launch {
            val response = safeApiCall(callback) {
                dataManager.networkManager.mobileAppApi.getPage(
                    Request(
                        request = GetPageRequest(requestSearch = pageName)
                    )
                )
            }
            response?.let {
                pageLiveData.postValue(it.data)
            }
        }
    }

    fun nextPage(pageIndex: Int) {
        viewModelScope.launch {
            pageFlow.emit(pageIndex)
        }
    }

    fun retry() {
        retryJob?.cancel()
        retryJob = viewModelScope.launch {
            // Collecting a StateFlow never completes, so this job runs until it is cancelled or
            // the scope is cleared.
            pageFlow.collect { pageIndex ->
                val response = safeApiCall(callback) {
                    pageQuery.setPageIndex(pageIndex)
                    dataManager.networkManager.messageApi.getMessagesAndRepliers(pageQuery)
                }
                response?.data?.let {
                    messageLiveData.postValue(it)
                }
            }
        }
    }

    fun saveContactUsMessageSize(size: Int) {
        dataManager.preferencesManager.putInt(R.string.contactUsMessageSize, size)
    }

    fun addMessage(
        message: AddMessageRequest,
        progressHandler: ApiCallback,
        failedProgressHandler: ApiCallback
    ) {
        viewModelScope.launch {
            val response = safeApiCall(
                progressHandler,
                onError = { failedProgressHandler.onStart() }
            ) {
                dataManager.networkManager.messageApi.addMessage(
                    Request(
                        request =
                        message
                    )
                )
            }
            // Failure leaves messageSentLiveData unchanged and is signalled only through
            // failedProgressHandler.
            if (response != null) {
                messageSentLiveData.postValue(true)
            }
        }
    }

}
