/*
 * Runs the supplied action first, then dismisses the dialog it was invoked with.
 */
package org.sollador.android.ui.fragment.contentDetails

import android.content.DialogInterface

class ActionDismissClickListener(
    private val action: () -> Unit
) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        action()
        dialog.dismiss()
    }
}
