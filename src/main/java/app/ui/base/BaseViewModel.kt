/*
 * Shared view-model base that reads account and preference data through the injected component and
 * runs three network requests in viewModelScope. Each request calls its API on Dispatchers.IO,
 * turns a response whose isSuccessful is false into a ServerException, and handles any exception
 * on the main thread by posting it to errorLiveData and yielding a null result. Successful results
 * go to different places: the customer status is serialized into preferences, report types go to
 * reportItemLiveData, and a report submission is handed to the caller's lambda. The preference
 * helpers parse the stored JSON with Gson on every call, so they reflect whatever was last
 * written.
 */
package app.ui.base

import account2.AccountHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import callback.ApiCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import di.component.AppComponent
import ir.elbevan.app.R
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.livedata.SingleLiveEvent
import app.logging.Logger
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.request.ReportContent
import org.sollador.android.model.response.AppPermissionsItem
import org.sollador.android.model.response.AppPermissionsItem.AppPermissionKey
import org.sollador.android.model.response.CheckCustomerStatusResponse
import org.sollador.android.model.response.ContentSettings
import org.sollador.android.model.response.ReportItemResponse
import org.sollador.android.model.response.ReportResponse
import org.sollador.android.model.response.SettingsItem.AppSettingsKey
import retrofit2.HttpException

/**
 * Open so feature view models can extend it; every subclass shares dataManager, which supplies the
 * context, preferences, account data and network APIs used below.
 */
