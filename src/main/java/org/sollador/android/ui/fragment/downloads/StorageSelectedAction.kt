/*
 * Tells the downloads fragment that storage was selected, passing a fixed label; ignores its
 * argument.
 */
package org.sollador.android.ui.fragment.downloads

class StorageSelectedAction(
    private val downloads: FragmentDownloads,
) : Function1<Int?, Unit> {

    override fun invoke(data: Int?) {
        downloads.onStorageSelected("\u062d\u0627\u0641\u0638\u0647")
    }
}
