/*
 * An abstract base fragment for content detail screens that drives playback navigation, download
 * preparation and access checks for the movie or series held by FragmentContentDetailsViewModel.
 * Choices made on the download quality screen come back through this fragment's SavedStateHandle.
 * Callbacks turn them into a fresh downloadEntity, refill videoFiles and audioFiles, and then go
 * through SubscriptionStatusWriter.checkCustomerStatus, whose post action selects playback, login
 * or the no-subscription dialog. downloadEntity, the two file lists, partNo, episodeNo and
 * userStatus are shared mutable state, so every preparer clears the lists and replaces the entity
 * before collecting files. Status updates from the download manager's flow are filtered by content
 * id and season before they reach the subclass hooks.
 */
package app.navigation5

import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.adapter.navigateSafe as navigateToAction
import app.adapter.navigateSafe as navigateToDestination
import app.adapter.navigateSafe as navigateWithDirections
import app.banner.AdvertiseManager
import callback.ActionPair
import app.databinding.ButtonPairBinding
import app.di.providers.DownloadManager
import app.dialog.DialogFactory
import app.dialog.SubscriptionStatusWriter
import app.dialog.TopicSubscriber
import base.ContentDetailsDirections
import com.tonyodev.fetch2.Status as DownloadStatus
import app.logging.Logger
import app.permission.PermissionRequester
import app.ui.base.BaseFragment
import app.util.showToast
import com.tonyodev.fetch2.Download
import ir.elbevan.app.R
import org.sollador.android.di.data.database.entity.DownloadEntity
import org.sollador.android.model.SelectedContentModel
import org.sollador.android.model.response.CheckCustomerStatusResponse
import org.sollador.android.model.response.SettingsItem
import org.sollador.android.model.response.TrafficInfo
import org.sollador.android.model.response.banner.BannerV3
import org.sollador.android.model.response.content.AttachmentListItem
import org.sollador.android.model.response.content.Content
import org.sollador.android.model.response.content.FilesItem
import org.sollador.android.ui.fragment.contentDetails.FragmentContentDetailsViewModel

/**
 * Subclasses supply the binding type and implement onDownloadStatusUpdated, updateButtons and
 * onDownloadCompleted; they may also override viewModel, prepareDownloadable, handleBottomAction,
 * onEpisodeDownloadStatus and onDownloadProgress.
 */
abstract class BaseContentDetailsFragment<T : ViewDataBinding> : BaseFragment<T>() {

    /**
     * Scoped to this fragment by viewModels(). content is nullable, so most checks below use safe
     * calls and fall to false when no content is loaded.
     */
    open val viewModel: FragmentContentDetailsViewModel by viewModels()
    var banner: BannerV3? = null
    /**
     * Forwarded to the video player, together with bannerSecondary and extraArgs, by
     * startPlayback.
     */
    var referrer: String? = null
    var bannerSecondary: BannerV3? = null
    /**
     * Must be assigned before any customer status check or free package activation runs, because
     * those show and dismiss it; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var progressDialog: Dialog
    /**
     * Set in onCreateView and used by refreshDownloadCallbacks; while it is null, the permission
     * request is skipped.
     */
    private var callbacksHandle: PermissionRequester.Handle? = null

    private var fileList = ArrayList<FilesItem>()
    /**
     * The entity currently being prepared. Each prepare method replaces it,
     * collectAudioAndVideoFiles and onDownloadFileSelected fill its fields, and
     * updateDownloadStatus hands it to viewModel.startDownload.
     */
    protected var downloadEntity: DownloadEntity? = null
    /**
     * Stays "UNKNOWN" until onResume replaces it with the view model's user mode; canPlay compares
     * it with "GUEST".
     */
    var userStatus = "UNKNOWN"

    /**
     * Default no-op; updateDownloadStatus calls it with the ADDED status value and the entity's
     * seasonNo for series downloads.
     */
    open fun onEpisodeDownloadStatus(statusId: Int, episodeNo: Int) {}

    /**
     * Called when a download of this content has been added.
     */
    abstract fun onDownloadStatusUpdated(statusId: Int)

    /**
     * Called when the movie has downloadable video files.
     */
    abstract fun updateButtons()

    /**
     * Index into the content's attachmentList for a series. prepareSeriesDownload sets it, and
     * canPlay, canDownload and updateCdnFlag read it.
     */
    var partNo: Int = 0
    /**
     * Quality tag used when every episode is downloaded; prepareAttachmentEntities compares it
     * with each file's quality.
     */
    private var selectedIndex: Int = 0
    /**
     * Stored as seasonNo on series entities, and compared with the season extra in
     * onDownloadStatusChanged.
     */
    var episodeNo: Int = 0
    private var shouldAutoPlay: Boolean = false
    var extraArgs: Bundle? = null
    /**
     * Only updateCdnFlag writes this flag, and it only ever sets it to true; once set, canPlay
     * returns true for the rest of the fragment's life.
     */
    private var hasCdnDownload: Boolean = false

    private val tempFiles = ArrayList<FilesItem>()

    val attachments = ArrayList<AttachmentListItem>()

