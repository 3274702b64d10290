/*
 * Shows a full-screen dialog that counts down to a lottery draw and compares the user's score with
 * the minimum lottery score, reading every value from navigation arguments. onViewCreated fills
 * the score texts and star rating, builds the day:hour:minute countdown with a span on each digit,
 * wires the buttons, and then hides the member views for guests. The guest step runs last because
 * it overrides visibilities set earlier. The view model supplies only the data manager, which
 * gives the user mode, the invite code and the invite template.
 */
package org.sollador.android.ui.fragment.club

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import club.LotteryCountdownHiltBase as BaseFragment
import app.navigation2.LotteryCountdownFragmentArgs

import app.databinding.BaseLotteryInviteBinding

import app.dialog.DialogFactory

import ir.elbevan.app.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import app.logging.Logger

import org.sollador.android.model.response.SettingsItem

import spans.CodeDigitSpan

class FragmentLotteryCountdown : BaseFragment<BaseLotteryInviteBinding>() {

    override val layoutId: Int = R.layout.fragment_lottery_countdown

    val viewModel: FragmentLotteryCountdownViewViewModel by viewModels()
    val args: LotteryCountdownFragmentArgs by navArgs()


    /**
     * Builds a dialog with no title, a transparent background, no window animation and a window
     * that matches the parent in both directions, so the fragment's content fills the screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val container = RelativeLayout(requireActivity())
        container.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val dialog = Dialog(requireActivity()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(container)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.attributes?.windowAnimations = R.style.DialogNoAnimation
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
        return dialog
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateScoreViews()
        fillCodeDigits()
        bindClickListeners()
        applyGuestVisibility()
    }

    fun updateScoreViews() {
        binding.txtYourScore.text = getString(R.string.your_score_x).format(args.score).styleScoreText()
        binding.txtNeedScore.text =
            getString(R.string.need_score_x).format(args.minimumScore).styleScoreText()
        // needPoint is the gap to the threshold: a minimumScore of 200 and a score of 120 give 80,
        // which shows the need-more group, while 0 or below hides it.
        val needPoint = args.minimumScore - args.score
        if (needPoint > 0) {
            binding.txtNeedMorePoints.text = getString(R.string.you_need_another_x_points).format(needPoint)
            binding.groupNeedMorePoints.visibility = View.VISIBLE
        } else {
            getString(R.string.congratulations_you_have_reached_the_minimum_lottery_score)
            binding.groupNeedMorePoints.visibility = View.GONE
        }
        // Below the threshold the stars scale linearly, so 120 of 200 gives 120 * 5 / 200 = 3.0;
        // at or above the threshold the rating is pinned to 5.
        binding.ratingScore.rating = if (needPoint > 0) computeRating(args.minimumScore, args.score) else 5f
        binding.txtInviteReward.text = getString(R.string.win_x_by_invite_your_friend).format(args.reward ?: "")
    }

    // Shrinks everything after the first line
    fun String.styleScoreText(): SpannableString {
        val spannableString = SpannableString(this)
        // The span starts where the first line ends, so for "Score\n120" it covers index 5 onward;
        // with no newline the start equals the length and nothing shrinks.
        spannableString.setSpan(
            RelativeSizeSpan(.6f),
            split("\n")[0].length,
            this.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    fun fillCodeDigits() {
        val codes: CharSequence = formatRemainingTime(args.lotDate)
        val spannable = SpannableStringBuilder()
        // For "03:12:45" each digit becomes a space plus a five-character block, and the colons
        // get one space on each side; the separator indices only line up when days has two digits.
        for ((index, char) in codes.withIndex()) {
            // Indices 2 and 5 hold the ':' separators
            if (index in intArrayOf(2, 5)) spannable.append(" $char ")
            else {
                spannable.append(" ")
                spannable.append("  $char  ")
                // The start is the builder length minus the block length and the end adds that
                // length back, so the span covers only the block just appended.
                spannable.setSpan(
                    CodeDigitSpan(requireContext()),
                    spannable.length - "  $char  ".length,
                    spannable.length - "  $char  ".length + "  $char  ".length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding.txtCountdown.text = spannable
    }


    /**
     * Today and the target are both parsed as day-only dates in the default locale, so the
     * difference is measured from midnight to midnight; a null target or a parse exception yields
     * "00:00:00".
     */
    fun formatRemainingTime(targetDate: String?): String {
        var days: Long
        var hours: Long
        var minutes: Long
        try {
            var dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val today = dateFormat.format(Date())
            dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            if (targetDate != null) {
                val currentDate: Date? = dateFormat.parse(today)
                val date2: Date? = dateFormat.parse(targetDate)
                val timeInMilliseconds = (date2?.time ?: 0L) - (currentDate?.time ?: 0L)
                // A target ten days ahead gives 864000000 ms, which divides into 10 days with 0
                // hours and 0 minutes left over.
                days = timeInMilliseconds / (1000 * 60 * 60 * 24)
                hours = timeInMilliseconds % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)
                minutes = timeInMilliseconds % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60)
                // A past target gives negative parts, and these are clamped to zero.
                if (days < 0) days = 0
                if (hours < 0) hours = 0
                if (minutes < 0) minutes = 0
                // "%2s" left-pads to a width of two and the spaces become zeros, so 3 renders as
                // "03"; values with three digits stay as they are.
                return "${String.format("%2s", days).replace(' ', '0')}:${
                    String.format(
                        "%2s",
                        hours
                    ).replace(' ', '0')
                }:${String.format("%2s", minutes).replace(' ', '0')}"
            }
        } catch (e: Exception) {
            Logger.error("dateDiffFromNow : ${e.localizedMessage}")
        }
        return "00:00:00"
    }


    /**
     * Called only when min exceeds score, so the divisor is never zero here.
     */
    fun computeRating(min: Int, score: Int): Float = score.toFloat() * 5f / min.toFloat()

    fun applyGuestVisibility() {
        // For the GUEST user mode, this swaps the member sections for the guest title, container
        // and message.
        if (viewModel.dataManager.accountManager.getUserData(getString(R.string.userMode)) == "GUEST") {
            binding.memberHeader.visibility = View.GONE
            binding.txtNeedScore.visibility = View.GONE
            binding.memberScoreGroup.visibility = View.GONE
            binding.memberScoreDivider.visibility = View.GONE
            binding.txtYourScore.visibility = View.GONE
            binding.ratingScore.visibility = View.GONE
            binding.txtNeedMorePoints.visibility = View.GONE
            binding.groupNeedMorePoints.visibility = View.GONE
            binding.memberInviteGroup.visibility = View.GONE
            binding.guestTitle.visibility = View.VISIBLE
            binding.guestContainer.visibility = View.VISIBLE
            binding.guestMessage.visibility = View.VISIBLE
        }
    }

    fun bindClickListeners() {
        binding.btnClose.setOnClickListener { onCancelClick(it) }
        binding.btnDismiss.setOnClickListener { onDismissClick(it) }
        binding.btnInvite.setOnClickListener { onInviteClick(it) }
        binding.guestContainer.setOnClickListener { onNoOpClick(it) }
    }

    // Consumes clicks so they don't reach the views below
    private fun onNoOpClick(view: View?) {}
    private fun onCancelClick(view: View?) {
        dismiss()
    }

    private fun onDismissClick(view: View?) {
        dismiss()
    }

    private fun onInviteClick(view: View?) {
        val context = requireContext()
        // Every "_code_" in the stored template is replaced with the user's invite code, or
        // "UNKNOWN" if there is none; a null result becomes empty text.
        val inviteText = viewModel.dataManager.preferencesManager.getString(
            SettingsItem.AppSettingsKey.INVITE_FRIENDS_TEMPLATE.key, ""
        )?.replace(Regex("_code_"), getString(R.string.inviteCode).let {
            viewModel.dataManager.accountManager.getUserData(it) ?: "UNKNOWN"
        }) ?: ""
        DialogFactory.createShareDialog(
            context,
            inviteText,
            packages = DialogFactory.getSharePackages()
        ).show()
    }
}
