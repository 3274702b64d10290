/*
 * Loads app messages for the notifications screen and hands them to caller-supplied callbacks.
 * getMessages runs the request on the IO dispatcher inside viewModelScope and brackets it with the
 * inherited callback's onStart and onFinish. A response whose body reports failure is raised as a
 * ServerException, so it follows the same catch path as transport errors. Each caught exception is
 * posted to errorLiveData and also turned into a message string for onError. onSuccess is reached
 * only when the request succeeded.
 */
package org.sollador.android.ui.fragment.notifications

import androidx.lifecycle.viewModelScope
import network.ApiListResponse
import network.ApiResponse
import app.ui.base.BaseViewModel
import com.google.gson.Gson
import di.component.AppComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Logger
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.response.appMessage.AppMessage
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

class FragmentNotificationsViewModel(dataManager: AppComponent) : BaseViewModel(dataManager) {

    fun getMessages(onSuccess: ((messages: List<AppMessage>) -> Unit)?, onError: ((t: Throwable) -> Unit)?) {
        viewModelScope.launch {
            // This is declared outside the try so the code after it can tell whether the request
            // got through. It stays null after any exception.
            var response: ApiListResponse<AppMessage?>? = null
            try {
                callback?.onStart()

                withContext(Dispatchers.IO) {
                    dataManager.networkManager.messageApi.getAppMessageList(
                        null,
                        null,
                        0,
                        20,
                        "Desc",
                        "id"
                    )
                }.also {
                    // A response that reports failure is handled as a server error
                    if (it is ApiResponse<*> && !it.isSuccessful) {
                        Logger.d(it.message)
                        // Throwing here skips the onFinish and the assignment below and goes
                        // straight to the catch.
                        throw ServerException(it.statusCode, it.message)
                    }
                    // Failure paths call onFinish from the catch instead, so it is not repeated
                    // here for them.
                    callback?.onFinish()
                    response = it
                }

            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    callback?.onFinish()
                    // Observers of errorLiveData get the raw exception, while onError only gets a
                    // derived message.
                    errorLiveData.postValue(e)

                    e.printStackTrace()
                    Logger.d(e)
                    // SocketTimeoutException is a subclass of IOException, so its branch must stay
                    // ahead of the IOException branch. Otherwise timeouts would be reported as
                    // network errors.
                    if (e is HttpException) {
                        val error: ErrorResponse = try {
                            // If the error body can't be read or parsed into an ErrorResponse, the
                            // catch below builds an UNKNOWN error from the exception's message and
                            // the HTTP code.
                            val errorBodyString = e.response()?.errorBody()?.string()
                            Gson().fromJson(
                                errorBodyString, ErrorResponse::class.java
                            ).apply {
                                errorType = ErrorType.NETWORK
                            }
                        } catch (ex: Exception) {
                            ErrorResponse(
                                e.localizedMessage,
                                code = e.response()?.code(),
                                errorType = ErrorType.UNKNOWN
                            )
                        }
                        onError?.invoke(Throwable(error.message))
                    } else if (e is SocketTimeoutException) {
                        onError?.invoke(
                            Throwable(
                                ErrorResponse(
                                    errorType = ErrorType.TIMEOUT
                                ).message
                            )
                        )
                    } else if (e is IOException) {
                        onError?.invoke(
                            Throwable(
                                ErrorResponse(
                                    errorType = ErrorType.NETWORK
                                ).message
                            )
                        )
                    } else if (e is ServerException) {
                        onError?.invoke(
                            Throwable(
                                ErrorResponse(
                                    e.message,
                                    code = e.statusCode,
                                    errorType = ErrorType.NETWORK
                                ).message
                            )
                        )
                    } else {
                        onError?.invoke(
                            Throwable(
                                ErrorResponse(
                                    e.localizedMessage,
                                    errorType = ErrorType.UNKNOWN
                                ).message
                            )
                        )
                    }
                }
            }

            // If data is null, neither callback is invoked.
            response?.data?.let {
                // Null entries are dropped, so the list can be shorter than what the server
                // returned.
                onSuccess?.invoke(it.filterNotNull())
            }
        }
    }

}
