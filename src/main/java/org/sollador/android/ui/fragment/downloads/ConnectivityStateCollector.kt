/*
 * Collects network status values from a flow and mirrors them on a dialog: Connected shows it, and
 * any other status hides it. Each value is handed to the fragment's activity UI thread, since
 * dialog show and dismiss belong there. When the fragment has no activity, runOnUiThread is never
 * reached and the value is dropped.
 */
package org.sollador.android.ui.fragment.downloads

import android.app.Dialog
import kotlinx.coroutines.flow.FlowCollector
import app.di.provider.NetworkStatus as NetworkConnectivity

// کلاس برای جمع‌آوری وضعیت اتصال
class ConnectivityStateCollector(private val downloads: FragmentDownloads, private val dialog: Dialog) : FlowCollector<NetworkConnectivity> {
    override suspend fun emit(value: NetworkConnectivity) {
        handleConnectivity(value)
    }

    private suspend fun handleConnectivity(connectivity: NetworkConnectivity) {
        downloads.activity?.runOnUiThread {
            updateDialogVisibility(connectivity, dialog)
        }
    }

    private fun updateDialogVisibility(connectivity: NetworkConnectivity, dialog: Dialog) {
        if (connectivity == NetworkConnectivity.Connected) {
            // The isShowing checks make repeated identical statuses a no-op instead of a second
            // show or dismiss.
            if (!dialog.isShowing) {
                dialog.show()
            }
        } else {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }
}
