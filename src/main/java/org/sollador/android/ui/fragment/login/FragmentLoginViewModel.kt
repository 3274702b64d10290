/*
 * Drives a phone-number login through a chain of account API calls and publishes each outcome to
 * LiveData for the screen to observe. login and resendCode fill the shared loginRequest and send
 * it. confirmData then reads loginRequest.username, so one of those two must run first. After
 * confirming the code, confirmData also fetches an invite code. Each call runs on the IO
 * dispatcher inside viewModelScope, and unacceptable status codes are thrown as ServerException so
 * they reach the same catch and handleError path as transport failures. freePackage is shared
 * mutable state: it is copied into every request and updated after a confirmation.
 */
package org.sollador.android.ui.fragment.login

import app.ui.base.BaseViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callback.ApiCallback
import com.google.gson.Gson
import di.component.AppComponent as DataManager
import app.dialog.SubscriptionStatusWriter
import ir.elbevan.app.R
import app.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.sollador.android.core.di.modules.data.network.utils.HttpException
import org.sollador.android.core.model.User
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.request.AppLogModel
import org.sollador.android.model.request.ConfirmRequest
import org.sollador.android.model.request.LoginGuestRequest
import org.sollador.android.model.request.LoginRequest
import org.sollador.android.model.response.CheckCustomerStatusResponse
import org.sollador.android.model.response.CustomerStatus
import org.sollador.android.model.response.LoginResponse
import network.ApiResponse
import java.io.IOException
import java.net.SocketTimeoutException

class FragmentLoginViewModel(dataManager: DataManager) : BaseViewModel(dataManager) {

    /**
     * Only resendCode, confirmData and checkCustomerStatus toggle this; login sets the base
     * class's loading flag instead.
     */
    val loadingLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val confirmUserLiveData: MutableLiveData<User> by lazy { MutableLiveData<User>() }
    val loginResponseLiveData: MutableLiveData<LoginResponse> by lazy { MutableLiveData<LoginResponse>() }
    val resendCodeLiveData: MutableLiveData<LoginResponse> by lazy { MutableLiveData<LoginResponse>() }
    val guestUserLiveData: MutableLiveData<User> by lazy { MutableLiveData<User>() }
    /**
     * Copied into the login, resend and confirm requests; after a successful confirmation it may
     * be switched off based on the last login response.
     */
    var freePackage: Boolean = false

    /**
     * Pairs the status response with the user and portal flag that the caller passed to
     * checkCustomerStatus, so the observer gets all three in one emission.
     */
    val customerStatusLiveData: MutableLiveData<Triple<CheckCustomerStatusResponse, User, Boolean>> by lazy { MutableLiveData() }

    /**
     * Drops at most one leading zero, so "0123" becomes "123" and "00123" becomes "0123"; null
     * becomes an empty string.
     */
    fun stripLeadingZero(username: String?): String {
        return if (username?.startsWith("0") == true)
            username.substring(1)
        else
            username ?: ""
    }

    /**
     * Shared across calls and mutated in place by login and resendCode; login replaces it with a
     * fresh request on failure, which discards the stored username and gift code.
     */
    var loginRequest: LoginRequest =
        LoginRequest(sourceChannel = dataManager.sourceChannelManager.getUserSourceChannel())

    // Shared failure handling for the API calls; always evaluated on the main dispatcher.
    private fun handleError(apiCallback: ApiCallback?, e: Exception): ErrorResponse {
        // Finishing the callback here means every failure path ends the caller's progress state
        // without doing it itself.
        apiCallback?.onFinish()
        errorLiveData.postValue(e)
        e.printStackTrace()
        Logger.d(e)
        // The order of cases matters: SocketTimeoutException is an IOException, so it must be
        // checked before the general IOException case or it would be reported as NETWORK instead
        // of TIMEOUT.
        return when (e) {
            is retrofit2.HttpException -> try {
                // If the error body is absent or is not valid JSON, the exception lands in the
                // catch, which builds an UNKNOWN response carrying the HTTP code.
                Gson().fromJson(e.response()?.errorBody()?.string(), ErrorResponse::class.java).apply {
                    errorType = ErrorType.NETWORK
                }
            } catch (ex: Exception) {
                ErrorResponse(
                    message = e.localizedMessage,
                    code = e.response()?.code(),
                    errorType = ErrorType.UNKNOWN
                )
            }
            is SocketTimeoutException -> ErrorResponse(errorType = ErrorType.TIMEOUT)
            is IOException -> ErrorResponse(errorType = ErrorType.NETWORK)
            is ServerException -> ErrorResponse(message = e.message, code = e.statusCode, errorType = ErrorType.NETWORK)
            else -> ErrorResponse(message = e.localizedMessage, errorType = ErrorType.UNKNOWN)
        }
    }

