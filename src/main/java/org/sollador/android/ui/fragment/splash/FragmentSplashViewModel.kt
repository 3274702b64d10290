/*
 * Drives the splash screen's startup: it picks a reachable server base URL and signals readiness,
 * logs in as a guest, stores the account, and fetches the customer status and app info. Host
 * selection checks the stored URL, then two fixed hosts, and only then falls through to dnsLockup,
 * which reads endpoint lists from DNS TXT records. Each success stores the chosen URL in
 * preferences and posts true to readyLiveData. Network work runs inside viewModelScope, and
 * failures in login, sync and DNS lookup are posted to errorLiveData.
 */
package org.sollador.android.ui.fragment.splash

import account2.AccountHelper
import android.database.sqlite.SQLiteException
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import callback.ApiCallback
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import di.component.AppComponent
import app.dns.DnsLookupResult
import app.dns.DnssecDnsClient
import ir.elbevan.app.R
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.livedata.SingleLiveEvent
import app.logging.Logger
import app.adapter.ContentUrlHelper
import org.sollador.android.core.di.modules.data.network.utils.HttpException
import org.sollador.android.core.model.User
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.CoreEndPointsModel
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.request.LoginGuestRequest
import org.sollador.android.model.response.CheckCustomerStatusResponse
import org.sollador.android.model.response.ClientInfoResponse
import org.minidns.record.TXT

