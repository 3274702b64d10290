/*
 * Loads a named page from the mobile app API and publishes the outcome as LiveData for
 * FragmentAboutUs. getPage runs on viewModelScope: it fires callback.onStart, makes the request on
 * the IO dispatcher, and turns an unsuccessful response into a ServerException. This lets one
 * catch block handle both transport and server failures. On success it fires onFinish and posts
 * the data to pageLiveData. On any exception it switches to Main, fires onFinish, posts the
 * exception to errorLiveData and maps it to an ErrorResponse by exception type.
 */
package org.sollador.android.ui.fragment.about_us

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import com.google.gson.Gson
import di.component.AppComponent as DataManager
import app.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.request.GetPageRequest
import org.sollador.android.model.request.Request
import org.sollador.android.model.response.GetPageResponse
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

class FragmentAboutUsViewModel(dataManager: DataManager) : BaseViewModel(dataManager) {

    /**
     * postValue is used, so this can be set from any thread, and an observer that subscribes later
     * still receives the last page.
     */
    val pageLiveData = MutableLiveData<GetPageResponse>()

    fun getPage(pageName: String) {
        // viewModelScope cancels the pending request when the view model is cleared.
        viewModelScope.launch {
            try {
                callback?.onStart()
                // Only the network call leaves the main thread, so the callback lambdas that touch
                // views run on the UI thread.
                val response = withContext(Dispatchers.IO) {
                    dataManager.networkManager.mobileAppApi.getPage(
                        Request(GetPageRequest(pageName))
                    )
                }
                // A response that arrives without an exception can still report failure. Throwing
                // here sends it into the shared catch with its statusCode and message kept.
                if (!response.isSuccessful) {
                    Logger.d(response.message)
                    throw ServerException(response.statusCode, response.message)
                }
                // onFinish runs before the data is posted, so the progress bar is hidden before
                // the page body is rendered.
                callback?.onFinish()
                pageLiveData.postValue(response.data)
            } catch (ex: Exception) {
                withContext(Dispatchers.Main) {
                    callback?.onFinish()
                    errorLiveData.postValue(ex)
                    "Exception ${ex.message}"
                    val code: Int?
                    val errorResponse: ErrorResponse
                    ex.printStackTrace()
                    Logger.d(ex)
                    // Branch order matters: SocketTimeoutException is a subclass of IOException,
                    // so it must be matched first. Otherwise a timeout would be labelled NETWORK
                    // instead of TIMEOUT.
                    when (ex) {
                        is HttpException -> {
                            // The error body is parsed as JSON into ErrorResponse and tagged
                            // NETWORK. If the body is missing or not valid JSON, the fallback
                            // keeps the HTTP status: for example, a 500 with an HTML body becomes
                            // code 500 with type UNKNOWN.
                            errorResponse = try {
                                val errorBody = ex.response()?.errorBody()?.string()
                                Gson().fromJson(errorBody, ErrorResponse::class.java)
                                    .apply {
                                        errorType =
                                            ErrorType.NETWORK
                                    }
                            } catch (e: Exception) {
                                code = ex.response()?.code()
                                ErrorResponse(
                                    message = ex.localizedMessage,
                                    code = code,
                                    errorType = ErrorType.UNKNOWN
                                )
                            }
                        }
                        is SocketTimeoutException -> {
                            errorResponse = ErrorResponse(errorType = ErrorType.TIMEOUT)
                        }
                        is IOException -> {
                            errorResponse = ErrorResponse(errorType = ErrorType.NETWORK)
                        }
                        is ServerException -> {
                            // This is where the ServerException thrown by the isSuccessful check
                            // arrives, with its statusCode used as the code.
                            code = ex.statusCode
                            errorResponse = ErrorResponse(
                                message = ex.message,
                                code = code,
                                errorType = ErrorType.NETWORK
                            )
                        }
                        else -> {
                            // Any other exception keeps only its localized message, with type
                            // UNKNOWN.
                            errorResponse = ErrorResponse(
                                message = ex.localizedMessage,
                                errorType = ErrorType.UNKNOWN
                            )
                        }
                    }
                }
            }
        }
    }
}
