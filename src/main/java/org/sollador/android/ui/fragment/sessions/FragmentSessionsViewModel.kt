/*
 * Loads customer sessions and revokes one session through the account API, running each request on
 * the IO dispatcher inside viewModelScope. A successful load fills sessions and deviceCount before
 * posting the status code, so observers of statusCodeLiveData can read both fields when it fires.
 * A successful revoke removes the item and then posts the position it was given. Both calls turn a
 * response flagged unsuccessful into a ServerException, so every failure takes one catch path that
 * posts the raw exception to errorLiveData and maps it to an ErrorResponse.
 */
package org.sollador.android.ui.fragment.sessions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import di.component.AppComponent
import app.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.Gson
import java.io.IOException
import java.net.SocketTimeoutException
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.request.RevokeSession
import org.sollador.android.model.response.CustomerSessionsItem
import retrofit2.HttpException

class FragmentSessionsViewModel(dataManager: AppComponent) : BaseViewModel(dataManager) {
    /**
     * Shared by both calls: getSessionsList adds to it and revokeSession removes from it.
     */
    val sessions = ArrayList<CustomerSessionsItem>()
    var deviceCount: Int = 0
    val statusCodeLiveData = MutableLiveData<Int>()
    val revokedPositionLiveData = MutableLiveData<Int>()

    fun getSessionsList() {
        viewModelScope.launch {
            val response = try {
                // onStart runs before the request. onFinish runs on the success path after the
                // check below; when the check throws, the catch block calls it instead.
                callback?.onStart()
                withContext(Dispatchers.IO) {
                    dataManager.networkManager.accountApi.getCustomerSessions()
                }.also {
                    // Only an explicit false throws. A null response or a null flag passes
                    // through; a null response then skips the success block.
                    if (it?.isSuccessful == false) {
                        Logger.d(it.message)
                        throw ServerException(it.statusCode, it.message)
                    }
                    callback?.onFinish()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    callback?.onFinish()
                    // The raw exception goes to errorLiveData before any mapping, so observers see
                    // the original type.
                    errorLiveData.postValue(e)
                    e.printStackTrace()
                    Logger.d(e)
                    // The mapped error is not passed on from here
                    when (e) {
                        is HttpException -> try {
                            // Tries to read the server's error body as an ErrorResponse; if
                            // parsing fails, the catch falls back to the exception message and
                            // HTTP code.
                            Gson().fromJson(
                                e.response()?.errorBody()?.string(),
                                ErrorResponse::class.java
                            ).apply { this.errorType = ErrorType.NETWORK }
                        } catch (ex: Exception) {
                            ErrorResponse(
                                e.localizedMessage,
                                code = e.response()?.code(),
                                errorType = ErrorType.UNKNOWN
                            )
                        }
                        is SocketTimeoutException -> ErrorResponse(
                            errorType = ErrorType.TIMEOUT
                        )
                        is IOException -> ErrorResponse(
                            errorType = ErrorType.NETWORK
                        )
                        is ServerException -> ErrorResponse(
                            e.message,
                            code = e.statusCode,
                            errorType = ErrorType.NETWORK
                        )
                        else -> ErrorResponse(message = e.localizedMessage, errorType = ErrorType.UNKNOWN)
                    }
                }
                // Returning null from the catch makes the success block below a no-op.
                null
            }
            response?.let {
                // A missing data object or a null count gives 0.
                deviceCount = it.data?.numberOfDeviceCanUse ?: 0
                // Null entries are dropped, so a list of [a, null, b] adds only a and b.
                sessions.addAll((it.data?.sessionsList ?: emptyList()).filterNotNull())
                statusCodeLiveData.postValue(it.statusCode)
            }
        }
    }

    /**
     * position is not checked against sessions; it is only echoed back on success.
     */
    fun revokeSession(item: CustomerSessionsItem, position: Int, onError: ((String) -> Unit)?) {
        viewModelScope.launch {
            val response = try {
                withContext(Dispatchers.IO) {
                    // The request identifies the session by the item's customerId and deviceAgent.
                    dataManager.networkManager.accountApi
                        .revokeSessions(RevokeSession(item.customerId, item.deviceAgent))
                }.also {
                    if (it?.isSuccessful == false) {
                        Logger.d(it.message)
                        throw ServerException(it.statusCode, it.message)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    errorLiveData.postValue(e)
                    e.printStackTrace()
                    Logger.d(e)
                    when (e) {
                        is HttpException -> try {
                            Gson().fromJson(
                                e.response()?.errorBody()?.string(),
                                ErrorResponse::class.java
                            ).apply { this.errorType = ErrorType.NETWORK }
                        } catch (ex: Exception) {
                            ErrorResponse(
                                e.localizedMessage,
                                code = e.response()?.code(),
                                errorType = ErrorType.UNKNOWN
                            )
                        }
                        is SocketTimeoutException -> ErrorResponse(
                            errorType = ErrorType.TIMEOUT
                        )
                        is IOException -> ErrorResponse(
                            errorType = ErrorType.NETWORK
                        )
                        is ServerException -> ErrorResponse(
                            e.message,
                            code = e.statusCode,
                            errorType = ErrorType.NETWORK
                        )
                        else -> ErrorResponse(message = e.localizedMessage, errorType = ErrorType.UNKNOWN)
                    }.let {
                        // A null message is passed on as an empty string, so onError always
                        // receives a non-null value.
                        onError?.invoke(it.message ?: "")
                    }
                }
                null
            }
            response?.let {
                // Removal uses equals on the item, and nothing happens if the item is no longer in
                // the list.
                sessions.remove(item)
                revokedPositionLiveData.postValue(position)
            }
        }
    }
}
