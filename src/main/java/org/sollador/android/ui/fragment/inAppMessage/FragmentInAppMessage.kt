/*
 * Shows one app message, either as a full-screen dialog with an optional countdown or as a system
 * notification, and acts on its button. The message comes from navigation args or is loaded by id
 * through the view model, whose LiveData results feed back into showByType, handleButtonAction and
 * navigation. Both paths end in showByType, which picks dialog or notification by type id. The
 * countdown timer and countdownDetail are shared state: onStop cancels the timer and onStart
 * rebuilds it from countdownDetail, while onActionClick clears both so the countdown does not come
 * back.
 */
package org.sollador.android.ui.fragment.inAppMessage

import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import callback.ActionPair
import app.databinding.InAppMessageBinding
import app.dialog.DialogFactory
import glide.GlideHelper
import app.inappmessage.hilt.HiltInAppMessageFragment
import app.inappmessage.hilt.InAppMessageFragmentArgs
import ir.elbevan.app.R
import java.util.concurrent.TimeUnit
import app.adapter.navigateSafe
import org.sollador.android.model.response.ShoppingBankPaymentResponse
import org.sollador.android.model.response.appMessage.AppMessageDetail
import org.sollador.android.ui.activity.main.ActivityMain
import app.util.showToast

class FragmentInAppMessage : HiltInAppMessageFragment<InAppMessageBinding>() {

    private val viewModel: FragmentInAppMessageViewModel by viewModels()
    private val args by navArgs<InAppMessageFragmentArgs>()
    /**
     * Built lazily, so the loading dialog only exists once showDiscountDialog shows it.
     */
    private val loadingDialog: Dialog by lazy {
        DialogFactory.createLoadingDialog(requireContext())
    }
    private var timer: CountDownTimer? = null
    /**
     * Kept so onStart can restart the countdown after onStop cancels it; null means no countdown
     * should run.
     */
    private var countdownDetail: AppMessageDetail? = null

    override val layoutId: Int
        get() = R.layout.dialog_in_app_message

    override fun onStop() {
        super.onStop()
        // The ticker touches binding, so it is stopped whenever the fragment leaves the started
        // state.
        timer?.cancel()
        timer = null
    }

