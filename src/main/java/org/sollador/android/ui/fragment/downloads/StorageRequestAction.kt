/*
 * Forwards a storage permission request to the downloads fragment's onStorageRequest, together
 * with a fixed string label; the integer argument is ignored.
 */
package org.sollador.android.ui.fragment.downloads

import app.permission.PermissionRequester as PermissionManager

class StorageRequestAction(
    private val downloads: FragmentDownloads,
) : Function2<Int?, PermissionManager.Request, Unit> {

    override fun invoke(data: Int?, request: PermissionManager.Request) {
        downloads.onStorageRequest("\u062d\u0627\u0641\u0638\u0647", request)
    }
}
