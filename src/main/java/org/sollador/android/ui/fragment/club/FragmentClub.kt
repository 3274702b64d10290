/*
 * Shows a user's club standing (invite and lottery points) and offers buttons that log an
 * analytics event, then navigate, share, copy the invite code or load an informational page. On
 * view creation it builds one shared loading dialog, fills the static views, subscribes to four
 * view-model LiveData streams, wires the clicks and requests the reward list. Results come back
 * only through those observers, which redraw the point labels or show a loaded page as an alert.
 * Every page or summary load passes an ActionPair whose two lambdas show and dismiss that same
 * loading dialog, and onDestroy dismisses it if it is still up.
 */
package org.sollador.android.ui.fragment.club

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import account2.AccountHelper
import app.analytics.AnalyticsTracker
import ui.bottomsheet.InputBottomSheetDialog
import app.databinding.ScreenBindingBase
import app.dialog.DialogFactory
import app.adapter.navigateSafe
import app.navigation2.AppNavDirections
import club.ClubHiltBase as BaseFragment
import callback.ActionPair
import app.util.makeSnackbar
import app.util.showToastSafely
import com.google.gson.Gson
import ir.elbevan.app.R
import org.sollador.android.model.LotteryModel
import org.sollador.android.model.response.GetJoiningPointsSummaryResponse
import org.sollador.android.model.response.GetPageResponse
import org.sollador.android.model.response.GetRewardListResponse
import org.sollador.android.model.response.SettingsItem
import org.sollador.android.model.response.content.Content
import org.sollador.android.model.response.lottery.LotteryResponse

class FragmentClub : BaseFragment<ScreenBindingBase>() {
    private val viewModel: FragmentClubViewModel by viewModels()
    /**
     * Parsed lazily from a JSON preference that falls back to an empty object, so its fields can
     * be null; that is why callers test them with == true or ?. rather than reading them directly.
     */
    private val lotteryModel: LotteryModel by lazy {
        Gson().fromJson<LotteryModel>(
            viewModel.dataManager.preferencesManager.getString(
                SettingsItem.AppSettingsKey.LOT_DATA.key, "{}"
            ),
            LotteryModel::class.java
        )
    }
    /**
     * Nullable so that the show and dismiss calls in the loaders do nothing if they run before
     * onViewCreated has created it.
     */
    private var loadingDialog: Dialog? = null

    override val layoutId: Int get() {
        return R.layout.fragment_club
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadingDialog = DialogFactory.createLoadingDialog(requireContext())
        setupViews()
        observeViewModel()
        setClickListeners()

        // The response arrives through the rewardList observer, which fills the invite points
        // label and hides the reward spinner.
        viewModel.loadRewardList(5)
    }