open class BaseViewModel(
    val dataManager: AppComponent
) : ViewModel() {

    var callback: ApiCallback? = null
    var loading: Boolean = false
    /**
     * Receives the exception caught by any of the three request methods, in every error branch,
     * before the exception is classified.
     */
    val errorLiveData = SingleLiveEvent<Throwable>()
    val reportLiveData = SingleLiveEvent<ReportResponse>()
    /**
     * Set only from getReportItem, with the data part of a successful response; a failed request
     * or null data leaves it untouched.
     */
    val reportItemLiveData = SingleLiveEvent<ReportItemResponse>()
    val maxSize = 200

    /**
     * Returns 2 only when the package name contains this exact substring, and null for every other
     * package, so callers must handle null.
     */
    fun getAppVariant(): Int? {
        return when {
            dataManager.context.packageName.contains("gapkids") -> {
                2
            }
            else -> {
                null
            }
        }
    }

    /**
     * A missing key, a null value and an empty string all fall back to the built-in host, so the
     * result is never empty.
     */
    fun getCdnUrl(): String {
        return dataManager.preferencesManager.getString(
            AppSettingsKey.IMAGE_CDN_URL.key, ""
        ).orEmpty().ifEmpty { "cdn.images.example" }
    }

    /**
     * Signed-out and guest users get the fixed status written at once, with no request; everyone
     * else gets a fetch whose result is stored asynchronously, so the stored value has not changed
     * yet when this method returns.
     */
    fun customerStatus() {
        // A user mode of null passes this check, because only the exact string GUEST is excluded.
        if (
            AccountHelper.hasAccount(dataManager.context) &&
            dataManager.accountManager.getUserData(dataManager.context.getString(R.string.userMode)) != "GUEST"
        ) {
            viewModelScope.launch {
                val result = try {
                    // The API call runs on the IO dispatcher, and the coroutine then resumes on
                    // the main dispatcher of viewModelScope.
                    val response = withContext(Dispatchers.IO) {
                        dataManager.networkManager.accountApi.checkCustomerStatus()
                    }
                    // A null response and a success flag of true both pass this check, since only
                    // an explicit false matches; that case is rethrown so it takes the shared
                    // catch path.
                    if (response?.isSuccessful == false) {
                        Logger.d(response.message)
                        throw ServerException(response.statusCode, response.message)
                    }
                    response
                } catch (exception: Exception) {

                    // The error handling runs on Main, and the exception reaches errorLiveData
                    // whatever its type.
                    withContext(Dispatchers.Main) {
                        // this request is made without a callback
                        val requestCallback: ApiCallback? = null
                        requestCallback?.onFinish()
                        errorLiveData.postValue(exception)
                        exception.printStackTrace()
                        Logger.d(exception)
                        // SocketTimeoutException is tested before IOException because it is a
                        // subclass of it; in the other order a read timeout would be classed
                        // NETWORK instead of TIMEOUT, while a refused connection, also an
                        // IOException, still gives NETWORK.
                        val errorResponse: ErrorResponse = when (exception) {
                            is HttpException -> {
                                // OkHttp's errorBody().string() consumes the body, so it can be
                                // read once; if the JSON parse throws, the fallback keeps the HTTP
                                // code and the exception message and marks the type UNKNOWN.
                                try {
                                    Gson().fromJson(
                                        exception.response()?.errorBody()?.string(),
                                        ErrorResponse::class.java
                                    ).apply {
                                        errorType = ErrorType.NETWORK
                                    }
                                } catch (parseException: Exception) {
                                    ErrorResponse(
                                        message = exception.localizedMessage,
                                        code = exception.response()?.code(),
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
                                    message = exception.message,
                                    code = exception.statusCode,
                                    errorType = ErrorType.NETWORK
                                )
                            }
                            else -> {
                                ErrorResponse(
                                    message = exception.localizedMessage,
                                    errorType = ErrorType.UNKNOWN
                                )
                            }
                        }
                    }
                    // A null from the catch makes result null, so the save step below is skipped
                    // after any failure.
                    null
                }
                // The !! requires a successful response to carry data; only that data part is
                // stored, not the whole response.
                result?.run { saveCustomerStatus(this.data!!) }
            }
        } else {
            // The fixed value -2 is written directly here, on the caller's thread.
            saveCustomerStatus(
                CheckCustomerStatusResponse(
                    customerStatus = -2
                )
            )
        }
    }

    /**
     * The return value can be null, as hasSubscription shows by defaulting it.
     */
    fun getUserMode() = dataManager.accountManager.getUserData(
        dataManager.context.getString(R.string.userMode)
    )

    /**
     * A missing value becomes "false"; toBoolean gives true only for "true" in any letter case, so
     * other text such as "1" gives false.
     */
    fun hasSubscription() = (dataManager.accountManager.getUserData(
        dataManager.context.getString(R.string.hasSubscription)
    ) ?: "false").toBoolean()

    /**
     * Exact, case-sensitive comparison; a null or unrecognized mode makes both isGuest and isUser
     * return false.
     */
    fun isGuest(): Boolean = getUserMode() == "GUEST"

    fun isBottomSheetEnabled(): Boolean {
        // A missing key defaults to "{}", which gives an object whose flag is set only if the
        // stored JSON contains it.
        val contentSetting = Gson().fromJson<ContentSettings>(
            dataManager.preferencesManager.getString(AppSettingsKey.CONTENT_SETTINGS.key, "{}")
                ?: "{}",
            ContentSettings::class.java
        )
        // A flag that is absent from the parsed settings counts as disabled.
        return contentSetting.bottomSheetEnabled ?: false
    }

    fun isUser(): Boolean = getUserMode() == "USER"

    fun hasProfilePermission(): Boolean {
        // The TypeToken makes Gson build a List of AppPermissionsItem instead of a list of untyped
        // maps, so title and visible can be read.
        val permission = Gson().fromJson<List<AppPermissionsItem>>(
            dataManager.preferencesManager.getString(AppPermissionKey.PERMISSION_DATA.key, "[]"),
            object : TypeToken<List<AppPermissionsItem>>() {}.type
        )
        // No item with the PROFILE title, including an empty list, counts as false. A matching
        // item with visible null counts as false.
        return permission.firstOrNull { it.title == AppPermissionKey.PROFILE.key }?.visible == true
    }

    /**
     * Serializes the whole status object to JSON under the customerStatus resource key; both
     * branches of customerStatus write through here.
     */
    private fun saveCustomerStatus(customerStatus: CheckCustomerStatusResponse) {
        dataManager.preferencesManager.putString(
            R.string.customerStatus, Gson().toJson(customerStatus)
        )
    }

    fun getReportItem() {
        // Same IO call, success check and error path as customerStatus; only the request and the
        // success step differ.
        viewModelScope.launch {
            val result = try {
                val response = withContext(Dispatchers.IO) {
                    dataManager.networkManager.contentApi.getContentReportTypes(0, 100)
                }
                if (response?.isSuccessful == false) {
                    Logger.d(response.message)
                    throw ServerException(response.statusCode, response.message)
                }
                response

            } catch (exception: Exception) {
                withContext(Dispatchers.Main) {

                    // this request is made without a callback
                    val requestCallback: ApiCallback? = null
                    requestCallback?.onFinish()
                    errorLiveData.postValue(exception)
                    exception.printStackTrace()
                    Logger.d(exception)
                    val errorResponse: ErrorResponse = when (exception) {
                        is HttpException -> {
                            try {
                                Gson().fromJson(
                                    exception.response()?.errorBody()?.string(),
                                    ErrorResponse::class.java
                                ).apply {
                                    errorType = ErrorType.NETWORK
                                }
                            } catch (parseException: Exception) {
                                ErrorResponse(
                                    message = exception.localizedMessage,
                                    code = exception.response()?.code(),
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
                                message = exception.message,
                                code = exception.statusCode,
                                errorType = ErrorType.NETWORK
                            )
                        }
                        else -> {
                            ErrorResponse(
                                message = exception.localizedMessage,
                                errorType = ErrorType.UNKNOWN
                            )
                        }
                    }
                }
                null
            }
            // setValue is called directly because the coroutine is back on the main dispatcher
            // after withContext returns; null data sets nothing.
            result?.data?.run {
                this@BaseViewModel.reportItemLiveData.setValue(this)
            }
        }


    }

    /**
     * On success, onReceive gets a ReportResponse holding only the server's status code; on
     * failure it is never called, and the error goes only to errorLiveData.
     */
    fun report(
        id: Int?, userId: Int?, text: String, typeTitle: Int?,
        onReceive: (ReportResponse) -> Unit
    ) {
        viewModelScope.launch {
            val result = try {
                val response = withContext(Dispatchers.IO) {


                    // The request body is built from id as contentId, text as message and
                    // typeTitle as reportItemId.
                    dataManager.networkManager.contentApi.insertContentReport(
                        ReportContent(
                            contentId = id,
                            message = text,
                            reportItemId = typeTitle
                        )
                    )

                }
                // As in the other requests, only an explicit false flag is turned into a
                // ServerException here.
                if (response?.isSuccessful == false) {
                    Logger.d(response.message)
                    throw ServerException(response.statusCode, response.message)
                }
                response
            } catch (exception: Exception) {
                withContext(Dispatchers.Main) {
                    // this request is made without a callback
                    val requestCallback: ApiCallback? = null
                    requestCallback?.onFinish()
                    errorLiveData.postValue(exception)
                    exception.printStackTrace()
                    Logger.d(exception)
                    val errorResponse: ErrorResponse = when (exception) {
                        is HttpException -> {
                            try {
                                Gson().fromJson(
                                    exception.response()?.errorBody()?.string(),
                                    ErrorResponse::class.java
                                ).apply {
                                    errorType = ErrorType.NETWORK
                                }
                            } catch (parseException: Exception) {
                                ErrorResponse(
                                    message = exception.localizedMessage,
                                    code = exception.response()?.code(),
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
                                message = exception.message,
                                code = exception.statusCode,
                                errorType = ErrorType.NETWORK
                            )
                        }
                        else -> {
                            ErrorResponse(
                                message = exception.localizedMessage,
                                errorType = ErrorType.UNKNOWN
                            )
                        }
                    }
                }
                null
            }
            // Only statusCode is copied into ReportResponse, and onReceive runs on the main
            // dispatcher, so it may update UI state directly.
            result?.run {
                val response = ReportResponse(statusCode = this.statusCode)
                onReceive(response)

            }

        }

    }
}
