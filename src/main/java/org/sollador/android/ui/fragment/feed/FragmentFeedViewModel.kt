/*
 * Loads a feed page and reports viewed content ids to the server, publishing results through event
 * LiveData fields. Both request methods share one flow: launch in viewModelScope, call the
 * optional callback's onStart, run the API call on the IO dispatcher, and turn an unsuccessful
 * ApiResponse into a ServerException so that it takes the same catch path as transport errors. The
 * catch path switches to Main, calls onFinish, posts the exception to the inherited errorLiveData
 * and maps it to an ErrorResponse by its type. On success the result is cast and emitted on
 * feedLiveData or viewedLiveData.
 */
package org.sollador.android.ui.fragment.feed

import androidx.lifecycle.viewModelScope
import callback.ApiCallback
import com.google.gson.Gson
import di.component.AppComponent
import app.livedata.SingleLiveEvent
import app.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.request.AddFeedViewReq
import org.sollador.android.model.response.feed.FeedItem
import org.sollador.android.ui.fragment.contentDetails.FragmentContentDetailsViewModel
import retrofit2.HttpException
import network.ApiListResponse
import network.ApiResponse
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Relies on the superclass for dataManager and errorLiveData, which both request methods use.
 */
open class FragmentFeedViewModel(dataManager: AppComponent) :
    FragmentContentDetailsViewModel(dataManager) {

    @set:JvmName("setIsLoading") // BaseViewModel.loading already has setLoading
    var isLoading = false

    /**
     * Carries Pair(totalCount, items) after a successful load; null is emitted when the load
     * failed, so observers must handle both.
     */
    val feedLiveData = SingleLiveEvent<Pair<Int, List<FeedItem>>?>()
    /**
     * Receives the status code of a successful addFeedView response; failures emit nothing here.
     */
    val viewedLiveData = SingleLiveEvent<Int?>()
    var viewedIds = ArrayList<Int>()

    fun getFeedList(callback: ApiCallback?) {
        // viewModelScope starts on the main dispatcher and cancels the coroutine when the
        // ViewModel is cleared, so onStart is called on the main thread.
        viewModelScope.launch {
            val result = try {
                callback?.onStart()

                val retroFitApiResponse = withContext(Dispatchers.IO) {
                    // Only the network call is moved to IO; the result checks and callbacks below
                    // run back on the launching dispatcher.
                    dataManager.networkManager.contentApi.getFeedList(5)
                }

                // Only ApiResponse results are checked; throwing here reuses the catch mapping,
                // e.g. statusCode 500 becomes ServerException(500, message) and then
                // ErrorResponse(message, null, 500, NETWORK).
                if (retroFitApiResponse is ApiResponse<*>) {
                    if (!retroFitApiResponse.isSuccessful) {
                        Logger.d(retroFitApiResponse.message)

                        throw ServerException(
                            retroFitApiResponse.statusCode,
                            retroFitApiResponse.message
                        )
                    }
                }

                callback?.onFinish()

                retroFitApiResponse

            } catch (e: Exception) {
                // setValue on LiveData must run on the main thread, hence the switch; postValue
                // for errorLiveData would work from any thread.
                withContext(Dispatchers.Main) {

                    callback?.onFinish()
                    errorLiveData.postValue(e)
                    "Exception ${e.message}"
                    e.printStackTrace()
                    Logger.d(e)

                    val errorResponse = when (e) {
                        is HttpException -> {
                            // Tries to read the server's JSON error body into an ErrorResponse
                            // tagged NETWORK; if parsing throws, it falls back to the exception
                            // message and HTTP code tagged UNKNOWN.
                            try {
                                val gson = Gson()
                                gson.fromJson(
                                    e.response()?.errorBody()?.string(),
                                    ErrorResponse::class.java
                                ).apply {
                                    errorType = ErrorType.NETWORK
                                }
                            } catch (ex: Exception) {
                                ErrorResponse(
                                    e.localizedMessage,
                                    null,
                                    e.response()?.code(),
                                    ErrorType.UNKNOWN
                                )
                            }
                        }
                        is SocketTimeoutException -> ErrorResponse(
                            null,
                            null,
                            null,
                            ErrorType.TIMEOUT
                        )
                        is IOException -> ErrorResponse(
                            null,
                            null,
                            null,
                            ErrorType.NETWORK
                        )
                        is ServerException ->
                            ErrorResponse(e.message, null, e.statusCode, ErrorType.NETWORK)
                        else -> ErrorResponse(e.localizedMessage, null, null, ErrorType.UNKNOWN)
                    }

                    feedLiveData.setValue(null)
                }
                // null as the value of the try expression tells the code below that the request
                // failed and nothing more should be emitted.
                null
            }

            val apiResponse = result as ApiListResponse<FeedItem>?
            if (apiResponse != null) {
                // Missing fields get defaults: a response with three items and a null totalCount
                // emits Pair(0, items).
                feedLiveData.setValue(Pair(apiResponse.totalCount ?: 0, apiResponse.data ?: emptyList()))
            }
        }
    }

    /**
     * Same flow as getFeedList, with the ids wrapped in AddFeedViewReq; unlike getFeedList, the
     * failure path emits no null event.
     */
    fun sendViewedFeedList(callback: ApiCallback?, contentIds: List<Int>) {
        viewModelScope.launch {
            val result = try {
                callback?.onStart()

                val retroFitApiResponse = withContext(Dispatchers.IO) {
                    dataManager.networkManager.contentApi.addFeedView(AddFeedViewReq(contentIds))
                }

                if (retroFitApiResponse is ApiResponse<*>) {
                    if (!retroFitApiResponse.isSuccessful) {
                        Logger.d(retroFitApiResponse.message)

                        throw ServerException(
                            retroFitApiResponse.statusCode,
                            retroFitApiResponse.message
                        )
                    }
                }

                callback?.onFinish()

                retroFitApiResponse

            } catch (e: Exception) {
                // Same main-thread switch as in getFeedList, so onFinish runs on the main thread
                // on both the success and the failure path.
                withContext(Dispatchers.Main) {

                    callback?.onFinish()
                    errorLiveData.postValue(e)
                    "Exception ${e.message}"
                    e.printStackTrace()
                    Logger.d(e)

                    val errorResponse = when (e) {
                        is HttpException -> {
                            // Same error-body parsing and fallback as in getFeedList.
                            try {
                                val gson = Gson()
                                gson.fromJson(
                                    e.response()?.errorBody()?.string(),
                                    ErrorResponse::class.java
                                ).apply {
                                    errorType = ErrorType.NETWORK
                                }
                            } catch (ex: Exception) {
                                ErrorResponse(
                                    e.localizedMessage,
                                    null,
                                    e.response()?.code(),
                                    ErrorType.UNKNOWN
                                )
                            }
                        }
                        is SocketTimeoutException -> ErrorResponse(
                            null,
                            null,
                            null,
                            ErrorType.TIMEOUT
                        )
                        is IOException -> ErrorResponse(
                            null,
                            null,
                            null,
                            ErrorType.NETWORK
                        )
                        is ServerException ->
                            ErrorResponse(e.message, null, e.statusCode, ErrorType.NETWORK)
                        else -> ErrorResponse(e.localizedMessage, null, null, ErrorType.UNKNOWN)
                    }
                }
                null
            }

            val apiResponse = result as ApiResponse<*>?
            if (apiResponse != null) {
                // The unchecked cast treats any non-null result as an ApiResponse and emits its
                // statusCode.
                viewedLiveData.setValue(apiResponse.statusCode)
            }
        }
    }
}
