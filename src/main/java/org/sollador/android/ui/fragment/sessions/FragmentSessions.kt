package org.sollador.android.ui.fragment.sessions

import app.content.ui.GenericListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import base.SessionArgs
import base.SessionDirections
import callback.ActionPair
import app.databinding.SessionDeviceBinding
import app.databinding.ToolbarListBinding
import app.dialog.SettingsApplier
import app.dialog.DialogFactory
import app.util.getAndroidId
import app.util.showToastSafely
import ir.elbevan.app.R
import okhttp3.internal.toImmutableList
import org.sollador.android.model.response.CustomerSessionsItem
import org.sollador.android.ui.activity.main.ActivityMain
import app.adapter.AppExecutors
import app.adapter.navigateSafe

class FragmentSessions : BaseFragment<ToolbarListBinding>() {

    override val layoutId: Int get() = R.layout.fragment_sessions
    private val args by navArgs<SessionArgs>()
    private var adapter: GenericListAdapter<CustomerSessionsItem, SessionDeviceBinding>? = null
    private val viewModel by viewModels<FragmentSessionsViewModel>()
    /**
     * Must be assigned before onViewCreated, because setupSessionsList reads it and an unset
     * lateinit throws there.
     */
    lateinit var appExecutors: AppExecutors

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeLoading()
        setupSessionsList()
        updateButtons()
        observeViewModel()
        bindClicks()
        // Runs after the adapter and observers exist. The adapter is nullable, so results that
        // arrived earlier would be silently dropped.
        viewModel.loadSessions()
        (requireActivity() as ActivityMain).setNavVisibility(navVisibility)
    }

    private fun observeLoading() = viewModel.setLoadingCallbacks(
        ActionPair(
            { binding.progressBar.visibility = View.VISIBLE },
            { binding.progressBar.visibility = View.GONE }
        )
    )

    private fun observeViewModel() {
        viewModel.run {
            errorEvent.observe(viewLifecycleOwner, ::onError)
            sessionsChanged.observe(viewLifecycleOwner, ::onSessionsChanged)
            itemRemoved.observe(viewLifecycleOwner, ::onItemRemoved)
        }
    }

    private fun setupSessionsList() {
        // Each item's androidId is compared with this value to find the row for this device.
        val deviceId = requireContext().getAndroidId()

        adapter = GenericListAdapter(
            appExecutors = appExecutors,
            context = requireContext(),
            layoutIds = intArrayOf(R.layout.item_session),
            update = { item: CustomerSessionsItem, position: Int, viewDataBinding: SessionDeviceBinding ->
                with(viewDataBinding) {
                    // Missing parts become empty strings, e.g. agent "Chrome" with no OS shows
                    // "Chrome " with a trailing space.
                    deviceText.text = "${item.deviceAgent ?: ""} ${item.deviceOs ?: ""}"
                    ipText.text = item.ip ?: ""
                    dateText.text = item.calculateCreateDate()
                    terminateButton.setOnClickListener { onTerminateClick(viewDataBinding, item, position) }
                    // The session of the current device cannot be terminated
                    terminateButton.isEnabled = item.androidId != deviceId
                }
            },
            diffUtil = SessionDiffCallback()
        )
        binding.recyclerView.adapter = adapter
    }

    private fun onTerminateClick(viewDataBinding: SessionDeviceBinding, item: CustomerSessionsItem, index: Int) {
        // Stays disabled until the terminateSession callback runs, which shows its message as a
        // toast and re-enables the button.
        viewDataBinding.terminateButton.isEnabled = false
        viewModel.terminateSession(item, index) {
            requireContext().showToastSafely(it)
            viewDataBinding.terminateButton.isEnabled = true
        }
    }

    private fun onItemRemoved(index: Int) {
        adapter?.submitList(viewModel.sessions.toImmutableList())
        adapter?.notifyItemRemoved(index)
    }

    /**
     * The count is ignored, and the list is always re-read from viewModel.sessions.
     */
    private fun onSessionsChanged(@Suppress("UNUSED_PARAMETER") length: Int?) {
        adapter?.submitList(viewModel.sessions)
    }

    private fun onError(throwable: Throwable) {
        showError(requireView(), throwable)
    }

    private fun bindClicks() {
        binding.run {
            ibBack.setOnClickListener(::onBackClick)
            feedLayout.refreshButton.setOnClickListener(::onRefreshClick)
            btnLogin.setOnClickListener(::onLoginClick)
            btnContinue.setOnClickListener(::onContinueClick)
        }
    }

    private fun onRefreshClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.loadSessions()
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        findNavController().popBackStack()
    }

    private fun onContinueClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // The check is strictly greater: with maxDevices 3, four sessions open the dialog while
        // three navigate on.
        if (viewModel.sessions.size > viewModel.maxDevices) {
            DialogFactory.createSingleButtonDialog(requireContext(),
                title = getString(R.string.connected_device),
                message = getString(R.string.number_of_active_device_x_it_must_be_x).format(
                    viewModel.maxDevices,
                    viewModel.sessions.size
                ),
                buttonText = getString(R.string.close),
                action = DismissDialogAction
            ).show()
        } else {
            navigateSafe(SessionDirections.toSessionFragment(null, null))
        }
    }

    private fun onLoginClick(@Suppress("UNUSED_PARAMETER") view: View) {
        SettingsApplier.restoreSession(
            activity = requireActivity(),
            sessionFlow = viewModel,
            isAddApi = false,
            isDevicesApi = true
        )
    }

    private fun updateButtons() = with(binding) {
        // When logged in, Continue and Login show and Back hides; otherwise only Back of these
        // three is visible.
        btnContinue.visibility = if (args.isLoggedIn) View.VISIBLE else View.GONE
        btnLogin.visibility = if (args.isLoggedIn) View.VISIBLE else View.GONE
        ibBack.visibility = if (args.isLoggedIn) View.GONE else View.VISIBLE
    }

    /**
     * The activity's navigation bar is hidden in the logged-in case and shown otherwise.
     */
    private val navVisibility: Int get() = if (args.isLoggedIn) View.GONE else View.VISIBLE
}
