/*
 * Fetches content from the private content endpoint whenever a page index is emitted and publishes
 * it to the view model's feedList, wrapped in a FeedListResponse. It records the index in
 * pageQuery and calls the API on the IO dispatcher. An unsuccessful response raises a
 * ServerException. On any exception it reports the failure and clears the list.
 */
package org.sollador.android.ui.fragment.feed.feedDetails.tagged

import network.ApiListResponse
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
import org.sollador.android.model.response.feed.FeedItem
import org.sollador.android.model.response.feed.FeedListResponse
import retrofit2.HttpException

class UserPageCollector(
    private val model: FragmentTaggedFeedDetailsViewModel,
    private  val callback: ApiCallback?,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // The request below takes no page index, so each emitted index refetches the same content;
        // only pageQuery tracks the index.
        model.pageQuery.setPageIndex(value)
        val result = try {
            var apiListResponse: ApiListResponse<FeedItem>? = null
            callback?.onStart()
            withContext(Dispatchers.IO) {
                apiListResponse =  model.dataManager.networkManager.contentApi.getPrivateContent()
            }
            (apiListResponse as? ApiResponse<*>)?.also { apiResponse ->
                if (!apiResponse.isSuccessful) {
                    Logger.d(apiResponse.message)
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
                // A parsed HTTP error body becomes a NETWORK error, and an unparseable one an
                // UNKNOWN error with the HTTP code. SocketTimeoutException must come before
                // IOException since it is a subclass.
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
            // Null skips the assignment below, leaving feedList cleared.
            null
        }
        // The list items are wrapped into a FeedListResponse so observers get the same type as
        // from tagged loads.
        result?.let { model.feedList.value = FeedListResponse(feedList = it.data) }

    }
}
