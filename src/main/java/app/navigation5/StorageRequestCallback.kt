/*
 * Ignores the request code and hands the pending permission request, with a fixed label, to the
 * fragment's rationale dialog.
 */
package app.navigation5

import app.permission.PermissionRequester

/**
 * Storage request callback
 */
internal class StorageRequestCallback(
    private val fragment: BaseContentDetailsFragment<*>
) : (Int?, PermissionRequester.Request) -> Unit {
    override fun invoke(requestCode: Int?, request: PermissionRequester.Request) {
        fragment.showPermissionRationaleDialog("حافظه", request)
    }
}
