/*
 * Runs an add-comment request. It signals callback start and performs AddCommentSafeCall on the IO
 * dispatcher. An unsuccessful ApiResponse is turned into a ServerException, so server-side
 * rejections and thrown errors take one path. Failures go to AddCommentErrorHandler on the main
 * dispatcher. Success dismisses the progress dialog and puts the response message into the view
 * model's username event. callback.onFinish runs last on both paths.
 */
package org.sollador.android.ui.fragment.contentDetails

import android.app.Dialog
import callback.ApiCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.Logger
import org.sollador.android.di.data.network.ServerException
import network.ApiResponse

class AddCommentCoroutine(
    private val callback: ApiCallback,
    private val viewModel: FragmentContentDetailsViewModel,
    private val progressDialog: Dialog?,
    private val content: String?,
    private val firstId: Int?,
    private val secondId: Int?,
    private val thirdId: Int?
) {

    suspend operator fun invoke() {

        callback.onStart()

        var response: Any? = null
        var exception: Exception? = null

        try {
            response = withContext(Dispatchers.IO) {
                AddCommentSafeCall(
                    viewModel = viewModel,
                    content = content,
                    firstId = firstId,
                    secondId = secondId,
                    thirdId = thirdId
                ).invoke()
            }

            if (response is ApiResponse<*>) {
                if (!response.isSuccessful) {
                    Logger.d(response.message)
                    // Carrying statusCode and message lets the error handler's ServerException
                    // branch match a code of -2 and show its fixed text.
                    throw ServerException(
                        statusCode = response.statusCode,
                        message = response.message
                    )
                }
            }
        } catch (e: Exception) {
            exception = e

        }

        if (exception != null) {
            withContext(Dispatchers.Main) {
                // Passing null as the callback keeps the handler from calling onFinish, which is
                // called once below for both outcomes.
                AddCommentErrorHandler(
                    baseViewModel = viewModel,
                    callback = null,
                    exception = exception,
                    progressDialog = progressDialog,
                    viewModel = viewModel
                ).invoke()
            }
        } else if (response is ApiResponse<*>) {
            progressDialog?.dismiss()
            viewModel.getUsernameEvent().value = response.message
        }

        callback.onFinish()

    }

}
