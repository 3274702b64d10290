/*
 * Acts as the collector for a flow of page numbers. For each number it records the page in the
 * view model's page loader and fetches that page of followed content on the IO dispatcher. On
 * success it publishes the response's data to followedContentResponse. The callback gets onStart
 * before the request and onFinish after either success or failure. Failures are caught, including
 * ApiResponse results that report no success. They are posted to errorLiveData, logged, and mapped
 * by exception type to an ErrorResponse on the main dispatcher.
 */
package org.sollador.android.ui.fragment.feed

import network.ApiResponse
import callback.ApiCallback
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.logging.Logger
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Loads the followed content for every page number emitted and publishes the result.
 */
@Suppress("NAME_SHADOWING")
class FollowedContentCollector(private val model: FragmentFeedNotificationViewModel, private val callback: ApiCallback?) :
    FlowCollector<Int> {
    /**
     * The flow waits for emit to return, so each page is fully handled before the next number is
     * taken.
     */
    override suspend fun emit(value: Int) {
        collectPage(value)
    }


    private suspend fun collectPage(page: Int) {
        // The page index is set before the request, so it holds the requested page even when
        // loading fails.
        model.pageLoader.setPageIndex(page)
        val result = try {
            callback?.onStart()

            // The request runs on Dispatchers.IO so the blocking call stays off the collecting
            // coroutine's thread.
            val response = withContext(Dispatchers.IO) {
                model.dataManager.networkManager.contentApi
                    .getFollowedContent(page, 10)
            }
            // A response that arrives but reports failure becomes a ServerException, so it goes
            // through the same catch path as transport errors.
            if (response is ApiResponse<*> && !response.isSuccessful) {
                Logger.d(response.message)
                throw ServerException(response.statusCode, response.message)
            }

            // On failure the catch block calls onFinish instead, so it is called once either way.
            callback?.onFinish()
            response
        } catch (exception: Exception) {

            withContext(Dispatchers.Main) {

                callback?.onFinish()

                model.errorLiveData.postValue(exception)
                "Exception ${exception.message}"
                exception.printStackTrace()
                Logger.d(exception)
                val errorResponse =
                    if (exception is HttpException)
                        // A missing error body makes fromJson return null, and the next line then
                        // throws. Bad JSON throws in fromJson. Both cases fall back to an UNKNOWN
                        // response that keeps the HTTP code.
                        try {
                            val errorResponse: ErrorResponse =
                                Gson().fromJson(exception.response()?.errorBody()?.string(), ErrorResponse::class.java)
                            errorResponse.errorType = ErrorType.NETWORK
                            errorResponse
                        } catch (ignore: Exception) {
                            ErrorResponse(
                                message = exception.localizedMessage,
                                code = exception.response()?.code(),
                                errorType = ErrorType.UNKNOWN
                            )
                        }
                    else if (exception is SocketTimeoutException)
                        // SocketTimeoutException extends IOException, so this check must come
                        // first or timeouts would be classed as NETWORK.
                        ErrorResponse(errorType = ErrorType.TIMEOUT)
                    else if (exception is IOException)
                        ErrorResponse(errorType = ErrorType.NETWORK)
                    else if (exception is ServerException)
                        ErrorResponse(
                            message = exception.message,
                            code = exception.statusCode,
                            errorType = ErrorType.NETWORK
                        )
                    else ErrorResponse(
                        message = exception.localizedMessage,
                        errorType = ErrorType.UNKNOWN
                    )
            }
            // A null result marks failure, so the publish step below is skipped.
            null
        }
        if (result != null) {
            // This uses value rather than postValue. After withContext returns, the code is back
            // on the collector's dispatcher, which is main for viewModelScope.
            model.followedContentResponse.value = result.data
        }

    }

}
