/*
 * Fetches and updates age-related account data through accountApi and publishes the results as
 * LiveData for a fragment to observe. Each public action starts a coroutine in viewModelScope and
 * runs the call on Dispatchers.IO. A wrapped ApiResponse that is not successful is raised as a
 * ServerException. Any exception goes to handleError, which posts to errorLiveData and
 * errorMessageLiveData. A body of the expected type is posted to its own LiveData. Building the
 * ViewModel already requests the current profile, so userInfo fills without an explicit call.
 */
package org.sollador.android.ui.fragment.age

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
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
import org.sollador.android.model.request.Request
import org.sollador.android.model.request.UpdateCustomerProfileRequest
import org.sollador.android.model.request.confirmAge.ConfirmAgeCodeReq
import org.sollador.android.model.response.DefaultResponse
import org.sollador.android.model.response.GetAgeRange
import org.sollador.android.model.response.UserDto
import org.sollador.android.model.response.confirmAge.ConfirmAgCodeResult
import org.sollador.android.model.response.confirmAge.ConfirmAge
import org.sollador.android.model.response.confirmAge.ConfirmAgeCodeRes
import retrofit2.HttpException
import network.ApiResponse

class FragmentAgesViewModel(dataManager: AppComponent) : BaseViewModel(dataManager) {


    /**
     * Backing holders for each result. No sources are added to them here, so they serve only as
     * writable holders behind the read-only getters.
     */
    private val ageRangeLiveData = MediatorLiveData<GetAgeRange>()
    private val confirmAgeLiveData = MediatorLiveData<ConfirmAge>()
    private val confirmAgeCodeLiveData = MediatorLiveData<ConfirmAgCodeResult>()
    private val defaultResponseLiveData = MediatorLiveData<DefaultResponse>()
    private val userInfoLiveData = MediatorLiveData<ApiResponse<UserDto>>()
    private val errorMessageLiveData = MediatorLiveData<String>()
    private val permissionCodeLiveData = MediatorLiveData<DefaultResponse>()

    /**
     * Runs at construction. Because LiveData keeps its latest value, an observer that attaches
     * after the response arrives still receives the profile.
     */
    init {
        getCurrentAge()
    }

    /**
     * Sends the entered code for confirmation. A reply whose result is null is still reported as
     * an error, built from its status and message.
     */
    fun confirmAge(code: String) {
        viewModelScope.launch {
            val response = try {
                val body = withContext(Dispatchers.IO) {
                    dataManager.networkManager.accountApi.confirmPermissionCode(ConfirmAgeCodeReq(code))
                }
                // A wrapped response that reports failure is turned into a ServerException
                (body as? ApiResponse<*>)?.let {
                    if (!it.isSuccessful) {
                        Logger.d(it.message)
                        throw ServerException(it.statusCode, it.message)
                    }
                }
                body
            } catch (e: Exception) {
                // Any failure, including the ServerException thrown just above, lands here.
                // Returning null makes the type check below skip, so no result is posted.
                withContext(Dispatchers.Main) {
                    handleError(e, null)
                }
                null
            }
            (response as? ConfirmAgeCodeRes)?.run {
                // postValue returns Unit, never null, so the elvis branch runs only when result
                // itself is null.
                result?.let { confirmAgeCodeLiveData.postValue(it) }
                    ?: handleError(ServerException(status, message), null)
            }
        }
    }

    fun getAgeRangeLiveData(): LiveData<GetAgeRange> {
        return ageRangeLiveData
    }


