/*
 * Runs the subscription screen. It loads packages, the subscription web link and the customer's
 * status, checks discount codes, and places orders that lead to a bank payment, publishing each
 * result through LiveData fields the fragment observes. Every network method uses the same shape:
 * launch in viewModelScope, signal the callback, run the API call on Dispatchers.IO, turn an
 * unsuccessful ApiResponse into a ServerException, and on any exception switch to Main, end the
 * callback and post the exception to errorLiveData. shoppingAddToOrderV2 creates an order and
 * requests its bank payment in one coroutine. shoppingBankPaymentRequest requests payment for an
 * order response it is given, and both emit through paymentResult.
 */
package org.sollador.android.ui.fragment.subscription

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import com.google.gson.Gson
import di.component.AppComponent
import timber.log.Timber
import callback.ApiCallback
import app.livedata.SingleLiveEvent
import network.ApiListResponse
import network.ApiResponse
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.request.Request
import org.sollador.android.model.request.ShoppingAddToOrderRequest
import org.sollador.android.model.request.ShoppingBankPaymentRequest
import org.sollador.android.model.response.CheckCustomerStatusResponse
import org.sollador.android.model.response.GetDiscountResponse
import org.sollador.android.model.response.GetPackageResponse
import org.sollador.android.model.response.GetPageResponse
import org.sollador.android.model.response.SettingsItem
import org.sollador.android.model.response.ShoppingAddToOrderResponse
import org.sollador.android.model.response.ShoppingBankPaymentResponse
import org.sollador.android.model.response.SubscribeSettingModel
import org.sollador.android.model.response.SubscriptionLink
import retrofit2.HttpException

/**
 * dataManager is handed to BaseViewModel and is read here for preferencesManager,
 * sourceChannelManager and networkManager; the callback and errorLiveData used by every method
 * come from the base class.
 */
class FragmentSubscriptionViewModel(dataManager: AppComponent) : BaseViewModel(dataManager) {

    /**
     * packageList and packageListLiveData are one object under two names, so a value posted
     * through either is seen by observers of both; getPackageList is the only method here that
     * writes it.
     */
    private val packageList = MutableLiveData<List<GetPackageResponse>>()
    val packageListLiveData: MutableLiveData<List<GetPackageResponse>> = packageList

    /**
     * Same aliasing as the package list; getWebViewLink posts the SubscriptionLink here once the
     * link request succeeds.
     */
    private val webViewLink = MutableLiveData<SubscriptionLink>()
    val webViewLinkLiveData: MutableLiveData<SubscriptionLink> = webViewLink

    /**
     * paymentResult and paymentLiveData are the same object. Both order and payment methods write
     * to it, and in every path in this class the Int in the Triple is 2, with the payment data
     * second and the add-to-order data third.
     */
    private val paymentResult = SingleLiveEvent<Triple<Int, ShoppingBankPaymentResponse?, ShoppingAddToOrderResponse?>>()
    val paymentLiveData: MutableLiveData<Triple<Int, ShoppingBankPaymentResponse?, ShoppingAddToOrderResponse?>> = paymentResult

    val errorEvent = SingleLiveEvent<Pair<Int, String>>()
    /**
     * Filled only by checkCustomerStatus; the getter hands out the same instance.
     */
    private val customerStatus: MutableLiveData<CheckCustomerStatusResponse> = MutableLiveData()
    val customerStatusLiveData: MutableLiveData<CheckCustomerStatusResponse>
        get() = customerStatus

    /**
     * Written only by checkDiscountCode, and only when the server answers with statusCode 1;
     * packagesLiveData returns this same object.
     */
    val packages: MutableLiveData<List<GetPackageResponse>> = MutableLiveData()
    val packagesLiveData: MutableLiveData<List<GetPackageResponse>>
        get() = packages
    val page: MutableLiveData<GetPageResponse> = MutableLiveData()
    val pageLiveData: MutableLiveData<GetPageResponse>
        get() = page
    val discount: MutableLiveData<GetDiscountResponse> = MutableLiveData()
    var errorMessage: MutableLiveData<Pair<Int, String>> = MutableLiveData()