    override fun onStart() {
        super.onStart()
        val detail = countdownDetail
        // The timer is null only after onStop or before any countdown began. Because remaining
        // time is computed from the wall clock, a restart shows the correct value.
        if (timer == null && detail != null) {
            startCountdown(detail)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val parent = RelativeLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // A bare dialog with no title, a transparent background, no window animation and a
        // full-screen layout, so only the fragment's own layout is visible.
        return Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(parent)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.attributes?.windowAnimations = R.style.DialogNoAnimation
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        setupCloseButton()
        showMessage()
    }

    private fun observeViewModel() = with(viewModel) {

        appMessageDetailData.observe(viewLifecycleOwner) { detail ->
            onDetailChanged(detail)
        }

        messageData.observe(viewLifecycleOwner) { text ->
            onTextChanged(text)
        }

        paymentResponseData.observe(viewLifecycleOwner) { response ->
            onDiscountCodeReceived(response)
        }
    }

    private fun onDetailChanged(detail: AppMessageDetail) {
        showByType(detail)
    }

    /**
     * The emitted text is not used; each emission reruns the button action for whatever detail
     * appMessageDetailData holds at that moment, which may be null.
     */
    private fun onTextChanged(text: String) {
        val detail = viewModel.appMessageDetailData.value
        handleButtonAction(detail)
    }

    private fun onDiscountCodeReceived(response: ShoppingBankPaymentResponse) {
        // The payment URL is passed under the discount code key, then the dialog closes.
        navigateSafe(
            R.id.showContentDetails,
            bundleOf("_EXTRA.DISCOUNT_CODE" to response.paymentUrl))
        dismiss()
    }

    private fun setupCloseButton() = with(binding) {
        binding.btnClose.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun showMessage() {
        val detail = args.appMessage
        if (detail != null) {
            showByType(detail)
        } else if (args.messageId != -1) {
            loadMessage(args.messageId)
        }
    }

    private fun loadMessage(messageId: Int) {

        // The first action hides the close button and content and shows the progress bar. The
        // second hides only the progress bar, so content reappears only if showByType later takes
        // the type 1 branch.
        val loadingEffect = ActionPair(
            {
                binding.btnClose.visibility = View.GONE
                binding.layoutContent.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
            },
            {
                binding.progressBar.visibility = View.GONE
            }
        )

        viewModel.getAppMessageOfferDetail(loadingEffect, messageId)
    }

    private fun bindDetail(detail: AppMessageDetail) = with(binding) {
        GlideHelper.getRequestManager(this@FragmentInAppMessage)
            .load(detail.image1)
            .into(binding.imgBanner)

        binding.txtTitle.text = detail.title
        binding.txtBody.apply {
            // An empty or null body leaves the view at its layout-defined visibility instead of
            // hiding it.
            if (!detail.body.isNullOrEmpty()) {
                visibility = View.VISIBLE
                text = detail.body
            }
        }
        // The listener captures this exact detail, so a later detail replaces it only when
        // bindDetail runs again.
        binding.btnAction.setOnClickListener { onActionClick(detail, it) }
    }

    private fun showByType(detail: AppMessageDetail) {
        // Type 1 shows the dialog, and type 2 posts a notification and closes the dialog. Any
        // other id, or a null type, takes no branch.
        when (detail.type?.id) {
            1 -> {
                binding.btnClose.visibility = View.VISIBLE
                binding.layoutContent.visibility = View.VISIBLE

                bindDetail(detail)

                // Template 0 runs the countdown and template 1 hides the timer; any other template
                // leaves the timer at its layout default.
                when (detail.additionalData?.templateId) {
                    0 -> startCountdown(detail)
                    1 -> binding.layoutTimer.visibility = View.GONE
                }
            }

            2 -> {
                showNotification(detail)
                dismiss()
            }
        }
    }

    private fun showNotification(detail: AppMessageDetail) {

        val channelId = "channel-01"
        val notificationManager =
            requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26, and creating one with an existing id does
        // not add a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(
                channelId, "Channel Name",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(mChannel)
        }

        val intent = Intent(requireActivity(), ActivityMain::class.java)
        intent.putExtra("_EXTRA.OFFER_ID", detail.id)
        intent.putExtra("_EXTRA.APP_MESSAGE_DETAILS", detail)

        // Request code 0 with FLAG_UPDATE_CURRENT means every message reuses one PendingIntent and
        // overwrites its extras with the latest detail.
        val pendingIntent = PendingIntent.getActivity(
            requireActivity(),
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notificationBuilder =
            NotificationCompat.Builder(
                requireContext(),
                channelId
            )
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_about_us))
                .setContentTitle(detail.title)
                .addAction(R.drawable.ic_arrow_down, "open App", pendingIntent)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setContentText(detail.body)

        // The fixed id makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(100051, notificationBuilder.build())
    }

    private inner class CountdownTicker(
        millisInFuture: Long,
        private val expireMillis: Long
    ) : CountDownTimer(millisInFuture, 1000L) {

        override fun onTick(millis: Long) {
            // Remaining seconds come from the wall clock rather than the millis argument. For
            // example, 3725 seconds gives hours 3725/3600 = 1, minutes (3725/60)%60 = 2 and
            // seconds 3725%60 = 5, shown as 01, 02 and 05.
            val totalSeconds =  TimeUnit.MILLISECONDS.toSeconds(expireMillis) -
                                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

            binding.txtHours.text = buildTimeLabel("%02d".format(totalSeconds / 3600), "ساعت")
            binding.txtMinutes.text = buildTimeLabel("%02d".format((totalSeconds / 60) % 60), "دقیقه")
            binding.txtSeconds.text = buildTimeLabel("%02d".format(totalSeconds % 60), "ثانیه")
        }

        override fun onFinish() {
            dismiss()
        }
    }

