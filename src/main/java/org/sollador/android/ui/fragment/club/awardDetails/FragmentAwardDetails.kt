/*
 * Shows one award passed in through navigation arguments and reports send-reward results.
 * onViewCreated first binds the award to the views, then observes the view model's response
 * LiveData, then wires the toolbar and history button clicks. bindAward loads the images and score
 * texts. Depending on the award's typeTitle, it either hides the gift and send buttons or builds a
 * description whose bullet characters are colored by highlightBullets. Each response emitted while
 * the view is alive is shown as a snackbar with its status message.
 */
package org.sollador.android.ui.fragment.club.awardDetails

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.reward.nav2.AwardDetailsArgs
import awarddetails.AwardDetailsHiltBase as BaseFragment
import app.databinding.ResultBindingBase
import app.dialog.DialogFactory
import glide.GlideHelper
import ir.elbevan.app.R
import org.sollador.android.model.response.SendRewardResponse
import app.util.makeSnackbar

class FragmentAwardDetails : BaseFragment<ResultBindingBase>() {
    private val viewModel by viewModels<FragmentAwardDetailsViewModel>()
    private val dialog by lazy { DialogFactory.createLoadingDialog(requireContext()) }
    private val args by navArgs<AwardDetailsArgs>()

    // Colors every bullet character of the description text.
    fun highlightBullets(text : String) {
        val sliceText = SpannableString(text)
        var s = 0
        while (true) {
            // Searching from s returns the first bullet at or after s, or -1 once none remain,
            // which ends the loop.
            val findBullet = sliceText.indexOf('•',s)
            if (findBullet > -1) {
                val indexBullet = sliceText.indexOf("•", s )
                sliceText.setSpan(
                    ForegroundColorSpan(-12697498),
                    indexBullet,
                    indexBullet + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Moving s past the colored bullet finds each bullet once: for "a • b •" the spans
                // cover 2..3 and 6..7, s becomes 3 then 7, and the next search returns -1.
                s = indexBullet + 1
            } else {
                // The text view is set once, after every bullet has its span.
                binding.textViewDescription.text = sliceText
                break
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
            dialog.takeIf { it.isShowing }?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindAward()
        observeResponse()
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.imageButtonToolbarNavigation.setOnClickListener{goBack(it)}
        binding.historyButton.setOnClickListener{ignoreClick(it)}
    }

    override val layoutId: Int get() {
        return R.layout.fragment_award_details
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeResponse() {
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed and a
        // recreated view registers again.
        viewModel.response.observe(viewLifecycleOwner) {
            showResponseMessage(it)
        }
    }

    private fun bindAward() {
        GlideHelper.getRequestManager(this@FragmentAwardDetails).load(args.data.imagePath).into(binding.imageViewAward)
        // The header ad image uses the last entry only when the list has at least two: three paths
        // load index 2, one path loads nothing, and a null list is skipped.
        args.data.imagePathArray?.let { imageList ->
            imageList.lastIndex
                .takeIf { it >= 1 }
                ?.let { number ->
                    GlideHelper.getRequestManager(this@FragmentAwardDetails).load(imageList[number]).into(binding.imageViewAwardHeaderAd)
                }
        }
        binding.scoreNeedText.text = String.format(getString(R.string.required_score_x), args.data.value)
        binding.titleTextView.text = args.data.name

        // A null canSelect leaves the history button disabled.
        binding.historyButton.isEnabled = args.data.canSelect ?: false
        // Only these four literal titles change the layout; any other typeTitle keeps both buttons
        // visible and does not touch the description.
        when (args.data.typeTitle) {
            "\u0627\u0634\u062a\u0631\u0627\u06a9" -> {
                binding.giftButton.visibility = View.GONE
                binding.sendButton.visibility = View.GONE
            }
            "\u0634\u0627\u0631\u0698" -> {
                binding.giftButton.visibility = View.GONE
                binding.sendButton.visibility = View.GONE
            }
            "\u0648\u062c\u0647 \u0646\u0642\u062f" -> {
                val text = String.format(getString(R.string.cash_award_details), args.data.price)
                highlightBullets(text)
            }
            "\u0627\u06cc\u0646\u062a\u0631\u0646\u062a" -> {
                val text = String.format(getString(R.string.internet_award_details),
                    args.data.operatorTitle,args.data.volume,args.data.duration)
                highlightBullets(text)
            }
        }
        binding.yourScoreTextView.text = String.format(getString(R.string.your_score_tab_x), args.userScore)
    }


    fun goBack(view: View) {
        requireActivity().onBackPressed()
    }

    fun ignoreClick(view: View) {

    }

    private fun showResponseMessage(sendRewardResponse: SendRewardResponse) {
        makeSnackbar(binding.root, sendRewardResponse.statusMessage , 0).show()
    }

    companion object


}
