/*
 * Backs a settings screen: it stores the signed-in user locally and drives network calls for
 * customer status, a settings banner, profile load and update, avatar upload and removal, and
 * mobile-app info. Each network method launches a coroutine in viewModelScope, runs the API call
 * on Dispatchers.IO, and turns a response whose isSuccessful is false into a ServerException. Data
 * goes to one of the SingleLiveEvent fields, and any exception goes to the inherited
 * errorLiveData. The screen should observe those fields before calling the load methods, or it can
 * miss what they post. dataManager is shared by every method, and the callback property is used by
 * updateProfile and uploadAvatar.
 */
package org.sollador.android.ui.fragment.setting

import android.app.Dialog
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.viewModelScope
import app.adapter.capitalizeFirst
import app.banner.BannerDispatcher.Companion.BannerPlacement
import callback.ApiCallback
import app.dialog.MimeTypeHelper
import app.livedata.SingleLiveEvent
import app.logging.Logger
import app.ui.base.BaseViewModel
import com.google.gson.Gson
import di.component.AppComponent
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import ir.elbevan.app.R
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import org.sollador.android.core.model.User
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.request.Request
import org.sollador.android.model.request.UpdateCustomerProfileRequest
import org.sollador.android.model.response.CheckCustomerStatusResponse
import org.sollador.android.model.response.UserDto
import org.sollador.android.model.response.banner.BannerResponse
import retrofit2.HttpException

/**
 * The AppComponent is handed to BaseViewModel, and the methods below reach the account, network
 * and advertise managers through the inherited dataManager.
 */
