/*
 * Loads one page of content for each page number the flow emits, and publishes the result to the
 * view model. Each page number is written into the view model's shared request before the call, so
 * every load reuses the same filter and order settings. The content call runs on the IO
 * dispatcher. Any failure is reported through the callback and errorLiveData, and a failed call
 * publishes no page.
 */
package org.sollador.android.ui.fragment.news.list

import android.util.Pair
import network.ApiResponse
import callback.ApiCallback
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.logging.Logger
import java.io.IOException
import java.net.SocketTimeoutException
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.request.Request
import org.sollador.android.model.response.content.Content
import org.sollador.android.model.response.GetContentListResponse
import retrofit2.HttpException

class NewsPageCollector(private val model: FragmentNewsListViewModel, private val callback: ApiCallback?) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // This mutates the request object the view model owns, so the page number sent is always
        // the one this emit received.
        model.request.pageIndex = value
        var newsResponse: ApiResponse<GetContentListResponse>? = null
        try {
            callback?.onStart()
            newsResponse = withContext(Dispatchers.IO) {
                model.dataManager.networkManager.contentApi.getContentList(Request(model.request))
            }
            // An unsuccessful status is thrown here so that the catch below reports it like any
            // other failure. A null response skips the check and is then published as nothing.
            if (newsResponse != null) {
                if (!newsResponse.isSuccessful) {
                    Logger.d(newsResponse.message)
                    throw ServerException(newsResponse.statusCode, newsResponse.message)
                }
            }
            // onFinish runs exactly once on each path, either here or at the start of the catch.
            callback?.onFinish()
        } catch (exception: Exception) {
            // Reporting happens on the main dispatcher. postValue would also work from another
            // thread.
            withContext(Dispatchers.Main) {
                callback?.onFinish()
                model.errorLiveData.postValue(exception)
                exception.printStackTrace()
                Logger.d(exception)

                if (exception is HttpException) {
                    // The error body is parsed as JSON into an ErrorResponse typed NETWORK. If
                    // parsing throws, for example on an empty or non-JSON body, the fallback keeps
                    // the exception message and the HTTP status code and is typed UNKNOWN.
                    val error: ErrorResponse =
                        try {
                            Gson().fromJson(
                                exception.response()?.errorBody()?.string(),
                                ErrorResponse::class.java
                            ).apply {
                                errorType = ErrorType.NETWORK
                            }
                        } catch (exp: Exception) {
                            ErrorResponse(
                                exception.localizedMessage,
                                code = exception.response()?.code(),
                                errorType = ErrorType.UNKNOWN
                            )
                        }
                    GetContentListResponse(null, -1L)
                } else if (exception is SocketTimeoutException) {
                    ErrorResponse(errorType = ErrorType.TIMEOUT)
                    GetContentListResponse(null, -1L)
                } else if (exception is IOException) {
                    ErrorResponse(errorType = ErrorType.NETWORK)
                    GetContentListResponse(null, -1L)
                } else if (exception is ServerException) {
                    ErrorResponse(exception.message, code = exception.statusCode, errorType = ErrorType.NETWORK)
                    GetContentListResponse(null, -1L)
                } else {
                    ErrorResponse(exception.localizedMessage, errorType = ErrorType.UNKNOWN)
                    GetContentListResponse(null, -1L)
                }
            }
            // A failed call publishes nothing to the list
            newsResponse = null
        }
        newsResponse?.let {
            // Missing data gives 0 pages and an empty list. For example, a response whose data is
            // null is published as Pair(0, []) rather than being skipped.
            val total: Long = it.data?.totalPages ?: 0
            val items: List<Content> = it.data?.getContentList ?: listOf()
            model.newsData.postValue(Pair(total, items))
        }
    }
}
