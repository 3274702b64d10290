package org.sollador.android.ui.fragment.contentDetails

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ContentDetailBinding
import app.databinding.ListDialogBinding

/**
 * This shows the dialog's list and hides the fragment's progress bar. GONE also frees the progress
 * bar's layout space.
 */
class HideLoadingAction(private val binding: ListDialogBinding, private val details: FragmentContentDetails) : () -> Unit {
    override fun invoke() {
        binding.recyclerView.visibility = View.VISIBLE
        DataBindingUtil.findBinding<ContentDetailBinding>(details.requireView())?.progressOne?.visibility = View.GONE
    }
}
