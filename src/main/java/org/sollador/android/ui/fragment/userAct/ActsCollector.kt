/*
 * Fetches one page of the user's act history for each page index it receives from a flow, and
 * publishes the result through the view model. emit writes the sort order and page index into the
 * view model's shared actsQuery, runs the request on the IO dispatcher, and turns a non-successful
 * response into a ServerException so that every failure takes the same catch path. On failure the
 * progress callback is finished and the exception is posted to errorLiveData. On success the
 * payload is posted to userActsLiveData.
 */
package org.sollador.android.ui.fragment.userAct

import kotlinx.coroutines.flow.FlowCollector
import callback.ApiCallback
import com.google.gson.Gson
import app.logging.Logger
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.response.UserActResponse
import retrofit2.HttpException
import network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Holds the view model as both its data source and its sink. progressHandler may be null, in which
 * case no start or finish callbacks fire.
 */
class ActsCollector (private val model: FragmentUserActViewModel, private val progressHandler: ApiCallback?):
    FlowCollector<Int> {

    /**
     * value is the page index. emit suspends until the request finishes, so the flow feeding it
     * gets no new page handled until the current one is done.
     */
    override suspend fun emit(value: Int) {
        var responseData: ApiResponse<UserActResponse?>? = null
        try {
            progressHandler?.onStart()
            val response = withContext(Dispatchers.IO) {
                // Both setters change the query object the view model owns, so the values persist
                // into any later request that reuses actsQuery.
                model.actsQuery.setOrderBy("CreateDate")
                model.actsQuery.setPageIndex(value)
                model.dataManager.networkManager.accountApi.getCustomerHistory(queryMap = model.actsQuery)
            }
            // A null response skips this check and leaves nothing to post.
            response?.run {
                if (!response.isSuccessful) {
                    Logger.d(response.message)
                    throw ServerException(response.statusCode, response.message)
                }
            }
            progressHandler?.onFinish()
            // Assigned only after the success check, so responseData stays null on any failure and
            // the post at the end is skipped.
            responseData = response

        } catch (e: Exception) {
            // onFinish is repeated here so the progress indicator ends on failure too.
            withContext(Dispatchers.Main) {
                progressHandler?.onFinish()
                model.errorLiveData.postValue(e)

                val stringBuilder = "Exception ${e.message}"
                e.printStackTrace()
                Logger.d(e)
                // SocketTimeoutException is a subclass of IOException, so its branch must come
                // before the IOException branch or timeouts would be classed as NETWORK.
                when (e) {
                    is HttpException -> {
                        try {
                            // A missing error body makes fromJson return null, so setting
                            // errorType throws and the fallback below keeps the HTTP code with
                            // type UNKNOWN.
                            val errorResponse = Gson().fromJson(
                                e.response()?.errorBody()?.string(),
                                ErrorResponse::class.java
                            )
                            errorResponse.errorType = ErrorType.NETWORK
                            errorResponse
                        } catch (exception: Exception) {
                            return@withContext ErrorResponse(
                                message = e.localizedMessage,
                                code = e.response()?.code(),
                                errorType = ErrorType.UNKNOWN
                            )
                        }
                    }
                    is SocketTimeoutException -> {
                        ErrorResponse(errorType = ErrorType.TIMEOUT)
                    }
                    is IOException -> {
                        ErrorResponse(errorType = ErrorType.NETWORK)
                    }
                    is ServerException -> {
                        ErrorResponse(
                            errorType = ErrorType.NETWORK,
                            message = e.message,
                            code = e.statusCode
                        )
                    }
                    else -> {
                        ErrorResponse(
                            errorType = ErrorType.UNKNOWN,
                            message = e.localizedMessage
                        )
                    }
                }
            }
        }
        responseData?.run {
            // postValue lets the result be published from whatever thread emit resumes on.
            responseData.data?.let { model.userActsLiveData.postValue(it) }
        }
    }
}
