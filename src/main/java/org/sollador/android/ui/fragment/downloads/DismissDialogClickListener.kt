/*
 * Handles a four-button dialog callback by dismissing the dialog; none of the button arguments are
 * read.
 */
package org.sollador.android.ui.fragment.downloads

import android.app.Dialog
import android.widget.Button

object DismissDialogClickListener : Function4<Dialog, Button, Button, Button, Unit> {
    override fun invoke(dialog: Dialog, btMovies: Button, btSeries: Button, btPrograms: Button) {
        dialog.dismiss()
    }
}
