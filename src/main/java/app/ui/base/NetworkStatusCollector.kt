/*
 * Receives network status values from a flow and, for each Disconnected value while the activity's
 * showNoConnectionMessage is true, navigates to the no-internet destination; other values are
 * ignored.
 */
package app.ui.base

import androidx.databinding.ViewDataBinding
import app.adapter.navigateSafe
import app.di.provider.NetworkStatus
import kotlinx.coroutines.flow.FlowCollector
import ir.elbevan.app.R.id as ViewIds

class NetworkStatusCollector<T : ViewDataBinding>(
    private val activity: BaseActivity<T>
) : FlowCollector<NetworkStatus> {

    override suspend fun emit(value: NetworkStatus)  = handleNetworkStatus(value)

    /**
     * A suspend method to process network status changes.
     */
    private suspend fun handleNetworkStatus(status: NetworkStatus){
        if (status == NetworkStatus.Disconnected) {
            if (activity.showNoConnectionMessage) {
                // Repeated Disconnected emissions each attempt this navigation again.
                activity.navigateSafe(ViewIds.showFragmentNoInternetConnection)
            }
        }
    }
}
