/*
 * Closes the dialog passed to this four-argument handler and does nothing with any of its buttons.
 */
package org.sollador.android.ui.fragment.downloads

import android.app.Dialog
import android.widget.Button

object DismissDialogCloseListener : Function4<Dialog, Button, Button, Button, Unit> {
    override fun invoke(dialog: Dialog, btnDismiss: Button, btMovies: Button, btSeries: Button) {
        dialog.dismiss()
    }
}
