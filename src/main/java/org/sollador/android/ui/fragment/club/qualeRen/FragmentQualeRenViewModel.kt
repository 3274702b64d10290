/*
 * Loads two results from the reward API and publishes them through LiveData: the customer's
 * package lottery points and a paged wallet history. Each loader launches in viewModelScope, tells
 * an optional ApiCallback when it starts and finishes, and makes the network call on the IO
 * dispatcher. An unsuccessful ApiResponse is turned into a ServerException so it fails the same
 * way as a thrown error. Failures reach errorLiveData on the main thread, and only non-null data
 * from a successful call reaches the matching LiveData. loadNextPage writes the page into the
 * shared pageQuery before it fetches, so the request it starts uses that index.
 */
package org.sollador.android.ui.fragment.club.qualeRen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.query.PageQuery
import app.ui.base.BaseViewModel
import callback.ApiCallback
import com.google.gson.Gson
import di.component.AppComponent
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Logger
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.response.GetWalletDetailResponse
import org.sollador.android.model.response.lottery.LotteryResponse
import retrofit2.HttpException
import network.ApiResponse

/**
 * Data access goes through the dataManager handed to BaseViewModel, which also supplies
 * errorLiveData.
 */
class FragmentQualeRenViewModel(dataManager: AppComponent) : BaseViewModel(dataManager) {

    /**
     * Set only by getLotteryPoint after a successful call whose data is non-null, and through
     * postValue, so observers see it on a later main-thread pass.
     */
    val lotteryPointLiveData: MutableLiveData<LotteryResponse> = MutableLiveData()
    val walletDetailLiveData: MutableLiveData<GetWalletDetailResponse> = MutableLiveData()
    /**
     * Records the last index given to loadNextPage; nothing in this class reads it back.
     */
    var page: Int = 0

