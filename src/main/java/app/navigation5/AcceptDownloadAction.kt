/*
 * Dialog action bound to one permission request: calling it lets that request proceed, then
 * dismisses the dialog, ignoring all three button arguments.
 */
package app.navigation5

import android.app.Dialog
import android.widget.Button
import app.permission.PermissionRequester

/**
 * Functional dialog action for accept button
 */
internal class AcceptDownloadAction(
    private val downloadRequest: PermissionRequester.Request
) : (Dialog, Button, Button, Button) -> Unit {
    override fun invoke(dialog: Dialog, button1: Button, button2: Button, button3: Button) {
        downloadRequest.proceed()
        dialog.dismiss()
    }
}
