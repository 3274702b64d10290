/*
 * Backs a contact screen that loads a named page, sends a message and fetches pages of messages on
 * request. Each public entry launches in viewModelScope, runs the network call on Dispatchers.IO
 * and, on any exception, goes through handleError before returning without posting. Paging is
 * split: nextPage only stores an index in pageState, and a fetch happens only while a collector
 * started by retry is active. That collector fetches the current index at once, so calling retry
 * after several nextPage calls loads only the latest one.
 */
package org.sollador.android.ui.fragment.contactUs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import callback.ApiCallback
import com.google.gson.Gson
import di.component.AppComponent
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiResponse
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

class FragmentContactUsViewModel(dataManager: AppComponent) : BaseViewModel(dataManager) {

    var messageResponse: MutableLiveData<MessageResponse> = MutableLiveData()
    /**
     * Only ever set to true, and only after a call that did not throw; failures reach observers
     * through errorLiveData instead.
     */
    var addMessageStatus: MutableLiveData<Boolean> = MutableLiveData()
    val pageResponse = MutableLiveData<GetPageResponse>()
    /**
     * StateFlow keeps just the latest value and skips equal ones, so calling nextPage(3) twice in
     * a row triggers a single fetch.
     */
    private val pageState = MutableStateFlow(0)
    /**
     * One query object shared by every fetch; its page index is overwritten just before each
     * request.
     */
    private val retrySignal = PageQuery(10, 0)
    /**
     * Kept so retry can cancel the previous collector, leaving at most one active.
     */
    private var retryJob: Job? = null

    fun getPage(page: String) {
        viewModelScope.launch {
            // Captured once so onStart and the matching onFinish reach the same handler even if
            // callback changes during the request.
            val progress = callback
            var response: ApiResponse<GetPageResponse>? = null
            try {
                progress?.onStart()
                withContext(Dispatchers.IO) {
                    response = dataManager.networkManager.mobileAppApi.getPage(Request(GetPageRequest(page)))
                }
                // This is true only for a non-null response whose flag is false; a null response
                // passes through and nothing is posted.
                if (response?.isSuccessful == false) {
                    timber.log.Timber.e(response?.message)
                    throw ServerException(response?.statusCode, response?.message)
                }
                progress?.onFinish()
            } catch (e: Exception) {
                // Ensures the handler's onFinish runs on the main thread.
                withContext(Dispatchers.Main) {
                    handleError(e, progress)
                }
                return@launch
            }

            response?.data?.let {
                pageResponse.postValue(it)
            }
        }
    }

    /**
     * Stores the index only; nothing is fetched unless retry has started a collector.
     */
    fun nextPage(page: Int) {
        viewModelScope.launch {
            pageState.emit(page)
        }
    }

    fun retry() {
        // Cancelling first prevents two collectors from fetching the same pages twice.
        retryJob?.cancel()
        retryJob = viewModelScope.launch {
            // Collecting a StateFlow never completes, so this coroutine stays active until the
            // next retry call or until viewModelScope is cancelled. The collector receives the current page first (0 before
            // any nextPage call), then each later distinct value.
            pageState.collect(RetryCollector())
        }
    }

    /**
     * progressHandler brackets the request, while failedProgressHandler.onStart is called only on
     * failure, after progressHandler has finished.
     */
    fun addMessage(message: AddMessageRequest, progressHandler: ApiCallback, failedProgressHandler: ApiCallback) {
        viewModelScope.launch {
            var response: ApiResponse<*>? = null
            try {
                progressHandler.onStart()
                withContext(Dispatchers.IO) {
                    response = dataManager.networkManager.messageApi.addMessage(Request(message))
                }
                if (response?.isSuccessful == false) {
                    timber.log.Timber.e(response?.message)
                    throw ServerException(response?.statusCode, response?.message)
                }
                progressHandler.onFinish()
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    handleError(e, progressHandler)
                    failedProgressHandler.onStart()
                }
                return@launch
            }
            // A non-null response counts as sent even when it carries no data.
            if (response != null) {
                addMessageStatus.postValue(true)
            }
        }
    }

    /**
     * collect calls emit one value at a time, so page changes made during a fetch are conflated
     * and only the newest is fetched next.
     */
    private inner class RetryCollector : FlowCollector<Int> {

        override suspend fun emit(value: Int) {
            emitAndPost(value)
        }

        private suspend fun emitAndPost(value: Int) {
            val progress = callback
            var response: ApiResponse<MessageResponse>? = null
            try {
                progress?.onStart()
                withContext(Dispatchers.IO) {
                    // Set inside the same block as the request so the shared query carries this
                    // value when it is sent.
                    retrySignal.setPageIndex(value)
                    response = dataManager.networkManager.messageApi.getMessagesAndRepliers(retrySignal)
                }
                if (response?.isSuccessful == false) {
                    timber.log.Timber.e(response?.message)
                    throw ServerException(response?.statusCode, response?.message)
                }
                progress?.onFinish()
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    handleError(e, progress)
                }
                return
            }
            response?.data?.let {
                messageResponse.postValue(it)
            }
        }
    }

    // Hides the progress and publishes the failure; the classified error response is built but not used further.
    private fun handleError(fail: Exception, callback: ApiCallback?) {
        // Finishes the progress before the error is published, so observers see the failure after
        // the loading state ends.
        callback?.onFinish()
        errorLiveData.postValue(fail)
        fail.printStackTrace()
        timber.log.Timber.e(fail)
        var errorResponse: ErrorResponse
        if (fail is HttpException) {
            try {
                val gson = Gson()
                val errorBody = fail.response()?.errorBody()?.string()
                // A body that cannot be parsed lands in the catch and yields UNKNOWN with the HTTP
                // status code.
                errorResponse = gson.fromJson(errorBody, ErrorResponse::class.java).apply { this.errorType = ErrorType.NETWORK }
            } catch (e: Exception) {
                errorResponse = ErrorResponse(message = fail.localizedMessage, code = fail.response()?.code(), errorType = ErrorType.UNKNOWN)
            }
        } else if (fail is SocketTimeoutException) {
            errorResponse = ErrorResponse(errorType = ErrorType.TIMEOUT)
        } else if (fail is IOException) {
            errorResponse = ErrorResponse(errorType = ErrorType.NETWORK)
        } else if (fail is ServerException) {
            errorResponse = ErrorResponse(message = fail.message, code = fail.statusCode, errorType = ErrorType.NETWORK)
        } else {
            errorResponse = ErrorResponse(message = fail.localizedMessage, errorType = ErrorType.UNKNOWN)
        }
    }
}
