package app.ui.base

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.error.ErrorHandler

/**
 * Abstract base class for fragments.
 *
 * provides a default implementation and overrides the necessary
 * methods of the framework. The layout id must be returned by
 * implementing the abstract field.
 *
 * @param T the type of generated data binding
 */
abstract class BaseFragment<T : ViewDataBinding> : Fragment(), ErrorHandler {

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

    /**
     * Applied again in onResume, so returning to this fragment restores its orientation after
     * another screen changed it.
     */
    open protected val orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().requestedOrientation = orientation
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().requestedOrientation = orientation
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives the view. When the fragment comes back from the back stack, the
        // same views are returned instead of being inflated again.
        if (!this::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
            return binding.root
        }
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragments = childFragmentManager.fragments
        if (fragments.isNotEmpty())
            // Only the last child fragment receives the result. Permission results are not
            // forwarded to children here.
            fragments.last()?.onActivityResult(requestCode, resultCode, data)
    }
}
