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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.error.ErrorHandler
import timber.log.Timber
import org.sollador.android.ui.activity.main.ActivityMain

/**
 * Abstract base class for DialogFragment.
 *
 * provides a default implementation and overrides the necessary
 * methods of the framework. The layout id must be returned by implementing
 * the abstract field; the tab id of bottom bar may be overridden.
 *
 * Layout resource id and the referenced tab id in [ActivityMain] are
 * predetermined by the time the DialogFragment is created and remain unchanged.
 *
 * @param T the type of generated data binding
 */
abstract class BaseDialogFragment<T : ViewDataBinding> : DialogFragment(), ErrorHandler {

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
     * Returns the tab id in bottom bar for the corresponding fragment.
     */
    open protected val defaultTab: Int = 0

    /**
     * Applied to the host activity in onViewCreated, so it must be set before the view is created.
     */
    var orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Written only when it differs from the host's current request.
        if (requireActivity().requestedOrientation != orientation)
            requireActivity().requestedOrientation = orientation

        // Throws ClassCastException when hosted by any activity other than ActivityMain.
        val activity = requireActivity() as ActivityMain
        activity.setBottomNavVisibility(defaultTab)

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragments = childFragmentManager.fragments
        if (fragments.isNotEmpty())
            // Only the last child fragment receives the result.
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
            // Only the low 8 bits of requestCode are forwarded: 258 (0x102) arrives as 2.
            fragments.last().onRequestPermissionsResult(
                requestCode and 0xff, permissions, grantResults
            )
    }

    /**
     * commitAllowingStateLoss lets the dialog be shown after onSaveInstanceState without throwing,
     * but the dialog is then not restored. An IllegalStateException here is caught and not
     * rethrown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Timber.d(e)
        }
    }
}
