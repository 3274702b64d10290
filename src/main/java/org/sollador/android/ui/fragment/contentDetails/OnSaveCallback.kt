/*
 * A function object that ignores the error resource it gets and always asks the dialog to show its
 * never-ask-again permission dialog with a fixed label.
 */
package org.sollador.android.ui.fragment.contentDetails

class OnSaveCallback(private val dialog: FragmentContentDetailsDialog) :
    (Int?) -> Unit {
    override fun invoke(errorRes: Int?) {
        dialog.showNeverAskPermissionDialog("حافظه")
    }
}
