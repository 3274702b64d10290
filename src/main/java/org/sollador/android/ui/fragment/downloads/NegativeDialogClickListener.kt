/*
 * Runs the cancel action and then dismisses the dialog, ignoring all three button arguments of the
 * four-argument handler.
 */
package org.sollador.android.ui.fragment.downloads

import android.app.Dialog
import android.widget.Button
import dialog.CustomDialog as ConfirmDialog

class NegativeDialogClickListener(private val callback: ConfirmDialog.DialogAction) : Function4<Dialog, Button, Button, Button, Unit> {
    override fun invoke(dialog: Dialog, btnDismiss: Button, btMovies: Button, btSeries: Button) {
        callback.onCancel()
        dialog.dismiss()
    }
}