    /**
     * Holds files of type 9 with a non-empty path. The setter is private, but the list contents
     * are mutable, which is how the preparers clear and refill it.
     */
    var videoFiles = ArrayList<FilesItem>()
        private set
    /**
     * Holds files of type 3 with a non-empty path; indices into this list are what the "optional"
     * quality and subtitle ids select.
     */
    var audioFiles = ArrayList<FilesItem>()
        private set

    /**
     * Uses viewLifecycleOwner, so it must be called after the view exists. Every error code ends
     * in a non-cancelable dialog whose button leaves the screen.
     */
    fun observeDownloadErrors() {
        viewModel.errorCode.observe(viewLifecycleOwner) { errorCode ->
            when (errorCode) {
                // Code 118 uses the child lock strings, code 45 the content-not-found message, and
                // any other code the generic error message.
                118 -> {
                    val title = getString(R.string.child_lock)
                    val message = getString(R.string.its_not_recommended_to_your_age)
                    showErrorDialog(title, message)
                }
                45 -> {
                    val title = getString(R.string.error)
                    val message = getString(R.string.content_not_found)
                    showErrorDialog(title, message)
                }
                else -> {
                    val title = getString(R.string.error)
                    val message = getString(R.string.error_occurred)
                    showErrorDialog(title, message)
                }
            }
        }
    }

    /**
     * The outer isAdded guard avoids requireContext throwing on a detached fragment. The button
     * handler checks isAdded again because the fragment may detach while the dialog is open, and
     * onBackPressed closes the details screen.
     */
    private fun showErrorDialog(title: String, message: String) {
        if (isAdded) {
            DialogFactory.createAlertDialog(
                requireContext(),
                cancelable = false,
                title = title,
                message = message,
                neutralText = "بستن",
                onNeutral = { dialog, _, _, _ ->
                    dialog.dismiss()
                    if (isAdded) requireActivity().onBackPressed()
                }
            ).show()
        }
    }

    /**
     * This dialog is cancelable and only offers a close button; nothing is retried after the user
     * denies the permission.
     */
    private fun showPermissionDeniedDialog() {
        DialogFactory.createAlertDialog(
            requireActivity(),
            cancelable = true,
            titleRes = R.string.permission_denied_title,
            messageRes = R.string.permission_denied_body,
            negativeTextRes = R.string.close,
            onNegative = { dialog, _, _, _ -> dialog.dismiss() }
        ).show()
    }