    private fun setupViews() {
        // The button is shown only when lotCode is exactly true; null or false leaves whatever
        // visibility the layout sets.
        if (lotteryModel.lotCode == true) binding.btnLotteryCode.visibility = View.VISIBLE

        binding.txtLottery.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_lottery),
            null
        )

        // The start icon matters beyond looks: onLotteryCodeTouch measures compoundDrawables[0] to
        // find the help area, so it must stay as the first drawable.
        binding.btnLotteryCode.setCompoundDrawablesWithIntrinsicBounds(
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_help_24),
            null,
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_lottery),
            null
        )
        // Falls back to "UNKNOWN" when no invite code is stored; shareClub and copyInviteCode
        // repeat the same lookup and fallback.
        binding.btnInviteCode.text =
            viewModel.dataManager.accountManager.getUserData(getString(R.string.inviteCode)) ?: "UNKNOWN"
        binding.btnInviteCode.setCompoundDrawablesWithIntrinsicBounds(
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_content_copy_24),
            null,
            null,
            null
        )
        binding.txtClubHelp.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_help_24), null
        )

        // Placeholder "+0" shown until a reward or joining summary response replaces it.
        binding.txtInvitePoints.text =
            createSubtitleSpan(String.format(getString(R.string.n_invite_point), "+0"))
    }

    private fun observeViewModel() {
        // Both rewardList and joiningPointsSummary write txtInvitePoints, so whichever emits last
        // decides the shown value. Tying the observers to viewLifecycleOwner stops them once the
        // view is destroyed.
        viewModel.rewardList.observe(viewLifecycleOwner) {
            showRewardPoints(it)
        }
        viewModel.lotteryPoint.observe(viewLifecycleOwner) {
            showLotteryPoints(it)
        }
        viewModel.joiningPointsSummary.observe(viewLifecycleOwner) {
            showJoiningPoints(it)
        }
        viewModel.page.observe(viewLifecycleOwner) {
            showPageDialog(it)
        }
    }

    /**
     * The lint warning is suppressed because the touch listener handles the lottery code button
     * without calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setClickListeners() {
        binding.btnShareClub.setOnClickListener { shareClub(it) }
        binding.btnGiftGuide.setOnClickListener { openGiftGuide(it) }
        binding.btnLotteryGuide.setOnClickListener { openLotteryGuide(it) }
        // A touch listener is used instead of a click listener so the touch's x position can be
        // tested against the help icon.
        binding.btnLotteryCode.setOnTouchListener { _, event -> onLotteryCodeTouch(event) }
        binding.btnSubHistory.setOnClickListener { openSubHistory(it) }
        binding.btnQualeRen.setOnClickListener { openQualeRen(it) }
        binding.btnInvite.setOnClickListener { onInviteClick(it) }
        binding.btnInviteCode.setOnClickListener { copyInviteCode(it) }
        binding.btnLottery.setOnClickListener { openLottery(it) }
        binding.btnAward.setOnClickListener { openAward(it) }
        binding.btnLeaderBoard.setOnClickListener { openBoard(it) }
        binding.txtClubHelp.setOnClickListener { showHelpDialog(it) }
        binding.btnClubInfo.setOnClickListener { handleClubType(it) }
    }

    /**
     * The loaded page is not returned here: it arrives through the page observer, which shows it
     * with showPageDialog.
     */
    private fun showGuide(key: String) {
        viewModel.loadPage(key, ActionPair({
            loadingDialog?.show()
        }, {
            loadingDialog?.dismiss()
        }))
    }

    private fun shareClub(view: View) {
        AnalyticsTracker.trackButtonClick("club_club_share")
        // The share text is the invite template with every "_code_" replaced by the user's code,
        // so "Join with _code_" and code ABC gives "Join with ABC". A null template gives empty
        // text.
        val dialog = DialogFactory.createShareDialog(
            requireContext(),
            viewModel.dataManager.preferencesManager.getString(
                SettingsItem.AppSettingsKey.INVITE_FRIENDS_TEMPLATE.key,
                ""
            )?.let {
                Regex("_code_").replace(
                    it,
                    viewModel.dataManager.accountManager.getUserData(getString(R.string.inviteCode))
                        ?: "UNKNOWN"
                )
            } ?: "",
            packages = DialogFactory.getSharePackages()
        )

        dialog.show()
    }

    private fun openGiftGuide(view: View) {
        AnalyticsTracker.trackButtonClick("club_gift_guide")
        showGuide("gift_guide")
    }

    private fun openLotteryGuide(view: View) {
        AnalyticsTracker.trackButtonClick("club_lottery_guide")
        showGuide("lot_guide")
    }

    // A touch on the start (help) icon opens the guide, elsewhere opens the lottery code screen
    private fun onLotteryCodeTouch(event: MotionEvent): Boolean {
        // Only ACTION_UP triggers an action; every other action returns false, leaving the
        // button's own touch handling in effect.
        if (event.action == MotionEvent.ACTION_UP) {
            AnalyticsTracker.trackButtonClick("club_lottery_code_guide")
            val button = binding.btnLotteryCode
            // The help area runs in view-local x from the left padding to the padding plus the
            // start icon's width. With 16 px padding and a 24 px icon, x from 16 to 40 opens the
            // guide.
            val startHelpIcon = button.paddingLeft
            val endHelpIcon = startHelpIcon + button.compoundDrawables[0].bounds.width()
            if (event.x >= startHelpIcon && event.x <= endHelpIcon) {
                showGuide("lot_code_guide")
                return true
            }
            // A lift outside the help area logs a separate event and navigates, and still returns
            // false.
            AnalyticsTracker.trackButtonClick("club_lottery_code")
            navigateSafe(AppNavDirections.showLotteryCode())
        }

        return false
    }

    private fun openSubHistory(view: View) {
        AnalyticsTracker.trackButtonClick("club_sub_history")
        // Sub history and award history lead to the same destination and differ only in the
        // argument passed.
        navigateSafe(AppNavDirections.showQualeRen(2))
    }

    private fun openQualeRen(view: View) {
        AnalyticsTracker.trackButtonClick("club_award_history")
        navigateSafe(AppNavDirections.showQualeRen(1))
    }

    private fun onInviteClick(view: View) {
        AnalyticsTracker.trackButtonClick("club_invite")
        // When hasProfilePermission is false, the method returns without showing anything.
        if (!viewModel.hasProfilePermission())
            return

        // A missing device account or a non-user session sends the user to login instead of the
        // invite dialog.
        if (!AccountHelper.hasAccount(requireContext()) || !viewModel.isUser()) {
            navigateSafe(AppNavDirections.showLogin(null, 1))
            return
        }

        InputBottomSheetDialog.newInstance(
            null,
            getString(R.string.invite_code_dialog_title),
            getString(R.string.do_you_have_invite_code),
            2
        ) { dialog, progressHandler, input ->
            AnalyticsTracker.trackButtonClick("dialog_ref_code")
            // Success and failure callbacks first check dialog.isShowing, so nothing happens if
            // the user closed the sheet while the request was running.
            viewModel.useInviteCode(progressHandler, input, { message ->
                if (dialog.isShowing) {
                    makeSnackbar(binding.root, "کد دعوت اعمال شد", 0).show()
                    // The 1500 ms delay leaves the confirmation snackbar visible. The code then
                    // checks again that the sheet is open before dismissing it, reloading the
                    // joining summary and opening the returned message.
                    Handler().postDelayed({
                        if (dialog.isShowing) {
                            dialog.dismiss()
                            observeProgress()
                            navigateSafe(AppNavDirections.showInAppMessage(-1, message))
                        }
                    }, 1500)
                }
            }, { errorMessage ->
                if (dialog.isShowing)
                    makeSnackbar(binding.root, errorMessage, 0).show()
            })
        }.show(childFragmentManager, "fragmentInputDialog")

        // The screen view is logged right after show is called, not when the sheet actually
        // appears.
        AnalyticsTracker.trackScreenView("dialog_ref_code")
    }

    private fun copyInviteCode(view: View) {
        AnalyticsTracker.trackButtonClick("club_invite_cp")
        val clipboard = requireContext()
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The invite code is copied as plain text under a fixed label, with the same "UNKNOWN"
        // fallback as the label on the button.
        val clip = ClipData.newPlainText(
            "کد دعوت",
            viewModel.dataManager.accountManager.getUserData(getString(R.string.inviteCode)) ?: "UNKNOWN"
        )
        clipboard.setPrimaryClip(clip)
        showToastSafely(requireContext(), "کپی شد")
    }

    private fun openLottery(view: View) {
        AnalyticsTracker.trackButtonClick("club_lottery")
        navigateSafe(AppNavDirections.showLottery())
    }

    private fun openAward(view: View) {
        AnalyticsTracker.trackButtonClick("club_award")
        // Passes the latest remaining points, or 0 if the reward list has not loaded yet.
        navigateSafe(AppNavDirections.showAward(viewModel.rewardList.value?.remainingPoints ?: 0))
    }

    private fun openBoard(view: View) {
        AnalyticsTracker.trackButtonClick("club_board")
        navigateSafe(AppNavDirections.showLeaderBoard())
    }

    private fun showHelpDialog(view: View) {
        AnalyticsTracker.trackButtonClick("club_help")
        // Loads a fixed page key, like showGuide does; the result appears through showPageDialog.
        viewModel.loadPage("gapfilm-club", ActionPair({
            loadingDialog?.show()
        }, {
            loadingDialog?.dismiss()
        }))
    }

    private fun handleClubType(view: View) {
        // The club type is logged as an integer, or -1 when it is missing from the stored model.
        AnalyticsTracker.trackButtonClick(
            "club_info",
            bundleOf("club_type" to (lotteryModel.gapfilmClubType?.toInt() ?: -1))
        )
        // Type 1 loads the same page as the help link. Type 2 opens content details and requires
        // the club id to be present. Any other value, or null, does nothing.
        when (lotteryModel.gapfilmClubType?.toInt()) {
            1 -> viewModel.loadPage("gapfilm-club", ActionPair({
                loadingDialog?.show()
            }, {
                loadingDialog?.dismiss()
            }))
            2 -> navigateSafe(
                AppNavDirections.contentDetailsDialog(
                    Content(contentId = lotteryModel.gapfilmClubId!!.toInt(), type = 2),
                    "ot_club",
                    null
                )
            )
        }
    }

    private fun showRewardPoints(response: GetRewardListResponse) {
        binding.txtInvitePoints.text =
            createSubtitleSpan(String.format(getString(R.string.n_invite_point), "+${response.remainingPoints ?: 0}"))
        binding.rewardLoading.visibility = View.GONE
    }

    private fun showLotteryPoints(response: LotteryResponse) {
        binding.txtLotteryPoints.text = createSubtitleSpan(String.format(getString(R.string.n_lottery_point), "+${response.total ?: 0}"))
    }

    private fun showJoiningPoints(response: GetJoiningPointsSummaryResponse) {
        binding.txtInvitePoints.text =
            createSubtitleSpan(String.format(getString(R.string.n_invite_point), "+${response.totalPoint?.let { it - (response.spentPoint
                ?: 0) } ?: 0}"))
        // The invite button stays enabled unless the server explicitly sends false.
        binding.btnInvite.isEnabled = response.canUseInviteCode ?: true
    }

    private fun showPageDialog(response: GetPageResponse?) {
        // A null response or a null body shows nothing.
        if (response?.body == null) return

        // Converting the HTML with toString keeps only the text, so links and styling are dropped.
        val body = HtmlCompat.fromHtml(response.body!!, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

        // Not cancelable, so only the OK button closes it.
        DialogFactory.createAlertDialog(
            requireContext(),
            message = body,
            title = response.subTitle,
            neutralTextRes = R.string.ok,
            onNeutral = { dialog, _, _, _ -> dialog.dismiss() },
            cancelable = false
        ).show()
    }

    private fun observeProgress() {
        // The summary reaches the screen through the joiningPointsSummary observer, which updates
        // the invite points and the invite button state.
        viewModel.loadJoiningPointsSummary(ActionPair({
            loadingDialog?.show()
        }, {
            loadingDialog?.dismiss()
        }))
    }

    // Shrinks everything after the first line
    private fun createSubtitleSpan(str: String): SpannableString {
        val span = SpannableString(str)
        // For "Points\n+5" the first line has length 6, so the size span covers index 6 to the
        // end: the newline and "+5" render at 70%.
        span.setSpan(
            RelativeSizeSpan(0.7F),
            str.split("\n")[0].length,
            str.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed here so a loading dialog still showing does not outlive the fragment.
        loadingDialog?.let {
            if (it.isShowing)
                it.dismiss()
        }
    }

}
