package app.error

import android.view.View
import app.di.provider.ErrorDialogHandler

/** Marks the screens' base classes that handle request errors: shown on the screen's view. */
interface ErrorHandler {
    fun handleError(view: View, error: Throwable) = ErrorDialogHandler(view).handleError(error)
}
