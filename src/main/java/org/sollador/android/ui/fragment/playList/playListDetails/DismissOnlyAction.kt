/*
 * Holds a dialog button handler that ignores all three buttons and only dismisses the dialog.
 */
package org.sollador.android.ui.fragment.playList.playListDetails

import android.app.Dialog
import android.widget.Button

object DismissOnlyAction : (Dialog, Button, Button, Button) -> Unit {
    override fun invoke(
        dialog: Dialog,
        btnYes: Button,
        btnNeutral: Button,
        btnNo: Button
    ) = dialog.dismiss()
}
