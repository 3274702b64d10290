/*
 * Keeps the customer's favorites list in step with a paged server query and sends favorite and
 * like changes. nextPage pushes a page index into pageState. After retry has been called, a
 * RetryCollector reacts to each new index by fetching that page on the IO dispatcher and posting
 * its data to favorites. Every network path checks its response with ensureSuccess. Failures go to
 * handleError, which ends the callback and publishes the exception on the main thread.
 */
package org.sollador.android.ui.fragment.myList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import network.ApiResponse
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
import app.logging.Logger
import org.sollador.android.core.di.modules.data.network.utils.PaginationRequest
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.request.AddToFavoritesRequest
import org.sollador.android.model.request.LikeRequest
import org.sollador.android.model.request.Request
import org.sollador.android.model.request.SearchRequest
import org.sollador.android.model.response.CustomerFavoritesResponse
import org.sollador.android.model.response.content.Content
import retrofit2.HttpException

/**
 * ViewModel for the user's favorites list.
 */
class FragmentMyListViewModel(
    dataManager: AppComponent
) : BaseViewModel(dataManager) {

    /**
     * Starts at page 0. Because a StateFlow skips a value equal to its current one, re-emitting
     * the current page does not trigger another fetch.
     */
    val pageState = MutableStateFlow(0)
    /**
     * Holds the active collection, so the next retry can cancel it before starting a new one.
     */
    private var retryJob: Job? = null
    /**
     * Receives the data of each successful favorites fetch. Nothing is posted when a fetch fails
     * or returns no data.
     */
    val favorites = MutableLiveData<CustomerFavoritesResponse>()
    val contents = ArrayList<Content>()
    /**
     * Sets currentPage at once, before the launched emit runs, so readers see the new index before
     * any fetch finishes. For example, calling nextPage(2) while pageState is already 2 starts no
     * new request.
     */
    fun nextPage(globalIndex: Int) {
        currentPage = globalIndex
        viewModelScope.launch {
            pageState.emit(globalIndex)
        }
    }

    fun retry(pageSize: Int = 12) {
        retryJob?.cancel()
        retryJob = viewModelScope.launch {
            // pageState is a StateFlow, so this collection never completes and starts by fetching
            // the current page. Each later nextPage fetches again, and every call replaces the
            // previous collector.
            pageState.collect(RetryCollector(pageSize))
        }
    }

    /**
     * Only nextPage writes this value. It starts at 0, the same as pageState.
     */
    var currentPage = 0
        private set

    /**
     * Passes no callback to handleError, so a failure here still reaches errorLiveData but calls
     * no onFinish.
     */
    @Suppress("TooGenericExceptionCaught")
    fun removeFromFavorites(contentId: Int?) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // Both responses go through ensureSuccess. If the first call throws or fails,
                    // the like call is skipped.
                    dataManager.networkManager.contentApi.run {
                        removeFromFavorites(Request(AddToFavoritesRequest(contentId, 1))).ensureSuccess()
                        like(Request(LikeRequest(contentId, 1, false)))
                    }
                }.ensureSuccess()
            } catch (e: Exception) {
                handleError(null, this@FragmentMyListViewModel, e)
            }
        }
    }

    /**
     * Uses the same two calls in the same order as removeFromFavorites, but sends true as the like
     * flag.
     */
    @Suppress("TooGenericExceptionCaught")
    fun addToFavorites(contentId: Int?) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    dataManager.networkManager.contentApi.run {
                        addToFavorites(Request(AddToFavoritesRequest(contentId, 1))).ensureSuccess()
                        like(Request(LikeRequest(contentId, 1, true)))
                    }
                }.ensureSuccess()
            } catch (e: Exception) {
                handleError(null, this@FragmentMyListViewModel, e)
            }
        }
    }

    /**
     * Throws a [ServerException] when the response reports a failure.
     */
    private fun <T> ApiResponse<T>.ensureSuccess(): ApiResponse<T> {
        // Logs the message and throws, so callers' catch blocks handle server failures the same
        // way as transport exceptions.
        if (!isSuccessful) {
            Logger.d(message)
            throw ServerException(statusCode, message)
        }
        return this
    }

    /**
     * Hides loading, publishes the exception and maps it to an [ErrorResponse] on the main thread.
     */
    @Suppress("TooGenericExceptionCaught")
    private suspend fun handleError(callback: ApiCallback?, viewModel: BaseViewModel, e: Exception) {
        // Switches to the main thread for the callback. postValue is also safe to call from other
        // threads.
        withContext(Dispatchers.Main) {
            callback?.onFinish()
            viewModel.errorLiveData.postValue(e)
            "Exception ${e.message}"
            e.printStackTrace()
            Logger.d(e)
            // The order of the branches matters. SocketTimeoutException is a subclass of
            // IOException, so it must be checked first to be classed as TIMEOUT.
            when (e) {
                is HttpException -> {
                    // Tries to parse the HTTP error body as an ErrorResponse. If parsing throws,
                    // it builds an ErrorResponse from the exception message and status code
                    // instead.
                    val error = try {
                        Gson().fromJson(e.response()?.errorBody()?.string(), ErrorResponse::class.java)
                            .apply { errorType = ErrorType.NETWORK }
                    } catch (ex: Exception) {
                        ErrorResponse(e.localizedMessage, code = e.response()?.code(), errorType = ErrorType.UNKNOWN)
                    }
                }
                is SocketTimeoutException -> ErrorResponse(errorType = ErrorType.TIMEOUT)
                is IOException -> ErrorResponse(errorType = ErrorType.NETWORK)
                is ServerException -> ErrorResponse(e.message, code = e.statusCode, errorType = ErrorType.NETWORK)
                else -> ErrorResponse(e.localizedMessage, errorType = ErrorType.UNKNOWN)
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    inner class RetryCollector(private val pageSize: Int) : FlowCollector<Int> {

        override suspend fun emit(page: Int) {
            // Reads the callback once, so the same instance receives onStart and the matching
            // finish.
            val cb = callback
            val response = try {
                cb?.onStart()
                val response = withContext(Dispatchers.IO) {
                    dataManager.networkManager.contentApi.run {
                        val request = SearchRequest(requestType = 1)
                        request.pageSize = pageSize
                        request.pageIndex = page
                        getCustomerFavorites(Request(request))
                    }
                }.ensureSuccess()
                // onFinish runs here only on success. On failure, handleError calls it instead.
                cb?.onFinish()
                response
            } catch (e: Exception) {
                handleError(cb, this@FragmentMyListViewModel, e)
                null
            }
            // A null response means the error was already handled.
            if (response != null) {
                response.data?.let { favorites.postValue(it) }
            }
        }
    }
}
