/*
 * Shows the available age ranges with the user's current one switched on, and lets the user move
 * to another range through a confirmation dialog followed by a one-time code sent by SMS. The
 * fragment marks the current range from the user-info response. Tapping another row stores it as
 * pending and requests a code, and the code response opens an input dialog. The code is entered by
 * hand or captured by the SMS Retriever, then sent for confirmation. The token returned is passed
 * to updateAgeRange, and the confirmAge result commits the pending range, stores it in
 * preferences, updates topic subscriptions and navigates home. A loading dialog shows when the
 * view model's callback starts and hides when it finishes.
 */
package org.sollador.android.ui.fragment.age

import android.app.Dialog
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AppExecutors
import app.adapter.navigateSafe
import app.util.copyList as toImmutableList
import app.content.ui.GenericListAdapter
import network.ApiResponse
import app.databinding.RecyclerToolbarBinding
import app.databinding.SwitchItemBindingBase
import app.dialog.DialogFactory
import app.dialog.TopicSubscriber
import app.logging.Logger
import app.ui.ages.AgeDirections
import app.ui.ages.HiltAgesFragment
import callback.ActionPair
import app.util.showToast
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import dagger.hilt.android.AndroidEntryPoint
import glide.GlideHelper
import ir.elbevan.app.R
import org.sollador.android.model.response.AgeRangItem
import org.sollador.android.model.response.DefaultResponse
import org.sollador.android.model.response.GetAgeRange
import org.sollador.android.model.response.UserDto
import org.sollador.android.model.response.confirmAge.ConfirmAgCodeResult
import org.sollador.android.model.response.confirmAge.ConfirmAge
import sms.SmsRetrieverReceiver
import javax.inject.Inject

