/*
 * Loads one page of tag-filtered feed content each time a page index is emitted and writes it to
 * the view model's feedList. The index is recorded in pageQuery and the request runs on the IO
 * dispatcher. An unsuccessful response is turned into a ServerException so it takes the same catch
 * path as network errors. That path reports the failure and clears the list.
 */
package org.sollador.android.ui.fragment.feed.feedDetails.tagged

import network.ApiResponse
import callback.ApiCallback
import com.google.gson.Gson
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.logging.Logger
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.request.Request
import org.sollador.android.model.request.SearchRequest
import org.sollador.android.model.response.feed.FeedListResponse
import retrofit2.HttpException

class TaggedPageCollector(
    private val model: FragmentTaggedFeedDetailsViewModel,
    private val callback: ApiCallback?,
    val tag:Int?
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // The index is recorded before the request, so pageQuery holds the new index even when the
        // fetch fails.
        model.pageQuery.setPageIndex(value)
        val result = try {
            var apiListResponse: ApiResponse<FeedListResponse>? = null
            callback?.onStart()
            withContext(Dispatchers.IO) {
                apiListResponse =  model.dataManager.networkManager.contentApi.getContentByTag(
                    Request(SearchRequest(requestId = tag).apply {
                        // Page size is fixed at 10; with value 2 the request asks for page 2 of
                        // the content carrying this tag id.
                        pageSize = 10
                        pageIndex = value
                    })
                )
            }
            apiListResponse?.also { apiResponse ->
                if (!apiResponse.isSuccessful) {
                    Logger.d(apiResponse.message)
                    // This is thrown into the catch below, which maps it to a NETWORK error
                    // carrying the response status code.
                    throw ServerException(apiResponse.statusCode, apiResponse.message)
                }
            }
            callback?.onFinish()
            apiListResponse
        } catch (exception: Exception) {
            // Report the failure on the main thread and clear the list
            withContext(Dispatchers.Main) {
                callback?.onFinish()
                model.errorLiveData.postValue(exception)
                val message = "Exception ${exception.message}"
                exception.printStackTrace()
                Logger.d(exception)
                // An HttpException body is parsed as ErrorResponse JSON; if parsing fails, the
                // HTTP code and message form an UNKNOWN error. SocketTimeoutException is checked
                // before IOException because it is a subclass of it.
                val errorResponse = when (exception) {
                    is HttpException -> try {
                        val error = Gson().fromJson(exception.response()?.errorBody()?.string(), ErrorResponse::class.java)
                        error.errorType = ErrorType.NETWORK
                        error
                    } catch (e: Exception) {
                        ErrorResponse(
                            message = exception.localizedMessage,
                            code = exception.response()?.code(),
                            errorType = ErrorType.UNKNOWN
                        )
                    }
                    is SocketTimeoutException -> ErrorResponse(errorType = ErrorType.TIMEOUT)
                    is IOException -> ErrorResponse(errorType = ErrorType.NETWORK)
                    is ServerException -> ErrorResponse(
                        message = exception.message,
                        code = exception.statusCode,
                        errorType = ErrorType.NETWORK
                    )
                    else -> ErrorResponse(message = exception.localizedMessage, errorType = ErrorType.UNKNOWN)
                }
                model.feedList.value = null
            }
            // Returning null makes the success branch below skip, so feedList keeps the null set
            // above.
            null
        }
        result?.let { model.feedList.value = it.data }
    }
}
