/*
 * Drives a person-details screen by following or unfollowing a person and loading that person's
 * movie and series pages. Each public method launches a coroutine in viewModelScope and runs the
 * request on Dispatchers.IO. An unsuccessful response becomes a ServerException, and a successful
 * one is published through a SingleLiveEvent. Any exception goes to handleError on the main
 * dispatcher, which finishes the callback and posts the exception to errorLiveData.
 */
package org.sollador.android.ui.fragment.startDetails

import androidx.lifecycle.viewModelScope
import callback.ApiCallback
import app.livedata.SingleLiveEvent
import app.logging.Logger
import app.ui.base.BaseViewModel
import com.google.gson.Gson
import di.component.AppComponent
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.request.DeleteFollowContentModel
import org.sollador.android.model.request.FollowContentModel
import org.sollador.android.model.response.GetPersonResponse
import org.sollador.android.model.response.content.Content
import retrofit2.HttpException

class FragmentStarDetailsViewModel(dataManager: AppComponent) :
    BaseViewModel(dataManager) {
    /**
     * Gets true after a successful follow and false after a successful unfollow; nothing is posted
     * when the request fails.
     */
    val followStatus = SingleLiveEvent<Boolean>()
    /**
     * Gets the data of each successful movie-page request; a response whose data is null posts
     * nothing.
     */
    val personMovies = SingleLiveEvent<GetPersonResponse>()
    val personSeries = SingleLiveEvent<GetPersonResponse>()

    val movies = arrayListOf<Content>()
    var series = arrayListOf<Content>()

    /**
     * The id may be null and is passed unchanged, together with the ACTORS entity type.
     */
    fun unfollowContent(id: Int?) {
        viewModelScope.launch() {
            try {
                val res =
                withContext(Dispatchers.IO) {
                    dataManager.networkManager.contentApi.deleteFollow(
                        DeleteFollowContentModel(id,FollowContentModel.FollowEntityType.ACTORS.value)
                    )
                }

                // A response that arrives without throwing can still report failure; turning it
                // into ServerException sends it down the same catch path as network errors and
                // keeps its status code and message.
                if (!res.isSuccessful) {
                    Logger.d(res.message)
                    throw ServerException(res.statusCode, res.message)
                }
                followStatus.postValue(false)
            } catch (e: Exception) {
                // No callback is passed, so follow actions never trigger onStart or onFinish.
                withContext(Dispatchers.Main) {
                    handleError(null, e)
                }
            }
        }
    }

    fun followContent(id: Int?){
        viewModelScope.launch {
            try {
                val res =
                withContext(Dispatchers.IO) {
                    dataManager.networkManager.contentApi.addFollow(
                        FollowContentModel(id,FollowContentModel.FollowEntityType.ACTORS.value)
                    )
                }
                if (!res.isSuccessful) {
                    Logger.d(res.message)
                    throw ServerException(res.statusCode, res.message)
                }
                followStatus.postValue(true)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    handleError(null, e)
                }
            }
        }
    }

    fun getPersonMovie(
        personId: Int?,
        page: Int?,
        sort: String?,
        filter: String?,
        pageSize: Int?
    ) {
        viewModelScope.launch {
            // Reads callback once so that onStart, onFinish and the error path all use the same
            // instance, even if the property changes while the request runs.
            val localCallback = callback
            val result = try {
                localCallback?.onStart()
                val res = withContext(Dispatchers.IO) {
                    dataManager.networkManager.contentApi.getPerson(
                        personId,
                        page,
                        pageSize,
                        4,
                        sort,
                        filter
                    )
                }
                if (!res.isSuccessful) {
                    Logger.d(res.message)
                    throw ServerException(res.statusCode, res.message)
                }
                // Runs only on success; on failure handleError calls onFinish on the same captured
                // callback instead.
                localCallback?.onFinish()
                res
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    handleError(localCallback, e)
                }
                // The try expression yields null on failure, so the let below posts nothing.
                null
            }
            result?.data?.let { personMovies.postValue(it) }
        }

    }

    /**
     * Follows the same flow as getPersonMovie but passes 3 instead of 4 as the fourth argument and
     * posts to personSeries.
     */
    fun getPersonSeries(
        personId: Int?,
        page: Int?,
        sort: String?,
        filter: String?,
        pageSize: Int?
    ) {
        viewModelScope.launch {
            val localCallback = callback
            val result = try {
                localCallback?.onStart()
                val res = withContext(Dispatchers.IO) {
                    dataManager.networkManager.contentApi.getPerson(
                        personId,
                        page,
                        pageSize,
                        3,
                        sort,
                        filter
                    )
                }
                if (!res.isSuccessful) {
                    Logger.d(res.message)
                    throw ServerException(res.statusCode, res.message)
                }
                localCallback?.onFinish()
                res
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    handleError(localCallback, e)
                }
                null
            }
            result?.data?.let { personSeries.postValue(it) }
        }
    }

    /**
     * onFinish is called before anything else, so a loading state started by onStart ends even
     * when mapping the error fails.
     */
    private fun handleError(callback: ApiCallback?, e: Exception) {
        callback?.onFinish()
        errorLiveData.postValue(e)
        "Exception ${e.message}"
        e.printStackTrace()
        Logger.d(e)
        // The branch order matters because SocketTimeoutException is an IOException and is tested
        // first, so a timeout maps to TIMEOUT rather than NETWORK. For example, an HttpException
        // with a JSON error body becomes a parsed ErrorResponse marked NETWORK. If that body is
        // absent or fails to parse, the result is UNKNOWN and carries the HTTP code.
        val errorResponse = when (e) {
            is HttpException -> try {
                Gson().fromJson(
                    e.response()?.errorBody()?.string(),
                    ErrorResponse::class.java
                ).apply { errorType = ErrorType.NETWORK }
            } catch (ex: Exception) {
                ErrorResponse(
                    e.localizedMessage,
                    errorType = ErrorType.UNKNOWN,
                    code = e.response()?.code()
                )
            }
            is SocketTimeoutException -> ErrorResponse(errorType = ErrorType.TIMEOUT)
            is IOException -> ErrorResponse(errorType = ErrorType.NETWORK)
            is ServerException -> ErrorResponse(
                errorType = ErrorType.NETWORK,
                message = e.message,
                code = e.statusCode
            )
            else -> ErrorResponse(
                errorType = ErrorType.UNKNOWN,
                message = e.localizedMessage
            )
        }
    }

}
