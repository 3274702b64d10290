package org.sollador.android.ui.fragment.contentDetails

import android.view.View
import app.databinding.ListDialogBinding

/**
 * This hides the dialog's list and shows the fragment's progress bar. GONE also frees the list's
 * layout space.
 */
class HideLoadingAction(private val binding: ListDialogBinding, private val details: FragmentContentDetails) : () -> Unit {
    override fun invoke() {
        binding.recyclerView.visibility = View.GONE
        details.binding.progressOne.visibility = View.VISIBLE
    }
}
