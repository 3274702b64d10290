/*
 * Dialog button handler that only dismisses the dialog and ignores all three buttons.
 */
package org.sollador.android.ui.fragment.contentDetails

import android.app.Dialog
import android.widget.Button

val CancelDialogAction: (Dialog, Button, Button, Button) -> Unit = { dialog, _, _, _ ->
    dialog.dismiss()
}