    /**
     * Reads the subscription settings stored as a JSON string in preferences and parses them with
     * a fresh Gson each call; when the key is absent the default "{}" yields a model whose fields
     * are all unset rather than null.
     */
    fun getSubscriptionSetting(): SubscribeSettingModel {
        val json = dataManager.preferencesManager.getString(
                key = SettingsItem.AppSettingsKey.SUBSCRIPTION_SETTING.key,
                defaultValue = "{}")
        val datumModel = Gson().fromJson(json, SubscribeSettingModel::class.java)
        return datumModel
    }


    // Payment type sent with the bank payment request, chosen by the source channel
    fun getSubscriptionType() = if (dataManager.sourceChannelManager.hasPaymentTypeFour()) 4
    else if (dataManager.sourceChannelManager.hasPaymentTypeThree()) 3
    else 2

    /**
     * Fetches the package list and posts its data to packageListLiveData; failures leave the
     * LiveData untouched and go to errorLiveData instead.
     */
    fun getPackageList() {
        viewModelScope.launch {
            var value: ApiListResponse<GetPackageResponse>? = null
            try {
                callback?.onStart()
                val response: Any? = withContext(Dispatchers.IO) {
                    dataManager.networkManager.shoppingApi.getPackageList()
                }
                // Raising a ServerException here sends a server-side failure through the same
                // catch block as transport errors, so callers see one error path.
                if (response is ApiResponse<*> && !response.isSuccessful) {
                    Timber.e(response.message)
                    throw ServerException(response.statusCode, response.message)
                }
                callback?.onFinish()
                // The safe cast gives null when the response has another type; value then stays
                // null and nothing is posted.
                value = response as? ApiListResponse<GetPackageResponse>
            } catch (e: Exception) {
                // The catch work is done on Main, and the raw exception is what reaches
                // errorLiveData observers.
                withContext(Dispatchers.Main) {
                    callback?.onFinish()
                    errorLiveData.postValue(e)
                    e.printStackTrace()
                    Timber.e(e)
                    // HttpException is tested first and its error body parsed into an
                    // ErrorResponse; a body that cannot be parsed, or is missing, ends in the
                    // fallback with the HTTP code. SocketTimeoutException must be tested before
                    // IOException because it is a subclass and would otherwise be labelled
                    // NETWORK.
                    if (e is HttpException) {
                        return@withContext try {
                            Gson().fromJson(
                                    e.response()?.errorBody()?.string(),
                                    ErrorResponse::class.java
                            ).apply { errorType = ErrorType.NETWORK }
                        } catch (er: Exception) {
                            ErrorResponse(message = e.localizedMessage, code = e.response()?.code(), errorType = ErrorType.UNKNOWN)
                        }
                    } else if (e is SocketTimeoutException) return@withContext ErrorResponse(
                            errorType = ErrorType.TIMEOUT)
                    else if (e is IOException) return@withContext ErrorResponse(errorType = ErrorType.NETWORK)
                    if (e is ServerException) {
                        return@withContext ErrorResponse(message = e.message, code = e.statusCode, errorType = ErrorType.NETWORK)
                    } else return@withContext ErrorResponse(message = e.localizedMessage, errorType = ErrorType.UNKNOWN)
                }
            }
            // value is non-null only when the request succeeded and the cast matched, so this post
            // is skipped on every failure.
            value?.apply {
                packageListLiveData.postValue(data!!)
            }
        }
    }


