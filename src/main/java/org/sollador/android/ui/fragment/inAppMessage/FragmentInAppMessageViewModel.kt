/*
 * Loads and acts on an in-app message offer, reporting results through the three event fields and
 * errors through errorLiveData. Each public method launches in viewModelScope, calls onStart, runs
 * its request on the IO dispatcher and turns an unsuccessful response into a ServerException. On
 * success it calls onFinish and posts the response data to its event field. Any exception is
 * routed to handleErrorResponse, which calls onFinish too. getDiscountForOffer chains two
 * requests, feeding the order id and total price from the first into the bank payment request.
 */
package org.sollador.android.ui.fragment.inAppMessage

import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import callback.ApiCallback
import com.google.gson.Gson
import di.component.AppComponent
import app.livedata.SingleLiveEvent
import app.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.request.Request
import org.sollador.android.model.request.ShoppingAddToOrderRequest
import org.sollador.android.model.request.ShoppingBankPaymentRequest
import org.sollador.android.model.response.ShoppingBankPaymentResponse
import org.sollador.android.model.response.appMessage.AppMessageDetail
import retrofit2.HttpException
import network.ApiResponse
import java.io.IOException
import java.net.SocketTimeoutException

class FragmentInAppMessageViewModel(dataManager: AppComponent) : BaseViewModel(dataManager) {

    /**
     * Each field is posted only from a coroutine whose request finished without an exception, so
     * observers never see partial data.
     */
    val appMessageDetailData: SingleLiveEvent<AppMessageDetail> = SingleLiveEvent()
    val messageData: SingleLiveEvent<String> = SingleLiveEvent()
    val paymentResponseData: SingleLiveEvent<ShoppingBankPaymentResponse> = SingleLiveEvent()

    fun getAppMessageOfferDetail(callback: ApiCallback?, id: Int) {

        viewModelScope.launch {
            var result: ApiResponse<AppMessageDetail>? = null
            try {
                callback?.onStart()
                val response = withContext(Dispatchers.IO) {
                    dataManager.networkManager.messageApi.getAppMessage(id)
                }

                // A null response skips the check and is stored, but then result?.data is null, so
                // nothing is posted.
                if (response != null) if (!response.isSuccessful) {
                    Logger.d(response.message)

                    throw ServerException(response.statusCode, response.message)
                }

                callback?.onFinish()
                result = response
            } catch (ex: Exception) {
                handleErrorResponse(ex, callback)
            }
            // The post sits outside the try block, so after a failure result stays null and only
            // errorLiveData receives the exception.
            result?.data?.let {
                appMessageDetailData.postValue(it)
            }
        }

    }


    fun onAppMessageOfferClicked(callback: ApiCallback?, id: Int?) {

        viewModelScope.launch {
            var result: ApiResponse<String>? = null
            try {
                callback?.onStart()
                val response = withContext(Dispatchers.IO) {
                    dataManager.networkManager.messageApi.clickAppMessage(id)
                }


                // Same success check as the offer detail request: a null response passes through
                // and posts nothing.
                if (response != null) if (!response.isSuccessful) {
                    Logger.d(response.message)

                    throw ServerException(response.statusCode, response.message)
                }

                callback?.onFinish()
                result = response
            } catch (ex: Exception) {
                handleErrorResponse(ex, callback)
            }
            result?.data?.let {
                messageData.postValue(it)
            }
        }
    }

    fun getDiscountForOffer(callback: ApiCallback?, code: String?, id: Int?) {

        viewModelScope.launch {
            var result: ApiResponse<ShoppingBankPaymentResponse>? = null
            try {
                callback?.onStart()
                val response = withContext(Dispatchers.IO) {

                    // listOfNotNull sends an empty list when id is null, or a single-item list
                    // such as [5] when id is 5.
                    val shoppingAddToOrderRequest = Request(
                        ShoppingAddToOrderRequest(
                            listOfNotNull(id),
                            discountCode = code
                        )
                    )

                    val addToOrderResponse =
                        dataManager.networkManager.shoppingApi.addToOrderV1(shoppingAddToOrderRequest)
                    // A missing data body is also rejected because the payment request below reads
                    // orderId and totalPrice from it; the throw leaves withContext and reaches the
                    // catch, so bankPayment is never called.
                    if (!addToOrderResponse.isSuccessful || addToOrderResponse.data == null) {
                        Logger.d(addToOrderResponse.message)
                        throw ServerException(addToOrderResponse.statusCode, addToOrderResponse.message)
                    }
                    val bankPaymentRequest = Request(
                        ShoppingBankPaymentRequest(
                            orderID = addToOrderResponse.data?.orderId,
                            paymentAmount = addToOrderResponse.data?.totalPrice.toString(),
                            bankGatewayType = 2
                        )
                    )
                    // The bank payment response becomes the value of withContext and gets the same
                    // success check as the other methods.
                    dataManager.networkManager.shoppingApi.bankPayment(bankPaymentRequest)

                }

                if (response != null) if (!response.isSuccessful) {
                    Logger.d(response.message)

                    throw ServerException(response.statusCode, response.message)
                }

                callback?.onFinish()
                result = response
            } catch (ex: Exception) {
                handleErrorResponse(ex, callback)
            }
            // Unlike the other methods, this posts from result itself rather than from
            // result.data.
            result?.let {
                paymentResponseData.postValue(it.data!!)
            }
        }
    }

    /**
     * Runs on the main dispatcher, so the callback's onFinish and the error post happen there.
     * Every failing request calls onFinish exactly once, here, and a successful one calls it once
     * in its own method. SocketTimeoutException is matched before IOException because it is a
     * subclass and would otherwise be labelled NETWORK instead of TIMEOUT.
     */
    private suspend fun handleErrorResponse(ex: Exception, callback: ApiCallback?) {
        withContext(Dispatchers.Main) {
            callback?.onFinish()
            errorLiveData.postValue(ex)
            ex.printStackTrace()
            Logger.d(ex)

            // Maps the exception to an error response; the result is not used further
            when (ex) {
                is HttpException -> {
                    try {
                        // Parses the HTTP error body as JSON into an ErrorResponse marked NETWORK.
                        Gson().fromJson(ex.response()?.errorBody()?.string(), ErrorResponse::class.java)
                            .apply { errorType = ErrorType.NETWORK }
                    } catch (e: Exception) {
                        // Used when reading or parsing the error body throws; it keeps the
                        // exception message and the HTTP status code, marked UNKNOWN.
                        ErrorResponse(
                            ex.localizedMessage,
                            code = ex.response()?.code(),
                            errorType = ErrorType.UNKNOWN
                        )
                    }
                }
                is SocketTimeoutException -> ErrorResponse(errorType = ErrorType.TIMEOUT)
                is IOException -> ErrorResponse(errorType = ErrorType.NETWORK)
                is ServerException -> ErrorResponse(ex.message, code = ex.statusCode, errorType = ErrorType.NETWORK)
                else -> ErrorResponse(ex.localizedMessage, errorType = ErrorType.UNKNOWN)
            }
        }
    }


}