class FragmentSplashViewModel(dataManager: AppComponent) :
    BaseViewModel(dataManager) {
    /**
     * Only ever posted true, never false, so observers learn about failure through errorLiveData
     * instead.
     */
    val readyLiveData = MutableLiveData<Boolean>()
    val userLiveData = MutableLiveData<User>()
    /**
     * Posted only after both requests in fetchSyncData return; a failure of either leaves it
     * untouched.
     */
    var syncDataLiveData: SingleLiveEvent<Pair<CheckCustomerStatusResponse, ClientInfoResponse>> =
        SingleLiveEvent()

    // Tries the stored host, then the fallback hosts, then the endpoints published over DNS
    fun hostProvider() {
        // The default value equals the first fixed host, so on a fresh install the stored-URL
        // check and the first fallback check test the same address.
        val baseURL = dataManager.preferencesManager.getString(
            R.string.baseUrl,
            "https://primary.service.example"
        )
        viewModelScope.launch(Dispatchers.IO) {
            // Reachability checks go over the network, which is why the whole chain runs on
            // Dispatchers.IO; the first reachable host wins and later ones are not tried.
            if (ContentUrlHelper.isUrlReachable(baseURL!!)) {
                readyLiveData.postValue(true)
            } else if (ContentUrlHelper.isUrlReachable("https://primary.service.example")) {
                // Persisting the working host lets the next launch start from it, skipping the
                // fallbacks while it stays reachable.
                dataManager.preferencesManager.putString(
                    R.string.baseUrl,
                    "https://primary.service.example"
                )
                readyLiveData.postValue(true)
            } else if (ContentUrlHelper.isUrlReachable("https://secondary.service.example")) {
                dataManager.preferencesManager.putString(
                    R.string.baseUrl,
                    "https://secondary.service.example"
                )
                readyLiveData.postValue(true)
            } else {
                // dnsLockup launches its own coroutine, so this branch returns at once and the
                // outcome arrives later through readyLiveData or errorLiveData.
                dnsLockup()
            }
        }
    }

    /**
     * Saves the account with the phone number prefixed by a fixed marker as the second argument,
     * then records the mode and verification time as user data on that account.
     */
    fun saveUser(user: User, userMode: String) {
        val accountManager = dataManager.accountManager
        accountManager.saveAccount(
            user,
            ("*#" + user.phoneNo)
        )
        accountManager.setUserData(
            dataManager.context.getString(R.string.userMode),
            userMode
        )
        // A missing verifiedDate is stored as "0", so this key is never left unset.
        accountManager.setUserData(
            dataManager.context.getString(R.string.verifyTime), user.verifiedDate?.toString() ?: "0"
        )
    }

    /**
     * AdvertisingIdClient blocks and must not run on the main thread; fetchSyncData calls this
     * under Dispatchers.IO. A null id gives an empty string while a false flag gives UNKNOWN, so
     * the two cases stay distinguishable.
     */
    fun getAdvertisingId(adIdFlag: Boolean): String {
        return if (adIdFlag) {
            AdvertisingIdClient.getAdvertisingIdInfo(dataManager.context).id ?: ""
        } else {
            "UNKNOWN"
        }
    }

    fun guestLogin(callback: ApiCallback?) {
        // viewModelScope runs on the main dispatcher, so the callbacks and the userLiveData.value
        // assignment happen on the main thread; only the request switches to IO.
        viewModelScope.launch {
            try {
                callback?.onStart()
                val deviceId = withContext(Dispatchers.IO) {
                    dataManager.networkManager.accountApi.loginGuest(
                        LoginGuestRequest()
                    )
                }
                // A response that arrives but reports failure is turned into ServerException so it
                // reaches handleError with its status code and message, just like a transport
                // error.
                if (deviceId.isSuccessful.not()) {
                    Logger.d(deviceId.message)
                    throw ServerException(deviceId.statusCode, deviceId.message)
                }
                callback?.onFinish()
                userLiveData.value = deviceId.data
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { handleError(callback, e) }
            }
        }
    }

    fun syncData(adIdFlag: Boolean) {
        viewModelScope.launch {
            val callback = callback
            try {
                callback?.onStart()
                // Both requests run one after the other in a single IO block; any exception from
                // either, including a null body, skips onFinish here and goes to handleError,
                // which calls onFinish itself.
                val result = withContext(Dispatchers.IO) { fetchSyncData(adIdFlag) }
                callback?.onFinish()
                syncDataLiveData.postValue(result)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { handleError(callback, e) }
            }
        }
    }

    private suspend fun fetchSyncData(adIdFlag: Boolean): Pair<CheckCustomerStatusResponse, ClientInfoResponse> {
        // Stored before any request, so the device id is saved even when the later calls fail.
        val deviceId = getAdvertisingId(adIdFlag)
        dataManager.preferencesManager.putString(R.string.userDeviceId, deviceId)
        // Without a stored account no status request is made and the status is set to -1 locally.
        var checkCustomerStatusResponse = if (AccountHelper.hasAccount(dataManager.context).not()) {
            CheckCustomerStatusResponse(customerStatus = -1)
        } else {
            dataManager.networkManager.accountApi.checkCustomerStatus().data
        }
        val clientInfoResponse =
            dataManager.networkManager.mobileAppApi.getMobileAppInfo()
        // Example: an account exists, the server returns status 1 and isGuest() is true, so the
        // returned status becomes -2; without an account the value stays -1 from above.
        if (AccountHelper.hasAccount(dataManager.context)) {
            if (isGuest() && checkCustomerStatusResponse != null) {
                checkCustomerStatusResponse.customerStatus = -2
            }
        }
        return Pair(checkCustomerStatusResponse!!, clientInfoResponse.data!!)
    }

    fun deleteCache() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Only SQLiteException is caught and logged; the caller gets no result either way.
                dataManager.databaseManager.cacheDao().clearAll()
            } catch (e: SQLiteException) {
                Logger.d(e)
            }
        }
    }

    // Endpoints are published as Base64-encoded JSON in the DNS answers
    fun dnsLockup() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val dnsClient = DnssecDnsClient.DEFAULT_INSTANCE
                val dnsTxtAnswerResult: DnsLookupResult<TXT> = dnsClient.queryByName(
                    "endpoints.service.example",
                    TXT::class.java
                )
                // A failed query and an answer set with no reachable endpoint both post the same
                // HttpException(500), so observers cannot tell them apart.
                if (dnsTxtAnswerResult.isSuccessful) {
                    var endPointFound = false
                    // The break only leaves the inner loop, so later answers are still decoded,
                    // and a reachable endpoint in them overwrites the stored URL and posts true
                    // again.
                    dnsTxtAnswerResult.answers().forEach { answer ->
                        val decode = Base64.decode(answer.text, Base64.DEFAULT)
                        val text = String(decode, Charsets.UTF_8)
                        val coreEndPointsModel =
                            Gson().fromJson(text, CoreEndPointsModel::class.java)
                        coreEndPointsModel.endPoints?.let { endPoints ->
                            for (endPoint in endPoints) {
                                if (ContentUrlHelper.isUrlReachable(endPoint)) {
                                    dataManager.preferencesManager.putString(
                                        R.string.baseUrl,
                                        endPoint
                                    )
                                    endPointFound = true
                                    readyLiveData.postValue(true)
                                    break
                                }
                            }
                        }
                    }
                    // endPointFound persists across answers, so one reachable endpoint in any
                    // answer prevents the error.
                    if (!endPointFound) {
                        errorLiveData.postValue(HttpException(500, null))
                    }
                } else {
                    errorLiveData.postValue(HttpException(500, null))
                }
            } catch (exception: Exception) {
                // Malformed Base64 or JSON, or an exception from the lookup itself, lands here and
                // is reported the same way as an unreachable host.
                errorLiveData.postValue(HttpException(500, null))
            }
        }
    }


    /**
     * Ends the loading state first, then publishes the raw exception rather than any mapped error
     * details.
     */
    private fun handleError(callback: ApiCallback?, exception: Exception) {
        callback?.onFinish()
        errorLiveData.postValue(exception)
        exception.printStackTrace()
        Logger.d(exception)
        // The mapped error details are built but not used further
        val errorResponse = when (exception) {
            is retrofit2.HttpException -> {
                try {
                    Gson().fromJson(
                        exception.response()?.errorBody()?.string(),
                        ErrorResponse::class.java
                    ).apply { errorType = ErrorType.NETWORK }
                } catch (e: Exception) {
                    // Reached when the error body is missing or fails to parse; falls back to the
                    // exception message and HTTP code with type UNKNOWN.
                    ErrorResponse(
                        exception.localizedMessage,
                        code = exception.response()?.code(),
                        errorType = ErrorType.UNKNOWN
                    )
                }
            }
            is SocketTimeoutException -> {
                ErrorResponse(errorType = ErrorType.TIMEOUT)
            }
            is IOException -> {
                // Only IOExceptions other than timeouts get here, because SocketTimeoutException
                // is a subclass and its branch above matches first.
                ErrorResponse(errorType = ErrorType.NETWORK)
            }
            is ServerException -> ErrorResponse(
                exception.message,
                code = exception.statusCode,
                errorType = ErrorType.NETWORK
            )
            else -> ErrorResponse(
                exception.localizedMessage,
                errorType = ErrorType.UNKNOWN
            )
        }
    }
}