    fun login(apiCallback: ApiCallback?, username: String?, giftCode: String?) {
        // The same stripped number is used for both the username and the app log, so the server
        // sees a consistent phone number.
        loginRequest.apply {
            this.username = stripLeadingZero(username)
            this.giftCode = giftCode
            this.freePackage = this@FragmentLoginViewModel.freePackage
            this.appLog = AppLogModel(phoneNo = this@FragmentLoginViewModel.stripLeadingZero(username))
            this.type = LOGIN_TYPE_ANDROID
        }
        viewModelScope.launch {
            val response: ApiResponse<LoginResponse?>? = try {
                apiCallback?.onStart()
                val result = withContext(Dispatchers.IO) {
                    dataManager.networkManager.accountApi.login(loginRequest)
                }
                // An unsuccessful result other than code 24 is turned into a ServerException, so it
                // is handled in the same catch as transport failures.
                if (result.isSuccessful.not() && result.statusCode != 24) {
                    Logger.d(result.message)
                    throw ServerException(result.statusCode, result.message)
                }
                apiCallback?.onFinish()
                result
            } catch (e: Exception) {
                // The catch switches to the main dispatcher so that handleError and the request
                // reset run there, off the IO thread.
                withContext(Dispatchers.Main) {
                    handleError(apiCallback, e)
                    // Starting from a fresh request means a retry does not reuse the failed
                    // attempt's fields.
                    loginRequest = LoginRequest(
                        sourceChannel = dataManager.sourceChannelManager.getUserSourceChannel()
                    )
                }
                null
            }

            response?.let {

                if (it.isSuccessful.not() && it.statusCode != 24) {
                    Logger.d(it.message)
                    loginRequest = LoginRequest(
                        sourceChannel = dataManager.sourceChannelManager.getUserSourceChannel()
                    )
                    errorLiveData.postValue(HttpException(it.statusCode ?: -1, it.message))
                } else {

                    // Status 24 counts as success: the message is posted as an error, yet the
                    // login response is still delivered, so the screen can both show it and
                    // continue.
                    if (it.statusCode == 24)
                        errorLiveData.postValue(HttpException(it.statusCode ?: -1, it.message))

                    // Set only when a response is accepted; a failed login leaves it unchanged.
                    loading = true
                    loginResponseLiveData.postValue(it.data)
                }
            }
        }
    }