    private fun startCountdown(detail: AppMessageDetail) = with(binding) {
        // Cancelling first guarantees only one ticker runs when showByType or onStart call this
        // again.
        timer?.cancel()
        countdownDetail = detail

        // expireAfterSeen is treated as epoch seconds. For example, 1,700,000,100 becomes
        // 1,700,000,100,000 ms, and if now is 1,700,000,000,000 ms the ticker runs for 100,000 ms,
        // ticking each second. A null value becomes 0 and takes the else branch.
        val expirationTime = detail.expireAfterSeen?.times(1000) ?: 0L
        val millisInFuture = expirationTime - System.currentTimeMillis()

        binding.layoutTimer.visibility = View.VISIBLE

        if (expirationTime > 0) {
            binding.btnAction.isEnabled = true
            timer = CountdownTicker(millisInFuture, expirationTime).apply { start() }
        } else {
            // With no expiry, the action button is disabled and greyed, the digits read 00, a
            // toast is shown and the dialog closes.
            binding.btnAction.isEnabled = false
            binding.txtHours.text = "00"
            binding.txtMinutes.text = "00"
            binding.txtSeconds.text = "00"
            binding.btnAction.background = ContextCompat.getDrawable(requireContext(), R.color.ef_grey)
            binding.btnAction.setText(resources.getString(R.string.close))
            showToast(requireContext(), "پیشنهادی وجود ندارد")
            dismiss()
        }
    }

    private fun onActionClick(detail: AppMessageDetail, v: View) {
        // Stopping the countdown first keeps onFinish from dismissing the dialog while the click
        // request runs, also after the fragment is started again.
        timer?.cancel()
        countdownDetail = null

        // Only an explicit false sends the click to the server first; null or true runs the button
        // action at once.
        if (detail.IsRead == false) {
            val loadingEffect = ActionPair(
                {
                    binding.progressBar.visibility = View.VISIBLE
                },
                {
                    binding.progressBar.visibility = View.GONE
                }
            )

            viewModel.onAppMessageOfferClicked(loadingEffect, detail.id)

        } else {
            handleButtonAction(detail)
        }
    }

    private fun buildTimeLabel(time: String, label: String): SpannableString {
        val displayText = "$time\n$label"
        val spannable = SpannableString(displayText)

        // Both spans cover only the digits, index 0 up to time.length, so the label after the
        // newline keeps its normal style and size.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            time.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            RelativeSizeSpan(1.4f),
            0,
            time.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    private fun handleButtonAction(detail: AppMessageDetail?) {

        // Ids 1, 4, 2, 3 and 5 are handled; any other id, or a null detail or button, does nothing
        // and leaves the dialog open.
        when (detail?.button?.id) {
            1 -> showDiscountDialog(detail)

            4 -> {
                val info = detail.button?.info
                var code: String? = null
                var offerId: String? = null
                if (info != null) {
                    // Spaces are removed before splitting, so "a: X, b: 12" becomes "a:X" and
                    // "b:12". Here the code is X; if the first part has no single colon, the whole
                    // part is used as the code.
                    val sanitized = info.replace(" ", "")
                    val parts = sanitized.split(",")

                    if (parts.size >= 1) {
                        val codeParts = parts[0].split(":")
                        code = if (codeParts.size == 2) codeParts[1] else parts[0]
                    }
                    if (parts.size >= 2) {
                        val offerIdParts = parts[1].split(":")
                        offerId = if (offerIdParts.size == 2) offerIdParts[1] else null
                    }
                }

                navigateSafe(
                    R.id.showContentDetails,
                    bundleOf("_EXTRA.DISCOUNT_CODE" to code)
                )
                dismiss()
            }

            2, 3, 5 -> dismiss()
        }
    }

    private fun showDiscountDialog(detail: AppMessageDetail?) {

        var campaignId: String? = null
        var offerId: String? = null

        // Same format as button id 4, but the campaign id stays null unless the first part has
        // exactly one colon. For example, "c:77,o:12" yields campaign 77 and offer 12.
        detail?.button?.info?.let { info ->
            val sanitized = info.replace(" ", "")
            val parts = sanitized.split(",")

            if (parts.size >= 1) {
                val campaignIdParts = parts[0].split(":")
                campaignId = if (campaignIdParts.size == 2) campaignIdParts[1] else null
            }
            if (parts.size >= 2) {
                val offerIdParts = parts[1].split(":")
                offerId = if (offerIdParts.size == 2) offerIdParts[1] else null
            }
        }

        val loadingEffect = ActionPair(
            {
                loadingDialog.show()
            },
            {
                loadingDialog.dismiss()
            }
        )

        viewModel.getDiscountForOffer(
            callback = loadingEffect,
            code = campaignId,
            id = offerId?.toInt()
        )
    }

    companion object
}
