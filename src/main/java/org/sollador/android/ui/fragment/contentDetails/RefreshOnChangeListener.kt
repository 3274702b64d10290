/*
 * Ignores the received value and calls the fragment's permissionDenied on every change.
 */
package org.sollador.android.ui.fragment.contentDetails

class RefreshOnChangeListener(
    private val fragment: FragmentContentDetailsDialog
) : (Int?) -> Unit {

    override fun invoke(value: Int?) {
        fragment.permissionDenied()
    }
}
