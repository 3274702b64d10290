/*
 * Shows a content item's detail sheet and sends its play, like, share and download actions through
 * subscription, login and storage-permission checks before it opens a player or starts a download.
 * The navigation arguments seed the content, then the view model reloads it on each resume, and
 * its live data drives the binding, the favorite icon and the live countdown. Play and like clicks
 * go through requestPlayback, whose status callback onCustomerStatusFor picks one of four
 * outcomes: navigation, a login screen, a no-subscription dialog or, for btn_download, a
 * permission request. Download paths first build downloadEntity with one of the prepare methods,
 * which also fill audioFiles and subtitleFiles, and the permission grant then hands that entity to
 * the view model. createProgressDialog and setupCallbacks must run in onViewCreated before any
 * status check or reload uses them.
 */
package org.sollador.android.ui.fragment.contentDetails

import app.banner.AdvertiseManager
import app.banner.BannerDispatcher
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import callback.ActionPair
import com.google.gson.Gson
import com.tonyodev.fetch2.Download
import app.databinding.ButtonPairBinding
import app.databinding.ContentDetailBinding5
import app.di.providers.DownloadManager
import app.util.showToast as showMessage
import app.dialog.TopicSubscriber
import app.dialog.DialogFactory
import app.dialog.SubscriptionStatusWriter.checkCustomerStatus
import ir.elbevan.app.R
import app.logging.Logger
import org.sollador.android.di.data.database.entity.DownloadEntity
import org.sollador.android.model.SelectedContentModel
import org.sollador.android.model.response.CheckCustomerStatusResponse
import org.sollador.android.model.response.ContentSettings
import org.sollador.android.model.response.SettingsItem
import org.sollador.android.model.response.banner.BannerV3
import org.sollador.android.model.response.content.AttachmentListItem
import org.sollador.android.model.response.content.Content
import org.sollador.android.model.response.content.FilesItem
import app.permission.PermissionRequester
import app.navigation5.ContentDetailsDialogArgs
import app.navigation5.ContentDetailsDialogFragmentBase
import app.navigation5.ContentNavDirections
import app.navigation5.MainNavDirections
import com.tonyodev.fetch2.Status as DownloadStatus
import app.adapter.ContentUrlHelper
import app.adapter.navigateSafe as navigate
import app.adapter.navigateSafe as navigateTo
import util.putOriginInfo as putOriginArgs
import app.adapter.setVisibilityState as showIf

/**
 * Acts as its own touch listener for iconImage, so an upward drag there opens the full details
 * screen alongside the tap listeners set on the same view.
 */
