/*
 * When invoked, makes the downloads fragment update its downloads, ignoring the integer argument.
 */
package org.sollador.android.ui.fragment.downloads

class UpdateDownloadsAction(
    private val downloads: FragmentDownloads,
) : Function1<Int?, Unit> {

    override fun invoke(data: Int?) {
        downloads.updateDownloads()
    }
}
