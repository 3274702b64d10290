/*
 * Serves as a four-argument dialog button handler that runs the confirm action first and then
 * dismisses the dialog, ignoring all three buttons.
 */
package org.sollador.android.ui.fragment.downloads

import android.app.Dialog
import android.widget.Button
import dialog.CustomDialog as ConfirmDialog

class ConfirmDialogClickListener(private val callback: ConfirmDialog.DialogAction) : Function4<Dialog, Button, Button, Button, Unit> {
    override fun invoke(dialog: Dialog, btnDismiss: Button, btMovies: Button, btSeries: Button) {
        callback.onConfirm()
        dialog.dismiss()
    }
}