class FragmentContentDetailsDialog : ContentDetailsDialogFragmentBase<ContentDetailBinding5>(),
    View.OnTouchListener {

    // region fields
    private var dragStartY = 0f

    /**
     * Permission handle built in onCreateView. requestLike asks it for permission, and its grant
     * callback starts the download held in downloadEntity.
     */
    private var stateController: PermissionRequester.Handle? = null

    /**
     * Pre-roll banner from the view model, kept once received and passed to every player
     * navigation. onResume skips the fetch while it is set.
     */
    private var banner: BannerV3? = null

    /**
     * Current content, set first from the navigation arguments and then replaced by each reload.
     * Several methods force-unwrap it, so they rely on the arguments or a load having set it.
     */
    internal var content: Content? = null

    /**
     * Shown and dismissed around customer-status and free-package requests. It is lateinit, so
     * onViewCreated must create it before either request runs.
     */
    private lateinit var progressDialog: Dialog

    /**
     * Built by the prepare methods for the chosen movie, episode or quality, and read by
     * onPermissionGranted to start the download. Null means there is nothing to start.
     */
    internal var downloadEntity: DownloadEntity? = null

    /**
     * Season number passed to reloads and downloads. onPlayClick sets it to the watched group id
     * minus one, so group 1 gives 0.
     */
    private var seasonNo = 0

    /**
     * Index into content's attachmentList for the chosen episode. The free checks, showCheckout
     * and the series player route all read it.
     */
    private var episodeIndex = 0

    private var originTag: String? = null

    private var extrasBundle: Bundle? = null

    /**
     * Live-event countdown. Null means none is running, and startLiveCountdown relies on that to
     * avoid starting a second timer.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Set to true by showCheckout when a scanned file has cdnType 1, and nothing sets it back.
     * Once it is true, canDownloadOrWatch treats the content as free.
     */
    private var hasCdnOneFile = false

    private val vModel: FragmentContentDetailsDialogViewModel by viewModels()

    private val navArgs: ContentDetailsDialogArgs by navArgs()

    /**
     * Holds this value only until onResume reads the user mode from the view model, which falls
     * back to GUEST on null.
     */
    private var userStatus: String = "UNKNOWN"

    private var launchedFromPush = false

    /**
     * Files of type 9 from the chosen attachment. Each prepare method clears it before
     * populateDownloadEntity appends to it.
     */
    internal var audioFiles: ArrayList<FilesItem> = arrayListOf()

    /**
     * Files of type 3 from the chosen attachment. populateDownloadEntity picks the entity's
     * subtitle URLs from this list by index.
     */
    internal var subtitleFiles: ArrayList<FilesItem> = arrayListOf()
    // endregion

    override val layoutId: Int = R.layout.fragment_bottom_sheet_content_details

    /**
     * Runs after a quality pick. It rebuilds downloadEntity for the episode or for the single
     * item, then copies the picked file's duration, path and id into it. Example: episodeNo 2
     * rebuilds through prepareEpisodeDownload(2, ...), while null or -1 uses
     * prepareDownloadEntity. If no file in audioFiles has the picked id, nothing further happens
     * and no status check is made.
     */
    private val qualitySelectedCallback: (qualityId: Int, subtitle: Int, episodeNo: Int?, viewId: Int) -> Unit =
        { qualityId: Int, subtitle: Int, episodeNo: Int?, viewId: Int ->
            if (episodeNo != null && episodeNo != -1)
                prepareEpisodeDownload(episodeNo, subtitle, true)
            else
                prepareDownloadEntity(subtitle, true)

            audioFiles.firstOrNull { it.uniqueId == qualityId }?.let {
                // A null duration is stored as 0.
                downloadEntity?.duration = it.duration ?: 0
                downloadEntity?.contentUrl = it.path
                downloadEntity?.keepFileId(it.uniqueId)
                // If the check allows it and viewId is btn_download, onCustomerStatusFor asks for
                // the permission, and the grant starts this entity's download.
                requestPlayback(viewId, isNotSubscribed(), isFreeCheck(R.id.btn_download))
            }
        }

    /**
     * Runs after a subtitle pick. It rebuilds downloadEntity with that subtitle index, then runs
     * the status check for the view that opened the picker.
     */
    private val subtitleSelectedCallback: (subtitle: Int, episodeNo: Int?, viewId: Int) -> Unit =
        { subtitle: Int, episodeNo: Int?, viewId: Int ->
            prepareQualityDownload(partNo = episodeNo, subtitle = subtitle)
            requestPlayback(viewId, isNotSubscribed(), isFreeCheck(R.id.btn_download))
        }

    // region lifecycle methods
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Built before the view is returned so that requestLike has a handle. The four callbacks
        // send the request's outcomes to the rationale dialog, the denial notice, the settings
        // dialog and the download start.
        stateController = PermissionRequester.with(this).callbacks {
            onShowRationale { permission, request -> showPermissionRationale(permission, request) }
            onDenied { permissionDenied() }
            onPermanentlyDenied { permission -> showNeverAskPermissionDialog(permission) }
            onGranted { onPermissionGranted() }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume, so a login or logout made elsewhere changes the free checks.
        // A null mode counts as GUEST.
        userStatus = vModel.getUserMode() ?: "GUEST"
        // The reload is posted, so it runs after layout and after onViewCreated has set
        // vModel.callback, which it passes along.
        refreshContentLater()
        // Requested only until a banner arrives; observeFavoriteStatus stores it.
        if (banner == null)
            vModel.getBanner(BannerDispatcher.Companion.BannerPlacement.VIDEO_PRE_ROLL.id)
        // Each resume registers this observer again on the current back stack entry's saved state.
        observeFavoriteStatusChanged()
    }

    override fun onStop() {
        super.onStop()
        // Cancelled and cleared so that the next startLiveCountdown call can create a fresh timer;
        // its null check would otherwise skip the creation.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters. Content and origin are set first, the progress callbacks must exist
        // before onResume's reload, and the progress dialog must exist before any status check
        // shows it.
        getLoadArguments()
        setupCallbacks()
        observeViewModel()
        observeErrors()
        setupClickListeners()
        createProgressDialog()
        // Tapping anywhere on the sheet's root opens the full details screen.
        binding.root.setOnClickListener { navigateToDownload() }
        // onTouch always returns false, so iconImage still receives its own click listener's taps.
        binding.iconImage.setOnTouchListener(this)
    }
    // endregion

    fun createProgressDialog() {
        // Created once per view. requestPlayback and the free-package flow both show and dismiss
        // this same dialog.
        progressDialog = DialogFactory.createLoadingDialog(requireActivity())
    }

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        // An upward drag of more than 100 pixels opens the full details screen. Example: a down at
        // rawY 500 and a move at 380 give 120, which passes, while a move at 450 gives 50 and does
        // nothing. A downward drag gives a negative difference and never passes.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dragStartY = event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                val threshold = 100f
                if (dragStartY - event.rawY > threshold) {
                    navigateToDownload()
                }
            }
        }

        // Returning false allows the touch event to propagate to the underlying views
        return false
    }

    /**
     * Shows a non-cancelable rationale whose message embeds the permission name in the app font,
     * bold and the primary light text color. Allow lets the request continue; Deny cancels it.
     */
    internal fun showPermissionRationale(permission: String, request: PermissionRequester.Request) {
        val permissionMsg =
            String.format(getString(R.string.permission_request_body), permission)
        val spannablePermission = SpannableString(permissionMsg)
        // All three spans cover only the first occurrence of the permission name in the formatted
        // message.
        val index = permissionMsg.indexOf(permission)
        spannablePermission.setSpan(
            ResourcesCompat.getFont(
                requireActivity(),
                R.font.iran_yekan
            ),
            index,
            index + permission.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannablePermission.setSpan(
            StyleSpan(Typeface.BOLD),
            index,
            index + permission.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannablePermission.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.colorPrimaryTextLight
                )
            ),
            index,
            index + permission.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        DialogFactory.createAlertDialog(
            requireActivity(),
            cancelable = false,
            titleRes = R.string.permission_request_title,
            message = spannablePermission,
            positiveTextRes = R.string.allow,
            negativeTextRes = R.string.deny,
            onPositive = { dialog, _, _, _ ->
                dialog.dismiss()
                request.proceed()
            },
            onNegative = { dialog, _, _, _ ->
                dialog.dismiss()
                request.cancel()
            }
        ).show()
    }

    /**
     * For a permanently denied permission, offers to open this app's system details screen, where
     * the user can grant it by hand. The message uses the same styled permission name as the
     * rationale.
     */
    internal fun showNeverAskPermissionDialog(permission: String) {
        val permissionMsg =
            String.format(getString(R.string.grant_permissions_never_ask), permission)
        val spannablePermission = SpannableString(permissionMsg)
        val index = permissionMsg.indexOf(permission)
        spannablePermission.setSpan(
            ResourcesCompat.getFont(
                requireActivity(),
                R.font.iran_yekan
            ),
            index,
            index + permission.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannablePermission.setSpan(
            StyleSpan(Typeface.BOLD),
            index,
            index + permission.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannablePermission.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.colorPrimaryTextLight
                )
            ),
            index,
            index + permission.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        DialogFactory.createAlertDialog(
            requireActivity(),
            cancelable = false,
            titleRes = R.string.permission_denied_title,
            message = spannablePermission,
            positiveTextRes = R.string.setting,
            negativeTextRes = R.string.close,
            onPositive = { dialog, _, _, _ ->
                startActivity(
                    Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", activity?.packageName, null)
                    )
                )
                dialog.dismiss()
            },
            onNegative = { dialog, _, _, _ ->
                dialog.dismiss()
            }
        ).show()
    }

    /**
     * A plain, cancelable notice after a denial. It offers only a close button and does not ask
     * again.
     */
    internal fun permissionDenied() {
        DialogFactory.createAlertDialog(
            requireActivity(),
            cancelable = true,
            titleRes = R.string.permission_denied_title,
            messageRes = R.string.permission_denied_body,
            negativeTextRes = R.string.close,
            onNegative = { dialog, _, _, _ ->
                dialog.dismiss()
            }
        ).show()
    }

    // region helper methods
    fun getLoadArguments() {
        // content is set at once for the methods below, while the binding update is posted to run
        // after the view is attached.
        content = navArgs.content
        binding.root.post { binding.content = navArgs.content }
        extrasBundle = navArgs.originExtraInfo
        originTag = navArgs.originTag
        // originTag is force-unwrapped, so the navigation arguments must supply it. An empty tag
        // skips the event.
        if (originTag!!.isNotEmpty()) {
            // The event bundle carries the content id, the tag and the origin extras.
            vModel.dataManager.eventManager.trackEvent(
                "origin_tag",
                Bundle().putOriginArgs(content?.contentId, originTag!!, navArgs.originExtraInfo)
            )
        }
    }

    fun observeErrors() {
        // Error codes 45 and 118 get their own titles and messages, and any other code gets the
        // generic error text. Every case ends in showErrorDialog, whose button leaves this screen.
        vModel.errorCode.observe(viewLifecycleOwner) { errorCode ->
            when (errorCode) {
                45 -> {
                    showErrorDialog(
                        getString(R.string.error),
                        getString(R.string.content_not_found)
                    )
                }
                118 -> {
                    showErrorDialog(
                        getString(R.string.child_lock),
                        getString(R.string.its_not_recommended_to_your_age)
                    )
                }
                else -> {
                    showErrorDialog(
                        getString(R.string.error),
                        getString(R.string.error_occurred)
                    )
                }
            }
        }
    }

    fun showErrorDialog(title: String, body: String) {
        // Skipped when the fragment is detached, since requireContext would throw. The button
        // checks isAdded again because the tap can come after detachment, then leaves through back
        // navigation.
        if (isAdded) {
            DialogFactory.createAlertDialog(
                requireContext(),
                cancelable = false,
                title = title,
                message = body,
                positiveText = "\u0628\u0633\u062a\u0646",
                onPositive = { dialog, _, _, _ ->
                    dialog.dismiss()
                    if (isAdded) {
                        requireActivity().onBackPressed()
                    }
                }
            ).show()
        }
    }

    private fun observeFavoriteStatus() {
        // Keeps the latest non-null pre-roll banner; a null emission leaves the previous one in
        // place.
        vModel.getVideoPreRollBannerLiveData().observe(viewLifecycleOwner) {
            if (it != null) banner = it
        }
    }

    fun observeViewModel() {

        observeFavoriteStatus()

        // Flips the bound content's favorite flag, and a null flag stays null. notifyChange is
        // needed because the same object is assigned back, which alone would not redraw the
        // bindings.
        vModel.getFavoriteEvent().observe(viewLifecycleOwner) {
            val current = binding.content
            if (current != null) {
                current.favoriteStatus = current.favoriteStatus?.let { status -> !status }
            }
            binding.content = current
            binding.notifyChange()
            updateFavoriteIcon()
        }

        // Each reload result carries the content and an optional action. When the action is
        // present, it runs instead of bindContentViews, so the views are not rebuilt for that
        // load.
        vModel.getContentLiveData().observe(viewLifecycleOwner) { pair ->
            content = pair.first
            binding.content = pair.first

            pair.second?.let {
                it()
            } ?: run {
                bindContentViews()
            }
            // Live content also starts the countdown; startLiveCountdown does nothing if one is
            // already running.
            if (content!!.isLive) {
                startLiveCountdown()
            }

            // Any watch history switches the action button's label to the resume text.
            vModel.content?.watchVideoHistoryAttachmentList?.firstOrNull()?.let {
                binding.actionButton.text = getString(R.string.resume)
            }
            updateFavoriteIcon()
        }
    }

    fun refreshContentLater() {
        binding.root.post {
            // Passes the progress pair from setupCallbacks, so the action button hides while the
            // content loads.
            vModel.getContent(content?.contentId, seasonNo, vModel.callback, null)
        }
    }

    internal fun observeSelectedContent() {
        // Listens for results that the picker screens leave in this entry's saved state. Each
        // handler removes its key after acting, so the same result is not handled twice.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { savedState ->
            savedState.getLiveData<SelectedContentModel>("SELECTED_CONTENT")
                .observe(viewLifecycleOwner) {
                    onQualitySelected(savedState, it)
                }
            savedState.getLiveData<SelectedContentModel>("SELECTED_SUBTITLE")
                .observe(viewLifecycleOwner) {
                    onSubtitleSelected(savedState, it)
                }
            savedState.getLiveData<SelectedContentModel>("CLOSE_DOWNLOAD_QUALITY")
                .observe(viewLifecycleOwner) {
                    onCloseDownloadQuality(savedState, it)
                }
            savedState.getLiveData<Boolean>("EXTRA_FAVORITE_STATUS")
                .observe(viewLifecycleOwner) {
                    onFavoriteStatusChanged(it)
                }
        }
    }

    fun onCloseDownloadQuality(
        savedState: SavedStateHandle,
        it: SelectedContentModel?
    ) {
        // Clears all three selection keys so that stale picks are not replayed when the state is
        // observed again. The model passed in is not read.
        savedState.remove<SelectedContentModel>("SELECTED_CONTENT")
        savedState.remove<SelectedContentModel>("SELECTED_SUBTITLE")
        savedState.remove<SelectedContentModel>("CLOSE_DOWNLOAD_QUALITY")
    }

    fun onSubtitleSelected(
        savedState: SavedStateHandle,
        it: SelectedContentModel?
    ) {
        // selectedSubtitle is force-unwrapped, so a subtitle result must carry it. A null model is
        // ignored, and its key stays.
        it?.let { selectedContentModel ->
            subtitleSelectedCallback.invoke(
                selectedContentModel.selectedSubtitle!!,
                selectedContentModel.episodeNo,
                selectedContentModel.viewId
            )
            savedState.remove<SelectedContentModel>("SELECTED_SUBTITLE")
        }
    }

    fun onQualitySelected(
        savedState: SavedStateHandle,
        it: SelectedContentModel?
    ) {
        // Both the quality id and the subtitle are force-unwrapped, so a result lacking either
        // throws before its key is removed.
        it?.let { selectedContentModel ->
            qualitySelectedCallback.invoke(
                selectedContentModel.selectedQualityId!!,
                selectedContentModel.selectedSubtitle!!,
                selectedContentModel.episodeNo,
                selectedContentModel.viewId
            )
            savedState.remove<SelectedContentModel>("SELECTED_CONTENT")
        }
    }

    fun observeFavoriteStatusChanged() {
        findNavController().currentBackStackEntry?.savedStateHandle?.let { savedState ->
            savedState.getLiveData<Boolean>("EXTRA_FAVORITE_STATUS")
                .observe(viewLifecycleOwner) {
                    onFavoriteStatusUpdated(it)
                }
        }
    }

    fun onFavoriteStatusChanged(it: Boolean?) {
        // Writes the new flag into the content held by the live data, then refreshes the icon. A
        // null flag does nothing; with no loaded content, only the icon refresh runs.
        it?.let { isFavorite ->
            val content: Content? = vModel.getContentLiveData().value?.first
            content?.favoriteStatus = isFavorite
            updateFavoriteIcon()
        }
    }

    fun onFavoriteStatusUpdated(it: Boolean?) {
        // Same update as onFavoriteStatusChanged, reached through the observer that onResume
        // registers.
        it?.let { favoriteStatus ->
            val content: Content? = vModel.getContentLiveData().value?.first
            content?.favoriteStatus = favoriteStatus
            updateFavoriteIcon()
        }
    }

    fun updateFavoriteIcon() {
        // The icon follows vModel.content, not binding.content.
        val favoriteIcon =
            if (vModel.content?.favoriteStatus == true) R.drawable.ic_fav_selected
            else R.drawable.ic_30_heart

        // posterImage is nullable in the binding, so the icon is set only when that view exists.
        binding.posterImage?.setImageResource(favoriteIcon)
    }

    fun setupCallbacks() {
        // The first action runs when a load starts and the second when it ends. The end action
        // leaves actionButton invisible; bindContentViews makes it visible again when it runs.
        vModel.callback = (
            ActionPair(
                {
                    binding.actionButton.visibility = View.INVISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                },
                {
                    binding.progressBar.visibility = View.GONE
                }
            )
        )
    }

    fun setupClickListeners() {
        with(binding) {
            coverImage.setOnClickListener { onBackClick(it) }
            // posterImage is nullable in the binding, so its listener is attached only when the
            // view exists.
            posterImage?.setOnClickListener { onLikeClick(it) }
            favoriteButton.setOnClickListener { onShareClick(it) }
        }
    }

    fun bindContentViews() {
        // Rebinds after a load that carried no action. It shows the action button and runs
        // setupViews for the download state, then sends taps on the status image and on the info,
        // year and genre views to the full details screen with the Download_Series action.
        binding.actionButton.visibility = View.VISIBLE
        binding.downloadIcon.visibility =
            if (content?.isSeries == true) View.INVISIBLE else View.VISIBLE
        setupViews()
        binding.statusImage.setOnClickListener { navigateToDownload("Download_Series") }
        binding.iconImage.setOnClickListener { navigateToDownload() }
        binding.infoView.setOnClickListener { navigateToDownload("Download_Series") }
        binding.yearView.setOnClickListener { navigateToDownload("Download_Series") }
        binding.genreView.setOnClickListener { navigateToDownload("Download_Series") }
        binding.actionButton.setOnClickListener { onPlayClick(it) }
        // The download section shows only when a group or attachment of type 8 exists; see
        // hasDownloadableGroup.
        binding.setShowDownload(hasDownloadableGroup())
        // Live content also adjusts the action, countdown and download views.
        if (content!!.isLive) {
            updateLiveUi()
        }
    }

    fun setupViews() {
        // Hidden first. Only a single item that is neither series nor collection, and has files of
        // type 9, shows it again through setupDownloadButton.
        binding.downloadIcon.visibility = View.GONE
        if (content?.isSeries == false && content?.isCollection == false) {
            // Fills audioFiles and subtitleFiles from the first type-7 attachment without building
            // an entity, since downloadType defaults to false here.
            content?.attachmentList?.firstOrNull { it.type == 7 }?.let {
                populateDownloadEntity(it)
            }
            if (audioFiles.isNotEmpty())
                setupDownloadButton()
        }
        // Each call launches another status collector for this fragment's lifecycle.
        downloadStatusObserver()
    }

    fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    fun onLikeClick(view: View) {
        vModel.dataManager.eventManager.logEvent("Like_Button_Clicked")

        // A guest is sent with isFreeAvailable false and no free check; other users get
        // canDownloadOrWatch's answer. isFree is always false for this view.
        requestPlayback(
            view.id,
            false,
            if (userStatus == "GUEST") false else canDownloadOrWatch(view.id)
        )
    }

    fun onShareClick(view: View) {
        vModel.dataManager.eventManager.logEvent("Share_Button_Clicked")

        val url = ContentUrlHelper.buildContentUrl("https://app.example", content?.contentId, content?.zoneID)
        val message = buildShareText()
        DialogFactory.createShareDialog(requireActivity(), message, DialogFactory.getSharePackages()).show()
    }

    /**
     * Joins the title, the direct message from the stored content settings and the web link with
     * newlines, leaving out null parts. Example: a null title and message give just the link.
     * Missing settings fall back to an empty JSON object, so Gson returns a settings object with
     * null fields.
     */
    fun buildShareText(): String {
        val settingsJson = vModel.dataManager.preferencesManager
            .getString(SettingsItem.AppSettingsKey.CONTENT_SETTINGS.key, "{}")
        val settings = Gson().fromJson(settingsJson ?: "{}", ContentSettings::class.java)
        val zonePath = ContentUrlHelper.contentTypeLabel(vModel.content?.zoneID)
        // A null content id turns into the text null inside the link.
        val url = "https://www.app.example/" + zonePath + "/" + vModel.content?.contentId.toString()
        return listOfNotNull(vModel.content?.title, settings.instagramDirectMessage, url).joinToString("\n")
    }

    fun setupDownloadButton() {
        // Shown only for single items. Its starting status comes from any stored download of this
        // content.
        binding.downloadIcon.visibility = View.VISIBLE
        binding.downloadIcon.setOnClickListener {
            onDownloadButtonClick(it)
        }

        // A stored download's status sets the icon; with none, the icon keeps its previous status.
        val entity = getDownloadEntityForContent()
        entity?.status?.let {
            setDownloadStatus(it)
        }
    }

    fun setDownloadStatus(downloadStatus: Int) {
        binding.downloadIcon.status = downloadStatus
    }

    fun onDownloadButtonClick(view: View) {
        // NONE starts the gated download flow. Any other status opens a menu whose actions resume
        // (marking the icon queued first), pause, cancel or retry this download, play the stored
        // file, start a new download after the existing-download check, or open the downloads
        // list. All of them use seasonNo and no episode.
        if (binding.downloadIcon.status == DownloadStatus.NONE.value) {
            startDownloadFlow(binding.downloadIcon, null)
        } else {
            binding.downloadIcon.showMenu(
                binding.downloadIcon,
                {
                    binding.downloadIcon.status = DownloadStatus.QUEUED.value
                    vModel.resumeDownload(vModel.content?.contentId!!, seasonNo, null)
                },
                {
                    vModel.pauseDownload(vModel.content?.contentId!!, seasonNo, null)
                },
                {
                    vModel.cancelDownload(vModel.content?.contentId!!, seasonNo, null)
                },
                {
                    vModel.retryDownload(vModel.content?.contentId!!, seasonNo, null)
                },
                {
                    // Plays only when a stored entity is found; otherwise the tap does nothing.
                    val entity = vModel.findDownloadedContent(vModel.content?.contentId!!, seasonNo, null)
                    if (entity != null) {
                        navigate(
                            MainNavDirections.actionShowFragmentVideoPlayer(
                                null,
                                entity,
                                banner,
                                originTag,
                                extrasBundle
                            )
                        )
                    }
                },
                {
                    checkCustomerStatusFor(binding.downloadIcon, null)
                },
                null,
                {
                    navigate(MainNavDirections.actionShowDownloadFragment(null))
                }
            )
        }
    }
    // endregion

    // region click events
    fun onPlayClick(view: View, seasonLoaded: Boolean = false) {
        // A series starts from its first episode, or (Resume) from the watched one, as the full page
        // does: its season is loaded first when the one shown is another.
        if (content?.isSeries == true) {
            val watched = content?.watchVideoHistoryAttachmentList?.firstOrNull()
            // Example: a watched groupId of 3 gives seasonNo 2, and no history gives 1 - 1 = 0.
            seasonNo = (watched?.groupId ?: 1) - 1
            // Finds the watched episode in the loaded attachment list by group and part. No
            // history gives 0, and a miss gives -1.
            episodeIndex = watched?.let { w -> content?.attachmentList?.indexOfFirst { it.groupId == w.groupId && it.partNo == w.partNo } } ?: 0
            // A miss on the first try reloads that season and calls back once with seasonLoaded
            // true. A second miss falls back to the first episode.
            if (episodeIndex < 0 && !seasonLoaded)
                return vModel.getContent(content?.contentId, seasonNo, null) { onPlayClick(view, true) }
            episodeIndex = episodeIndex.coerceAtLeast(0)
            // Series pass the subscription state as isFree, while single items always pass true.
            requestPlayback(view.id, isNotSubscribed(), isFreeCheck(view.id))
        } else
            requestPlayback(view.id, true, isFreeCheck(view.id))
    }

    internal fun isNotSubscribed() = !vModel.dataManager.advertiseManager.isSubscribed
    // endregion

    // region download entity
    private fun prepareQualityDownload(partNo: Int?, subtitle: Int) {
        // partNo only chooses the branch; the episode stored is the current episodeIndex, not
        // partNo. contentType is 3 for this quality-pick entity, against 0 for a movie and 1 for
        // an episode.
        downloadEntity = if (partNo != null && partNo != -1) DownloadEntity(
            contentId = content?.contentId,
            seasonNo = seasonNo,
            episodeNo = episodeIndex,
            title = content?.title,
            contentType = 3
        ) else DownloadEntity(
            contentId = content?.contentId,
            title = content?.title,
            contentType = 3
        )
        // Cleared before refilling, since populateDownloadEntity appends.
        audioFiles.clear()
        subtitleFiles.clear()
        content?.attachmentList?.firstOrNull {
            it.type == 7
        }?.let {
            populateDownloadEntity(it, subtitle, true)
        }
    }

    internal fun prepareDownloadEntity(
        subtitle: Int = 0,
        downloadType: Boolean = false
    ) {
        // Builds the movie entity (contentType 0) with the dubbed flag in its extra, then fills
        // files and subtitles from the first type-7 attachment. With no such attachment, it
        // returns with both lists empty.
        downloadEntity = DownloadEntity(
            contentId = content?.contentId,
            title = content?.title,
            englishTitle = content?.englishBody,
            imdbRate = content?.imdbRate,
            imageUrl = content?.landscapeImage,
            contentType = 0
        ).apply {
            extra = DownloadEntity.DownloadExtra(content?.isDubed)
        }
        audioFiles.clear()
        subtitleFiles.clear()
        val attachment =
            content?.attachmentList?.firstOrNull { it.type == 7 } ?: return
        populateDownloadEntity(attachment, subtitle, downloadType)
    }

    internal fun prepareEpisodeDownload(
        episodeIndex: Int,
        subtitle: Int = 0,
        downloadType: Boolean = false
    ) {
        // Stores the index in the field, so the later checks and the player see the same episode.
        // The entity takes that attachment's title as its episode title, and the index must lie
        // within attachmentList because get would throw otherwise.
        this.episodeIndex = episodeIndex
        downloadEntity = DownloadEntity(
            contentId = content?.contentId,
            seasonNo = seasonNo,
            episodeNo = this.episodeIndex,
            title = content?.title,
            englishTitle = content?.englishBody,
            imdbRate = content?.imdbRate,
            imageUrl = content?.landscapeImage,
            contentType = 1
        ).apply {
            extra = DownloadEntity.DownloadExtra(content?.isDubed)
        }
        audioFiles.clear()
        subtitleFiles.clear()
        content?.attachmentList?.get(this.episodeIndex)?.let { attachment ->
            downloadEntity?.episodeTitle = attachment.title
            populateDownloadEntity(attachment, subtitle, downloadType)
        }
    }

    fun populateDownloadEntity(
        attachment: AttachmentListItem,
        subtitleIndex: Int? = null,
        downloadType: Boolean = false
    ) {
        // type 9: video files, type 3: subtitle files
        audioFiles.addAll(attachment.files.orEmpty().filter { !it.path.isNullOrEmpty() && it.type == 9 })
        subtitleFiles.addAll(attachment.files.orEmpty().filter { !it.path.isNullOrEmpty() && it.type == 3 })
        if (downloadType) {
            if (subtitleIndex == null || !subtitleFiles.indices.contains(subtitleIndex)) {
                // The first subtitle fills the first slot, and each later one overwrites the
                // second. Example: subtitles A, B and C give first A and second C; a single
                // subtitle leaves the second slot unset.
                for (item in subtitleFiles) {
                    if (item.type != 3) continue
                    if (downloadEntity?.subtitleFirstUrl == null) {
                        downloadEntity?.subtitleFirstUrl = item.path
                        downloadEntity?.subtitleFirstName = item.description
                    } else {
                        downloadEntity?.subtitleSecondUrl = item.path
                        downloadEntity?.subtitleSecondName = item.description
                    }
                }
                // Property 24 marks the download dubbed, overriding the isDubed value set while the
                // entity was built (the file's id stays). The return skips the indexed-subtitle
                // path.
                content?.properties?.firstOrNull { it?.propertyId == 24 }
                    ?.let { downloadEntity?.extra = DownloadEntity.DownloadExtra(true, downloadEntity?.extra?.fileId) }
                return
            }
            // Example: two subtitles and index 1 put the second file in the first slot. The second
            // slot and the property-24 check are skipped on this path.
            subtitleFiles[subtitleIndex].let {
                downloadEntity?.subtitleFirstUrl = it.path
                downloadEntity?.subtitleFirstName = it.description
            }
        }
    }
    // endregion

    // region Download
    fun getDownloadEntityForContent(): DownloadEntity? =
        vModel.findDownloadedContent(content?.contentId!!)

    private fun startDownloadFlow(view: View, episodeNo: Int?) {
        // Logs the click, then runs the operator purchase check. The download action runs only if
        // that check calls success.
        vModel.dataManager.eventManager.logEvent("Download_Button_Clicked")
        checkPurchaseAndPlay {
            // A StartDownloadAction built from the episode, this fragment and the view is invoked
            // at once.
            StartDownloadAction(episodeNo, this, view)()
        }
    }

    private fun checkCustomerStatusFor(view: View, episodeNo: Int?) {
        // With an episode number, it looks up that episode's stored download; otherwise it looks
        // up the content's. An existing download brings a three-button dialog: go to downloads,
        // delete it and start anew, or close. With none, the flow starts directly.
        val entity = if (episodeNo != null)
            vModel.findDownloadedContent(vModel.content?.contentId!!, seasonNo, episodeNo)
        else
            vModel.findDownloadedContent(vModel.content?.contentId!!)

        if (entity != null) {
            DialogFactory.createAlertDialog(
                view.context,
                cancelable = true,
                title = "\u062f\u0627\u0646\u0644\u0648\u062f \u0645\u0648\u0627\u0631\u062f \u062f\u06cc\u06af\u0631",
                message = "\u062a\u0648\u062c\u0647! \u0642\u0628\u0644 \u0627\u0632 \u062f\u0627\u0646\u0644\u0648\u062f\u060c \u062f\u0631 \u0635\u0648\u0631\u062a \u0646\u06cc\u0627\u0632 \u0628\u0647 \u0645\u062d\u062a\u0648\u0627\u0647\u0627\u06cc \u062f\u0627\u0646\u0644\u0648\u062f \u0634\u062f\u0647 \u0642\u0628\u0644\u06cc\u060c \u0622\u0646\u0647\u0627 \u0631\u0627 \u0627\u0632 \u067e\u0648\u0634\u0647 \u062f\u0627\u0646\u0644\u0648\u062f \u0628\u0647 \u0645\u06a9\u0627\u0646 \u062f\u06cc\u06af\u0631\u06cc \u06a9\u067e\u06cc \u06a9\u0646\u06cc\u062f.",
                positiveText = "\u062f\u0627\u0646\u0644\u0648\u062f \u0647\u0627",
                neutralText = "\u062f\u0627\u0646\u0644\u0648\u062f \u062c\u062f\u06cc\u062f",
                negativeText = "\u0628\u0633\u062a\u0646",
                onPositive = { dialog, _, _, _ ->
                    dialog.dismiss()
                    navigate(MainNavDirections.actionShowDownloadFragment(null))
                },
                onNeutral = { dialog, _, _, _ ->
                    vModel.deleteDownload(entity.contentDownloadId!!)
                    startDownloadFlow(view, episodeNo)
                    dialog.dismiss()
                },
                onNegative = { dialog, _, _, _ ->
                    dialog.dismiss()
                }
            ).show()
        } else {
            startDownloadFlow(view, episodeNo)
        }
    }

    fun downloadStatusObserver() {
        // launchWhenResumed pauses collection while the fragment is not resumed. onDownloadUpdated
        // checks each event against this content.
        lifecycleScope.launchWhenResumed {
            vModel.dataManager.downloadManager.statusFlow.collect { (download, state) ->
                onDownloadUpdated(download, state)
            }
        }
    }

    internal fun onDownloadUpdated(download: Download, progress: DownloadManager.DownloadEvent) {
        val extras = download.extras
        // Only active downloads of this content id matter. Season and episode arrive as strings,
        // where a missing value or the text null becomes -1. Example: CONTENT_TYPE 0 updates the
        // single download icon; type 1 with SEASON_NO equal to seasonNo and EPISODE_NO 4 goes to
        // the episode handler with 4; a type-1 event for another season is dropped.
        val downloadContentId = extras.getInt("_EXTRA.CONTENT_ID", -1)
        if (DownloadManager.isActive(download) && content?.contentId == downloadContentId) {
            val extrasType = extras.getInt("_EXTRA.CONTENT_TYPE", -1)
            val extrasSeasonNo = (extras.getString("_EXTRA.SEASON_NO", "null")
                .takeIf { it != "null" } ?: "-1").toInt()
            val extrasEpisodeNo = (extras.getString("_EXTRA.EPISODE_NO", "null")
                .takeIf { it != "null" } ?: "-1").toInt()
            if (extrasType == 0)
                setDownloadStatusCode(progress)
            else if (extrasSeasonNo == seasonNo && extrasEpisodeNo != -1)
                noopDownloadStatus(progress, extrasEpisodeNo)
        }
    }

    fun setDownloadStatusCode(status: DownloadManager.DownloadEvent) {
        binding.downloadIcon.setStatus(status)
    }

    fun updateEpisodeDownloadStatus(status: Int, episodeNo: Int) {}

    fun noopDownloadStatus(statusCode: DownloadManager.DownloadEvent, percent: Int) {}

    internal fun onPermissionGranted() {
        // Runs after the storage permission is granted, and does nothing with no entity. The icon
        // moves to ADDED only when the entity has a content URL and the content is not a series. A
        // series entity with an episode number goes to the episode handler instead.
        val entity = downloadEntity ?: return
        vModel.startDownload(entity)
        if (entity.contentUrl != null) {
            if (content?.isSeries == false) {
                setDownloadStatus(DownloadStatus.ADDED.value)
            } else {
                val episodeNo = entity.episodeNo
                if (content?.isSeries == true && episodeNo != null) {
                    updateEpisodeDownloadStatus(DownloadStatus.ADDED.value, episodeNo)
                }
            }
        }
    }
    // endregion

    // region onCustomerStatusResult
    private fun showNoSubscriptionDialog(response: CheckCustomerStatusResponse?) {
        // Builds a dark dialog with no title from the no-subscription layout.
        val dialog = Dialog(requireContext(), R.style.ThemeDialog_Dark)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogLayout: ButtonPairBinding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.dialog_no_subscription,
            null,
            false
        )

        val showFreePackageButton = vModel.dataManager.preferencesManager
            .getBoolean(SettingsItem.AppSettingsKey.FREE_PACKAGE_VISIBLE.key, false)
        // The free-package button shows only when the settings enable it and the response says the
        // free package was never used. A null response or customer counts as used. The logged
        // event name records which of the two dialogs appeared.
        val freePackageNotUsed = response?.customer?.usedFreePackageBefore == false

        var freePackageVisibility = View.VISIBLE
        if (freePackageNotUsed && showFreePackageButton) {
            vModel.dataManager.eventManager.logEvent("dialog_n_s_f_s")
        } else {
            vModel.dataManager.eventManager.logEvent("dialog_n_s")
            freePackageVisibility = View.GONE
        }

        dialogLayout.run {
            btnFreeSubscription.visibility = freePackageVisibility
            btnFreeSubscription.setOnClickListener {
                onDownloadOtherClick(dialog, it)
            }
            btnSubscribe.setOnClickListener {
                onSubscriptionClick(dialog, it)
            }
            dialog.setContentView(root)
            dialog.show()
        }
    }

    fun onSubscriptionClick(dialog: Dialog, view: View) {
        // Logs the click, closes the dialog, then opens the subscription screen.
        vModel.dataManager.eventManager.logEvent("dialog_n_s_c")
        dialog.dismiss()
        navigateTo(R.id.fragmentSubscription)
    }

    fun onDownloadOtherClick(dialog: Dialog, view: View) {
        vModel.dataManager.eventManager.logEvent("dialog_n_s_f_s_c")
        dialog.dismiss()
        // Activates the free package, showing the progress dialog for the length of the request.
        vModel.activeFreePackage(
            ActionPair(
                { progressDialog.show() },
                { progressDialog.dismiss() }
            )
        ) {
            // A refusal says why (nothing else on this screen shows the request's errors).
            progressDialog.dismiss()
            requireContext().showMessage(it.message ?: getString(R.string.error_occurred))
        }
    }

    fun canDownloadOrWatch(id: Int): Boolean {

        // Decides free access and logs guest play attempts. showCheckout runs first and may set
        // hasCdnOneFile, which makes the result true. Otherwise a non-guest, or any user when
        // login is not required, gets free access if the content is available or free; for a
        // series, the chosen episode's IsFree counts. Example: a guest with login required and no
        // cdnType-1 file gets false and, on btn_play or lyt_root, logs g_watch_n_f_m.
        val requireLogToWatch = vModel.dataManager.preferencesManager.getBoolean(
            SettingsItem.AppSettingsKey.LOGIN_REQUIRE_FOR_WATCHING.key,
            false
        )
        var isFree = false

        showCheckout(content, seasonNo, episodeIndex)

        if (hasCdnOneFile) {
            isFree = true
        } else if (userStatus != "GUEST" || !requireLogToWatch) {
            isFree = if (content?.isSeries == false) {
                content?.available == true || content?.isFree == true
            } else {
                content?.available == true || content?.attachmentList?.get(episodeIndex)?.IsFree == true
            }
        }

        // Logging only; the return value does not depend on the view id.
        if (userStatus == "GUEST" && intArrayOf(R.id.btn_play, R.id.lyt_root).contains(id)) {
            if (isFree) {
                if (requireLogToWatch)
                    vModel.dataManager.eventManager.logEvent("g_watch_l_r")
                else
                    vModel.dataManager.eventManager.logEvent("g_watch_w_l")
            } else {
                vModel.dataManager.eventManager.logEvent("g_watch_n_f_m")
            }
        }
        return isFree
    }

    private fun isFreeCheck(id: Int): Boolean {
        // Calls canDownloadOrWatch for its side effects, the showCheckout scan and guest logging,
        // and does not use its answer. The result here depends only on availability and the free
        // flags, for guests and others alike.
        canDownloadOrWatch(id)
        return if (userStatus == "GUEST") {
            if (content?.isSeries == false)
                content?.available == true || content?.isFree == true
            else
                content?.available == true || content?.attachmentList?.get(episodeIndex)?.IsFree == true
        } else {
            if (content?.isSeries == false)
                content?.available == true || content?.isFree == true
            else
                content?.available == true || content?.attachmentList?.get(episodeIndex)?.IsFree == true
        }
    }

    fun hasDownloadableGroup(): Boolean {
        // Series look for a group of type 8; other content looks for an attachment of type 8.
        return if (content?.isSeries == true)
            content?.groupList?.firstOrNull { it.groupType == 8 } != null
        else
            content?.attachmentList?.firstOrNull { it.type == 8 } != null
    }
    // endregion

    // region checkPurchaseAndPlay
    fun checkPurchaseAndPlay(success: () -> Unit) {
        // Gates a download on the operator's terms, and without operator info success runs at
        // once. When fullPrice is 0, a logged-out user goes to login, a subscriber proceeds, and a
        // non-subscriber sees a dialog pointing to the subscription screen. Otherwise the display
        // type picks either a dialog whose left action proceeds or a message followed by success.
        // Any other type ends with no action.
        val accountInfo = vModel.dataManager.advertiseManager
        val operatorInfo = accountInfo.operatorInfo ?: run {
            success.invoke()
            return
        }
        val isLoggedIn = vModel.isUser()

        when {
            operatorInfo.fullPrice == 0 && !isLoggedIn -> {
                navigate(
                    ContentNavDirections.showFragmentLogin(
                        null,
                        1,
                        loginTextMessage = operatorInfo.fullPriceLoginMessage
                    )
                )
            }
            operatorInfo.fullPrice == 0 && isLoggedIn && accountInfo.isSubscribed -> success.invoke()
            operatorInfo.fullPrice == 0 && isLoggedIn && !accountInfo.isSubscribed -> {
                DialogFactory.createDownloadTrafficDialog(
                    requireContext(),
                    title = R.string.subscription,
                    message = operatorInfo.fullPriceMessage,
                    secondaryMessage = operatorInfo.messagePause,
                    rightActionListener = { dialog ->
                        navigateTo(R.id.fragmentSubscription)
                        dialog.dismiss()
                    },
                    leftActionListener = null
                ).show()
            }
            accountInfo.displayType == AdvertiseManager.Type.DIALOG.value -> {
                DialogFactory.createDownloadTrafficDialog(
                    requireContext(),
                    title = R.string.download,
                    message = operatorInfo.messagePlay,
                    secondaryMessage = operatorInfo.messagePause,
                    rightActionListener = { dialog ->
                        navigateTo(R.id.fragmentSubscription)
                        dialog.dismiss()
                    },
                    leftActionListener = {
                        success.invoke()
                    }
                ).show()
            }
            accountInfo.displayType == AdvertiseManager.Type.SNACK_BAR.value -> {
                // A null message shows as empty text.
                requireContext().showMessage(operatorInfo.messagePlay ?: "")
                success.invoke()
            }
        }
    }
    // endregion

    // region customer status
    internal fun requestPlayback(viewId: Int, isFree: Boolean, isFreeAvailable: Boolean) {
        // Runs the shared status check with the progress dialog as its start and end actions. The
        // result comes back to onCustomerStatusFor with the id of the view that asked.
        checkCustomerStatus(
            userStatus,
            isFree,
            isFreeAvailable,
            viewId,
            vModel,
            ActionPair(
                { progressDialog.show() },
                { progressDialog.dismiss() }
            )
        ) { status, requestedViewId, response ->
            onCustomerStatusFor(status, requestedViewId, response)
        }
    }

    // status 0: allowed, 1: login required, 2: no subscription
    internal fun onCustomerStatusFor(
        status: Int,
        viewId: Int?,
        response: CheckCustomerStatusResponse?
    ) {
        // When the status allows it, the result acts by view: btn_play and lyt_root open the
        // player from the start, btn_resume resumes it, btn_download asks for the storage
        // permission, and btn_like toggles the favorite. Other view ids do nothing.
        when (status) {
            0 -> {
                when (viewId) {
                    R.id.btn_play -> {
                        vModel.dataManager.eventManager.logEvent("Movies_Play_Bottom_Clicked")
                        navigateToPlayer(false)
                    }
                    R.id.lyt_root -> {
                        vModel.dataManager.eventManager.logEvent("Series_Play_Bottom_Clicked")
                        navigateToPlayer(false)
                    }
                    R.id.btn_resume -> {
                        if (content?.isSeries == true)
                            vModel.dataManager.eventManager.logEvent("Series_Resume_Bottom_Clicked")
                        else
                            vModel.dataManager.eventManager.logEvent("Movies_Resume_Bottom_Clicked")
                        navigateToPlayer(true)
                    }
                    // requestLike starts the permission request, and the grant callback set in
                    // onCreateView starts the download held in downloadEntity.
                    R.id.btn_download -> requestLike()
                    R.id.btn_like -> {
                        if (vModel.content?.favoriteStatus == true) {
                            vModel.removeFromFavorites(vModel.content?.contentId)
                            vModel.content?.likeCount = vModel.content?.likeCount?.minus(1)
                        } else {
                            vModel.addToFavorites(vModel.content?.contentId)
                            vModel.content?.likeCount = vModel.content?.likeCount?.plus(1)
                        }
                        // Keeps the count from going below zero. Example: removing from a count of
                        // 0 gives -1, which is then set to 0. A null count stays null, since the
                        // subtraction is skipped.
                        if ((vModel.content?.likeCount ?: 0) < 0)
                            vModel.content?.likeCount = 0
                        // Rebinds so that the new count and flag show.
                        binding.content = vModel.content
                    }
                }
            }
            // Status 1 opens login; status 2 shows the no-subscription dialog, which reads the
            // response for the free-package choice.
            1 -> navigate(ContentNavDirections.showFragmentLogin(null, 1))
            2 -> showNoSubscriptionDialog(response)
        }
    }
    // endregion

    // region navigation events
    fun navigateToPlayer(isResume: Boolean) {
        // Live content goes to the web player, and series pass seasonNo and episodeIndex. Both
        // video-player routes use request code 1010 and pass isResume on to the player.
        if (vModel.content?.isLive == true)
            navigate(ContentNavDirections.showFragmentWebPlayer(vModel.content!!))
        else if (vModel.content?.isSeries == true)
            navigate(
                ContentNavDirections.showFragmentVideoPlayer(
                    content,
                    null,
                    banner,
                    originTag,
                    extrasBundle,
                    seasonNo,
                    episodeIndex,
                    false,
                    false,
                    1010,
                    isResume
                )
            )
        else
            navigate(
                ContentNavDirections.showFragmentVideoPlayer(
                    content,
                    null,
                    banner,
                    originTag,
                    extrasBundle,
                    showTrailer = false,
                    showOtherVideo = false,
                    requestCode = 1010,
                    continueToWatch = isResume
                )
            )
    }

    fun navigateToDownload(logEvent: String? = null) {
        // Opens the full content details screen with the same origin; logEvent travels as the
        // action argument.
        navigate(
            ContentNavDirections.showContentDetails(
                content,
                haveCompleteContent = true,
                originTag = originTag,
                action = logEvent,
                originExtraInfo = extrasBundle
            )
        )
    }

    fun requestLike() {
        // Asks the permission handle; on a grant, onPermissionGranted starts the prepared
        // download.
        stateController?.request(true)
    }
    // endregion

    // region countDownTimer
    fun startLiveCountdown() {
        // Only one timer runs at a time. A timer is created only while the event has neither
        // started nor finished; otherwise the safe call skips the start.
        if (countDownTimer == null) {
            if (content?.liveIsPlaying == false && content?.liveHasFinished == false) {
                // The duration is the start timestamp minus the current date times 1000, which
                // treats the start as milliseconds and the date as seconds. Example: a start of
                // 5,000,000 and a current date of 4,000 give 1,000,000 ms, about 16 minutes 40
                // seconds, with one tick each second.
                countDownTimer =
                    object : CountDownTimer(
                        content!!.liveStartTimeStamp - (content?.currentDate ?: 0L) * 1000,
                        1000L
                    ) {
                        override fun onTick(millisUntilFinished: Long) {
                            updateCountdown(millisUntilFinished)
                        }

                        override fun onFinish() {
                            // The play button appears when the countdown ends.
                            showPlayButton()
                        }
                    }
            }
            countDownTimer?.start()
        }
    }

    private fun showPlayButton() {
        // Switches to the live-play state: the play button shows with its label and the download
        // icon hides. The timer block is re-anchored beside btn_play, aligned with it vertically
        // and ending 20 pixels before its start, and the title text shrinks to 13.
        binding.setShowPlay(true)
        binding.actionButton.text = "\u067e\u062e\u0634 \u0632\u0646\u062f\u0647"
        binding.actionButton.visibility = View.VISIBLE
        binding.downloadIcon.visibility = View.GONE
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.rootLayout)
        constraintSet.connect(R.id.ly_timer, ConstraintSet.TOP, R.id.btn_play, ConstraintSet.TOP)
        constraintSet.connect(R.id.ly_timer, ConstraintSet.BOTTOM, R.id.btn_play, ConstraintSet.BOTTOM)
        constraintSet.connect(R.id.ly_timer, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.connect(R.id.ly_timer, ConstraintSet.END, R.id.btn_play, ConstraintSet.START, 20)
        constraintSet.applyTo(binding.rootLayout)
        binding.titleView.textSize = 13.0f
    }

    fun updateLiveUi() {
        // A finished event shows the action and download views and hides the countdown block.
        // Otherwise the countdown block shows and download hides, the action button shows only
        // while the live event plays, and a playing event switches to the play layout.
        if (content!!.liveHasFinished) {
            binding.actionButton.visibility = View.VISIBLE
            binding.includedActions.container.visibility = View.GONE
            binding.downloadIcon.visibility = View.VISIBLE
        } else {
            binding.actionButton.showIf(
                if (content!!.isLive) content!!.liveIsPlaying else true,
                true
            )
            binding.includedActions.container.visibility = View.VISIBLE
            binding.downloadIcon.visibility = View.GONE
            if (content!!.liveIsPlaying) {
                showPlayButton()
            }
        }
    }

    private fun updateCountdown(millisUntilFinished: Long) {
        // Splits the remaining time into days, hours, minutes and seconds for the four bars and
        // labels. Example: 90,061,000 ms is 90,061 seconds, giving 1 day, 1 hour, 1 minute and 1
        // second. Hours wrap at 24 and minutes and seconds at 60, while days do not wrap.
        val seconds = millisUntilFinished / 1000 % 60
        val minutes = millisUntilFinished / 1000 / 60 % 60
        val hours = millisUntilFinished / 1000 / 60 / 60 % 24
        val days = millisUntilFinished / 1000 / 60 / 60 / 24

        binding.includedActions.pbDay.progress = days.toInt()
        binding.includedActions.tvDay.text = String.format("%d \n %s", days, getString(R.string.day))
        binding.includedActions.pbHour.progress = hours.toInt()
        binding.includedActions.tvHour.text = String.format("%d \n %s", hours, getString(R.string.hour))
        binding.includedActions.pbMinute.progress = minutes.toInt()
        binding.includedActions.tvMinute.text =
            String.format("%d \n %s", minutes, getString(R.string.minute))
        binding.includedActions.pbSecond.progress = seconds.toInt()
        binding.includedActions.tvSecond.text =
            String.format("%d \n %s", seconds, getString(R.string.second))
    }
    // endregion

    // Marks content as served from CDN type 1 and toggles the subscriber accordingly
    fun showCheckout(content: Content?, groupNo: Int, episodeNo: Int) {
        // For a series, scans only the chosen episode's files, skipping types 8 and 9. Any
        // exception, such as an episode index past the list or a detached fragment, is logged and
        // leaves the subscription as it was.
        try {
            if (content?.isSeries == true) {
                content.attachmentList?.get(episodeNo)?.files
                    ?.filter { it.type != 8 && it.type != 9 }
                    ?.forEach { if (it.cdnType == 1) hasCdnOneFile = true }
            } else {
                // For other content, attachments of types 8 and 9 are left out, and if that leaves
                // none, every attachment is scanned. Within an attachment, only files of type 9
                // are skipped.
                val attachments = content?.attachmentList
                    ?.filter { it.type != 8 && it.type != 9 }
                    ?.takeIf { it.isNotEmpty() }
                if (attachments != null) {
                    attachments.forEach { attachment ->
                        attachment.files
                            ?.filter { it.type != 9 }
                            ?.forEach { if (it.cdnType == 1) hasCdnOneFile = true }
                    }
                } else {
                    content?.attachmentList?.forEach { attachment ->
                        attachment.files
                            ?.filter { it.type != 9 }
                            ?.forEach { if (it.cdnType == 1) hasCdnOneFile = true }
                    }
                }
            }
            val activity = requireActivity()
            // Because hasCdnOneFile is never cleared, an earlier hit keeps choosing the first
            // switch even when this scan finds nothing.
            if (hasCdnOneFile)
                TopicSubscriber.switchToIrancell(activity)
            else
                TopicSubscriber.switchFromIrancell(activity)
        } catch (e: Exception) {
            Logger.error("invalid partNo for contentId : ${content?.contentId}")
        }
    }
}
