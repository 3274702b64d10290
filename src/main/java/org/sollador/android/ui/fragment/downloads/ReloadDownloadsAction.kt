/*
 * When invoked, makes the downloads fragment reload its downloads, ignoring the integer argument.
 */
package org.sollador.android.ui.fragment.downloads

class ReloadDownloadsAction(
    private val downloads: FragmentDownloads,
) : Function1<Int?, Unit> {

    override fun invoke(data: Int?) {
        downloads.reloadDownloads()
    }
}
