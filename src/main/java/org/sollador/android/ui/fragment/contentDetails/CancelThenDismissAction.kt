/*
 * Button handler that calls the wrapped action's onCancel and then dismisses the dialog; the three
 * button arguments are not used.
 */
package org.sollador.android.ui.fragment.contentDetails

import android.app.Dialog
import android.widget.Button
import dialog.CustomDialog

class CancelThenDismissAction(
    private val action: CustomDialog.DialogAction
) : (Dialog, Button, Button, Button) -> Unit {

    override fun invoke(
        dialog: Dialog,
        confirmBtn: Button,
        cancelBtn: Button,
        laterBtn: Button
    ) {
        action.onCancel()
        dialog.dismiss()
    }
}
