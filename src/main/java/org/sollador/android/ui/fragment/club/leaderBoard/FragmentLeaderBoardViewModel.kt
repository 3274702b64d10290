/*
 * Loads the leaderboard one page at a time and publishes each page through LiveData.
 * getLeadersList runs on viewModelScope: it signals progress start, fetches the current page on
 * the IO dispatcher and turns an unsuccessful result into a ServerException. All failures go to a
 * single catch that ends progress and posts the exception to errorLiveData. The page counter is
 * shared across calls and advances only after a successful response.
 */
package org.sollador.android.ui.fragment.club.leaderBoard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import callback.ApiCallback
import com.google.gson.Gson
import di.component.AppComponent
import java.io.IOException
import java.net.SocketTimeoutException
import app.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.response.LeaderBoardItem
import org.sollador.android.model.response.LeaderBoardResult
import network.ApiResponse

class FragmentLeaderBoardViewModel (dataManager: AppComponent) : BaseViewModel(dataManager) {

    /**
     * Index of the next page to request. It starts at 0 and is never reset, so each successful
     * call moves on to the following page.
     */
    private var page = 0
    /**
     * Holds only the items from the latest successful page, because postValue replaces the
     * previous list rather than appending to it.
     */
    val leadersLiveData = MutableLiveData<List<LeaderBoardItem>>()

    /**
     * The callback always gets onStart and then exactly one onFinish, on both the success and the
     * failure path.
     */
    fun getLeadersList(progressHandler: ApiCallback) {

        viewModelScope.launch {
            // Set to null whenever the catch block runs, and the success handling below relies on
            // that.
            val response : ApiResponse<LeaderBoardResult>? = try {
                // progress ========================================================================================
                progressHandler.onStart()
                // request types ====================================================================================
                val result = withContext(Dispatchers.IO) {
                    // Only the first argument varies between calls; the other two are fixed.
                    dataManager.networkManager.rewardApi.getLeaderBoard(page, 50,5)
                }
                // a response that reports failure is handled as a server error
                if (!result.isSuccessful) {
                    Logger.d(result.message)
                    // Thrown inside the try, so the catch below handles it. The onFinish call
                    // after this check is skipped, which keeps onFinish from running twice.
                    throw ServerException(result.statusCode, result.message)
                }
                // progress ========================================================================================
                progressHandler.onFinish()
                result
            } catch (exception: Exception) {
                // Switches to the main dispatcher before calling the progress callback and
                // handling the error.
                withContext(Dispatchers.Main) {

                    // progress ========================================================================================
                    progressHandler.onFinish()
                    // error handling ==================================================================================
                    errorLiveData.postValue(exception)
                    exception.printStackTrace()
                    Logger.d(exception)
                    if (exception is retrofit2.HttpException) {
                        val errorResponse = try {
                            Gson().fromJson(
                                    (exception as? retrofit2.HttpException)?.response()?.errorBody()?.string(),
                                    ErrorResponse::class.java
                            ).let {
                                it.errorType = ErrorType.NETWORK
                                it
                            }

                        } catch (e: Exception) {
                            ErrorResponse(exception.localizedMessage, null, exception.response()?.code(), ErrorType.UNKNOWN)
                        }
                    } else {
                        val errorResponse =

                                if (exception is SocketTimeoutException)
                                    ErrorResponse(null, null, null, ErrorType.TIMEOUT)
                                else if (exception is IOException)
                                    ErrorResponse(null, null, null, ErrorType.NETWORK)
                                else if (exception is ServerException)
                                    ErrorResponse(exception.message, null, (exception as? ServerException)?.statusCode, ErrorType.NETWORK)
                                else
                                    ErrorResponse(exception.localizedMessage, null, null, ErrorType.UNKNOWN)
                    }
                }
                // Returning null means page is not advanced, so the next call asks for the same
                // page again.
                null
            }
            // success handling ============================================================================================
            if (response != null) {
                // For example, two successful calls request page 0 and then page 1. If the second
                // call fails, a third call requests page 1 again.
                page++
                response.data?.data?.let { leadersLiveData.postValue(it) }
            }
        }

    }
}