class FragmentSettingViewModel(dataManager: AppComponent) :
    BaseViewModel(dataManager) {
    /**
     * Created on first access. It receives the User returned by removeAvatar, updateProfile and
     * uploadAvatar. The value can be null from the first two, because they post result.data
     * without a null check.
     */
    val userLiveData: SingleLiveEvent<User> by lazy { SingleLiveEvent<User>() }
    /**
     * Fed only by loadProfile, which posts result.data as is, so observers may receive null.
     */
    val profileLiveData: SingleLiveEvent<UserDto> by lazy { SingleLiveEvent<UserDto>() }

    /**
     * Persists the edited user through accountManager. It either builds a new stored User or
     * mutates the stored one in place, then also writes the first name and avatar as separate
     * account values.
     */
    fun saveUser(user: User) {
        // When no user is stored yet, a fresh User is assembled. Its identity fields come from
        // accountManager, not from the argument, and lastName is not copied in this branch.
        if (dataManager.accountManager.user == null) {
            dataManager.accountManager.setUser(User().apply {
                firstName = capitalizeFirst(user.firstName)
                avatarUrl = user.avatarUrl ?: ""
                userName = dataManager.accountManager.userName
                phoneNo = dataManager.accountManager.userPhone
                inviteCode = dataManager.accountManager.getUserData(
                    dataManager.accountManager.context.getString(R.string.inviteCode)
                )
            })
        } else {
            // apply returns its receiver, so the stored instance itself gets the new names and
            // avatar and is then handed back to setUser.
            dataManager.accountManager.user!!.apply {
                firstName = capitalizeFirst(user.firstName)
                lastName = capitalizeFirst(user.lastName)
                avatarUrl = user.avatarUrl ?: ""
            }.apply { dataManager.accountManager.setUser(this) }
        }
        // Runs in both branches, so these account values match the stored User after either path.
        dataManager.accountManager.setFirstName(capitalizeFirst(user.firstName))
        dataManager.accountManager.setAvatar(user.avatarUrl ?: "")
    }

    /**
     * Fed only by loadCustomerStatus, and only when the response carries non-null data.
     */
    val customerStatusLiveData: SingleLiveEvent<CheckCustomerStatusResponse> by lazy { SingleLiveEvent<CheckCustomerStatusResponse>() }
    /**
     * Carries the requestCode passed to loadClientInfo rather than any response content, so an
     * observer can tell which caller's request finished.
     */
    val clientInfoLiveData: SingleLiveEvent<Int> by lazy { SingleLiveEvent<Int>() }

    /** Asks the server for the customer's status again; the settings screen shows what it answers. */
    fun loadCustomerStatus() {
        viewModelScope.launch {
            try {
                // viewModelScope launches on the main dispatcher, so the call is moved to IO and
                // execution comes back to main for the checks and posts below.
                val response = withContext(Dispatchers.IO) { dataManager.networkManager.accountApi.checkCustomerStatus() }
                if (!response.isSuccessful) throw ServerException(response.statusCode, response.message)
                // A successful response with null data posts nothing and reports no error, so
                // observers just see no update.
                response.data?.let { customerStatusLiveData.postValue(it) }
            } catch (exception: Exception) {
                // Any failure is logged and sent to errorLiveData, including the ServerException
                // thrown above. customerStatusLiveData is left untouched.
                Logger.error(exception)
                errorLiveData.postValue(exception)
            }
        }
    }
    /**
     * Created eagerly, unlike the lazy fields. loadBanner posts to it on every path, so observers
     * always get a response after a load request.
     */
    val bannerLiveData: SingleLiveEvent<BannerResponse> = SingleLiveEvent<BannerResponse>()

    /**
     * Loads banners for the settings placement. It posts an empty BannerResponse when offline or
     * when the request fails, so the screen is never left waiting.
     */
    fun loadBanner() {
        dataManager.accountManager.firstName
        viewModelScope.launch {
            // The default value is what gets posted if the device is offline or the request below
            // throws.
            var result = BannerResponse()

            // If there's no connection don't make the request
            if (!dataManager.advertiseManager.isConnected)
                // Offline, it posts the empty response and returns at once, making no network call
                // and posting no error.
                return@launch bannerLiveData.postValue(result)

            try {
                // The request uses the SETTING placement id and fixed paging and order arguments.
                // Unsuccessful responses throw ServerException, and a null data field makes data!!
                // throw, which is also caught below, so result keeps its empty default.
                result = withContext(Dispatchers.IO) {
                    dataManager.networkManager.contentApi.getBannerList(
                        BannerPlacement.SETTING.id,
                        1,
                        "random"
                    )
                }.apply {
                    if (!isSuccessful) {
                        Logger.error(message)
                        throw ServerException(statusCode, message)
                    }
                }.data!!
            } catch (exception: Exception) {
                withContext(Dispatchers.Main) {
                    errorLiveData.postValue(exception)
                    "Exception ${exception.message}".let { errorTitle ->
                        exception.printStackTrace()
                        Logger.error(exception)
                        when (exception) {
                            is HttpException -> {
                                try {
                                    val body: ErrorResponse = Gson().fromJson(
                                        exception.response()?.errorBody()?.string(),
                                        ErrorResponse::class.java
                                    )
                                    body.errorType = ErrorType.NETWORK
                                    body
                                } catch (e: Exception) {
                                    ErrorResponse(
                                        exception.localizedMessage,
                                        code = exception.response()?.code(),
                                        errorType = ErrorType.UNKNOWN
                                    )
                                }
                            }
                            is SocketTimeoutException -> ErrorResponse(errorType = ErrorType.TIMEOUT)
                            is IOException -> ErrorResponse(errorType = ErrorType.NETWORK)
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
            }
            // Reached after both success and caught failure, so a failed load yields an error
            // event followed by an empty banner response.
            bannerLiveData.postValue(result)
        }
    }

    /**
     * Asks the server to delete the avatar and posts the User the server returns. There is no
     * progress callback and no dialog, so failures reach the screen only through errorLiveData.
     */
    fun removeAvatar() {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    dataManager.networkManager.accountApi.removeCustomerAvatar()
                }.apply {
                    if (!isSuccessful) {
                        Logger.error(message)
                        throw ServerException(statusCode, message)
                    }
                }
                // result.data is posted without a null check, so a successful response with no
                // body sends null to userLiveData.
                userLiveData.postValue(result.data)
            } catch (exception: Exception) {
                withContext(Dispatchers.Main) {
                    // Failures are posted from the main dispatcher, and userLiveData gets nothing
                    // in that case.
                    errorLiveData.postValue(exception)
                    "Exception ${exception.message}".let { errorTitle ->
                        exception.printStackTrace()
                        Logger.error(exception)
                        when (exception) {
                            is HttpException -> {
                                try {
                                    val body: ErrorResponse = Gson().fromJson(
                                        exception.response()?.errorBody()?.string(),
                                        ErrorResponse::class.java
                                    )
                                    body.errorType = ErrorType.NETWORK
                                    body
                                } catch (e: Exception) {
                                    ErrorResponse(
                                        exception.localizedMessage,
                                        code = exception.response()?.code(),
                                        errorType = ErrorType.UNKNOWN
                                    )
                                }
                            }
                            is SocketTimeoutException -> ErrorResponse(errorType = ErrorType.TIMEOUT)
                            is IOException -> ErrorResponse(errorType = ErrorType.NETWORK)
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
            }
        }
    }

    /**
     * Sends the profile edit wrapped in a Request and posts the updated User. The request may be
     * null and is wrapped as is. The dialog is shown only when the update fails.
     */
    fun updateProfile(request: UpdateCustomerProfileRequest?, dialog: Dialog?) {
        viewModelScope.launch {
            // onStart runs before the try, so every call gets onStart, and both the success and
            // failure paths below call onFinish exactly once.
            callback?.onStart()
            try {
                val result = withContext(Dispatchers.IO) {
                    dataManager.networkManager.accountApi.updateCustomerProfile(
                        Request(
                            request
                        )
                    )
                }.apply {
                    // An unsuccessful response is converted to ServerException, which routes it
                    // into the same failure path as transport errors.
                    if (!isSuccessful) {
                        Logger.error(message)
                        throw ServerException(statusCode, message)
                    }
                }
                // onFinish runs before the user is posted, so progress UI is closed by the time
                // observers see the update.
                callback?.onFinish()
                userLiveData.postValue(result.data)
            } catch (exception: Exception) {
                withContext(Dispatchers.Main) {
                    errorLiveData.postValue(exception)
                    "Exception ${exception.message}".let { errorTitle ->
                        exception.printStackTrace()
                        Logger.error(exception)
                        when (exception) {
                            is HttpException -> {
                                try {
                                    val body: ErrorResponse = Gson().fromJson(
                                        exception.response()?.errorBody()?.string(),
                                        ErrorResponse::class.java
                                    )
                                    body.errorType = ErrorType.NETWORK
                                    body
                                } catch (e: Exception) {
                                    ErrorResponse(
                                        exception.localizedMessage,
                                        code = exception.response()?.code(),
                                        errorType = ErrorType.UNKNOWN
                                    )
                                }
                            }
                            is SocketTimeoutException -> ErrorResponse(errorType = ErrorType.TIMEOUT)
                            is IOException -> ErrorResponse(errorType = ErrorType.NETWORK)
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
                    // On failure, onFinish runs on the main dispatcher after the error is posted,
                    // and the optional dialog is then shown.
                    callback?.onFinish()
                    // dialog is shown only on this failure path, and a null dialog is skipped.
                    dialog?.show()
                }
            }
        }
    }

    /**
     * Compresses the picked image, uploads it as the new avatar and posts the returned User.
     * Compression errors and upload errors both post to errorLiveData and show the dialog, but
     * only the upload path calls onStart and onFinish.
     */
    fun uploadAvatar(imageUri: Uri, dialog: Dialog?) {
        viewModelScope.launch {
            // toFile() accepts only file-scheme URIs. If it or the compression throws, the error
            // is posted and the dialog shown; onFinish does not run since onStart has not run yet.
            val compressed = try {
                // The image is scaled toward a width of 500 and re-encoded as JPEG at quality 70
                // before upload, so the request body is the compressed copy and not the original
                // file.
                Compressor.compress(dataManager.context, imageUri.toFile()) {
                    default(width = 500, format = Bitmap.CompressFormat.JPEG, quality = 70)
                }
            } catch (exception: Exception) {
                Logger.error(exception)
                errorLiveData.postValue(exception)
                dialog?.show()
                return@launch
            }
            // Past this point compressed is a file, because every compression failure returned
            // from the coroutine above.
            compressed.also { file ->
                val callback = callback
                try {
                    // onStart is inside the try, so it pairs with an onFinish on either the
                    // success path or the failure path.
                    callback?.onStart()
                    val result = withContext(Dispatchers.IO) {
                        dataManager.networkManager.accountApi.updateCustomerAvatar(
                            file.asRequestBody(
                                (MimeTypeHelper.getMimeType(file) ?: "*/*").toMediaType()
                            )
                        )
                    }.apply {
                        if (!isSuccessful) {
                            Logger.error(message)
                            throw ServerException(statusCode, message)
                        }
                    }
                    // data!! throws a NullPointerException when a successful response has no data.
                    // That exception takes the failure path, so onFinish runs, the error is posted
                    // and the dialog is shown.
                    val user = result.data!!
                    callback?.onFinish()
                    userLiveData.postValue(user)
                } catch (exception: Exception) {
                    withContext(Dispatchers.Main) {
                        // onFinish comes first on failure, so progress UI closes before the error
                        // event and the dialog.
                        callback?.onFinish()
                        errorLiveData.postValue(exception)
                        "Exception ${exception.message}".let { errorTitle ->
                            exception.printStackTrace()
                            Logger.error(exception)
                            when (exception) {
                                is HttpException -> {
                                    try {
                                        val body: ErrorResponse = Gson().fromJson(
                                            exception.response()?.errorBody()?.string(),
                                            ErrorResponse::class.java
                                        )
                                        body.errorType = ErrorType.NETWORK
                                        body
                                    } catch (e: Exception) {
                                        ErrorResponse(
                                            exception.localizedMessage,
                                            code = exception.response()?.code(),
                                            errorType = ErrorType.UNKNOWN
                                        )
                                    }
                                }
                                is SocketTimeoutException -> ErrorResponse(errorType = ErrorType.TIMEOUT)
                                is IOException -> ErrorResponse(errorType = ErrorType.NETWORK)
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
                        // As in the compression failure above, the dialog is shown only after an
                        // error has been posted.
                        dialog?.show()
                    }
                }
            }

        }
    }

    /**
     * The callback parameter shadows the inherited property, so progress is reported only to the
     * caller's callback. A null callback simply skips onStart and onFinish.
     */
    fun loadClientInfo(requestCode: Int, callback: ApiCallback?) {
        viewModelScope.launch {
            try {
                callback?.onStart()
                // The response is used only for its success check, and none of its content is
                // posted.
                withContext(Dispatchers.IO) {
                    dataManager.networkManager.mobileAppApi.getMobileAppInfo()
                }.apply {
                    if (!isSuccessful) {
                        Logger.error(message)
                        throw ServerException(statusCode, message)
                    }
                }
                callback?.onFinish()
                // On success the caller's requestCode is echoed after onFinish. For example,
                // loadClientInfo(7, cb) ends with clientInfoLiveData receiving 7.
                clientInfoLiveData.postValue(requestCode)
            } catch (exception: Exception) {
                withContext(Dispatchers.Main) {
                    // On failure clientInfoLiveData gets nothing, so observers must watch
                    // errorLiveData to learn that the request ended.
                    callback?.onFinish()
                    errorLiveData.postValue(exception)
                    "Exception ${exception.message}".let { errorTitle ->
                        exception.printStackTrace()
                        Logger.error(exception)
                        when (exception) {
                            is HttpException -> {
                                try {
                                    val body: ErrorResponse = Gson().fromJson(
                                        exception.response()?.errorBody()?.string(),
                                        ErrorResponse::class.java
                                    )
                                    body.errorType = ErrorType.NETWORK
                                    body
                                } catch (e: Exception) {
                                    ErrorResponse(
                                        exception.localizedMessage,
                                        code = exception.response()?.code(),
                                        errorType = ErrorType.UNKNOWN
                                    )
                                }
                            }
                            is SocketTimeoutException -> ErrorResponse(errorType = ErrorType.TIMEOUT)
                            is IOException -> ErrorResponse(errorType = ErrorType.NETWORK)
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
            }
        }
    }

    /**
     * Fetches the customer together with the profile and posts the result to profileLiveData, with
     * no progress callback or dialog.
     */
    fun loadProfile() {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    dataManager.networkManager.accountApi.getCustomerWithProfile()
                }.apply {
                    if (!isSuccessful) {
                        Logger.error(message)
                        throw ServerException(statusCode, message)
                    }
                }
                // Posted without a null check, so observers must handle a null UserDto when a
                // successful response has no data.
                profileLiveData.postValue(result.data)
            } catch (exception: Exception) {
                withContext(Dispatchers.Main) {
                    // Failures reach the screen only through errorLiveData, and profileLiveData
                    // keeps its previous value.
                    errorLiveData.postValue(exception)
                    "Exception ${exception.message}".let { errorTitle ->
                        exception.printStackTrace()
                        Logger.error(exception)
                        when (exception) {
                            is HttpException -> {
                                try {
                                    val body: ErrorResponse = Gson().fromJson(
                                        exception.response()?.errorBody()?.string(),
                                        ErrorResponse::class.java
                                    )
                                    body.errorType = ErrorType.NETWORK
                                    body
                                } catch (e: Exception) {
                                    ErrorResponse(
                                        exception.localizedMessage,
                                        code = exception.response()?.code(),
                                        errorType = ErrorType.UNKNOWN
                                    )
                                }
                            }
                            is SocketTimeoutException -> ErrorResponse(errorType = ErrorType.TIMEOUT)
                            is IOException -> ErrorResponse(errorType = ErrorType.NETWORK)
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
            }
        }
    }


}
