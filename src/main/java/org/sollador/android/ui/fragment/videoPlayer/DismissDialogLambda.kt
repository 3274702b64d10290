/*
 * Singleton four-argument callback that dismisses the given dialog; the three buttons are passed
 * to the private helper but never read.
 */
package org.sollador.android.ui.fragment.videoPlayer

import android.app.Dialog
import android.widget.Button

object DismissDialogLambda : (Dialog, Button, Button, Button) -> Unit {
    override fun invoke(dialog: Dialog, button1: Button, button2: Button, button3: Button) {
        dismissDialog(dialog, button1, button2, button3)
    }

    private fun dismissDialog(dialog: Dialog, button1: Button, button2: Button, button3: Button) {
        dialog.dismiss()
    }
}
