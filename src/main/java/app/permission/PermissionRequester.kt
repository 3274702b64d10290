package app.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for the storage permission that saving a download needs and reports the outcome to the
 * callbacks. From Android 10 on, downloads go to the app's own folders and need no permission, so
 * the request is granted at once.
 */
class PermissionRequester private constructor(private val fragment: Fragment) {

    class Callbacks {
        internal var granted: () -> Unit = {}
        internal var denied: () -> Unit = {}
        internal var permanentlyDenied: (String) -> Unit = {}
        internal var rationale: (String, Request) -> Unit = { _, request -> request.proceed() }

        fun onGranted(action: () -> Unit) { granted = action }
        fun onDenied(action: () -> Unit) { denied = action }
        fun onPermanentlyDenied(action: (String) -> Unit) { permanentlyDenied = action }
        fun onShowRationale(action: (String, Request) -> Unit) { rationale = action }
    }

    /** A request waiting on the user's answer to the rationale: proceed asks the system, cancel denies. */
    class Request internal constructor(private val onProceed: () -> Unit, private val onCancel: () -> Unit) {
        fun proceed() = onProceed()
        fun cancel() = onCancel()
    }

    class Handle internal constructor(private val fragment: Fragment, private val callbacks: Callbacks) {

        /** Asks for write access to storage (or read access when write is false). */
        fun request(write: Boolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                callbacks.granted()
                return
            }
            val permission = if (write) Manifest.permission.WRITE_EXTERNAL_STORAGE else Manifest.permission.READ_EXTERNAL_STORAGE
            when {
                ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED ->
                    callbacks.granted()
                fragment.shouldShowRequestPermissionRationale(permission) ->
                    callbacks.rationale(STORAGE_LABEL, Request({ ask(permission) }, { callbacks.denied() }))
                else -> ask(permission)
            }
        }

        private fun ask(permission: String) {
            val registry = fragment.requireActivity().activityResultRegistry
            var launcher: androidx.activity.result.ActivityResultLauncher<String>? = null
            launcher = registry.register("storage-permission-${System.identityHashCode(this)}", ActivityResultContracts.RequestPermission()) { granted ->
                launcher?.unregister()
                when {
                    granted -> callbacks.granted()
                    !fragment.shouldShowRequestPermissionRationale(permission) -> callbacks.permanentlyDenied(STORAGE_LABEL)
                    else -> callbacks.denied()
                }
            }
            launcher.launch(permission)
        }
    }

    fun callbacks(block: Callbacks.() -> Unit): Handle = Handle(fragment, Callbacks().apply(block))

    companion object {
        /** The name of the permission as the dialogs show it ("storage"). */
        private const val STORAGE_LABEL = "\u062d\u0627\u0641\u0638\u0647"

        fun with(fragment: Fragment) = PermissionRequester(fragment)
    }
}
