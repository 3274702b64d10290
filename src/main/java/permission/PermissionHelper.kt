package permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for runtime permissions on behalf of a fragment and reports the answer to its callbacks:
 * granted, denied, denied for good (never ask again), or a rationale to show first, which the
 * user either proceeds with (the system asks) or cancels (denied). A request registers its
 * launcher when it is built, so it has to be built before the fragment is started.
 */
object PermissionHelper {

    class Callbacks {
        internal var granted: () -> Unit = {}
        internal var denied: () -> Unit = {}
        internal var neverAskAgain: () -> Unit = {}
        internal var rationale: (Array<String>, PermissionRequest) -> Unit = { _, request -> request.proceed() }

        fun onGranted(action: () -> Unit) { granted = action }
        fun onDenied(action: () -> Unit) { denied = action }
        fun onNeverAskAgain(action: () -> Unit) { neverAskAgain = action }
        fun onShowRationale(action: (Array<String>, PermissionRequest) -> Unit) { rationale = action }
    }

    class PermissionRequest internal constructor(private val onProceed: () -> Unit, private val onCancel: () -> Unit) {
        fun proceed() = onProceed()
        fun cancel() = onCancel()
    }

    open class Request internal constructor(
        private val fragment: Fragment,
        private val permissions: Array<String>,
        private val callbacks: Callbacks,
    ) {
        private val launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            when {
                result.isNotEmpty() && result.values.all { it } -> callbacks.granted()
                permissions.none { fragment.shouldShowRequestPermissionRationale(it) } -> callbacks.neverAskAgain()
                else -> callbacks.denied()
            }
        }

        /** With showRationale, a permission the user refused before gets the rationale first. */
        fun request(showRationale: Boolean = true) {
            val context = fragment.requireContext()
            when {
                permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED } ->
                    callbacks.granted()
                showRationale && permissions.any { fragment.shouldShowRequestPermissionRationale(it) } ->
                    callbacks.rationale(permissions, PermissionRequest({ launcher.launch(permissions) }, { callbacks.denied() }))
                else -> launcher.launch(permissions)
            }
        }
    }

    class CameraRequest internal constructor(fragment: Fragment, callbacks: Callbacks) :
        Request(fragment, arrayOf(Manifest.permission.CAMERA), callbacks)

    class GalleryRequest internal constructor(fragment: Fragment, permissions: Array<String>, callbacks: Callbacks) :
        Request(fragment, permissions, callbacks)

    class CameraBuilder internal constructor(private val fragment: Fragment) {
        fun callbacks(block: Callbacks.() -> Unit) = CameraRequest(fragment, Callbacks().apply(block))
    }

    class GalleryBuilder internal constructor(private val fragment: Fragment, private val permissions: Array<String>) {
        fun callbacks(block: Callbacks.() -> Unit) = GalleryRequest(fragment, permissions, Callbacks().apply(block))
    }

    fun camera(fragment: Fragment) = CameraBuilder(fragment)

    fun permissions(fragment: Fragment, vararg permissions: String) = GalleryBuilder(fragment, arrayOf(*permissions))

    /** From Android 10 on, apps write shared storage without a permission, so only reading is asked for. */
    fun needsReadOnly() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
