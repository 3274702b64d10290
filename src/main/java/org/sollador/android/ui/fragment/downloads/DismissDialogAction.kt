/*
 * Closes the dialog it receives when invoked, ignoring all three buttons passed alongside it.
 */
package org.sollador.android.ui.fragment.downloads

import android.app.Dialog
import android.widget.Button

object DismissDialogAction : Function4<Dialog, Button, Button, Button, Unit> {

    override fun invoke(dialog: Dialog, positive: Button, negative: Button, list: Button) {
        dialog.dismiss()
    }
}
