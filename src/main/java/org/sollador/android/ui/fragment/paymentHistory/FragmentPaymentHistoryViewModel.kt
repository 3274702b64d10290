/*
 * Loads payment history pages from the account API, publishes each successful page to
 * paymentHistoryResponse and sends failures to errorLiveData. getPaymentHistoryList starts a
 * coroutine that collects pageState. nextPage only changes that state, so it loads nothing until
 * the collector runs. Each fetch reports progress through the inherited callback: onStart before
 * the request, and onFinish whether the request succeeds or fails.
 */
package org.sollador.android.ui.fragment.paymentHistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import com.google.gson.Gson
import di.component.AppComponent as DataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import app.logging.Logger
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.response.paymentHistory.PaymentHistory
import org.sollador.android.model.response.paymentHistory.PaymentHistoryResponse
import retrofit2.HttpException
import network.ApiResponse
import java.io.IOException
import java.net.SocketTimeoutException

class FragmentPaymentHistoryViewModel(dataManager: DataManager) :
    BaseViewModel(dataManager) {
    /**
     * Receives only the data of a successful response, so a failure leaves it unchanged.
     */
    val paymentHistoryResponse = MutableLiveData<PaymentHistoryResponse>()
    /**
     * Holds the page to load, starting at 0. StateFlow ignores a value equal to its current one,
     * so asking for the same page twice in a row starts no new fetch.
     */
    private val pageState = MutableStateFlow(0)
    private var pageJob: Job? = null
    val paymentHistories = arrayListOf<PaymentHistory>()

    fun getPaymentHistoryList() {
        // Cancelling first leaves a single collector, so repeated calls don't fetch each page more
        // than once.
        pageJob?.cancel()
        pageJob = viewModelScope.launch {
            // StateFlow replays its current value, so each collector fetches the current page at
            // once. collect never returns, so the previous collector is cancelled before a new one
            // starts.
            pageState.collect {
                fetchPage(it)
            }
        }
    }

    fun nextPage(page: Int) {
            // Only updates the state; the collector started by getPaymentHistoryList does the
            // fetch. StateFlow keeps just the newest value while a fetch runs, so quick successive
            // calls can skip pages in between.
            viewModelScope.launch {
                pageState.emit(page)
            }
    }

    /**
     * Runs inside the collector, so each page is fetched only after the previous fetch returns.
     */
    private suspend fun fetchPage(page: Int) {
        var response: ApiResponse<PaymentHistoryResponse>? =
            null
        try {
            callback?.onStart()
            val result = withContext(Dispatchers.IO) {
                // The IO dispatcher keeps this network call off the main thread; only the page
                // number varies between calls.
                dataManager.networkManager.accountApi.getPaymentHistory(
                    page, 20, "Desc", "CreateDate", 4
                )
            }
            if (!result.isSuccessful) {
                Logger.d(result.message)
                // Throwing on an unsuccessful response sends it down the same catch path as
                // transport errors, so both end the same way.
                throw ServerException(result.statusCode, result.message)
            } else {
                callback?.onFinish()
            }
            // only a successful response is published below
            response = result

        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                // Calling onFinish here keeps onStart and onFinish paired when the request fails.
                callback?.onFinish()
                errorLiveData.postValue(e)
                // message is built but not logged
                "Exception " + e.message
                e.printStackTrace()
                Logger.d(e)

                val errorResponse = when (e) {
                    is HttpException -> {
                        try {
                            val errorJson =
                                e.response()?.errorBody()?.string()
                            Gson().fromJson(errorJson, ErrorResponse::class.java)
                                .also {
                                    it.errorType = ErrorType.NETWORK
                                }
                        } catch (ex: Exception) {
                            ErrorResponse(
                                e.localizedMessage,
                                code = e.response()?.code(),
                                errorType = ErrorType.UNKNOWN
                            )
                        }
                    }
                    is SocketTimeoutException -> ErrorResponse(
                        errorType = ErrorType.TIMEOUT
                    )
                    is IOException -> ErrorResponse(
                        errorType = ErrorType.NETWORK
                    )
                    is ServerException -> ErrorResponse(
                        e.message,
                        errorType = ErrorType.NETWORK,
                        code = e.statusCode
                    )
                    else -> ErrorResponse(
                        e.localizedMessage,
                        errorType = ErrorType.UNKNOWN
                    )
                }
            }
        }
        // response stays null after any exception, so a failed page posts nothing; a response
        // whose data is null posts nothing either.
        response?.data?.let {
            paymentHistoryResponse.postValue(
                it
            )
        }
    }
}
