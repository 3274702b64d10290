/*
 * Handles a failed free-package subscription. It finishes the optional callback, posts the raw
 * exception to the base view model's error LiveData and logs it. It then sorts the exception into
 * an ErrorResponse with an ErrorType. The sorting is a chain of type tests inside a when, so the
 * first matching branch wins and the order of the branches decides the result.
 */
package org.sollador.android.ui.fragment.contentDetails

import app.ui.base.BaseViewModel
import callback.ApiCallback
import com.google.gson.Gson
import java.io.IOException
import java.net.SocketTimeoutException
import app.logging.Logger
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import retrofit2.HttpException

class ActiveFreePackageErrorHandler(
    private val callback: ApiCallback?,
    private val baseViewModel: BaseViewModel,
    private val exception: Exception
) {

    suspend operator fun invoke() {
        callback?.onFinish()
        // postValue hands the exception to observers even when invoke runs off the main thread.
        // The raw exception is posted before classification, so observers receive the exception
        // itself, not the ErrorResponse.
        baseViewModel.errorLiveData.postValue(exception)
        exception.printStackTrace()
        Logger.d(exception)

        val errorResponse = when (exception) {
            is HttpException -> { //Retrofit Http Exception
                // Any exception thrown while reading or parsing the error body lands in the catch,
                // which keeps the HTTP status as the code and marks the type UNKNOWN.
                // errorBody().string() consumes the body, so it is read only once here.
                try {
                    val gson = Gson()
                    gson.fromJson(
                        exception.response()?.errorBody()?.string(),
                        ErrorResponse::class.java
                    ).apply {
                        errorType = ErrorType.NETWORK
                    }
                } catch (e: Exception) {
                    ErrorResponse(
                        message = exception.localizedMessage,
                        code = exception.response()?.code(),
                        errorType = ErrorType.UNKNOWN
                    )
                }
            }
            is SocketTimeoutException -> {
                // SocketTimeoutException is a subclass of IOException, so this branch must stay
                // above the IOException one or timeouts would be classed as NETWORK.
                ErrorResponse(
                    errorType = ErrorType.TIMEOUT
                )
            }
            is IOException -> { //Internet Exception
                ErrorResponse(
                    errorType = ErrorType.NETWORK
                )
            }

            is ServerException -> {
                ErrorResponse(
                    errorType = ErrorType.NETWORK,
                    message = exception.message,
                    code = exception.statusCode
                )
            }

            else -> { //Other Exception
                ErrorResponse(
                    errorType = ErrorType.UNKNOWN,
                    message = exception.localizedMessage
                )
            }
        }

    }

}
