package org.sollador.android.ui.fragment.contentDetails

import permission.PermissionHelper

class OnSaveRequestCallback(private val dialog: FragmentContentDetailsDialog) :
    (Int?, PermissionHelper.Request) -> Unit {
    /**
     * messageRes is ignored; the request is passed on unchanged with the same label.
     */
    override fun invoke(messageRes: Int?, request: PermissionHelper.Request) {
        dialog.showPermissionRationaleFor("حافظه", request)
    }
}
