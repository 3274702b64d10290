/*
 * Redeems a gift code on the server and reports the outcome through optional callbacks. A
 * coroutine in the view model scope sends the stored auth token and the code on the IO dispatcher.
 * A successful result is passed to onSuccess. A non-success result is turned into an exception, so
 * it is handled by the same catch as transport failures. That catch maps each failure to an
 * ErrorResponse and passes a message to onError. The ApiCallback's onStart and onFinish bracket
 * the whole call.
 */
package org.sollador.android.ui.fragment.bottomSheetInputDialog

import androidx.lifecycle.viewModelScope
import network.ApiResponse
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
import org.sollador.android.model.request.UseGiftCodeRequest
import org.sollador.android.model.response.UseGiftCodeResponse
import retrofit2.HttpException

class FragmentBottomSheetGiftCodeViewModel(dataManager: AppComponent) : BaseViewModel(dataManager) {

    fun useGiftCode(
        callback: ApiCallback?,
        code: String,
        onSuccess: ((ApiResponse<UseGiftCodeResponse>) -> Unit)?,
        onError: ((String) -> Unit)?
    ) {
        viewModelScope.launch {
            var response: ApiResponse<UseGiftCodeResponse>? = null
            try {
                callback?.onStart()
                // The blocking network request runs off the main thread, and the coroutine resumes
                // on its original dispatcher afterwards.
                val result = withContext(Dispatchers.IO) {
                    dataManager.networkManager.giftCodeApi.useGiftCode(
                        Request(
                            UseGiftCodeRequest(
                                dataManager.accountManager.authToken,
                                code
                            )
                        )
                    )
                }
                when (result.isSuccessful) {
                    true -> {
                        callback?.onFinish()
                    }
                    false -> {
                        Logger.d(result.message)
                        // Throwing here sends a non-success result into the catch below, where it
                        // becomes a NETWORK error that keeps the server's status code and message.
                        throw ServerException(result.statusCode, result.message)
                    }
                }
                // Only a successful response is handed to onSuccess
                response = result
            } catch (e: Exception) {
                // Callbacks and the error LiveData are touched on the main dispatcher, and
                // onFinish is called once on this failure path as well.
                withContext(Dispatchers.Main) {
                    callback?.onFinish()
                    errorLiveData.postValue(e)
                    "Exception ${e.message}".also { e.printStackTrace() }
                    Logger.d(e)
                    // SocketTimeoutException is an IOException, so its branch must stay above the
                    // IOException branch or timeouts would be reported as NETWORK.
                    val errorResponse = when (e) {
                        is HttpException -> {
                            try {
                                Gson().fromJson(
                                    e.response()?.errorBody()?.string(),
                                    ErrorResponse::class.java
                                )
                                    .also {
                                        it.errorType = ErrorType.NETWORK
                                    }
                            } catch (exception: Exception) {
                                // This runs if the error body is missing or cannot be parsed as an
                                // ErrorResponse, and it keeps the HTTP code if one exists.
                                ErrorResponse(e.localizedMessage, code = e.response()?.code(), errorType = ErrorType.UNKNOWN)
                            }
                        }

                        is SocketTimeoutException -> {
                            ErrorResponse(errorType = ErrorType.TIMEOUT)
                        }

                        is IOException -> {
                            ErrorResponse(errorType = ErrorType.NETWORK)
                        }

                        is ServerException -> {
                            ErrorResponse(e.message, code = e.statusCode, errorType = ErrorType.NETWORK)
                        }

                        else -> {
                            ErrorResponse(e.localizedMessage, errorType = ErrorType.UNKNOWN)
                        }
                    }
                    // A fixed fallback text is used when the mapped error has no message.
                    onError?.invoke(errorResponse.message ?: "خطایی پیش آمده است")
                }
            }
            // This sits outside the try, so an exception thrown by onSuccess is not turned into an
            // onError call.
            response?.let {
                onSuccess?.invoke(it)
            }
        }
    }

}
