/*
 * Ignores its argument and calls the fragment's prepareDownloadable.
 */
package app.navigation5

/**
 * Reload callback
 */
internal class ReloadCallback(
    private val fragment: BaseContentDetailsFragment<*>
) : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        fragment.prepareDownloadable()
    }
}
