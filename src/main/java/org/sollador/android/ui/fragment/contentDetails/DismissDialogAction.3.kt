package org.sollador.android.ui.fragment.contentDetails

import android.app.Dialog
import android.widget.Button

object DismissDialogAction : (
    Dialog,
            Button,
            Button,
            Button
) -> Unit {
    /**
     * None of the three buttons is read, so any button using this just dismisses the dialog.
     */
    override fun invoke(
        dialog: Dialog,
        positiveButton: Button,
        neutralButton: Button,
        negativeButton: Button
    ) {
        dialog.dismiss()
    }

}
