/*
 * Shows the fragment's never-ask permission dialog with a fixed label and ignores the error code.
 */
package app.navigation5

/**
 * Memory storage callback
 */
internal class MemoryStorageCallback(
    private val fragment: BaseContentDetailsFragment<*>
) : (Int?) -> Unit {
    override fun invoke(errorCode: Int?) {
        fragment.showPermissionNeverAskDialog("حافظه")
    }
}