    /**
     * Each call launches a new coroutine, and an earlier request still running is not cancelled.
     */
    fun getLotteryPoint(callback: ApiCallback?) {
        viewModelScope.launch {
            var response: ApiResponse<LotteryResponse>? = null
            try {
                // Runs on viewModelScope's dispatcher before the switch to IO, so the callback can
                // touch views.
                callback?.onStart()
                val job = withContext(Dispatchers.IO) {
                    dataManager.networkManager
                        .rewardApi
                        .getCustomerBuyPackagePoints()
                }
                if (job is ApiResponse<LotteryResponse>) {
                    // A reply that arrives but reports failure becomes a ServerException with its
                    // status code and message, so it takes the catch path like a transport error.
                    if (!job.isSuccessful) {
                        Logger.d(job.message);
                        throw ServerException(job.statusCode, job.message)
                    }
                }
                // The success path calls onFinish here and the failure path calls it in the catch,
                // so a run ends with one onFinish either way.
                callback?.onFinish()
                response = job
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    callback?.onFinish()
                    // The raw exception is posted first, whatever its type, before the
                    // type-specific handling below.
                    errorLiveData.postValue(e)
                    // Message is built but not printed anywhere
                    "Exception ${e.message}"
                    e.printStackTrace()
                    Logger.d(e)
                    // Branch order matters: SocketTimeoutException is a subclass of IOException,
                    // so the timeout branch must come before the IOException branch or timeouts
                    // would be tagged as NETWORK.
                    when (e) {
                        is HttpException -> {
                            // The HTTP error body is parsed as JSON into ErrorResponse and tagged
                            // NETWORK. If parsing throws, the fallback keeps the exception text
                            // and the HTTP status code, and marks it UNKNOWN.
                            val error: ErrorResponse = try {
                                val gson = Gson()
                                gson.fromJson(
                                    e
                                        .response()
                                        ?.errorBody()
                                        ?.string(), ErrorResponse::class.java
                                ).apply {
                                    this.errorType = ErrorType.NETWORK
                                }
                            } catch (ignored: Exception) {
                                ErrorResponse(
                                    e.localizedMessage,
                                    code = e.response()?.code(),
                                    errorType = ErrorType.UNKNOWN
                                )
                            }
                            error
                        }

                        is SocketTimeoutException -> {
                            ErrorResponse(errorType = ErrorType.TIMEOUT)
                        }

                        is IOException -> {
                            ErrorResponse(errorType = ErrorType.NETWORK)
                        }

                        is ServerException -> {
                            // The status code and message here come from the unsuccessful
                            // ApiResponse that was thrown above.
                            ErrorResponse(
                                e.message,
                                code = e.statusCode,
                                errorType = ErrorType.NETWORK
                            )
                        }

                        else -> {
                            ErrorResponse(
                                e.localizedMessage,
                                errorType = ErrorType.UNKNOWN
                            )
                        }
                    }
                }
            }
            // response is assigned only after a successful call, so observers get no value on
            // failure. Null data is skipped here, outside the try.
            response?.data?.let {
                lotteryPointLiveData.postValue(it)
            }
        }
    }

    /**
     * Same flow as getLotteryPoint. On failure it also sets a second error on errorLiveData: an
     * HttpException built from the mapped ErrorResponse's message.
     */
    fun getWalletDetail(callback: ApiCallback?) {
        viewModelScope.launch {
            var response: ApiResponse<GetWalletDetailResponse>? = null
            try {
                callback?.onStart()
                // pageQuery is read when the request is built. An index set by loadNextPage before
                // this call is therefore the one that is sent.
                val job = withContext(Dispatchers.IO) {
                    dataManager.networkManager
                        .rewardApi
                        .getWalletDetail(pageQuery)
                }
                if (job is ApiResponse<GetWalletDetailResponse>) {
                    if (!job.isSuccessful) {
                        Logger.d(job.message);
                        throw ServerException(job.statusCode, job.message)
                    }
                }
                callback?.onFinish()
                response = job
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    callback?.onFinish()

                    // Unlike getLotteryPoint, this uses setValue, which is valid only because the
                    // block runs on Dispatchers.Main.
                    errorLiveData.value = e
                    // Message is built but not printed anywhere
                    "Exception ${e.message}"
                    e.printStackTrace()
                    Logger.d(e)
                    when (e) {
                        is HttpException -> {
                            val errorResponse: ErrorResponse = try {
                                val gson = Gson()
                                gson.fromJson(
                                    e
                                        .response()
                                        ?.errorBody()
                                        ?.string(), ErrorResponse::class.java
                                ).apply {
                                    this.errorType = ErrorType.NETWORK
                                }
                            } catch (ignored: Exception) {
                                ErrorResponse(
                                    e.localizedMessage,
                                    code = e.response()?.code(),
                                    errorType = ErrorType.UNKNOWN
                                )
                            }
                            // setValue applies at once on the main thread, as does the raw
                            // exception set above. Observers therefore receive the raw exception
                            // first and this wrapper after it.
                            errorLiveData.value =
                                org.sollador.android.core.di.modules.data.network.utils.HttpException(
                                    -1,
                                    errorResponse.message
                                )
                            GetWalletDetailResponse(-1)
                        }

                        is SocketTimeoutException -> {
                            val errorResponse =
                                ErrorResponse(errorType = ErrorType.TIMEOUT)
                            // The wrapper's code is -1 in every branch; only the message differs
                            // between branches.
                            errorLiveData.value =
                                org.sollador.android.core.di.modules.data.network.utils.HttpException(
                                    -1,
                                    errorResponse.message
                                )
                            GetWalletDetailResponse(-1)
                        }

                        is IOException -> {
                            val errorResponse =
                                ErrorResponse(errorType = ErrorType.NETWORK)
                            errorLiveData.value =
                                org.sollador.android.core.di.modules.data.network.utils.HttpException(
                                    -1,
                                    errorResponse.message
                                )

                            GetWalletDetailResponse(-1)
                        }

                        is ServerException -> {
                            val errorResponse =
                                ErrorResponse(
                                    e.message,
                                    code = e.statusCode,
                                    errorType = ErrorType.NETWORK
                                )
                            // The message comes from the failed ApiResponse, because
                            // ServerException is thrown only for an unsuccessful reply above.
                            errorLiveData.value =
                                org.sollador.android.core.di.modules.data.network.utils.HttpException(
                                    -1,
                                    errorResponse.message
                                )

                            GetWalletDetailResponse(-1)
                        }

                        else -> {
                            val errorResponse =
                                ErrorResponse(
                                    e.localizedMessage,
                                    errorType = ErrorType.UNKNOWN
                                )
                            errorLiveData.value =
                                org.sollador.android.core.di.modules.data.network.utils.HttpException(
                                    -1,
                                    errorResponse.message
                                )
                            GetWalletDetailResponse(-1)
                        }
                    }
                }
            }
            // response is assigned only after a successful call. Null data is skipped here,
            // outside the try.
            response?.data?.let {
                // Posted only after success with non-null data. A failed page therefore leaves the
                // previous wallet data in place for observers.
                walletDetailLiveData.postValue(it)
            }
        }
    }

    /**
     * Asks for the given page of the wallet history (the score-history list pages on scroll).
     */
    fun loadNextPage(page: Int) {
        // Stored before the fetch so the page field already shows the requested index while the
        // request runs.
        this.page = page
        // Must come before getWalletDetail. For example, loadNextPage(2) sets index 2, then the
        // fetch reads pageQuery and asks for page 2. Two quick calls launch two coroutines that
        // share this one query, so their results can be posted in either order.
        pageQuery.setPageIndex(page)
        getWalletDetail(callback)
    }

    /**
     * Declared after the functions, but property initialisers run during construction, so it
     * exists before any function can read it. loadNextPage and getWalletDetail share this one
     * instance.
     */
    private val pageQuery = PageQuery(10, 0)
}