    /**
     * Formats the permission name into the message and styles that part. The neutral button opens
     * this app's system details settings page through the APPLICATION_DETAILS_SETTINGS action and
     * a "package" URI.
     */
    internal fun showPermissionNeverAskDialog(permission: String) {
        val message = String.format(getString(R.string.grant_permissions_never_ask), permission)
        val spannable = SpannableString(message)
        // The spans cover the first occurrence of the name in the formatted text. For example,
        // start 12 with a name of length 7 styles characters 12 until 19.
        val start = message.indexOf(permission)
        spannable.setSpan(
            ResourcesCompat.getFont(requireActivity(), R.font.iran_yekan),
            start, permission.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, permission.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.colorPrimaryTextLight)),
            start, permission.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Not cancelable, so the dialog only closes through the settings button or the close
        // button.
        DialogFactory.createAlertDialog(
            requireActivity(),
            cancelable = false,
            titleRes = R.string.permission_denied_title,
            message = spannable,
            neutralTextRes = R.string.setting,
            negativeTextRes = R.string.close,
            onNeutral = { dialog, _, _, _ ->
                startActivity(
                    Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", activity?.packageName, null)
                    )
                )
                dialog.dismiss()
            },
            onNegative = { dialog, _, _, _ -> dialog.dismiss() }
        ).show()
    }

    /**
     * The request has to be resolved by proceed() or cancel(). The dialog is not cancelable, so
     * back navigation cannot leave the request pending.
     */
    internal fun showPermissionRationaleDialog(permission: String, request: PermissionRequester.Request) {
        val message = String.format(getString(R.string.permission_request_body), permission)
        val spannable = SpannableString(message)
        val start = message.indexOf(permission)
        spannable.setSpan(
            ResourcesCompat.getFont(requireActivity(), R.font.iran_yekan),
            start, permission.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, permission.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.colorPrimaryTextLight)),
            start, permission.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        DialogFactory.createAlertDialog(
            requireActivity(),
            cancelable = false,
            titleRes = R.string.permission_request_title,
            message = spannable,
            neutralTextRes = R.string.allow,
            negativeTextRes = R.string.deny,
            onNeutral = { dialog, _, _, _ ->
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
     * Fills the two file lists only while they are empty, so callers clear them first. Without
     * skipIfAudioExist it only collects the files. With it, audio files are written into
     * downloadEntity's subtitle fields. Example: optionalPath 1 with three audio files puts file
     * 1's path and description in the first slot, while null or 5 takes the loop branch.
     */
    internal fun collectAudioAndVideoFiles(
        attachmentListItem: AttachmentListItem, optionalPath: Int? = null, skipIfAudioExist: Boolean = false
    ) {
        // A null files list counts as empty, which leaves both lists unchanged.
        val files = attachmentListItem.files ?: emptyList()

        if (videoFiles.isEmpty()) {
            // orEmpty makes a null path count as empty, so such files are dropped.
            videoFiles.addAll(files.filter { it.path.orEmpty().isNotEmpty() && it.type == 9 })
        }

        if (audioFiles.isEmpty()) {
            audioFiles.addAll(files.filter { it.path.orEmpty().isNotEmpty() && it.type == 3 })
        }

        if (!skipIfAudioExist) return

        // An index outside audioFiles falls back to the loop instead of throwing.
        if (optionalPath == null || optionalPath !in audioFiles.indices) {
            for (audioFile in audioFiles) {
                if (audioFile.type !in listOf(3)) continue
                // While subtitleSecondUrl is null, each audio file overwrites the first slot; with
                // files A and B, B ends up there. If the second slot is already set, each file
                // overwrites the second slot instead.
                when (downloadEntity?.subtitleSecondUrl) {
                    null -> {
                        downloadEntity?.subtitleFirstUrl = audioFile.path
                        downloadEntity?.subtitleFirstName = audioFile.description
                    }

                    else -> {
                        downloadEntity?.subtitleSecondUrl = audioFile.path
                        downloadEntity?.subtitleSecondName = audioFile.description
                    }
                }
            }
            // A property with id 24 marks the download dubbed, overriding any value set when the
            // entity was built; the downloaded file's id stays.
            viewModel.content?.properties?.firstOrNull { it?.propertyId == 24 }?.let {
                downloadEntity?.extra = DownloadEntity.DownloadExtra(true, downloadEntity?.extra?.fileId)
            }
        } else {
            // The range check above guarantees this index is valid.
            val audioFile = audioFiles[optionalPath]
            downloadEntity?.subtitleFirstUrl = audioFile.path
            downloadEntity?.subtitleFirstName = audioFile.description
        }
    }

    /**
     * Reads viewModel.content directly. For a series it checks only the files of attachment
     * partNo; for other content it checks every qualifying attachment. Any file with cdnType 1
     * sets hasCdnDownload.
     */
    private fun updateCdnFlag(content: Content?, episodeNo: Int, partNo: Int) {
        try {
            // Attachments and files of type 8 and 9 are left out of the CDN check
            if (viewModel.content?.isSeries == true) {
                viewModel.content?.attachmentList?.getOrNull(partNo)?.files?.forEach {
                    if (it?.type !in listOf(8, 9)) {
                        if (it?.cdnType == 1)
                            hasCdnDownload = true
                    }
                }
            } else {
                // When filtering leaves nothing, the full list is used. For example, a list
                // holding only a type 8 attachment is scanned as a whole.
                val attachments = viewModel.content?.attachmentList?.filter { item ->
                    item?.type !in listOf(8, 9)
                }?.takeIf { it.isNotEmpty() } ?: viewModel.content?.attachmentList

                attachments?.forEach { attachment ->
                    attachment?.files?.filterNot { it?.type == 9 }?.forEach {
                        if (it?.cdnType == 1)
                            hasCdnDownload = true
                    }
                }
            }

            // The flag chooses which way TopicSubscriber switches the activity's topic
            // subscription, so this runs on every canPlay call.
            val activity = requireActivity()
            if (hasCdnDownload) TopicSubscriber.switchToIrancell(activity)
            else TopicSubscriber.switchFromIrancell(activity)
        } catch (e: Exception) {
            // Catches any exception from the block, including requireActivity on a detached
            // fragment, and only logs it.
            Logger.d("invalid partNo for contentId : ${viewModel.content?.contentId}")
        }
    }

    /**
     * Collects the downloadable files of a movie, refreshes the buttons
     * and starts observing the download status.
     */
    open fun prepareDownloadable() {
        // A null content or flag fails these == false checks, so file collection runs only for
        // loaded content that is neither a series nor a collection.
        if (viewModel.content?.isSeries == false)
            if (viewModel.content?.isCollection == false) {
                // Uses the first attachment of type 7 and collects its files without writing to
                // downloadEntity, because skipIfAudioExist keeps its default of false.
                viewModel.content?.attachmentList?.firstOrNull { it.type == 7 }?.let { attachmentList ->
                    collectAudioAndVideoFiles(attachmentList)
                }

                // Subclasses refresh their buttons only when a playable video file was found.
                if (videoFiles.isNotEmpty())
                    updateButtons()
            }

        // Runs for every content kind; each call launches another collector.
        observeDownloadStatus()
    }

    /**
     * Bound to the subscribe button of the no-subscription dialog. Navigation is skipped when the
     * fragment has no activity.
     */
    private fun onSubscriptionCancelClick(dialog: Dialog, view: View) {
        viewModel.dataManager?.eventManager?.trackEvent("dialog_n_s_c")
        dialog.dismiss()
        if (activity != null) navigateToDestination(R.id.fragmentSubscription)
    }

    /**
     * The ActionPair shows progressDialog before the free package request and dismisses it
     * afterwards.
     */
    private fun onShowProgressDialogClick(dialog: Dialog, view: View) {
        viewModel.dataManager?.eventManager?.trackEvent("dialog_n_s_f_s_c")
        dialog.dismiss()
        viewModel.activeFreePackage(ActionPair({ progressDialog.show() }, {
            progressDialog.dismiss()
        }))
    }

    /**
     * Live content goes to the web player; the isLive check being true also guarantees content is
     * non-null for the !!. A series passes episodeNo and partNo to the video player, while a movie
     * leaves them out.
     */
    private fun startPlayback(shouldSeekToResumePoint: Boolean) {
        if (viewModel.content?.isLive == true) {
            navigateWithDirections(ContentDetailsDirections.showFragmentWebPlayer(viewModel.content!!))
        } else if (viewModel.content?.isSeries == true) {
            navigateWithDirections(
                ContentDetailsDirections.showFragmentVideoPlayer(
                    viewModel.content,
                    null,
                    bannerSecondary,
                    referrer,
                    extraArgs,
                    episodeNo,
                    partNo,
                    requestCode = 1010,
                    shouldSeekToResumePoint = shouldSeekToResumePoint
                )
            )
        } else {
            navigateWithDirections(
                ContentDetailsDirections.showFragmentVideoPlayer(
                    viewModel.content,
                    null,
                    bannerSecondary,
                    referrer,
                    extraArgs,
                    requestCode = 1010,
                    shouldSeekToResumePoint = shouldSeekToResumePoint
                )
            )
        }
    }

    /**
     * Post action 0 plays according to the clicked view, 1 opens login with mode 1, and 2 shows
     * the no-subscription dialog. Other actions, and view ids that match no branch, do nothing.
     */
    open fun handleBottomAction(postAction: Int, viewId: Int?, status: CheckCustomerStatusResponse?) {
        when (postAction) {
            0 -> {
                when (viewId) {
                    R.id.btn_play -> {
                        viewModel.dataManager?.eventManager?.trackEvent("Movies_Play_Bottom_Clicked")
                        // The play and resume buttons seek to the resume point, while the series
                        // row starts from the beginning.
                        startPlayback(true)
                    }

                    R.id.lyt_root -> {
                        viewModel.dataManager?.eventManager?.trackEvent("Series_Play_Bottom_Clicked")
                        startPlayback(false)
                    }

                    R.id.btn_resume -> {
                        if (viewModel.content?.isSeries == true)
                            viewModel.dataManager?.eventManager?.trackEvent("Series_Resume_Bottom_Clicked")
                        else
                            viewModel.dataManager?.eventManager?.trackEvent("Movies_Resume_Bottom_Clicked")
                        startPlayback(true)
                    }
                }
            }

            1 -> {
                navigateToAction(R.id.showFragmentLogin, bundleOf("mode" to 1, "bundle" to null))
            }

            2 -> {
                showNoSubscriptionDialog(status)
            }
        }
    }

    /**
     * Uses the same post action mapping as handleBottomAction, except that action 0 queues a
     * download for every attachment at the stored quality tag.
     */
    fun handleDownloadAllAction(postAction: Int, viewId: Int?, status: CheckCustomerStatusResponse?) {
        when (postAction) {
            0 -> prepareAttachmentEntities(selectedIndex)

            1 -> navigateToAction(R.id.showFragmentLogin, bundleOf("mode" to 1, "bundle" to null))

            2 -> showNoSubscriptionDialog(status)
        }
    }

    /**
     * Builds the download entity for an episode of a series and collects its files.
     *
     * @param partNo index of the episode in the attachment list
     * @param optionalQuality index of the chosen audio file
     * @param shouldValidateAudio whether the audio files are applied to the entity
     */
    internal fun prepareSeriesDownload(partNo: Int, optionalQuality: Int, shouldValidateAudio: Boolean) {
        // partNo is set first because the entity's episodeNo and the attachment lookup both read
        // it. The season comes from the episodeNo field, and contentType 1 marks an episode.
        this.partNo = partNo
        downloadEntity = DownloadEntity(
            contentId = viewModel.content?.contentId,
            seasonNo = episodeNo,
            episodeNo = this.partNo,
            title = viewModel.content?.title,
            englishTitle = viewModel.content?.englishBody,
            imdbRate = viewModel.content?.imdbRate,
            imageUrl = viewModel.content?.landscapeImage,
            contentType = 1
        ).apply {
            // The dubbed flag starts from the content; collectAudioAndVideoFiles may replace extra
            // when a property with id 24 exists.
            extra = DownloadEntity.DownloadExtra(viewModel.content?.isDubed)
        }
        // The lists must be cleared here, because collectAudioAndVideoFiles fills only empty
        // lists.
        videoFiles.clear()
        audioFiles.clear()
        // An out-of-range partNo leaves both lists empty and keeps the content title.
        viewModel.content?.attachmentList?.getOrNull(this.partNo)?.let {
            downloadEntity?.title = it.title
            collectAudioAndVideoFiles(it, optionalQuality, shouldValidateAudio)
        }
    }

    /**
     * Builds the download entity used for the subtitle selection.
     *
     * @param selectedQualityId the selected episode, or null / -1 for a movie
     * @param optionalQualityId index of the chosen audio file
     */
    private fun prepareEntityForQuality(selectedQualityId: Int?, optionalQualityId: Int) {
        // null or -1 builds an entity without a season; any other value becomes the episodeNo.
        // Both use contentType 3, and the files always come from the first type 7 attachment, with
        // the chosen audio applied.
        downloadEntity = when (selectedQualityId) {
            null,
            -1,
            -> DownloadEntity(
                contentId = viewModel.content?.contentId,
                title = viewModel.content?.title,
                contentType = 3
            )

            else -> DownloadEntity(
                contentId = viewModel.content?.contentId,
                seasonNo = episodeNo,
                episodeNo = selectedQualityId,
                title = viewModel.content?.title,
                contentType = 3
            )
        }
        videoFiles.clear()
        audioFiles.clear()
        viewModel.content?.attachmentList?.firstOrNull { it.type == 7 }?.let { attachmentListItem ->
            collectAudioAndVideoFiles(attachmentListItem, optionalQualityId, true)
        }
    }

    /**
     * Builds the download entity of a movie and collects its files.
     *
     * @param optionalQualityId index of the chosen audio file
     * @param shouldValidateAudio whether the audio files are applied to the entity
     */
    internal fun prepareDownloadEntity(optionalQualityId: Int, shouldValidateAudio: Boolean) {
        // contentType 0 is the value that onDownloadStatusChanged routes to onDownloadCompleted.
        downloadEntity = DownloadEntity(
            contentId = viewModel.content?.contentId,
            title = viewModel.content?.title,
            englishTitle = viewModel.content?.englishBody,
            imdbRate = viewModel.content?.imdbRate,
            imageUrl = viewModel.content?.landscapeImage,
            contentType = 0
        ).apply {
            extra = DownloadEntity.DownloadExtra(viewModel.content?.isDubed)
        }
        videoFiles.clear()
        audioFiles.clear()
        viewModel.content?.attachmentList?.firstOrNull { it.type == 7 }?.let { attachmentListItem ->
            collectAudioAndVideoFiles(attachmentListItem, optionalQualityId, shouldValidateAudio)
        }
    }

    /**
     * Handles the quality selected in the saved state handle.
     */
    private fun handleSelectedQuality(savedStateHandle: SavedStateHandle, data: SelectedContentModel?) {
        // selectedQualityId and selectedSubtitle must be non-null or the !! throws;
        // selectedSubtitle is passed on as the audio index. The key is removed afterwards so the
        // value no longer stays in the handle.
        if (data != null) {
            qualitySelectedCallback(
                data.selectedQualityId!!,
                data.selectedSubtitle!!,
                data.episodeNo,
                data.viewId,
                data.shouldDownloadAllEpisode,
                data.selectedQuality
            )
            savedStateHandle.remove<SelectedContentModel>(SELECTED_CONTENT_KEY)
        }
    }

    /**
     * Handles the subtitle selected in the saved state handle.
     */
    private fun handleSelectedSubtitle(savedStateHandle: SavedStateHandle, data: SelectedContentModel?) {
        // Reads the subtitle value from the handle again instead of using data, then removes its
        // key after handling it.
        if (data != null) {
            val subtitleData = savedStateHandle.get<SelectedContentModel>(SELECTED_SUBTITLE_KEY)
            if (subtitleData != null) {
                subtitleSelectedCallback(
                    subtitleData.selectedSubtitle!!,
                    subtitleData.episodeNo,
                    subtitleData.viewId
                )
                savedStateHandle.remove<SelectedContentModel>(SELECTED_SUBTITLE_KEY)
            }
        }
    }

    /**
     * Removes the selection and close flags when the download quality dialog is closed
     */
    private fun clearSelectedContent(savedStateHandle: SavedStateHandle, data: SelectedContentModel?) {
        // Ignores data; any emission on the close key clears all three keys, so stale choices are
        // not handled later.
        savedStateHandle.remove<SelectedContentModel>(SELECTED_CONTENT_KEY)
        savedStateHandle.remove<SelectedContentModel>(SELECTED_SUBTITLE_KEY)
        savedStateHandle.remove<SelectedContentModel>(CLOSE_DOWNLOAD_QUALITY_KEY)
    }

    /**
     * Observes the selections made in the download quality screen
     */
    fun observeSavedStateHandles() {
        // Uses currentBackStackEntry, so it must be called while this fragment's entry is current.
        // The observers stop with the view lifecycle.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { mSavedStateHandle ->
            mSavedStateHandle.getLiveData<SelectedContentModel>(SELECTED_CONTENT_KEY)
                .observe(viewLifecycleOwner) { data ->
                    handleSelectedQuality(mSavedStateHandle, data)
                }
            mSavedStateHandle.getLiveData<SelectedContentModel>(SELECTED_SUBTITLE_KEY)
                .observe(viewLifecycleOwner
                ) { data ->
                    handleSelectedSubtitle(mSavedStateHandle, data)
                }
            mSavedStateHandle.getLiveData<SelectedContentModel>(CLOSE_DOWNLOAD_QUALITY_KEY)
                .observe(viewLifecycleOwner
                ) { data ->
                    clearSelectedContent(mSavedStateHandle, data)
                }
        }
    }

    /**
     * Invoked when a user selects a download quality.
     *
     * @param selectedQualityId unique id of the selected video file
     * @param optionalQualityId index of the selected audio file
     * @param episodeNo the selected episode, or null / -1 for a movie
     * @param viewIds the view that started the download
     * @param isAllSeriesSelected whether all episodes should be downloaded
     * @param selectedQualityTag the quality used when all episodes are downloaded
     */
    private val qualitySelectedCallback =
        { selectedQualityId: Int, optionalQualityId: Int, episodeNo: Int?, viewIds: Int, isAllSeriesSelected: Boolean, selectedQualityTag: Int ->
            if (isAllSeriesSelected) {
                // When all episodes are chosen, the quality tag is stored for
                // prepareAttachmentEntities. Otherwise episode 3, for example, goes to
                // prepareSeriesDownload(3, …), while null or -1 builds a movie entity.
                selectedIndex = selectedQualityTag
                showDownloadQualityDialogAndCheck()
            } else {
                if (episodeNo != null && episodeNo != -1) {
                    prepareSeriesDownload(episodeNo, optionalQualityId, true)
                    onDownloadFileSelected(selectedQualityId, viewIds)
                } else {
                    prepareDownloadEntity(optionalQualityId, true)
                    onDownloadFileSelected(selectedQualityId, viewIds)
                }
            }
        }

    /**
     * Invoked when a user selects a subtitle.
     *
     * @param selectedQuality index of the selected audio file
     * @param episodeNo the selected episode, or null / -1 for a movie
     * @param viewId the view that started the selection
     */
    private val subtitleSelectedCallback =
        { selectedQuality: Int, episodeNo: Int?, viewId: Int ->
            prepareEntityForQuality(episodeNo, selectedQuality)
            showDownloadQualityDialog(viewId, isNotPremium(), canDownload(R.id.btn_download))
        }

    /**
     * Calls canPlay first and ignores its result, which refreshes the CDN flag and topic and
     * tracks guest events. Access is granted when the content is available, or when the movie is
     * free or attachment partNo is free. Null content reaches the series branch and returns false.
     */
    fun canDownload(viewId: Int): Boolean {
        canPlay(viewId)

        if (viewModel.content?.isSeries == false) {
            if (viewModel.content?.available == true) {
                return true
            } else if (viewModel.content?.isFree == true) {
                return true
            }
        } else {
            if (viewModel.content?.available == true) {
                return true
            } else if (viewModel.content?.attachmentList?.getOrNull(partNo)?.IsFree == true) {
                return true
            }
        }
        return false
    }


    /**
     * Observe all the download status updates for current content
     */
    private fun observeDownloadStatus() {
        // Collection pauses while the fragment is not resumed and ends when the fragment's
        // lifecycle is destroyed.
        lifecycleScope.launchWhenResumed {
            viewModel.dataManager.downloadManager.statusFlow.collect { (download, status) ->
                onDownloadStatusChanged(download, status)
            }
        }
    }

    private fun isNotPremium(): Boolean = viewModel.dataManager.advertiseManager.isSubscribed.not()

    /**
     * These keys must match the ones the download quality screen writes into this fragment's
     * SavedStateHandle.
     */
    private val CLOSE_DOWNLOAD_QUALITY_KEY = "CLOSE_DOWNLOAD_QUALITY"
    private val SELECTED_CONTENT_KEY = "SELECTED_CONTENT"
    private val SELECTED_SUBTITLE_KEY = "SELECTED_SUBTITLE"


    /**
     * Passes the user status, the premium flag and the download permission to checkCustomerStatus,
     * using progressDialog as the busy indicator, and routes the result to handleBottomAction.
     */
    fun showDownloadQualityDialog(viewId: Int, isNotPremium: Boolean, canDownload: Boolean) {
        SubscriptionStatusWriter.checkCustomerStatus(userStatus, isNotPremium, canDownload, viewId, viewModel, ActionPair({
            progressDialog.show()
        }, {
            progressDialog.dismiss()
        })) { postAction, id, status ->
            handleBottomAction(postAction, id, status)
        }
    }

    /**
     * Matches the chosen video by uniqueId. When no file matches, nothing is copied and no status
     * check runs. A null duration is stored as 0.
     */
    fun onDownloadFileSelected(selectedQualityId: Int, viewId: Int) {
        videoFiles.find { it.uniqueId == selectedQualityId }?.let {
            downloadEntity?.duration = it.duration ?: 0
            downloadEntity?.contentUrl = it.path
            downloadEntity?.keepFileId(it.uniqueId)
            showDownloadQualityDialog(viewId, isNotPremium(), canDownload(R.id.btn_download))
        }
    }

    /**
     * The second argument is true whenever the traffic price is not full price, in the same
     * position where showDownloadQualityDialog passes isNotPremium. The result goes to
     * handleDownloadAllAction.
     */
    fun showDownloadQualityDialogAndCheck() {
        SubscriptionStatusWriter.checkCustomerStatus(
            userStatus,
            viewModel.dataManager.advertiseManager.trafficPrice != TrafficInfo.TrafficPrice.FULL_PRICE.value,
            canDownload(R.id.btn_download),
            R.id.btn_download,
            viewModel,
            ActionPair({
                progressDialog.show()
            }, {
                progressDialog.dismiss()
            })
        ) { postAction, viewId, status ->
            handleDownloadAllAction(postAction, viewId, status)
        }
    }

    /**
     * Builds one episode entity per attachment and starts each one, so downloadEntity ends as the
     * last entity built. For example, three attachments with qualityId 2 lead to three
     * startDownload calls. A null list gives size 0 and no downloads.
     */
    fun prepareAttachmentEntities(qualityId: Int?) {
        for (index in 0 until (viewModel.content?.attachmentList?.size ?: 0)) {
            val entity = DownloadEntity(
                contentId = viewModel.content?.contentId,
                seasonNo = episodeNo,
                episodeNo = index,
                title = viewModel.content?.title,
                imageUrl = viewModel.content?.landscapeImage,
                contentType = 1
            )
            val attachment = viewModel.content?.attachmentList?.getOrNull(index)!!
            entity.title = attachment.title
            // Only an mp4 file at the exact quality is used; without one, the entity is started
            // without contentUrl.
            attachment.files?.find { it.quality == qualityId && it.fileExtension == "mp4" }
                ?.let {
                    entity.duration = it.duration ?: 0
                    entity.contentUrl = it.path
                    entity.keepFileId(it.uniqueId)
                }
            downloadEntity = entity
            updateDownloadStatus()
        }
    }

    /**
     * Tells whether the current content can be played and, for guests,
     * tracks the play attempt.
     */
    fun canPlay(viewId: Int): Boolean {
        // The login-required setting defaults to false when preferences are missing. The checks
        // apply in order: a CDN file allows play, a guest under login-required is blocked, and
        // otherwise availability or free status decides.
        val loginRequiredForWatching = viewModel.dataManager?.preferencesManager?.getBoolean(
            SettingsItem.AppSettingsKey.LOGIN_REQUIRE_FOR_WATCHING.key, false
        ) ?: false
        val playable: Boolean
        updateCdnFlag(viewModel.content, episodeNo, partNo)
        if (hasCdnDownload) playable = true
        else if (userStatus == "GUEST" && loginRequiredForWatching) playable = false
        else if (viewModel.content?.isSeries == false) {
            if (viewModel.content?.available == true) playable = true
            else if (viewModel.content?.isFree == true) {
                playable = true
            } else playable = false
        } else {
            if (viewModel.content?.available == true) playable = true
            else if (viewModel.content?.attachmentList?.getOrNull(partNo)?.IsFree == true) playable = true
            else playable = false
        }
        // Tracking applies only to guests clicking play or the series row. For example, a blocked
        // guest pressing btn_play records "g_watch_n_f_m".
        if (userStatus == "GUEST") {
            val events = intArrayOf(R.id.btn_play, R.id.lyt_root)
            if (events.contains(viewId)) {
                if (playable) {
                    if (loginRequiredForWatching) {
                        viewModel.dataManager?.eventManager?.trackEvent("g_watch_l_r")
                    } else {
                        viewModel.dataManager?.eventManager?.trackEvent("g_watch_w_l")
                    }
                } else {
                    viewModel.dataManager?.eventManager?.trackEvent("g_watch_n_f_m")
                }
            }
        }
        return playable
    }

    /**
     * A missing status or customer counts as having used the free package, because of the elvis
     * true. So the free button appears only when the setting is on and the customer's flag is
     * explicitly false.
     */
    fun showNoSubscriptionDialog(status: CheckCustomerStatusResponse?) {
        val dialog = Dialog(requireContext(), R.style.ThemeDialog_Dark)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val binding: ButtonPairBinding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()), R.layout.dialog_no_subscription, null, false
        )

        val allowForFreePackage = viewModel.dataManager?.preferencesManager?.getBoolean(
            SettingsItem.AppSettingsKey.FREE_PACKAGE_VISIBLE.key,
            false
        ) ?: false

        val showFreePackageDialog = !(status?.customer?.usedFreePackageBefore
            ?: true) && allowForFreePackage

        if (showFreePackageDialog) {
            viewModel.dataManager?.eventManager?.trackEvent("dialog_n_s_f_s")
        } else {
            viewModel.dataManager?.eventManager?.trackEvent("dialog_n_s")
        }

        binding.apply {
            btnFreeSubscription.visibility = if (showFreePackageDialog) View.VISIBLE else View.GONE
            btnFreeSubscription.setOnClickListener { view: View ->
                onShowProgressDialogClick(dialog, view)
            }

            btnSubscribe.setOnClickListener { view: View ->
                onSubscriptionCancelClick(dialog, view)
            }
            // Called inside apply so that root refers to the inflated binding's view.
            dialog.setContentView(root)
        }
        dialog.show()
    }

    /**
     * Clears both lists before the price check so the downloader starts from empty lists;
     * AttachmentDownloader runs only if the check proceeds.
     */
    fun onDownloadClicked(view: View, viewId: Int? = null, isSubtitle: Boolean? = null) {
        viewModel.dataManager.eventManager.trackEvent("Download_Button_Clicked")
        videoFiles.clear()
        audioFiles.clear()
        checkPriceAndProceed {
            AttachmentDownloader(viewId, this, isSubtitle, view).invoke()
        }
    }

    /**
     * Build the downloadable information for current content
     */
    fun buildDownloadEntity(): DownloadEntity? = viewModel.findDownloadedContent(viewModel.content?.contentId!!)

    /**
     * Starts the download, then notifies the movie or episode hook only when the entity has a
     * contentDownloadId. Series entities without seasonNo get no notification.
     */
    private fun updateDownloadStatus() {
        downloadEntity?.let { entity ->
            viewModel.startDownload(entity)
            if (entity.contentDownloadId != null) {
                if (viewModel.content?.isSeries == false) {
                    onDownloadStatusUpdated(DownloadStatus.ADDED.value)
                } else if (viewModel.content?.isSeries == true && entity.seasonNo != null) {
                    onEpisodeDownloadStatus(DownloadStatus.ADDED.value, entity.seasonNo!!)
                }
            }
        }
    }


    /**
     * With no advertise manager, nothing happens; with no operator info, the download proceeds. A
     * zero price sends guests to login, lets subscribers proceed, and shows unsubscribed users a
     * subscribe-only dialog. Otherwise the display type chooses between a dialog or a toast before
     * proceeding; any other type does nothing.
     */
    private fun checkPriceAndProceed(onDownloadClicked: () -> Unit) {
        val advertiseManager: AdvertiseManager = viewModel.dataManager?.advertiseManager ?: return
        val model = advertiseManager.operatorInfo
        if (model == null) {
            onDownloadClicked()
            return
        }
        val cost = model.fullPrice
        val isUser = viewModel.isUser()
        if (cost == 0 && !isUser) {
            navigateToAction(
                R.id.showFragmentLogin,
                bundleOf("mode" to 1, "bundle" to null, "loginTextMessage" to model.fullPriceLoginMessage)
            )
        } else if (cost == 0 && isUser && advertiseManager.isSubscribed) {
            onDownloadClicked()
        } else if (cost == 0 && isUser && !advertiseManager.isSubscribed) {
            val cancelLabel = model.messagePause
            val messageToShowInTrafficDialog = model.fullPriceMessage
            DialogFactory.createDownloadTrafficDialog(requireContext(),
                title = R.string.subscription,
                message = messageToShowInTrafficDialog,
                secondaryMessage = cancelLabel,
                rightActionListener = {
                    navigateToDestination(R.id.fragmentSubscription)
                    it.dismiss()
                },
                leftActionListener = null).show()
        } else if (advertiseManager.displayType == AdvertiseManager.Type.DIALOG.value) {
            val title = R.string.download
            val description = model.messagePlay
            val cancelLabel = model.messagePause
            // The right action leads to subscription; only the left action dismisses the dialog
            // and continues the download.
            DialogFactory.createDownloadTrafficDialog(requireContext(),
                title = title,
                message = description,
                secondaryMessage = cancelLabel,
                rightActionListener = {
                    navigateToDestination(R.id.fragmentSubscription)
                    it.dismiss()
                },
                leftActionListener = {
                    it.dismiss()
                    onDownloadClicked()
                }).show()
        } else if (advertiseManager.displayType == AdvertiseManager.Type.SNACK_BAR.value) {
            // A null messagePlay shows an empty toast, and the download continues either way.
            val message = model.messagePlay ?: ""
            requireContext().showToast(message)
            onDownloadClicked()
        }
    }

    /**
     * Forwards a download status change of this content's attachments
     * to the movie or episode handlers.
     */
    internal fun onDownloadStatusChanged(download: Download, downloadEvent: DownloadManager.DownloadEvent) {
        // Only attachment downloads of the displayed content pass; a missing content id reads as
        // -1. Season and episode are stored as text, and "null" counts as absent, giving -1. For
        // example, with season "2", episode "4" and episodeNo 2, onDownloadProgress receives 4;
        // non-numeric text makes toInt throw.
        val extras = download.extras
        val contentId = extras.getInt("_EXTRA.CONTENT_ID", -1)
        if (DownloadManager.isContentAttachment(download)) {
            if (viewModel.content?.contentId == contentId) {
                val type = extras.getInt("_EXTRA.CONTENT_TYPE", -1)
                val season = extras.getString("_EXTRA.SEASON_NO", "null").takeIf { it != "null" }
                val seasonNo = (season ?: "-1").toInt()

                val episode = extras.getString("_EXTRA.EPISODE_NO", "null").takeIf { it != "null" }
                val episodeNumber = (episode ?: "-1").toInt()
                if (type == 0) {
                    onDownloadCompleted(downloadEvent)
                } else if (seasonNo == episodeNo && episodeNumber != -1) {
                    onDownloadProgress(downloadEvent, episodeNumber)
                }
            }
        }
    }

    /**
     * Default no-op; subclasses override it to show episode download progress.
     */
    open fun onDownloadProgress(status: DownloadManager.DownloadEvent, episodeNo: Int) {}
    abstract fun onDownloadCompleted(status: DownloadManager.DownloadEvent)


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Registered before the view is created. A granted permission starts whichever
        // downloadEntity is prepared at that moment.
        callbacksHandle = PermissionRequester.with(this).callbacks {
            onGranted { updateDownloadStatus() }
            onDenied { showPermissionDeniedDialog() }
            onPermanentlyDenied { permission -> showPermissionNeverAskDialog(permission) }
            onShowRationale { permission, request -> showPermissionRationaleDialog(permission, request) }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // A null user mode is treated as "GUEST".
        userStatus = viewModel.getUserMode() ?: "GUEST"
    }

    fun refreshDownloadCallbacks() {
        // Before onCreateView the handle is null, so this does nothing; the outcome is handled by
        // the callbacks registered there.
        callbacksHandle?.request(true)
    }

    /**
     * The stored index becomes the quality tag that handleDownloadAllAction passes to
     * prepareAttachmentEntities.
     */
    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    fun setShouldAutoPlay(shouldAutoPlay: Boolean) {
        this.shouldAutoPlay = shouldAutoPlay
    }
}