    fun resendCode(apiCallback: ApiCallback?, username: String?, giftCode: String?) {

        // Assigned with value rather than posted, so resendCode must be called on the main thread.
        loadingLiveData.value = true

        loginRequest.apply {
            this.username = stripLeadingZero(username)
            this.giftCode = giftCode
            this.freePackage = this@FragmentLoginViewModel.freePackage
            this.appLog = AppLogModel(phoneNo = this@FragmentLoginViewModel.stripLeadingZero(username))
            this.type = LOGIN_TYPE_ANDROID
        }

        viewModelScope.launch {
            val response: ApiResponse<LoginResponse?>? = try {
                apiCallback?.onStart()
                val result = withContext(Dispatchers.IO) {
                    dataManager.networkManager.accountApi.resendCode(loginRequest)
                }
                if (result.isSuccessful.not() && result.statusCode != 24) {
                    Logger.d(result.message)
                    throw ServerException(result.statusCode, result.message)
                }
                apiCallback?.onFinish()
                result
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    handleError(apiCallback, e)
                    // Clears the spinner on failure, because the response block below is skipped
                    // when the result is null.
                    loadingLiveData.value = false
                }
                null
            }

            response?.let {
                loadingLiveData.value = false
                if (it.isSuccessful.not() && it.statusCode != 24) {
                    Logger.d(it.message)
                    errorLiveData.postValue(HttpException(it.statusCode ?: -1, it.message))
                    Logger.d(it.message)
                } else {

                    if (it.statusCode == 24)
                        errorLiveData.postValue(HttpException(it.statusCode ?: -1, it.message))

                    // Status 24 follows the same rule as in login: an error is posted, and the
                    // response is still delivered.
                    resendCodeLiveData.postValue(it.data)
                }
            }
        }
    }

    /**
     * Saves the account and tags it with a user mode and source channel, stored under keys taken
     * from string resources. For "USER" it also writes subscription fields built from the last
     * login response; any other mode stores the verify time instead.
     */
    fun trackUserMode(user: User, userMode: String) {
        with(dataManager.accountManager) {
            // The second argument is formed as "*#" followed by the phone number, for example
            // "*#123" for phone number 123.
            saveAccount(user, "*#${user.phoneNo}")
            setUserData(
                dataManager.context.getString(R.string.userMode),
                userMode
            )
            setUserData(
                dataManager.context.getString(R.string.sourceChannel),
                user.sourceChannel ?: "UNKNOWN"
            )
            if (userMode == "USER") {
                // If no login response has been posted yet, no subscription fields are written,
                // but the source channel is still reset below.
                loginResponseLiveData.value?.let {
                    // The status is fixed at 1, and the subscription settings come from the login
                    // response while the dates, packages and invite code come from the user.
                    SubscriptionStatusWriter.writeSubscriptionFields(
                        dataManager.accountManager,
                        dataManager.context,
                        CheckCustomerStatusResponse(
                            customerStatus = 1,
                            operator = it.operator,
                            inviteCode = user.inviteCode,
                            customer = CustomerStatus(
                                chargingEngineSettingsId = it.chargingEngineSettingsId,
                                originalChargingEngineSettingsId = it.originalChargingEngineSettingsId,
                                usedFreePackageBefore = it.usedFreePackageBefore,
                                usedGiftCodeBefore = it.usedGiftCodeBefore,
                                verifiedDate = user.verifiedDate,
                                packages = user.packages?.filterNotNull()
                            )
                        )
                    )
                }
                dataManager.sourceChannelManager.reset()
            } else {
                setUserData(
                    dataManager.context.getString(R.string.verifyTime),
                    user.verifiedDate?.toString() ?: "0"
                )
            }
        }
    }

    fun onLoginCompleted() {

    }

    /**
     * Uses the username left in loginRequest by an earlier login or resendCode call; all three
     * parameters may be null.
     */
    fun confirmData(
        apiCallback: ApiCallback?,
        token: String? = null,
        otpCode: String? = null,
        giftCode: String? = null
    ) {
        loadingLiveData.value = true
        viewModelScope.launch {

            val response: ApiResponse<User?>? = try {

                apiCallback?.onStart()

                val result = withContext(Dispatchers.IO) {
                    val confirmResponse = dataManager.networkManager.accountApi.confirmAccount(
                        ConfirmRequest(
                            username = loginRequest.username,
                            skuToken = token,
                            giftCode = giftCode,
                            sourceChannel = dataManager.sourceChannelManager.getUserSourceChannel(),
                            freePackage = freePackage,
                            code = otpCode,
                            type = LOGIN_TYPE_ANDROID,
                            appLog = AppLogModel(phoneNo = loginRequest.username)
                        )
                    )

                    // Besides success, statuses 73, 78, 83 and 85 are accepted; any other failure
                    // returns early and skips the invite-code lookup.
                    if (confirmResponse.isSuccessful.not() &&
                        !intArrayOf(73, 78, 83, 85).contains(confirmResponse.statusCode ?: -1)
                    ) {
                        return@withContext confirmResponse
                    }

                    // Runs inside the same IO block, so if this call throws, the whole
                    // confirmation goes to the catch even though the account was already
                    // confirmed.
                    val inviteCodeResponse = dataManager.networkManager.rewardApi
                        .getInviteCodeByCustomerId(confirmResponse.data?.token)
                    // When the confirmation carries no user data, the assignment does nothing and
                    // the invite code is dropped.
                    confirmResponse.data?.inviteCode = inviteCodeResponse.data?.code
                    confirmResponse
                }

                // This repeats the check made inside the IO block, because an early-returned
                // failure has to be thrown here to reach the catch.
                if (result.isSuccessful.not() &&
                    !intArrayOf(73, 78, 83, 85).contains(result.statusCode ?: -1)
                ) {
                    Logger.d(result.message)
                    throw ServerException(result.statusCode, result.message)
                }

                apiCallback?.onFinish()
                result

            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // The mapped error is posted again as an HttpException, with -100 as the code
                    // when none is known, in addition to the raw exception that handleError posts.
                    val error = handleError(apiCallback, e)
                    loadingLiveData.value = false
                    errorLiveData.postValue(HttpException(error.code ?: -100, error.message))
                }
                null
            }
            response?.let {
                if (it.isSuccessful.not() && !intArrayOf(73, 78, 83, 85).contains(it.statusCode ?: -1)) {
                    apiCallback?.onFinish()
                    loadingLiveData.value = false
                    errorLiveData.postValue(HttpException(it.statusCode ?: -1, it.message))
                } else {
                    // Statuses 83 and 85 stop the spinner and report the message but still deliver
                    // the user; 73 and 78 proceed without an error post.
                    if (it.statusCode == 83 || it.statusCode == 85) {
                        loadingLiveData.value = false
                        errorLiveData.postValue(HttpException(it.statusCode ?: -1, it.message))
                    }
                    // For example, if freePackage is true and the login response says the free
                    // package was already used, freePackage becomes false.
                    if (freePackage) {
                        loginResponseLiveData.value?.let { loginResponse ->
                            freePackage = !loginResponse.usedFreePackageBefore
                        }
                    }
                    onLoginCompleted()
                    confirmUserLiveData.postValue(it.data)
                }
            }
        }
    }

    /**
     * This call takes no callback, and any unsuccessful result is thrown, so a response that
     * reaches the let block below has succeeded.
     */
    fun guestLogin() {
        viewModelScope.launch {
            val response: ApiResponse<User?>? = try {
                val result = withContext(Dispatchers.IO) {
                    dataManager.networkManager.accountApi.loginGuest(LoginGuestRequest())
                }
                if (result.isSuccessful.not()) {
                    Logger.d(result.message)
                    throw ServerException(result.statusCode, result.message)
                }
                result
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    handleError(null, e)
                }
                null
            }

            response?.let {
                if (it.isSuccessful)
                    guestUserLiveData.postValue(it.data)
                else {
                    Logger.d(it.message)
                    errorLiveData.postValue(HttpException(it.statusCode ?: -1, it.message))
                }
            }
        }
    }


    /**
     * Has no status-code exceptions: any unsuccessful result is thrown and ends in handleError.
     */
    fun checkCustomerStatus(
        apiCallback: ApiCallback?,
        user: User,
        isPortalLogin: Boolean
    ) {

        viewModelScope.launch {
            val response: ApiResponse<CheckCustomerStatusResponse>? = try {
                apiCallback?.onStart()
                val result = withContext(Dispatchers.IO) {
                    dataManager.networkManager.accountApi.checkCustomerStatus()
                }
                if (result.isSuccessful.not()) {
                    Logger.d(result.message)
                    throw ServerException(result.statusCode, result.message)
                }
                apiCallback?.onFinish()
                result
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    handleError(apiCallback, e)
                    loadingLiveData.value = false
                }
                null
            }

            response?.let {
                // Cleared here as well as in the catch, since the two paths are exclusive.
                loadingLiveData.value = false
                // The response data is asserted non-null before it is packed with the user and
                // portal flag.
                customerStatusLiveData.postValue(Triple(it.data!!, user, isPortalLogin))
            }
        }
    }

    companion object {
        /**
         * Sent as the type field in the login, resend and confirm requests.
         */
        private const val LOGIN_TYPE_ANDROID = 3
    }

    val combinedLiveData = MediatorLiveData<String>()
}
