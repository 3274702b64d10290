/*
 * Loads the "channel" platforms as categories and reports either the list or the failure through
 * LiveData. getPlatformList runs in viewModelScope. It signals start, fetches on the IO
 * dispatcher, treats an unsuccessful ApiResponse as a ServerException, then signals finish. Any
 * exception is caught: finish is signalled on the main thread, and the exception is posted to
 * errorLiveData and mapped to an ErrorResponse by type. Only a non-null response with non-null
 * data reaches categoryList.
 */
package org.sollador.android.ui.fragment.browse

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import network.ApiListResponse
import network.ApiResponse
import app.ui.base.BaseViewModel
import callback.ActionPair
import com.google.gson.Gson
import di.component.AppComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.SocketTimeoutException
import app.logging.Logger
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.response.CategoryListItem
import org.sollador.android.model.response.CategoryResponse
import retrofit2.HttpException

class FragmentBrowseViewModel(dataManager: AppComponent) :
    BaseViewModel(dataManager) {

    val categoriesResponse = MutableLiveData<CategoryResponse>()
    val categoryList = MutableLiveData<List<CategoryListItem>>()

    fun getPlatformList(dataState: ActionPair?) {
        viewModelScope.launch {
            val response: ApiListResponse<CategoryListItem>? = try {
                dataState?.onStart()
                // The request runs off the main thread, and the coroutine resumes on
                // viewModelScope's dispatcher afterwards.
                val result = withContext(Dispatchers.IO) {
                    dataManager.networkManager.contentApi.getPlatformByType("channel")
                }

                // Only ApiResponse results carry a success flag. A failure is thrown so that it
                // goes through the same catch as network errors.
                if (result is ApiResponse<*>) {
                    if (!result.isSuccessful) {
                        Logger.d(result.message)
                        throw ServerException(result.statusCode, result.message)
                    }
                }
                // Finish runs here only on success. Any earlier exception skips this line and the
                // catch calls finish instead, so the progress is hidden either way.
                dataState?.onFinish()
                result

            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    dataState?.onFinish()
                    // Observers such as the fragment receive the raw exception, not the
                    // ErrorResponse built below.
                    errorLiveData.postValue(e)
                    val logMessage = "Exception ${e.message}"
                    e.printStackTrace()
                    Logger.d(e)
                    // SocketTimeoutException is an IOException, so its branch must come before the
                    // IOException one, or timeouts would be classed as NETWORK.
                    val errorResponse: ErrorResponse = when (e) {
                        is HttpException -> try {
                            Gson().fromJson(
                                e.response()?.errorBody()?.string(),
                                ErrorResponse::class.java
                            ).apply { errorType = ErrorType.NETWORK }

                        } catch (exception: Exception) {
                            // Used when reading or parsing the error body throws. It keeps the
                            // HTTP status code.
                            ErrorResponse(
                                e.localizedMessage,
                                code = e.response()?.code(),
                                errorType = ErrorType.UNKNOWN
                            )
                        }
                        is SocketTimeoutException ->
                            ErrorResponse(errorType = ErrorType.TIMEOUT)
                        is IOException -> ErrorResponse(errorType = ErrorType.NETWORK)
                        is ServerException -> ErrorResponse(
                            e.message,
                            code = e.statusCode,
                            errorType = ErrorType.NETWORK
                        )
                        else -> ErrorResponse(
                            e.localizedMessage,
                            errorType = ErrorType.UNKNOWN
                        )

                    }

                }
                // A null result skips the post below, so categoryList keeps its previous value.
                null

            }

            if (response != null) {
                // This is outside the try, so a null data list is skipped here and does not
                // reach errorLiveData.
                response.data?.let { categoryList.postValue(it) }
            }

        }
    }

    companion object
}