@AndroidEntryPoint
class FragmentAges() :
    HiltAgesFragment<RecyclerToolbarBinding>() {

    @Inject
    lateinit var appExecutors: AppExecutors
    private var adapter: GenericListAdapter<AgeRangItem, SwitchItemBindingBase>? = null
    val viewModel by viewModels<FragmentAgesViewModel>()

    override val layoutId = R.layout.fragment_ages
    private var otpDialog: Dialog? = null

    /**
     * Keeps its initial value until onUserLoaded supplies one; at bind time it decides which
     * switch is checked and which rows ignore taps.
     */
    private var ageRangeId = 5
    /**
     * Holds the tapped range from the confirmation dialog until onAgeConfirmed copies it into
     * ageRangeId, so a cancelled or failed attempt leaves the current range untouched.
     */
    private var pendingAgeRangeId = 0
    /**
     * Sent along with the pending range in updateAgeRange.
     */
    private var firstName: String = ""


    /**
     * A non-null client also marks that startSmsRetriever has already run, so later calls return
     * early.
     */
    private var smsClient: SmsRetrieverClient? = null
    private var smsReceiver: SmsRetrieverReceiver? = null


    /**
     * Cleared and refilled on every load so it mirrors the latest response, and handed in full to
     * TopicSubscriber.unsubscribeAgeRanges after a confirmation.
     */
    private var ageRanges: ArrayList<AgeRangItem> = arrayListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loadingDialog = DialogFactory.createLoadingDialog(requireActivity())
        viewModel::callback.set(
            ActionPair(
                start = { loadingDialog.show() },
                end = { loadingDialog.dismiss() }
            )
        )
        // The initial spinner is hidden by onUserLoaded or by the message or error handlers;
        // onAgeRangesLoaded does not call onFinish.
        viewModel.callback?.onStart()

        // The adapter has to exist before the observers run, because onAgeRangesLoaded submits to
        // it through a null-safe call and would drop the list otherwise.
        setupRecyclerView()
        observeViewModel()
        loadAgeRanges()
        startSmsRetriever()
        bindClickListeners()


    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregister SMS receiver if present
        smsReceiver?.let {
            try {
                // The receiver is registered only after the retriever starts successfully, and
                // unregistering a receiver that was never registered throws, hence the try.
                activity?.unregisterReceiver(it)
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
    }


    private fun startSmsRetriever() {
        // Without Play services there is no automatic capture, and the code must be typed into the
        // dialog.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) != ConnectionResult.SUCCESS) return
        if (smsClient != null) return

        smsClient = SmsRetriever.getClient(requireContext())
        val task = smsClient?.startSmsRetriever()

        // Created now but registered only in onSmsRetrieverStarted, once the retriever task
        // succeeds.
        smsReceiver = SmsRetrieverReceiver()

        task?.addOnSuccessListener(::onSmsRetrieverStarted)
        task?.addOnFailureListener(::onSmsError)
    }

    private fun onSmsRetrieverStarted(unused: Void?) {
        smsReceiver?.configure(object : SmsRetrieverReceiver.SmsListener {
            override fun onCodeFound(receivedOtp: String) {
                // Verify the received code right away
                verifyOtp(receivedOtp)
                // Runs after verifyOtp, so the request is already sent when the dialog closes.
                otpDialog?.dismiss() // close OTP dialog if still open
            }

            override fun onTimeout() {
            }
        }, 6)

        activity?.registerReceiver(
            smsReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        )
    }


    /**
     * A failure is only printed; manual entry in the OTP dialog still works.
     */
    private fun onSmsError(e: Exception) {
        e.printStackTrace()
    }

    private fun observeViewModel() {
        // Observe user info result
        viewModel.getUserInfo().observe(viewLifecycleOwner, ::onUserLoaded)

        // Observe age ranges list
        viewModel.getAgeRangeLiveData().observe(viewLifecycleOwner, ::onAgeRangesLoaded)

        // Observe result of confirmAge
        viewModel.confirmAge.observe(viewLifecycleOwner, ::onAgeConfirmed)

        // Observe result of permission code request (OTP dialog trigger)
        viewModel.permissionCodeResponse.observe(viewLifecycleOwner, ::onOtpRequested)

        // Observe confirm OTP result (actual age confirmation)
        viewModel.getConfirmAgeCode().observe(viewLifecycleOwner, ::onConfirmCodeResult)

        viewModel.defaultResponse.observe(viewLifecycleOwner, ::onMessageResponse)

        viewModel.getErrorMessageLiveData().observe(viewLifecycleOwner, ::showErrorMessage)

    }

    private fun onMessageResponse(response: DefaultResponse) {
        showToast(requireContext(), response.message ?: "")
        viewModel.callback?.onFinish()
    }

    private fun showErrorMessage(message: String) {
        showToast(requireContext(), message)
        viewModel.callback?.onFinish()
    }

    private fun onUserLoaded(response: ApiResponse<UserDto>?) {
        if (response == null) return

        // A missing data object or ageRangeId keeps the current value; otherwise the value is
        // converted to Int and persisted. For example, a server value of 3 sets ageRangeId to 3
        // and writes 3 under ageRangeID.
        ageRangeId = (response.data as UserDto?)?.ageRangeId?.toInt()?.also {
            viewModel.dataManager.preferencesManager.putInt(R.string.ageRangeID, it)
        } ?: ageRangeId

        firstName = (response.data as UserDto?)?.firstName ?: ""
        // The checked state is computed from ageRangeId when a row binds, so every row must rebind
        // to move the switch.
        binding.recyclerView.adapter?.notifyDataSetChanged()
        viewModel.callback?.onFinish()
    }

    private fun onAgeRangesLoaded(response: GetAgeRange) {
        ageRanges.clear()
        // A null result empties the list.
        ageRanges.addAll(response.result ?: emptyList())
        adapter?.submitList(ageRanges.toImmutableList())
    }

    private fun onAgeConfirmed(response: ConfirmAge) {
        ageRangeId = pendingAgeRangeId

        showToast(requireContext(), response.message ?: "")

        viewModel.dataManager.preferencesManager.putInt(R.string.ageRangeID, ageRangeId)

        // The unsubscribe covers every loaded range, including the chosen one, so the subscribe
        // has to come after it.
        TopicSubscriber.unsubscribeAgeRanges(requireContext(), ageRanges)
        TopicSubscriber.subscribeAgeRange(requireContext(), ageRangeId)

        viewModel.callback?.onFinish()
        navigateSafe(
            AgeDirections.actionToHome(null, null)
        )
    }


    private fun bindClickListeners() {
        binding.imageView.setOnClickListener(::onBackClicked)
    }

    private fun loadAgeRanges() {
        viewModel.getAgeRange()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        val layoutIds = intArrayOf(R.layout.item_age_range)
        val diffCallback = object : DiffUtil.ItemCallback<AgeRangItem>() {
            override fun areItemsTheSame(oldItem: AgeRangItem, newItem: AgeRangItem) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: AgeRangItem, newItem: AgeRangItem) =
                oldItem.id == newItem.id
        }

        adapter = GenericListAdapter(
            appExecutors = appExecutors,
            context = activity,
            layout = layoutIds,
            onBindViewHolder = { item, _, binding ->
                // Data binding variable id of the item
                binding.setVariable(30, item)

                binding.subtitleText.text = item.name
                binding.titleText.text = "${item.ageFrom} - ${item.ageTo} سال  "

                GlideHelper.getRequestManager(requireContext())
                    .load(item.icon)
                    .into(binding.iconImage)

                binding.toggleSwitch.isChecked = item.id == ageRangeId

                binding.rootLayout.setOnClickListener {
                    // Tapping the range that is already active does nothing.
                    if (item.id != ageRangeId) showConfirmAgeRangeDialog(item)
                }
            },
            diffCallback = diffCallback
        )

        binding.recyclerView.adapter = adapter
    }

    private fun showConfirmAgeRangeDialog(item: AgeRangItem) {
        DialogFactory.createAlertDialog(
            requireContext(),
            cancelable = true,
            title = getString(R.string.age_range),
            message = getString(R.string.confirm_age_range_dialog),
            positiveText = getString(R.string.yes),
            negativeText = getString(R.string.nope),
            onPositive = { dialog, _, _, _ ->
                pendingAgeRangeId = item.id!!
                viewModel.getPermissionCode()
                viewModel.callback?.onStart()
                dialog.dismiss()
            },
            onNegative = { dialog, _, _, _ -> dialog.dismiss() }
        ).show()
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    private fun onOtpRequested(response: DefaultResponse) {
        // Closes any earlier code dialog first, so a resend replaces the dialog instead of
        // stacking a second one.
        otpDialog?.dismiss()
        showOtpDialog()
        viewModel.callback?.onFinish()
    }

    private fun onConfirmCodeResult(result: ConfirmAgCodeResult) {
        // Uses pendingAgeRangeId, not ageRangeId, because the switch is committed only in
        // onAgeConfirmed; the spinner started here is ended there.
        viewModel.updateAgeRange(pendingAgeRangeId, firstName, result.Token)
        viewModel.callback?.onStart()
    }

    private fun showOtpDialog() {
        otpDialog = DialogFactory.createInputDialog(
            requireContext(),
            inputType = 2,
            timerHintRes = R.string.waiting_for_sms,
            hintRes = R.string.six_star,
            textAlignment = 4,
            maxLength = 6,
            positiveTextRes = R.string.save,
            negativeTextRes = R.string.close,
            showTimer = true,
            onPositive = { dialog, otp, _, _ ->
                if (otp.isNotEmpty()) verifyOtp(otp)
                dialog.dismiss()
            },
            onNegative = { dialog, _, _, _ -> dialog.dismiss() },
            onResend = { _, textView ->
                resendOtp()
                textView.text = " ارسال شد"
            }
        )
        otpDialog?.show()
    }

    private fun verifyOtp(otp: String) {
        // Shared by manual entry and SMS capture, so both paths show the spinner and send the same
        // request.
        viewModel.callback?.onStart()
        viewModel.confirmAge(otp)
    }

    private fun resendOtp() {
        viewModel.getPermissionCode()
        viewModel.callback?.onStart()
    }
}
