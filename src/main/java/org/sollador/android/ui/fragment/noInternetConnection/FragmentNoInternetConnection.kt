/*
 * Shows a no-connection screen that watches network status while the fragment is resumed. It pops
 * itself off the back stack once the tracker reports Connected. One button opens the system
 * settings screen through an ActivityNavigator. The other button navigates to the downloads list
 * in offline mode, and it is hidden when the view model reports a guest or zero completed
 * downloads.
 */
package org.sollador.android.ui.fragment.noInternetConnection

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import androidx.navigation.fragment.findNavController
import app.databinding.DialogButtonsBinding
import ir.elbevan.app.R
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.logging.Logger
import app.adapter.navigateSafe
import app.di.provider.NetworkStatus
import app.di.provider.NetworkStatusTracker
import app.download.nav.BaseNoConnectionFragment
import app.download.nav.DownloadNavDirections

class FragmentNoInternetConnection :
    BaseNoConnectionFragment<DialogButtonsBinding>() {

    @Inject
    lateinit var networkStatusTracker: NetworkStatusTracker

    private val viewModel: FragmentNoInternetConnectionViewModel by viewModels()

    /**
     * Holds the running status collector, so a repeated onResume cancels the previous collector
     * before starting a new one and only the newest collector stays active.
     */
    private var statusJob: Job? = null

    /**
     * Updated from each emitted status: true on Connected, false on any other value. Other classes
     * can read it but only this class writes it.
     */
    var connected: Boolean = false
        private set

    override val layoutId: Int = R.layout.fragment_no_internet_connection


    private fun openSettings(view: View) {
        val navigator = ActivityNavigator(requireContext())
        navigator.navigate(
            navigator.createDestination().setIntent(Intent(android.provider.Settings.ACTION_SETTINGS)),
            null,
            null,
            null
        )
    }

    private fun navigateToMain(view: View) {
        navigateSafe(DownloadNavDirections.ShowDownloads(null, offlineMode = true))
    }

    override fun onResume() {
        super.onResume()
        statusJob?.cancel()
        // Runs in the view lifecycle scope, so collection ends when the view is destroyed even
        // though it starts in onResume.
        statusJob = viewLifecycleOwner.lifecycleScope.launch {
            networkStatusTracker.networkStatus.collect {
                Logger.d("No Internet Connection - $it")
                when (it) {
                    NetworkStatus.Connected -> {
                        connected = true
                        // Leaves this screen as soon as connectivity returns, returning to
                        // whatever was below it on the back stack.
                        findNavController().popBackStack()
                    }
                    else -> {
                        connected = false
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.secondButton.setOnClickListener(this::openSettings)
        // A non-guest with 3 completed downloads gets the button wired to navigateToMain. A guest,
        // or a count of 0, gets the button hidden instead.
        when (viewModel.isGuest() || viewModel.getCompletedCount() == 0) {
            false -> binding.firstButton.setOnClickListener(this::navigateToMain)
            true -> binding.firstButton.visibility = View.GONE
        }
    }
}
