/*
 * Dialog listener that runs the given action first and then dismisses the dialog it was called
 * for.
 */
package app.navigation5

import android.content.DialogInterface

/**
 * Functional dialog confirmation listener
 */
internal class DialogConfirmListener(
    private val action: () -> Unit
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        action()
        dialog.dismiss()
    }
}
