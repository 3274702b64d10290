/*
 * Reports connectivity as a cold Flow of NetworkStatus values driven by ConnectivityManager
 * callbacks, and offers a separate one-shot check for VPN transport. Each collector of
 * networkStatus registers its own callback for networks with internet capability. That callback is
 * unregistered when collection ends. At start the flow emits Disconnected only if no usable
 * network is active. Connected comes only from the callback.
 */
package app.di.provider

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class NetworkStatusTracker(private val context: Context) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * callbackFlow runs this block once per collector. trySend returns a failure instead of
     * suspending when the buffer is full, so such a value is dropped.
     */
    val networkStatus: Flow<NetworkStatus> = callbackFlow {
        if (hasActiveNetwork().not()) {
            trySend(NetworkStatus.Disconnected)
        }

        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(NetworkStatus.Connected)
            }

            // onLost fires per network. With Wi-Fi and cellular both up, losing Wi-Fi sends
            // Disconnected even though cellular remains.
            override fun onLost(network: Network) {
                trySend(NetworkStatus.Disconnected)
            }
        }

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(request, networkCallback)

        // Remove callback when not used
        awaitClose {
            // Remove listeners
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }

    /**
     * From API 23 it counts the active network as usable only on Wi-Fi, cellular, Ethernet or
     * Bluetooth transport. A network with none of these, or missing capabilities, gives false.
     * Older versions rely on activeNetworkInfo.isConnected.
     */
    private fun hasActiveNetwork(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val capabilities =
                connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
                else -> false
            }
        } else {
            connectivityManager.activeNetworkInfo?.isConnected ?: false
        }
    }

    /**
     * Checks every known network, not just the active one, and returns true at the first with VPN
     * transport. Networks whose capabilities are null are skipped.
     */
    fun hasVpnTransport(): Boolean {
        val networks = connectivityManager.allNetworks
        for (network in networks) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) {
                return true
            }
        }
        return false
    }

}