    /**
     * Fetches the subscription web link with the same flow as getPackageList and posts the link
     * data to webViewLinkLiveData on success.
     */
    fun getWebViewLink() {
        viewModelScope.launch {
            var value: ApiResponse<SubscriptionLink>? = null
            try {
                callback?.onStart()
                val response: Any? = withContext(Dispatchers.IO) {
                    dataManager.networkManager.shoppingApi.getSubscriptionLink()
                }
                if (response is ApiResponse<*> && !response.isSuccessful) {
                    Timber.e(response.message)
                    throw ServerException(response.statusCode, response.message)
                }
                callback?.onFinish()
                value = response as? ApiResponse<SubscriptionLink>
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    callback?.onFinish()
                    errorLiveData.postValue(e)
                    e.printStackTrace()
                    Timber.e(e)
                    if (e is HttpException) {
                        return@withContext try {
                            Gson().fromJson(
                                    e.response()?.errorBody()?.string(),
                                    ErrorResponse::class.java
                            ).apply { errorType = ErrorType.NETWORK }
                        } catch (er: Exception) {
                            ErrorResponse(message = e.localizedMessage, code = e.response()?.code(), errorType = ErrorType.UNKNOWN)
                        }
                    } else if (e is SocketTimeoutException) return@withContext ErrorResponse(
                            errorType = ErrorType.TIMEOUT)
                    else if (e is IOException) return@withContext ErrorResponse(errorType = ErrorType.NETWORK)
                    if (e is ServerException) {
                        return@withContext ErrorResponse(message = e.message, code = e.statusCode, errorType = ErrorType.NETWORK)
                    } else return@withContext ErrorResponse(message = e.localizedMessage, errorType = ErrorType.UNKNOWN)
                }
            }
            value?.apply {
                webViewLinkLiveData.postValue(data!!)
            }
        }
    }


    /**
     * Creates an order for one package and, when the order succeeds, immediately requests its bank
     * payment, emitting the pair through paymentResult.
     */
    fun shoppingAddToOrderV2(packageResponse: GetPackageResponse?, discountId: String?) {
        viewModelScope.launch {
            var value: Triple<Int, ShoppingBankPaymentResponse?, ShoppingAddToOrderResponse?>? = null
            try {
                callback?.onStart()
                // Example: a paid package in a SKU channel is ordered by its sku, without the
                // discount code; a package with price 0 in the same channel goes by id and carries
                // discountId. A null package compares null != 0 as true, so in a SKU channel it
                // takes the SKU branch with an empty list.
                val response: Any? = withContext(Dispatchers.IO) {
                    // Paid packages in SKU channels are ordered by SKU, everything else by package id
                    val request = if (packageResponse?.price != 0 && dataManager.sourceChannelManager.isSkuPurchase()
                    ) ShoppingAddToOrderRequest(packagesSKU = listOfNotNull(packageResponse?.sku))
                    else ShoppingAddToOrderRequest(packagesId = listOfNotNull(packageResponse?.id),
                            discountCode = discountId)
                    val addToOrderResponse = dataManager.networkManager.shoppingApi.addToOrder(
                            Request(request))
                    // Only statusCode 1 counts as success. Otherwise the message is posted from
                    // the IO thread, hence postValue, and the block returns null, so no payment is
                    // requested, nothing is emitted, and onFinish still runs.
                    if (addToOrderResponse.statusCode != 1) {
                        errorLiveData.postValue(Throwable(addToOrderResponse.message))
                        return@withContext null
                    }
                    // The payment request sends the order id, the total price converted to text,
                    // the channel's payment type and the fixed "mobile" value.
                    if (!dataManager.sourceChannelManager.isSkuPurchase())
                        with(addToOrderResponse.data) {
                            val payment = dataManager.networkManager.shoppingApi.bankPayment(
                                    Request(
                                            ShoppingBankPaymentRequest(
                                                    this?.orderId, "${this?.totalPrice}", getSubscriptionType(), "mobile")))
                            Triple(2, payment.data, addToOrderResponse.data)
                        }
                    else with(addToOrderResponse.data) {
                        val payment = dataManager.networkManager.shoppingApi.bankPayment(
                                Request(
                                        ShoppingBankPaymentRequest(
                                                this?.orderId, "${this?.totalPrice}", getSubscriptionType(), "mobile")))

                        // The SKU branch differs only here: the package sku is copied onto the
                        // payment data so paymentLiveData observers receive it along with the
                        // payment; when payment.data is null the copy is skipped.
                        payment.data?.skuToken = packageResponse?.sku
                        Triple(2, payment.data, addToOrderResponse.data)
                    }
                }
                if (response is ApiResponse<*> && !response.isSuccessful) {
                    Timber.e(response.message)
                    throw ServerException(response.statusCode, response.message)
                }
                callback?.onFinish()
                // The Triple built above matches this cast, so value is set whenever the order
                // succeeded and the payment call returned.
                value = response as? Triple<Int, ShoppingBankPaymentResponse?, ShoppingAddToOrderResponse?>
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    callback?.onFinish()
                    errorLiveData.postValue(e)
                    e.printStackTrace()
                    Timber.e(e)
                    if (e is HttpException) {
                        return@withContext try {
                            Gson().fromJson(
                                    e.response()?.errorBody()?.string(),
                                    ErrorResponse::class.java
                            ).apply { errorType = ErrorType.NETWORK }
                        } catch (er: Exception) {
                            ErrorResponse(message = e.localizedMessage, code = e.response()?.code(), errorType = ErrorType.UNKNOWN)
                        }
                    } else if (e is SocketTimeoutException) return@withContext ErrorResponse(
                            errorType = ErrorType.TIMEOUT)
                    else if (e is IOException) return@withContext ErrorResponse(errorType = ErrorType.NETWORK)
                    if (e is ServerException) {
                        return@withContext ErrorResponse(message = e.message, code = e.statusCode, errorType = ErrorType.NETWORK)
                    } else return@withContext ErrorResponse(message = e.localizedMessage, errorType = ErrorType.UNKNOWN)
                }
            }
            value?.apply {
                // Assigned with value rather than postValue because after withContext the
                // coroutine is back on viewModelScope's main dispatcher.
                paymentResult.value = this
            }
        }
    }


    /**
     * Requests a bank payment for an existing add-to-order response and emits Triple(2, payment
     * data, that same response), the shape shoppingAddToOrderV2 produces.
     */
    fun shoppingBankPaymentRequest(response: ShoppingAddToOrderResponse?) {
        viewModelScope.launch {
            try {
                callback?.onStart()
                val result: Any? = withContext(Dispatchers.IO) {
                    dataManager.networkManager.shoppingApi.bankPayment(
                            Request(
                                    ShoppingBankPaymentRequest(
                                            response?.orderId, "${response?.totalPrice}", getSubscriptionType(), "mobile")))?.let {
                        // postValue is needed because this runs inside the Dispatchers.IO block;
                        // on an exception this line is not reached and nothing is emitted.
                        paymentResult.postValue(Triple(2, it.data, response))
                    }
                }
                if (result is ApiResponse<*> && !result.isSuccessful) {
                    Timber.e(result.message)
                    throw ServerException(result.statusCode, result.message)
                }
                callback?.onFinish()
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    callback?.onFinish()
                    errorLiveData.postValue(e)
                    e.printStackTrace()
                    Timber.e(e)
                    if (e is HttpException) {
                        return@withContext try {
                            Gson().fromJson(
                                    e.response()?.errorBody()?.string(),
                                    ErrorResponse::class.java
                            ).apply { errorType = ErrorType.NETWORK }
                        } catch (er: Exception) {
                            ErrorResponse(message = e.localizedMessage, code = e.response()?.code(), errorType = ErrorType.UNKNOWN)
                        }
                    } else if (e is SocketTimeoutException) return@withContext ErrorResponse(
                            errorType = ErrorType.TIMEOUT)
                    else if (e is IOException) return@withContext ErrorResponse(errorType = ErrorType.NETWORK)
                    if (e is ServerException) {
                        return@withContext ErrorResponse(message = e.message, code = e.statusCode, errorType = ErrorType.NETWORK)
                    } else return@withContext ErrorResponse(message = e.localizedMessage, errorType = ErrorType.UNKNOWN)
                }
            }
        }
    }


    /**
     * Unlike the other requests this one never touches the callback, so no start or finish signal
     * is sent; failures still reach errorLiveData and a success posts the status data.
     */
    fun checkCustomerStatus() {
        viewModelScope.launch {
            var value: ApiResponse<CheckCustomerStatusResponse>? = null
            try {
                val response: Any? = withContext(Dispatchers.IO) {
                    dataManager.networkManager.accountApi.checkCustomerStatus()
                }
                if (response is ApiResponse<*> && !response.isSuccessful) {
                    Timber.e(response.message)
                    throw ServerException(response.statusCode, response.message)
                }
                value = response as? ApiResponse<CheckCustomerStatusResponse>
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    errorLiveData.postValue(e)
                    e.printStackTrace()
                    Timber.e(e)
                    if (e is HttpException) {
                        return@withContext try {
                            Gson().fromJson(
                                    e.response()?.errorBody()?.string(),
                                    ErrorResponse::class.java
                            ).apply { errorType = ErrorType.NETWORK }
                        } catch (er: Exception) {
                            ErrorResponse(message = e.localizedMessage, code = e.response()?.code(), errorType = ErrorType.UNKNOWN)
                        }
                    } else if (e is SocketTimeoutException) return@withContext ErrorResponse(
                            errorType = ErrorType.TIMEOUT)
                    else if (e is IOException) return@withContext ErrorResponse(errorType = ErrorType.NETWORK)
                    if (e is ServerException) {
                        return@withContext ErrorResponse(message = e.message, code = e.statusCode, errorType = ErrorType.NETWORK)
                    } else return@withContext ErrorResponse(message = e.localizedMessage, errorType = ErrorType.UNKNOWN)
                }
            }
            value?.apply {
                customerStatusLiveData.postValue(data!!)
            }
        }
    }

    /**
     * The callback parameter shadows the view model's own callback, so onStart and onFinish go to
     * the caller's object. Results are also reported through onSuccess and onError, both called on
     * Main.
     */
    fun checkDiscountCode(callback: ApiCallback?, code: String, onSuccess: (() -> Unit)?, onError: ((message: String) -> Unit)?) {
        viewModelScope.launch {
            var value: ApiListResponse<GetPackageResponse>? = null
            try {
                callback?.onStart()
                val response: Any? = withContext(Dispatchers.IO) {
                    dataManager.networkManager.accountApi.getPackageList(code)
                }
                if (response is ApiResponse<*> && !response.isSuccessful) {
                    Timber.e(response.message)
                    throw ServerException(response.statusCode, response.message)
                }
                callback?.onFinish()
                value = response as? ApiListResponse<GetPackageResponse>
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    callback?.onFinish()
                    errorLiveData.postValue(e)
                    e.printStackTrace()
                    Timber.e(e)
                    val errorMessage = "خطایی پیش آمده است"
                    // The message is chosen in the same order as the other methods' error
                    // handling; each branch takes the ErrorResponse message and falls back to the
                    // fixed text when that message is null.
                    val message = if (e is HttpException) {
                        try {
                            Gson().fromJson(
                                    e.response()?.errorBody()?.string(),
                                    ErrorResponse::class.java
                            ).apply { errorType = ErrorType.NETWORK }.message ?: errorMessage
                        } catch (er: Exception) {
                            ErrorResponse(message = e.localizedMessage, code = e.response()?.code(), errorType = ErrorType.UNKNOWN).message
                                    ?: errorMessage
                        }
                    } else if (e is SocketTimeoutException) {
                        ErrorResponse(errorType = ErrorType.TIMEOUT).message ?: errorMessage
                    } else if (e is IOException) {
                        ErrorResponse(errorType = ErrorType.NETWORK).message ?: errorMessage
                    } else if (e is ServerException) {
                        ErrorResponse(message = e.message,
                                code = e.statusCode,
                                errorType = ErrorType.NETWORK).message ?: errorMessage
                    } else {
                        ErrorResponse(message = e.localizedMessage, errorType = ErrorType.UNKNOWN).message
                                ?: errorMessage
                    }
                    // onError receives only the resolved text; the exception itself has already
                    // gone to errorLiveData above.
                    onError?.invoke(message)
                }
            }
            // Example: statusCode 1 sets packagesLiveData directly, since this runs on Main, and
            // then calls onSuccess; statusCode 0 with message "x" calls onError("x") and leaves
            // the packages as they were. A failed cast leaves value null, so neither callback
            // fires.
            value?.run {
                if (this.statusCode == 1) {
                    packagesLiveData.value = data
                    onSuccess?.invoke()

                } else {
                    onError?.invoke(this.message ?: "خطایی پیش آمده است")
                }
            }
        }
    }

}
