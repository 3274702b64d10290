/*
 * Stateless reusable action that dismisses whichever dialog it is given.
 */
package org.sollador.android.ui.fragment.sessions

import android.app.Dialog

object DismissDialogAction : (Dialog) -> Unit {

    override fun invoke(dialog: Dialog) = dialog.dismiss()
}
