/*
 * Stateless dialog action that dismisses the dialog and nothing else, ignoring all three button
 * arguments.
 */
package app.navigation5

import android.app.Dialog
import android.widget.Button

/**
 * Functional dialog action handler
 */
internal object DismissDialogAction : (Dialog, Button, Button, Button) -> Unit {
    override fun invoke(dialog: Dialog, button1: Button, button2: Button, button3: Button) {
        dialog.dismiss()
    }
}
