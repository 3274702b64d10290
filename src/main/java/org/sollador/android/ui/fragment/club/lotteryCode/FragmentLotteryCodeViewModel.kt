/*
 * Fetches the lottery code off the main thread and publishes it through lotteryCodeLiveData,
 * driving the caller's progress callbacks around the request. loadLotteryCode turns an
 * unsuccessful ApiResponse into a ServerException and sends any exception to
 * handleLotteryCodeError on the main dispatcher. That handler ends progress, posts the raw
 * exception to the inherited errorLiveData and classifies it into an ErrorResponse by exception
 * type.
 */
package org.sollador.android.ui.fragment.club.lotteryCode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import callback.ApiCallback
import com.google.gson.Gson
import di.component.AppComponent as DataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Logger
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.response.lotteryCode.LotteryCode
import retrofit2.HttpException
import network.ApiResponse
import java.io.IOException
import java.net.SocketTimeoutException

class FragmentLotteryCodeViewModel(dataManager: DataManager) : BaseViewModel(dataManager) {


    /**
     * Receives only the data of a successful response, so a failure leaves the last posted value
     * unchanged.
     */
    val lotteryCodeLiveData = MutableLiveData<LotteryCode?>()


    fun loadLotteryCode(progressHandler: ApiCallback) {
        viewModelScope.launch {
            var response: ApiResponse<LotteryCode?>? = null

            try {
                progressHandler.onStart()

                val result = withContext(Dispatchers.IO) {
                    dataManager.networkManager.accountApi.getLotteryCodes()
                }

                // A null result is neither thrown nor posted. A failed result becomes a
                // ServerException carrying its status code and message for the handler.
                if (result != null && result.isSuccessful.not()) {
                    Logger.d(result.message)
                    throw ServerException(result.statusCode, result.message)
                }

                progressHandler.onFinish()
                // Only a successful response is kept for posting
                response = result
            } catch (exception: Exception) {

                withContext(Dispatchers.Main) {
                    handleLotteryCodeError(progressHandler, exception)
                }
            }
            // response is still null after any exception, so nothing is posted on failure.
            response?.run {
                lotteryCodeLiveData.postValue(data)
            }

        }
    }

    /**
     * Calls onFinish here because the throw skipped the onFinish in the try block, so progress
     * also ends on failure.
     */
    private fun handleLotteryCodeError(progressHandler: ApiCallback, exception: Exception) {
        progressHandler.onFinish()
        errorLiveData.postValue(exception)

        "Exception ${exception.message}"
        exception.printStackTrace()
        Logger.d(exception)
        val errorResponse: ErrorResponse =
            if (exception is HttpException) {

                try {
                    val gson = Gson()
                    var errorResponse: ErrorResponse =
                        gson.fromJson(exception.response()?.errorBody()?.string(),
                            ErrorResponse::class.java)
                    // A parsed body is tagged NETWORK. A body that fails to parse falls back to
                    // UNKNOWN with the HTTP status code.
                    errorResponse.errorType = ErrorType.NETWORK
                    errorResponse
                } catch (e: Exception) {
                    ErrorResponse(exception.localizedMessage, null,
                        exception.response()?.code(),
                        ErrorType.UNKNOWN)
                }

            } else if (exception is SocketTimeoutException) {
                // SocketTimeoutException is an IOException, so this check must come first or
                // timeouts would be classed as NETWORK.
                ErrorResponse(null, null, null,
                    ErrorType.TIMEOUT)
            } else if (exception is IOException) {
                ErrorResponse(null, null, null,
                    ErrorType.NETWORK)
            } else if (exception is org.sollador.android.di.data.network.ServerException) {
                // The status code and message come from the ServerException thrown in
                // loadLotteryCode.
                ErrorResponse(exception.message, null, exception.statusCode,
                    ErrorType.NETWORK)
            } else {
                ErrorResponse(exception.localizedMessage, null, null,
                    ErrorType.UNKNOWN)
            }
    }
}
