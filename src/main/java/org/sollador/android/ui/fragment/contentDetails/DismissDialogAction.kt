/*
 * Serves as a dialog button callback that receives the dialog and its three buttons, and only
 * dismisses the dialog.
 */
package org.sollador.android.ui.fragment.contentDetails

import android.app.Dialog
import android.widget.Button

object DismissDialogAction : (Dialog, Button, Button, Button) -> Unit {

    override fun invoke(dialog: Dialog, positiveButton: Button, negativeButton: Button, neutralButton: Button) {
        dismissDialog(dialog, positiveButton, negativeButton, neutralButton)
    }

    /**
     * The buttons are taken only to fit the callback's shape and go unused.
     */
    private fun dismissDialog(dialog: Dialog, positiveButton: Button, negativeButton: Button, neutralButton: Button) {
        dialog.dismiss()
    }
}
