/*
 * Holds state for a user's acts screen and loads three kinds of paged data: comments, replies and
 * the act history. Comments and replies are fetched directly in viewModelScope with the same
 * pattern: the request runs on the IO dispatcher, a non-successful response is raised as
 * ServerException, failures are posted to errorLiveData, and results are delivered only on
 * success. Act history is driven by actsPageFlow: getUserActs starts an ActsCollector on it and
 * nextActsPage pushes page indexes into it, each new index triggering one fetch. The PageQuery
 * objects are shared mutable state written before each request.
 */
package org.sollador.android.ui.fragment.userAct

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.query.PageQuery
import app.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import callback.ApiCallback
import com.google.gson.Gson
import di.component.AppComponent
import app.logging.Logger
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.response.UserActCommentsResponse
import org.sollador.android.model.response.UserActResponse
import retrofit2.HttpException
import network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.SocketTimeoutException

class FragmentUserActViewModel(dataManager: AppComponent) : BaseViewModel(dataManager) {

    val commentsLiveData = MutableLiveData<UserActCommentsResponse>()
    val userActsLiveData = MutableLiveData<UserActResponse>()
    /**
     * A StateFlow keeps only distinct values, so emitting the index it already holds triggers no
     * fetch. Its initial 0 makes the first collector load page 0 at once.
     */
    val actsPageFlow = MutableStateFlow(0)
    /**
     * Page index used for every comments request made by getUserComments.
     */
    var page = 0
    val commentsQuery = PageQuery(10, 0)
    val actsQuery = PageQuery(10, 0)
    val replyQuery = PageQuery(10, 0)

    /**
     * id is passed as commentId and defaults to null. Results go to commentsLiveData and failures
     * to errorLiveData.
     */
    fun getUserComments(progressHandler: ApiCallback, id: Long? = null) {
        viewModelScope.launch {
            // Written before the request so the shared commentsQuery reflects page at call time.
            commentsQuery.setPageIndex(page)
            var responseData: ApiResponse<UserActCommentsResponse>? = null
            try {
                progressHandler?.onStart()
                val response = withContext(Dispatchers.IO) {
                    dataManager.networkManager.commentApi.getCommentsUserAct(commentId = id, queryMap = commentsQuery)
                }
                response?.run {
                    if (!response.isSuccessful) {
                        Logger.d(response.message)
                        throw ServerException(response.statusCode, response.message)
                    }
                }
                progressHandler?.onFinish()
                // Set only after the success check. On any failure it stays null and nothing is
                // posted.
                responseData = response

            } catch (e: Exception) {
                // Failure path: finish the progress callback and post the exception, both on the
                // main dispatcher.
                withContext(Dispatchers.Main) {
                    progressHandler?.onFinish()
                    errorLiveData.postValue(e)

                    val stringBuilder = "Exception ${e.message}"
                    e.printStackTrace()
                    Logger.d(e)
                    // The timeout branch must be matched before IOException, its superclass, or
                    // timeouts would be reported as NETWORK. An unparsable or missing HTTP error
                    // body falls back to UNKNOWN with the HTTP code.
                    when (e) {
                        is HttpException -> {
                            try {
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
                responseData.data?.let { commentsLiveData.postValue(it) }
            }
        }
    }

    /**
     * Loads the first page of comments under id and passes the text of the first one to onReply.
     * An empty list, a null comment or a failed request means onReply is never called.
     */
    fun getReply(id: Long?, onReply : (String) -> Unit) {
        viewModelScope.launch {
            // callback here is the one held by the base view model, not a parameter. Its onFinish
            // at the end runs on success and failure alike, because the catch does not rethrow.
            callback?.onStart()
            // Always page 0, so only the first page of replies is ever read here.
            replyQuery.setPageIndex(0)
            var responseData: ApiResponse<UserActCommentsResponse>? = null
            try {
                val response = withContext(Dispatchers.IO) {
                    dataManager.networkManager.commentApi.getCommentsUserAct(commentId = id, queryMap = replyQuery)
                }
                response?.run {
                    if (!response.isSuccessful) {
                        Logger.d(response.message)
                        throw ServerException(response.statusCode, response.message)
                    }
                }
                responseData = response

            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    errorLiveData.postValue(e)

                    val stringBuilder = "Exception ${e.message}"
                    e.printStackTrace()
                    Logger.d(e)
                    when (e) {
                        is HttpException -> {
                            try {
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
                responseData.data?.comments?.firstOrNull()?.comment?.let { onReply(it) }
            }

            callback?.onFinish()
        }
    }

    /**
     * Collecting a StateFlow never completes, so this collector stays active until viewModelScope
     * is cancelled. Each further call adds another collector, and every page emission then
     * triggers one fetch per collector.
     */
    fun getUserActs(progressHandler: ApiCallback) {
        viewModelScope.launch {
            actsPageFlow.collect(ActsCollector(this@FragmentUserActViewModel, progressHandler))
        }
    }

    /**
     * Emitting into the StateFlow wakes the collector started by getUserActs. Without that
     * collector, the index is stored and fetched once collection begins.
     */
    fun nextActsPage(pageIndex: Int) {
        viewModelScope.launch {
            actsPageFlow.emit(pageIndex)
        }
    }

}
