package app.navigation5

import app.permission.PermissionHelper

/**
 * Storage request callback
 */
internal class StorageRequestCallback(
    private val fragment: BaseContentDetailsFragment<*>
) : (Int?, PermissionHelper.PermissionRequest) -> Unit {
    /**
     * The request code is ignored; the request is passed on with a fixed label.
     */
    override fun invoke(requestCode: Int?, request: PermissionHelper.PermissionRequest) {
        fragment.requestStorage("حافظه", request)
    }
}
