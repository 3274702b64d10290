/*
 * A function object that passes a permission Request on to the dialog's rationale display,
 * together with a fixed label.
 */
package org.sollador.android.ui.fragment.contentDetails

import app.permission.PermissionRequester

class OnSaveRequestCallback(private val dialog: FragmentContentDetailsDialog) :
    (Int?, PermissionRequester.Request) -> Unit {
    override fun invoke(messageRes: Int?, request: PermissionRequester.Request) {
        // messageRes is ignored, so every call passes the same label string and only the request
        // differs.
        dialog.showPermissionRationale("حافظه", request)
    }
}
