/*
 * Turns a thrown error into feedback on the given view: HTTP 401, or either of two exact server
 * message texts, restarts the session through SettingsApplier. Other HTTP statuses and socket
 * timeouts are logged and shown as a snackbar, with fixed strings for 500, 404 and timeouts.
 * Remaining exceptions show their own message when there is one. Every non-null error ends with
 * its stack trace printed.
 */
package app.di.provider

import android.app.Activity
import android.view.View
import app.adapter.isAscii
import app.dialog.SettingsApplier
import app.logging.Logger
import app.util.makeSnackbar
import ir.elbevan.app.R
import java.net.SocketTimeoutException
import org.sollador.android.core.di.modules.data.network.utils.HttpException

/**
 * view.context must be an Activity for the session restore branch, or the cast there throws
 * ClassCastException.
 */
class ErrorDialogHandler(
    private val view: View,
) {

    @Throws(Exception::class)
    fun handleError(e: Throwable?) {
        // A null error returns here, before the stack trace print at the end.
        if (e == null) return
        if (e is HttpException) {
            // Unauthorized or unknown user: restore the session
            if (e.code == 401 || e.message == "کاربر یافت نشد." || e.message == "کار مورد نظر یافت نشد") {
                SettingsApplier.restoreSession(
                    view.context as Activity,
                    null,
                    false,
                    true
                )
            } else if (e.code == 500) {
                Logger.error(e)
                makeSnackbar(
                    view,
                    view.context.getString(R.string.gateway_connection_failed_dialog_title),
                    0
                ).show()
            } else if (e.code == 404) {
                Logger.error(e)
                makeSnackbar(
                    view,
                    view.context.getString(R.string.content_not_found),
                    0
                ).show()
            } else {
                Logger.error(e)
                // Only non-ASCII messages reach the user, so an ASCII-only message is logged and
                // nothing is shown.
                if (e.message != null && !isAscii(e.message!!)) {
                    makeSnackbar(view, e.message!!, 0).show()
                }
            }
        } else if (e is SocketTimeoutException) {
            Logger.error(e)
            makeSnackbar(
                view,
                view.context.getString((R.string.gateway_connection_failed_dialog_title)),
                0
            ).show()
        } else if (e is NullPointerException) {
            // A NullPointerException without a message is neither logged nor shown; only its stack
            // trace is printed.
            if (e.message != null) {
                Logger.error(e)
                makeSnackbar(view, e.message!!, 0).show()
            }
        } else if (e.message != null) {
            // ASCII messages are replaced by the generic failed_connect string, while non-ASCII
            // messages are shown as they are; these errors are not sent to Logger.
            makeSnackbar(
                view,
                if (isAscii(e.message!!)) view.context.getString(R.string.failed_connect) else e.message!!,
                0
            ).show()
        }
        e.printStackTrace()
    }



}
