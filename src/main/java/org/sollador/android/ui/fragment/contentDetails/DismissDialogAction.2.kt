package org.sollador.android.ui.fragment.contentDetails

import android.app.Dialog
import android.widget.Button

/**
 * Only dismisses; all three buttons are ignored.
 */
val DismissDialogAction: (Dialog, Button, Button, Button) -> Unit = { dialog, _, _, _ ->
    dialog.dismiss()
}