    /**
     * Not called from init. A caller must invoke it before ageRangeLiveData receives anything, and
     * only a body that is a GetAgeRange is posted.
     */
    fun getAgeRange() {
        viewModelScope.launch {
            val response = try {
                val body = withContext(Dispatchers.IO) {
                    dataManager.networkManager.accountApi.getAgeRange()
                }
                (body as? ApiResponse<*>)?.let {
                    if (!it.isSuccessful) {
                        Logger.d(it.message)
                        throw ServerException(it.statusCode, it.message)
                    }
                }
                body
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    handleError(e, null)
                }
                null
            }
            (response as? GetAgeRange)?.run {
                ageRangeLiveData.postValue(this)
            }
        }
    }

    fun getConfirmAgeCode(): LiveData<ConfirmAgCodeResult> {
        return confirmAgeCodeLiveData
    }

    fun getUserInfo(): LiveData<ApiResponse<UserDto>> {
        return userInfoLiveData
    }

    fun getCurrentAge() {
        viewModelScope.launch {
            val response = try {
                val body = withContext(Dispatchers.IO) {
                    dataManager.networkManager.accountApi.getCustomerWithProfile()
                }
                (body as? ApiResponse<*>)?.let {
                    if (!it.isSuccessful) {
                        Logger.d(it.message)
                        throw ServerException(it.statusCode, it.message)
                    }
                }
                body
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    handleError(e, null)
                }
                null
            }
            (response as? ApiResponse<UserDto>)?.run {
                userInfoLiveData.postValue(this)
            }
        }
    }


    fun getErrorMessageLiveData(): LiveData<String> {
        return errorMessageLiveData
    }

    /**
     * The response is posted through permissionCodeResponse, which returns the same object as
     * permissionCodeLiveData.
     */
    fun getPermissionCode() {
        viewModelScope.launch {
            val response = try {
                val body = withContext(Dispatchers.IO) {
                    dataManager.networkManager.accountApi.getPermissionCode()
                }
                (body as? ApiResponse<*>)?.let {
                    if (!it.isSuccessful) {
                        Logger.d(it.message)
                        throw ServerException(it.statusCode, it.message)
                    }
                }
                body
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    handleError(e, null)
                }
                null
            }
            (response as? DefaultResponse)?.run {
                permissionCodeResponse.postValue(this)
            }
        }
    }

    /**
     * Unlike the other getters, this exposes the MediatorLiveData itself rather than a LiveData
     * view.
     */
    val permissionCodeResponse: MediatorLiveData<DefaultResponse>
        get() = permissionCodeLiveData

    val defaultResponse: LiveData<DefaultResponse>
        get() = defaultResponseLiveData

    val confirmAge: LiveData<ConfirmAge>
        get() = confirmAgeLiveData

    /**
     * Saves the chosen age range and name on the profile, then posts the reply to confirmAge when
     * it is a ConfirmAge.
     */
    fun updateAgeRange(ageRangeId: Int, name: String, userId: String?) {
        viewModelScope.launch {
            val response = try {
                val body = withContext(Dispatchers.IO) {

                    // The token is read inside the IO block, at call time, so it reflects the
                    // account state when the request is sent.
                    val token = dataManager.accountManager.authToken
                    // A null or empty token sends a null authorization value. Otherwise it is
                    // prefixed, for example "abc" becomes "Bearer abc".
                    val fullToken = if (token == null || TextUtils.isEmpty(token)) {
                        null
                    } else {
                        "Bearer $token"
                    }
                    dataManager.networkManager.accountApi.updateCustomerProfileWithToken(
                        userId,
                        fullToken,
                        Request(
                            UpdateCustomerProfileRequest().apply {
                                // Only firstName and ageRangeId are set on the new request. Other
                                // profile fields keep the defaults of
                                // UpdateCustomerProfileRequest.
                                this.firstName = name
                                this.ageRangeId = ageRangeId
                            }
                        )
                    )
                }

                (body as? ApiResponse<*>)?.let {
                    if (!it.isSuccessful) {
                        Logger.d(it.message)
                        throw ServerException(it.statusCode, it.message)
                    }
                }
                body
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    handleError(e, null)
                }
                null
            }
            (response as? ConfirmAge)?.run {
                confirmAgeLiveData.postValue(this)
            }
        }
    }

    /**
     * Every caller here passes a null callback, so only the LiveData and logging paths run. The
     * raw exception goes to errorLiveData, and a display string goes to errorMessageLiveData. The
     * branch order matters: SocketTimeoutException is a subclass of IOException, so it must be
     * tested first, or timeouts would get the generic network message.
     */
    private fun handleError(e: Exception, callback: ApiCallback?) {
        callback?.onError()
        errorLiveData.postValue(e)
        e.printStackTrace()
        Logger.d(e)

        var message = ""

        if (e is HttpException) {
            var errorResponse: ErrorResponse
            // Parses the server's JSON error body into an ErrorResponse. Any failure here, such as
            // a missing or malformed body, falls back to an UNKNOWN error that keeps the exception
            // text and the HTTP status code.
            try {
                val gson = Gson()
                errorResponse =
                    gson.fromJson(e.response()?.errorBody()?.string(), ErrorResponse::class.java)
                errorResponse.errorType = ErrorType.NETWORK
            } catch (ex: Exception) {
                errorResponse = ErrorResponse(
                    errorType = ErrorType.UNKNOWN,
                    message = e.localizedMessage,
                    code = e.response()?.code()
                )
            }
            // If the parsed error has no message, an empty string is still posted, so observers
            // can receive blank text.
            message = errorResponse.message.orEmpty()
            errorMessageLiveData.postValue(message)
        } else if (e is SocketTimeoutException) {

            // The text comes from whatever message ErrorResponse carries for a TIMEOUT error built
            // without an explicit message.
            message = ErrorResponse(errorType = ErrorType.TIMEOUT).message.orEmpty()
            errorMessageLiveData.postValue(message)
        } else if (e is IOException) {
            message = ErrorResponse(errorType = ErrorType.NETWORK).message.orEmpty()
            errorMessageLiveData.postValue(message)
        } else if (e is ServerException) {
            // This covers the statusCode and message taken from an unsuccessful ApiResponse or
            // from an empty confirmation result.
            message = ErrorResponse(
                errorType = ErrorType.NETWORK,
                message = e.message,
                code = e.statusCode
            ).message.orEmpty()
            errorMessageLiveData.postValue(message)
        } else {
            // This is the fallback for every other exception type; it uses the exception's
            // localized message.
            message =
                ErrorResponse(errorType = ErrorType.UNKNOWN, message = e.localizedMessage).message.orEmpty()
            errorMessageLiveData.postValue(message)
        }
    }
}
