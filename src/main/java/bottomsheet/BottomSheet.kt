/*
 * Shows the picture source chooser as a bottom sheet and passes each choice back to one listener.
 * The four option views share one click handler that forwards the clicked view's id, so the caller
 * tells the options apart by view id. Close only dismisses the sheet. Clicks reach no one until a
 * listener is set through setOnItemClick.
 */
package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.NavDrawerBindingBase2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.elbevan.app.R

/**
 * The profile picture's source chooser (fragment_image_source_chooser): open, camera, gallery and
 * delete report their view id to the item-click listener; close dismisses the sheet.
 */
class BottomSheet : BottomSheetDialogFragment() {

    /**
     * This is null until setOnItemClick is called, and the safe call below turns a click before
     * then into a no-op.
     */
    private var onItemClick: ((Int) -> Unit)? = null

    fun setOnItemClick(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the dialog fragment adds the returned root view itself.
        val binding = DataBindingUtil.inflate<NavDrawerBindingBase2>(inflater, R.layout.fragment_image_source_chooser, container, false)
        listOf(binding.navOpen, binding.navCamera, binding.navGallery, binding.navDelete).forEach { item ->
            item.setOnClickListener { onItemClick?.invoke(it.id) }
        }
        binding.btnClose.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        /**
         * The sheet comes back with no listener, so call setOnItemClick on it before the user can
         * tap an option.
         */
        fun create() = BottomSheet()
    }
}
