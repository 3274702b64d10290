/*
 * Ignores the received value and calls the fragment's onPermissionGranted on every change.
 */
package org.sollador.android.ui.fragment.contentDetails

class ResumeOnChangeListener(
    private val fragment: FragmentContentDetailsDialog
) : (Int?) -> Unit {

    override fun invoke(value: Int?) {
        fragment.onPermissionGranted()
    }
}
