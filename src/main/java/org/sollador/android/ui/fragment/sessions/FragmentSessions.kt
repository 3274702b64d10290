/*
 * Lists the customer's sessions, lets a row other than the current device's be revoked, and gives
 * back, refresh, continue and login buttons whose visibility depends on the enableExtraView
 * argument. The view model owns the sessions list. The fragment reacts to its LiveData by
 * resubmitting that list to the adapter, and it reports errors through handleError. onViewCreated
 * builds the adapter before it subscribes to the observers, and it asks for the list only at the
 * end. Continue is blocked by a dialog while more sessions exist than deviceCount allows.
 */
package org.sollador.android.ui.fragment.sessions

import app.content.ui.GenericListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import sessions.SessionsHiltBase as BaseFragment
import base.SessionArgs
import base.SessionDirections
import callback.ActionPair
import app.databinding.SessionDeviceBinding
import app.databinding.ToolbarListBinding8
import app.dialog.SettingsApplier
import app.dialog.DialogFactory
import app.util.showToastSafely
import ir.elbevan.app.R
import okhttp3.internal.toImmutableList
import org.sollador.android.model.response.CustomerSessionsItem
import org.sollador.android.ui.activity.main.ActivityMain
import app.adapter.AppExecutors
import app.adapter.navigateSafe

class FragmentSessions : BaseFragment<ToolbarListBinding8>() {

    override val layoutId: Int get() = R.layout.fragment_sessions
    private val args by navArgs<SessionArgs>()
    private var adapter: GenericListAdapter<CustomerSessionsItem, SessionDeviceBinding>? = null
    private val viewModel by viewModels<FragmentSessionsViewModel>()
    /**
     * This must be assigned before onViewCreated because setupSessionsList reads it. Reading a
     * lateinit property before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var appExecutors: AppExecutors

    /**
     * The adapter is created before observeViewModel subscribes, so the list callbacks always have
     * a non-null adapter to update. The fetch comes last, after every observer and callback is in
     * place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeLoading()
        setupSessionsList()
        updateButtons()
        observeViewModel()
        bindClicks()
        viewModel.getSessionsList()
        (requireActivity() as ActivityMain).setBottomNavVisibility(navVisibility)
    }

    /**
     * The property reference sets the view model's callback to a pair whose first lambda shows the
     * progress bar and whose second hides it.
     */
    private fun observeLoading() = viewModel::callback.set(
        ActionPair(
            { binding.progressBar.visibility = View.VISIBLE },
            { binding.progressBar.visibility = View.GONE }
        )
    )

    private fun observeViewModel() {
        viewModel.run {
            errorLiveData.observe(viewLifecycleOwner, ::onError)
            statusCodeLiveData.observe(viewLifecycleOwner, ::onSessionsChanged)
            revokedPositionLiveData.observe(viewLifecycleOwner, ::onItemRemoved)
        }
    }

    private fun setupSessionsList() {
        // Each item's androidId is compared with the DeviceId header the app sends, which the
        // server keeps as the session's AndroidId, to find the row for this device.
        val deviceId = viewModel.dataManager.preferencesManager.getString(R.string.userDeviceId, "UNKNOWN")

        adapter = GenericListAdapter(
            appExecutors = appExecutors,
            context = requireContext(),
            layout = intArrayOf(R.layout.item_session),
            onBindViewHolder = { item: CustomerSessionsItem, position: Int, viewDataBinding: SessionDeviceBinding ->
                with(viewDataBinding) {
                    // A null field becomes an empty string. With agent null and OS "Android", the
                    // text is " Android", with a leading space.
                    deviceText.text = "${item.deviceAgent ?: ""} ${item.deviceOs ?: ""}"
                    ipText.text = item.ip ?: ""
                    dateText.text = item.calculateCreateDate()
                    // The position is captured when the row is bound, and it becomes the index
                    // handed to revokeSession.
                    terminateButton.setOnClickListener { onTerminateClick(viewDataBinding, item, position) }
                    // The session of the current device cannot be terminated
                    terminateButton.isEnabled = item.androidId != deviceId
                }
            },
            diffCallback = SessionDiffCallback()
        )
        binding.recyclerView.adapter = adapter
    }

    private fun onTerminateClick(viewDataBinding: SessionDeviceBinding, item: CustomerSessionsItem, index: Int) {
        // Disabling the button first stops repeated taps from sending duplicate revoke requests.
        // The lambda passed to revokeSession shows its argument as a toast and enables the button
        // again.
        viewDataBinding.terminateButton.isEnabled = false
        viewModel.revokeSession(item, index) {
            showToastSafely(requireContext(), it)
            viewDataBinding.terminateButton.isEnabled = true
        }
    }

    private fun onItemRemoved(index: Int) {
        // toImmutableList hands the adapter a new list instance rather than the view model's own
        // list. The removal at index is then signalled explicitly.
        adapter?.submitList(viewModel.sessions.toImmutableList())
        adapter?.notifyItemRemoved(index)
    }

    private fun onSessionsChanged(@Suppress("UNUSED_PARAMETER") length: Int?) {
        // The length value is ignored, and the view model's current list is submitted as it is.
        adapter?.submitList(viewModel.sessions)
    }

    private fun onError(throwable: Throwable) {
        handleError(requireView(), throwable)
    }

    private fun bindClicks() {
        binding.run {
            closeButton.setOnClickListener(::onBackClick)
            feedLayout.button.setOnClickListener(::onRefreshClick)
            secondaryButton.setOnClickListener(::onLoginClick)
            primaryButton.setOnClickListener(::onContinueClick)
        }
    }

    private fun onRefreshClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.getSessionsList()
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        findNavController().popBackStack()
    }

    private fun onContinueClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Example: 4 sessions with deviceCount 3 shows the dialog with 4 and 3 filled into the
        // message. With 3 sessions or fewer, including exactly 3, it navigates on.
        if (viewModel.sessions.size > viewModel.deviceCount) {
            DialogFactory.createSingleButtonDialog(requireContext(),
                title = getString(R.string.connected_device),
                message = getString(R.string.number_of_active_device_x_it_must_be_x).format(
                    viewModel.sessions.size,
                    viewModel.deviceCount
                ),
                buttonText = getString(R.string.close),
                action = DismissDialogAction
            ).show()
        } else {
            // Both navigation arguments are passed as null.
            navigateSafe(SessionDirections.toSessionFragment(null, null))
        }
    }

    private fun onLoginClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // restoreSettings is false and shouldNavigate is true.
        SettingsApplier.restoreSession(
            activity = requireActivity(),
            viewModel = viewModel,
            restoreSettings = false,
            shouldNavigate = true
        )
    }

    /**
     * With enableExtraView true, primary and secondary are shown and close is hidden. With it
     * false, the reverse holds.
     */
    private fun updateButtons() = with(binding) {
        primaryButton.visibility = if (args.enableExtraView) View.VISIBLE else View.GONE
        secondaryButton.visibility = if (args.enableExtraView) View.VISIBLE else View.GONE
        closeButton.visibility = if (args.enableExtraView) View.GONE else View.VISIBLE
    }

    /**
     * The bottom navigation follows the close button: it is hidden whenever the extra buttons are
     * shown.
     */
    private val navVisibility: Int get() = if (args.enableExtraView) View.GONE else View.VISIBLE
}
