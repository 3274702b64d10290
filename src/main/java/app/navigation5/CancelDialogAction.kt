/*
 * Stateless dialog action that only dismisses the dialog and ignores its three button arguments,
 * so one shared object suffices.
 */
package app.navigation5

import android.app.Dialog
import android.widget.Button

/**
 * Functional dialog action for cancel button
 */
internal object CancelDialogAction : (Dialog, Button, Button, Button) -> Unit {
    override fun invoke(dialog: Dialog, button1: Button, button2: Button, button3: Button) {
        dialog.dismiss()
    }
}
