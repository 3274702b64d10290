/*
 * Ignores its argument and makes the fragment refresh its download callbacks.
 */
package app.navigation5

/**
 * Refresh callback
 */
internal class RefreshCallback(
    private val fragment: BaseContentDetailsFragment<*>
) : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        fragment.refreshDownloadCallbacks()
    }
}
