/*
 * Supplies a bottom-sheet dialog base that inflates a data-binding layout chosen by the subclass
 * and forwards result callbacks to a child fragment. onCreateView creates the binding from
 * layoutId, so binding may be read only after the view exists. Both result callbacks first run the
 * superclass handling, then pass the call on to the last fragment in childFragmentManager, and
 * only when that list is not empty.
 */
package app.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.error.ErrorHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment<T : ViewDataBinding> : BottomSheetDialogFragment(),
    ErrorHandler {
    /**
     * The data binding for this fragment.
     */
    protected lateinit var binding: T

    /**
     * Returns the layout resource id.
     *
     * This field must be returned by every subclass for initializing the binding.
     */
    @get:LayoutRes
    protected abstract val layoutId: Int


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating with attachToRoot false leaves attaching the root view to the framework, which
        // receives it as the returned value.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragments = childFragmentManager.fragments
        if (fragments.isNotEmpty())
            fragments.last()?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val fragments = childFragmentManager.fragments
        if (fragments.isNotEmpty())
            // The request code is masked to its low eight bits before forwarding, so 0x1FF reaches
            // the child as 0xFF.
            fragments.last().onRequestPermissionsResult(
                requestCode and 0xff, permissions, grantResults
            )
    }
}
