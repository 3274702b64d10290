/*
 * Loads the club screen's data (rewards, lottery points, joining-points summary and app pages) and
 * applies invite codes, all through one coroutine pattern. Each call launches in viewModelScope,
 * runs the API request on Dispatchers.IO, and turns an unsuccessful response into a
 * ServerException. Any exception goes to handleError on the main dispatcher, and the call then
 * yields null. A non-null result publishes its data to the matching LiveData, or for invite codes
 * to a callback. handleError finishes the progress callback, posts to errorLiveData and, when an
 * onError lambda is given, reports a message mapped from the exception.
 */
package org.sollador.android.ui.fragment.club

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.ui.base.BaseViewModel
import callback.ApiCallback
import com.google.gson.Gson
import di.component.AppComponent
import ir.elbevan.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Logger
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.request.GetPageRequest
import org.sollador.android.model.request.Request
import org.sollador.android.model.request.UseInviteCodeRequest
import org.sollador.android.model.response.GetJoiningPointsSummaryResponse
import org.sollador.android.model.response.GetPageResponse
import org.sollador.android.model.response.GetRewardListResponse
import org.sollador.android.model.response.appMessage.AppMessageDetail
import org.sollador.android.model.response.lottery.LotteryResponse
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

class FragmentClubViewModel
constructor(dataManager: AppComponent) : BaseViewModel(dataManager) {
    var rewardList = MutableLiveData<GetRewardListResponse>()
    var lotteryPoint = MutableLiveData<LotteryResponse>()
    val joiningPointsSummary = MutableLiveData<GetJoiningPointsSummaryResponse>()
    val page = SingleLiveEvent<GetPageResponse>()

    // The lottery request starts at construction, so lotteryPoint may already hold data when the
    // first observer attaches.
    init {
        loadLotteryPoint()
    }

    // Reads the stored user value whose key is the string resource R.string.operator; the result
    // is nullable, so callers must guard it.
    fun getOperator() = dataManager.accountManager
            .getUserData(dataManager.context.getString(R.string.operator))

    fun loadRewardList(subscriberNumber: Int?) {
        // A missing or non-numeric operator falls back to 0: null or "abc" gives 0, while "12"
        // gives 12.
        val operator = getOperator()?.toIntOrNull() ?: 0
        viewModelScope.launch {
            val result = try {
                val response = withContext(Dispatchers.IO) {
                    dataManager.networkManager.rewardApi.getRewardList(
                            operator,
                            subscriberNumber
                    )
                }
                // An error the server reports inside a received response is rethrown, so it shares
                // the catch path below with network exceptions.
                if (response.isSuccessful) {
                    response
                } else {
                    Logger.d(response.message)
                    throw ServerException(response.statusCode, response.message)
                }
            } catch (e: Exception) {
                // handleError gets a null callback here, so no progress is finished and no onError
                // message is produced for this load.
                withContext(Dispatchers.Main) {
                    handleError(e, null)
                }
                null
            }
            // Only a successful response with non-null data reaches rewardList; a null payload
            // leaves the previous value in place.
            if (result != null) {
                result.data?.let { rewardList.postValue(it) }
            }
        }
    }

    fun loadPage(pageCode: String?, progress: ApiCallback?) {
        viewModelScope.launch {
            val result = try {
                // onStart fires before the request, and each outcome then finishes the callback
                // once: on success just below, or on failure inside handleError.
                progress?.onStart()
                val response = withContext(Dispatchers.IO) {
                    dataManager.networkManager.mobileAppApi.getPage(Request(GetPageRequest(pageCode)))
                }
                if (response.isSuccessful) {
                    progress?.onFinish()
                    response
                } else {
                    Logger.d(response.message)
                    throw ServerException(response.statusCode, response.message)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    handleError(e, progress)
                }
                null
            }
            if (result != null) {
                result.data?.let { page.postValue(it) }
            }
        }
    }

    fun useInviteCode(
            progress: ApiCallback?,
            inviteCode: String?,
            onSuccess: ((AppMessageDetail?) -> Unit)?,
            onError: ((String) -> Unit)?
    ) {
        viewModelScope.launch {
            val result = try {
                progress?.onStart()
                val response = withContext(Dispatchers.IO) {
                    dataManager.networkManager.rewardApi.useInviteCode(UseInviteCodeRequest(inviteCode))
                }
                if (response.isSuccessful) {
                    progress?.onFinish()
                    response
                } else {
                    Logger.d(response.message)
                    throw ServerException(response.statusCode, response.message)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // Only this method supplies onError, so only invite-code failures produce a
                    // message string for the caller.
                    handleError(e, progress, onError)
                }
                null
            }
            if (result != null) {
                // Unlike the other loaders, null data is not skipped here, so onSuccess may
                // receive null.
                onSuccess?.invoke(result.data)
            }
        }
    }

    // Here progress is required rather than nullable, so start and finish are always signalled.
    fun loadJoiningPointsSummary(progress: ApiCallback) {
        viewModelScope.launch {
            val result = try {
                progress.onStart()
                val response = withContext(Dispatchers.IO) {
                    dataManager.networkManager.rewardApi.getJoiningPointSummary()
                }
                if (response.isSuccessful) {
                    progress.onFinish()
                    response
                } else {
                    Logger.d(response.message)
                    throw ServerException(response.statusCode, response.message)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    handleError(e, progress)
                }
                null
            }
            if (result != null) {
                result.data?.let { joiningPointsSummary.postValue(it) }
            }
        }
    }

    // Also called from init; calling it again issues a new request and posts the newer data over
    // the old value.
    fun loadLotteryPoint() {
        viewModelScope.launch {
            val result = try {
                val response = withContext(Dispatchers.IO) {
                    dataManager.networkManager.rewardApi.getCustomerBuyPackagePoints()
                }
                if (response.isSuccessful) {
                    response
                } else {
                    Logger.d(response.message)
                    throw ServerException(response.statusCode, response.message)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    handleError(e, null)
                }
                null
            }
            if (result != null) {
                result.data?.let { lotteryPoint.postValue(it) }
            }
        }
    }

    // Runs for every failed request. It finishes the callback if one was given, publishes the raw
    // exception to errorLiveData for observers, logs it, and then hands off to
    // handleInviteCodeError, which has a visible effect only when onError is non-null.
    private fun handleError(e: Exception, callback: ApiCallback?, onError: ((String) -> Unit)? = null) {
        callback?.onFinish()
        errorLiveData.postValue(e)
        e.printStackTrace()
        Logger.d(e)
        handleInviteCodeError(e, onError)
    }

    // Maps the exception to an ErrorResponse and reports its message, if anyone listens for it
    private fun handleInviteCodeError(e: Exception, onError: ((String) -> Unit)?) {
        // SocketTimeoutException is a subclass of IOException, so its branch must stay above the
        // IOException branch, or timeouts would be reported as NETWORK. The ServerException branch
        // receives the exceptions the loaders throw for unsuccessful responses, along with their
        // status code.
        val errorResponse = when (e) {
            is HttpException -> {
                try {
                    val errorBody = e.response()?.errorBody()?.string()
                    // If the error body is null or not valid JSON, fromJson returns null or
                    // throws; either way the next line or the parse fails, and the catch builds an
                    // UNKNOWN response carrying the HTTP code.
                    val error = Gson().fromJson(errorBody, ErrorResponse::class.java)
                    error.errorType = ErrorType.NETWORK
                    error
                } catch (exception: Exception) {
                    ErrorResponse(e.localizedMessage, code = e.response()?.code(), errorType = ErrorType.UNKNOWN)
                }
            }
            is SocketTimeoutException -> ErrorResponse(errorType = ErrorType.TIMEOUT)
            is IOException -> ErrorResponse(errorType = ErrorType.NETWORK)
            is ServerException -> ErrorResponse(e.message, code = e.statusCode, errorType = ErrorType.NETWORK)
            else -> ErrorResponse(e.localizedMessage, errorType = ErrorType.UNKNOWN)
        }
        // Falls back to a fixed message whenever the mapped response carries no message.
        onError?.invoke(errorResponse.message ?: "خطایی پیش آمده است")
    }
}
