/*
 * Fetches one page by id from the mobile API and publishes its data to pageResponse, reporting
 * progress through the inherited callback and failures through errorLiveData. fetchPage runs in
 * viewModelScope and makes the network call on the IO dispatcher. A reply whose isSuccessful is
 * false is turned into a ServerException, so it takes the same failure path as transport errors.
 * On success onFinish runs and the data is posted. On any exception, onFinish runs, the exception
 * is posted and logged, and it is sorted into an ErrorResponse by type.
 */
package org.sollador.android.ui.fragment.terms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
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
import org.sollador.android.model.request.GetPageRequest
import org.sollador.android.model.request.Request
import org.sollador.android.model.response.GetPageResponse
import retrofit2.HttpException

class FragmentTermsViewModel(dataManager: AppComponent) : BaseViewModel(dataManager) {
    /**
     * The fragment observes this and renders each value posted here.
     */
    val pageResponse = MutableLiveData<GetPageResponse>()

    fun fetchPage(pageId: String) {
        viewModelScope.launch {
            // The callback is captured once, so replacing it after launch does not change which
            // callback gets this request's onFinish.
            val loadingCallback = callback
            try {
                loadingCallback?.onStart()
                val pageResponse = withContext(Dispatchers.IO) {
                    dataManager.networkManager.mobileAppApi.getPage(
                        Request(GetPageRequest(pageId))
                    )
                }
                // Throwing here skips the success-path onFinish, so onFinish runs exactly once, in
                // the catch block.
                if (!pageResponse.isSuccessful) {
                    Logger.d(pageResponse.message)
                    throw ServerException(pageResponse.statusCode, pageResponse.message)
                }
                loadingCallback?.onFinish()
                this@FragmentTermsViewModel.pageResponse.postValue(pageResponse.data)
            } catch (e: Exception) {
                // The loading callback touches views, so it is called on the main thread.
                withContext(Dispatchers.Main) {
                    loadingCallback?.onFinish()
                    errorLiveData.postValue(e)
                    "Exception ${e.message}"
                    e.printStackTrace()
                    Logger.d(e)
                    // The mapped error is built but not used further
                    when (e) {
                        is HttpException -> {
                            // If the error body is missing, fromJson returns null and setting
                            // errorType then throws. That lands in the fallback, which builds the
                            // error from the exception message and the HTTP code and marks it
                            // UNKNOWN.
                            val error: ErrorResponse = try {
                                val errorResponse = Gson().fromJson(
                                    e.response()?.errorBody()?.string(),
                                    ErrorResponse::class.java
                                )
                                errorResponse.errorType = ErrorType.NETWORK
                                errorResponse
                            } catch (ex: Exception) {
                                ErrorResponse(
                                    e.localizedMessage,
                                    code = e.response()?.code(),
                                    errorType = ErrorType.UNKNOWN
                                )
                            }
                        }
                        is SocketTimeoutException -> ErrorResponse(errorType = ErrorType.TIMEOUT)
                        is IOException -> ErrorResponse(errorType = ErrorType.NETWORK)
                        is ServerException -> ErrorResponse(
                            e.message,
                            code = e.statusCode,
                            errorType = ErrorType.NETWORK
                        )
                        else -> ErrorResponse(e.localizedMessage, errorType = ErrorType.UNKNOWN)
                    }
                }
            }
        }
    }
}
