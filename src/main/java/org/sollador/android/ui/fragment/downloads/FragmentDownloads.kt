/*
 * Shows the downloads screen in two modes: a root list of every download followed by paged
 * suggestions, or the parts of one content grouped under season headers. Two BindingListAdapters
 * are joined in a ConcatAdapter with shared stable ids. The fragment keeps its own `downloads`
 * list, which LiveData observers and download-manager events change in place; it then submits a
 * copy, so the adapter never holds the live list. A download starts from a suggestion thumbnail
 * and runs through these steps in order: downloadSuggestion, onDownloadButtonClick,
 * requireSubscription, prepareDownload, DownloadPromptAction, the saved-state callbacks,
 * startDownload, requestDownload and showSubscriptionStatus. Status 0 from that check asks for
 * permission, and only the granted callback enqueues `downloadEntity` through removeCurrentEntity.
 */
package org.sollador.android.ui.fragment.downloads

import app.content.ui.GenericListAdapter as BindingListAdapter
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import callback.ActionPair as LoadingCallbacks
import app.util.copyList
import com.tonyodev.fetch2.Download
import app.databinding.ButtonPairBinding as DialogNoSubscriptionBinding
import app.databinding.ToolbarListBinding7 as FragmentDownloadsBinding
import app.databinding.SingleTextBaseBinding as ItemListDownloadsHeaderBinding
import app.databinding.DownloadItemBinding2 as ItemListDownloadsMovieBinding
import app.databinding.DownloadItemBinding4 as ItemListDownloadsSeriesBinding
import app.databinding.ContentItemBinding9 as ItemListDownloadsSuggestionBinding
import app.databinding.CountdownBaseBinding as ItemListDownloadsTitleBinding
import app.di.providers.DownloadManager
import extensions.CdnMode
import utils.FileSizeFormatter
import app.dialog.DialogFactory
import app.dialog.SubscriptionStatusWriter.checkCustomerStatus as requestDownload
import ir.elbevan.app.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.logging.Logger
import app.util.showToast
import app.directions.DownloadsFragmentArgs
import app.directions.DownloadsFragmentBase
import app.navigation5.MainNavDirections
import app.di.provider.NetworkStatusTracker
import app.banner.AdvertiseManager
import org.sollador.android.di.data.database.entity.DownloadEntity
import org.sollador.android.model.SelectedContentModel
import org.sollador.android.model.response.CheckCustomerStatusResponse
import org.sollador.android.model.response.SettingsItem
import org.sollador.android.model.response.content.AttachmentListItem
import org.sollador.android.model.response.content.Content
import org.sollador.android.model.response.content.FilesItem
import app.permission.PermissionRequester
import com.tonyodev.fetch2.Status as DownloadStatus
import app.adapter.AppExecutors
import app.adapter.AppPermissionRepository
import app.adapter.EndlessScrollListener
import app.adapter.navigateSafe as navigate
import app.adapter.navigateSafe as navigateById

/**
 * `binding`, used throughout, comes from DownloadsFragmentBase for the layout that layoutId
 * returns.
 */
class FragmentDownloads :
    DownloadsFragmentBase<FragmentDownloadsBinding>() {

    // region Properties
    override val layoutId: Int
        get() = R.layout.fragment_downloads

    /**
     * Scoped to this fragment by viewModels(). Besides LiveData, it holds `suggestedContents`, a
     * mutable list that this fragment clears and refills directly before submitting copies to
     * suggestionsAdapter.
     */
    val viewModel: FragmentDownloadsViewModel by viewModels()
    /**
     * Supplies contentId, contentName and offlineMode, which onViewCreated copies into contentId,
     * contentTitle and seriesFlag.
     */
    private val navArgs: DownloadsFragmentArgs by navArgs()
    /**
     * These three lateinit collaborators must be assigned before onViewCreated. setupAdapters
     * reads appExecutors, updatePermissionsView reads permissions, and onResume reads
     * networkStatusTracker, so reading any of them unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissions: AppPermissionRepository
    lateinit var networkStatusTracker: NetworkStatusTracker
    lateinit var appExecutors: AppExecutors

    /**
     * Created in setupAdapters. Every submitList call goes through `?.`, so calls made before
     * setup are silently skipped.
     */
    private var downloadsAdapter: BindingListAdapter<DownloadEntity, ViewDataBinding>? = null
    private var suggestionsAdapter: BindingListAdapter<Content, ViewDataBinding>? = null
    /**
     * Assigned in onViewCreated. The LoadingCallbacks passed from startDownload and from the
     * free-package button show and dismiss it.
     */
    private lateinit var progressDialog: Dialog

    /**
     * Copied from navArgs.offlineMode. When true, the screen lists only completed downloads, hides
     * the action button, and watches connectivity in onResume.
     */
    private var seriesFlag: Boolean? = null
    /**
     * DOWNLOADS_PAGE_ID (-1) selects the root list, which is the only mode that loads suggestions.
     * Any other value is the content whose parts are listed.
     */
    private var contentId: Int? = null
    private var contentTitle: String? = null
    /**
     * Refreshed on every onResume, with "GUEST" when the view model returns null.
     * checkWatchAccess, isDownloadAllowed and startDownload compare or pass it.
     */
    private var userType: String = "UNKNOWN"

    /**
     * The single backing list for downloadsAdapter. It mixes real entries (itemViewType 0 or 1)
     * with synthetic rows: type 2 season headers from showEpisodes and a type 3 title row on the
     * root page. handleDownloadUpdate finds rows by index here, and suggestion row colouring reads
     * its size.
     */
    private val downloads = arrayListOf<DownloadEntity>()
    private var selectedContent: Content? = null
    /**
     * The download being assembled. prepareDownload or prepareEpisodeDownload creates it,
     * collectFiles and qualityCallback fill it, and removeCurrentEntity enqueues it once
     * permission is granted.
     */
    private var downloadEntity: DownloadEntity? = null
    /**
     * Holds the connectivity collector so that each onResume cancels the previous one before
     * launching a new one.
     */
    private var connectionJob: Job? = null
    /**
     * onResume runs on every resume. This flag keeps the root-page getAllDownloads observer to one
     * registration per view; onViewCreated resets it for each new view.
     */
    private var allDownloadsObserved = false

    /**
     * Each page request the listener raises goes to loadDownloadPage. The suggestion observer sets
     * the listener's totalPages from the server response.
     */
    private val scrollListener = object : EndlessScrollListener() {
        override fun onLoadMore(page: Int) {
            loadDownloadPage(page)
        }
    }

    private var hasCdnFile: Boolean = false
    /**
     * Both start at 0 and are only read in this class. prepareEpisodeDownload uses them as
     * seasonNo and episodeNo, and checkCdnFiles, checkWatchAccess and isDownloadAllowed use
     * partIndex as an attachment index.
     */
    private var qualityId: Int = 0
    private var partIndex: Int = 0
    /**
     * Each prepare call clears these lists and refills them from the content's first type-7
     * attachment. qualityCallback looks up the picked quality in mainFiles by uniqueId.
     */
    private val mainFiles = arrayListOf<FilesItem>()
    private val subtitleFiles = arrayListOf<FilesItem>()

    /**
     * Created in onViewCreated. closeBottomSheet calls request(true) on it to start the permission
     * flow whose callbacks are registered there.
     */
    private var bottomSheetController: PermissionRequester.Handle? = null

    // Invoked with the quality and subtitle picked on the quality screen
    val qualityCallback: (Int, Int, Int?, Int) -> Unit? = { selectedQualityId, subtitleIndex, episodeNo, viewId ->
        if (episodeNo == null || episodeNo == -1) {
            // Runs only for a non-episode pick (episodeNo null or -1). It rebuilds downloadEntity
            // and assigns the subtitle at subtitleIndex. For an episode, the entity built earlier
            // by prepareEpisodeDownload is kept.
            prepareDownload(subtitleIndex, true)
        }
        mainFiles.firstOrNull { it.uniqueId == selectedQualityId }?.let { file ->
            downloadEntity?.duration = file.duration ?: 0
            // This block runs only when mainFiles holds a file whose uniqueId equals the picked
            // quality. For example, with files 11 and 12 and a pick of 13, nothing is set and no
            // download starts.
            downloadEntity?.contentUrl = file.path
            downloadEntity?.keepFileId(file.uniqueId)
            // The view id from the picker goes to startDownload. isDownloadAllowed always receives
            // R.id.icon_download_state, so checkWatchAccess logs no guest events from this path.
            startDownload(viewId, isPremiumRequired(), isDownloadAllowed(R.id.icon_download_state))
        }
    }

    // Invoked with the subtitle picked on the subtitle screen
    val subtitleCallback: (Int, Int?, Int) -> Unit = { subtitleIndex, episodeNo, viewId ->
        prepareEpisodeDownload(episodeNo, subtitleIndex)
        startDownload(viewId, isPremiumRequired(), isDownloadAllowed(R.id.icon_download_state))
    }
    // endregion

    // region Lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class runs first; `binding` is read right after this.
        super.onViewCreated(view, savedInstanceState)

        // Builds the storage-permission handler. Only onGranted leads to enqueueing, through
        // removeCurrentEntity; the other outcomes only explain the result to the user.
        bottomSheetController = PermissionRequester.with(this).callbacks {
            onGranted { removeCurrentEntity() }
            onDenied { showPermissionDenied() }
            onPermanentlyDenied { permission -> showPermissionNeverAsk(permission) }
            onShowRationale { permission, token -> showPermissionRationale(permission, token) }
        }

        // Built once per view and reused for every later show and dismiss.
        progressDialog = DialogFactory.createLoadingDialog(requireActivity())

        contentId = navArgs.contentId
        contentTitle = navArgs.contentName
        seriesFlag = navArgs.offlineMode
        // Reset here because the fragment can outlive its view on the back stack. A new view has a
        // new viewLifecycleOwner and needs the root observer registered again.
        allDownloadsObserved = false

        // Adapters are created before any observer. LiveData that already holds a value delivers
        // it as soon as it is observed, and the submitList calls need adapters to exist.
        setupAdapters()
        observeViewModel()
        setupClickListeners()
        observeAutoCloseLoading()
        observeDownloadStatus()
        updatePermissionsView()
    }

    override fun onResume() {
        super.onResume()

        // Read on every resume, so a sign-in made on another screen is reflected when the user
        // returns here.
        userType = viewModel.getUserMode() ?: "GUEST"

        binding.itemList.invalidate()

        // A new dialog is built on every resume. Only ConnectivityStateCollector decides whether
        // to show it; the positive button leaves for the home screen.
        val connectionDialog = DialogFactory.createAlertDialog(requireContext(),
            cancelable = true,
            message = "\u0645\u0634\u06a9\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627 \u0628\u0631\u0637\u0631\u0641 \u0634\u062f. \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647 \u0628\u0647 \u0635\u0648\u0631\u062a \u0622\u0646\u0644\u0627\u06cc\u0646 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f",
            positiveTextRes = R.string.home,
            negativeTextRes = R.string.close,
            onPositive = { dialog, _, _, _ ->
                dialog.dismiss()
                navigate(MainNavDirections.actionShowHomeFragment())
            },
            onNegative = { dialog, _, _, _ -> dialog.dismiss() }
        )
        // Only offline (seriesFlag) mode watches connectivity. The old job is cancelled first so
        // resumes do not stack collectors, and the viewLifecycleOwner scope ends collection with
        // the view.
        if (seriesFlag == true) {
            connectionJob?.cancel()
            connectionJob = viewLifecycleOwner.lifecycleScope.launch {
                try {
                    networkStatusTracker.networkStatus.collect(ConnectivityStateCollector(this@FragmentDownloads, connectionDialog))
                } finally {
                    // Runs when collection ends or is cancelled, so a dialog still on screen is
                    // dismissed with its collector.
                    connectionDialog.dismiss()
                }
            }
        }

        if (contentId != DOWNLOADS_PAGE_ID) {
            // Cleared at once so the previous rows do not stay visible before the observer
            // delivers.
            downloads.clear()
            binding.titleText.text = contentTitle
            binding.iconView.visibility = View.VISIBLE
            if (seriesFlag == true) {
                binding.actionButton.visibility = View.GONE
                viewModel.getCompletedDownloadsByType(contentId!!)
                    .observe(viewLifecycleOwner) { list ->
                        downloads.clear()
                        showEpisodes(list)
                    }
            } else {
                binding.actionButton.visibility = View.VISIBLE
                // In online mode, the button opens the details of this content, built only from
                // contentId with type 3.
                binding.actionButton.setOnClickListener {
                    navigate(
                        MainNavDirections.actionShowContentDetails(
                            content = Content(contentId = contentId, type = 3),
                            originTag = "ot_download",
                            originExtraInfo = null
                        )
                    )
                }
                viewModel.getDownloadsByType(contentId!!)
                    .observe(viewLifecycleOwner) { list ->
                        downloads.clear()
                        showEpisodes(list)
                    }
            }
        } else if (seriesFlag == true) {
            // Offline root page: one synthetic title row (itemViewType 3) followed by completed
            // downloads only.
            viewModel.getCompletedDownloads().observe(viewLifecycleOwner) { list ->
                with(downloads) {
                    clear()
                    // This title row is the root page's first row. When it is the only entry
                    // (downloads.size == 1), its binding makes `group` visible; with one or more
                    // real downloads, group is hidden.
                    add(
                        DownloadEntity(
                            title = "\u062f\u0627\u0646\u0644\u0648\u062f \u0647\u0627"
                        ).also { it.itemViewType = 3 }
                    )
                    addAll(list)
                }
                // Submits a copy so the adapter's list is separate from `downloads`. The
                // ConcatAdapter-wide notifyDataSetChanged also rebinds suggestion rows, whose
                // background parity depends on downloads.size.
                downloadsAdapter?.submitList(downloads.copyList())
                binding.itemList.adapter?.notifyDataSetChanged()
            }
        } else if (!allDownloadsObserved) {
            allDownloadsObserved = true
            viewModel.getAllDownloads().observe(viewLifecycleOwner) { list ->
                with(downloads) {
                    clear()
                    add(
                        DownloadEntity(
                            title = "\u062f\u0627\u0646\u0644\u0648\u062f \u0647\u0627"
                        ).also { it.itemViewType = 3 }
                    )
                    addAll(list)
                }
                downloadsAdapter?.submitList(downloads.copyList())
                binding.itemList.adapter?.notifyDataSetChanged()
                // When suggestedContents holds a single entry (its binding then hides the title),
                // the first suggestion page is requested. removeDownloadedItems then drops
                // suggestions that are already in downloads.
                if (viewModel.suggestedContents.size == 1)
                    loadDownloadPage(0)
                removeDownloadedItems()
            }
        }
    }
    // endregion

    // region Setup
    private fun setupAdapters() {
        // The four layouts line up with the casts below: type 0 uses the movie layout, 1 series, 2
        // header, 3 title.
        downloadsAdapter = BindingListAdapter<DownloadEntity, ViewDataBinding>(
            appExecutors = appExecutors,
            context = context,
            layout = intArrayOf(
                R.layout.item_list_downloads_movie,
                R.layout.item_list_downloads_series,
                R.layout.item_list_downloads_header,
                R.layout.item_list_downloads_title
            ),
            onBindViewHolder = { item, position, bindingHolder ->
                when (item.itemViewType) {
                    0 -> with(bindingHolder as ItemListDownloadsMovieBinding) {
                        downloadEntity = item
                        // Rows alternate colours by adapter position. Position 2 gets
                        // colorSecondaryDark and position 3 gets colorPrimary.
                        if ((position) % 2 == 0) root.setBackgroundResource(R.color.colorSecondaryDark)
                        else root.setBackgroundResource(R.color.colorPrimary)
                        // For an episode, titles are joined. For example, title "Show" with
                        // episodeTitle "Pilot" gives "Show - Pilot", and a null episodeTitle gives
                        // "Show - ".
                        titleText.text =
                            if (item.episodeNo != null) "${item.title} - ${item.episodeTitle ?: ""}" else item.title
                        // Draws the progress text, bar and status icon, and wires this row's
                        // pause, resume, cancel, retry and delete menu.
                        bindDownloadStatus(this, item)
                    }

                    1 -> with(bindingHolder as ItemListDownloadsSeriesBinding) {
                        downloadEntity = item
                        if ((position) % 2 == 0) root.setBackgroundResource(R.color.colorSecondaryDark)
                        else root.setBackgroundResource(R.color.colorPrimary)
                        subtitleText.text = item.title
                    }

                    2 -> with(bindingHolder as ItemListDownloadsHeaderBinding) {
                        // seasonNo is zero-based and is shown plus one, so seasonNo 0 is labelled
                        // with 1. A null seasonNo makes the number part render as "null".
                        titleText.text = "\u0641\u0635\u0644 " + (item.seasonNo?.plus(1)).toString()
                    }

                    3 -> with(bindingHolder as ItemListDownloadsTitleBinding) {
                        // Offset by one compared with the other rows, so a title row at position 0
                        // gets colorPrimary.
                        if ((position + 1) % 2 == 0) root.setBackgroundResource(R.color.colorSecondaryDark)
                        else root.setBackgroundResource(R.color.colorPrimary)
                        titleText.text = item.title
                        if (downloads.size == 1) group.visibility = View.VISIBLE
                        else group.visibility = View.GONE
                    }
                }
                bindingHolder.root.setOnClickListener {
                    if (item.contentType != 1) {
                        if ((item.status == DownloadStatus.COMPLETED.value) || item.downloadEvent is DownloadManager.DownloadEvent.Completed) {
                            navigate(MainNavDirections.actionShowFragmentVideoPlayer(null, item, null, "ot_download_l", null))
                        }
                    } else {
                        navigate(
                            MainNavDirections.actionShowDownloadFragment(
                                item.title,
                                item.contentId ?: 0,
                                seriesFlag ?: false
                            )
                        )
                    }
                }
                bindingHolder.root.setOnClickListener {
                    // Content type 1 on the root page opens this screen again for that content, keeping
                    // seriesFlag. Other items (and a series' episodes) open the player only once completed.
                    if (item.contentType != 1 || contentId != DOWNLOADS_PAGE_ID) {
                        // A row counts as playable when either its stored status is COMPLETED or
                        // handleDownloadUpdate has set a Completed event on it. The event is kept
                        // only in memory on the entity.
                        if ((item.status == DownloadStatus.COMPLETED.value) || item.downloadEvent is DownloadManager.DownloadEvent.Completed) {
                            navigate(MainNavDirections.actionShowFragmentVideoPlayer(null, item, null, "ot_download_l", null))
                        }
                    } else {
                        navigate(
                            MainNavDirections.actionShowDownloadFragment(
                                item.title,
                                item.contentId ?: 0,
                                seriesFlag ?: false
                            )
                        )
                    }
                }
            },
            diffCallback = object : DiffUtil.ItemCallback<DownloadEntity>() {
                // Both checks rely on DownloadEntity.equals, so any field change makes DiffUtil
                // treat the row as a different item.
                override fun areItemsTheSame(oldItem: DownloadEntity, newItem: DownloadEntity): Boolean =
                    oldItem == newItem

                override fun areContentsTheSame(oldItem: DownloadEntity, newItem: DownloadEntity): Boolean =
                    oldItem == newItem
            }
        ).apply { setHasStableIds(true) }
        // Holds type 0 suggestion rows and type 1 title rows.
        suggestionsAdapter = BindingListAdapter<Content, ViewDataBinding>(
            appExecutors = appExecutors,
            context = context,
            layout = intArrayOf(
                R.layout.item_list_downloads_suggestion,
                R.layout.item_list_downloads_title
            ),
            onBindViewHolder = { item, position, bindingHolder ->
                if (item.itemViewType == 0) with(bindingHolder as ItemListDownloadsSuggestionBinding) {
                    content = item
                    // Parity continues on from the download rows. For example, with downloads.size
                    // 3, suggestion position 0 gives (0+3+1)%2 == 0, which is dark.
                    if ((position + downloads.size + 1) % 2 == 0) root.setBackgroundResource(R.color.colorSecondaryDark)
                    else root.setBackgroundResource(R.color.colorPrimary)
                    // Tapping the row opens details, while tapping the thumbnail starts the
                    // download flow.
                    root.setOnClickListener {
                        navigate(MainNavDirections.actionShowContentDetails(content = item, originTag = "ot_download", originExtraInfo = null))
                    }
                    thumbnailImage.setOnClickListener {
                        // Loads the full content first; see downloadSuggestion.
                        downloadSuggestion(item)
                    }
                    if (item.isDubed) shareIcon.visibility = View.VISIBLE
                    else shareIcon.visibility = View.GONE
                } else if (item.itemViewType == 1) with(bindingHolder as ItemListDownloadsTitleBinding)
                {
                    // A single entry means only this title item is present, so its text is hidden.
                    if (viewModel.suggestedContents.size == 1)
                        titleText.visibility = View.GONE
                    else
                        titleText.visibility = View.VISIBLE
                    // Title rows use downloads.size without the +1, one step offset from the
                    // suggestion rows.
                    if ((position + downloads.size) % 2 == 0) container.setBackgroundResource(R.color.colorSecondaryDark)
                    else container.setBackgroundResource(R.color.colorPrimary)
                    titleText.text = item.title
                }
            },
            diffCallback = object : DiffUtil.ItemCallback<Content>() {
                override fun areItemsTheSame(oldItem: Content, newItem: Content): Boolean =
                    oldItem == newItem

                override fun areContentsTheSame(oldItem: Content, newItem: Content): Boolean =
                    oldItem == newItem
            }
        ).apply { setHasStableIds(true) }
        // Both children report stable ids, and SHARED_STABLE_IDS keeps those ids as they are
        // across the two adapters.
        val config = ConcatAdapter.Config.Builder()
            .setStableIdMode(ConcatAdapter.Config.StableIdMode.SHARED_STABLE_IDS)
            .build()
        binding.itemList.adapter = ConcatAdapter(config, downloadsAdapter, suggestionsAdapter)
        // With no item animator, the notifyItemChanged calls made on every progress event rebind
        // rows in place without change animations.
        binding.itemList.itemAnimator = null
        // Page loads are driven by scrolling through scrollListener.
        binding.itemList.addOnScrollListener(scrollListener)
    }

    private fun observeViewModel() {
        // Errors go to the base class handler; plain messages appear as toasts.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { handleError(requireView(), it) }
        viewModel.errorMessage.observe(viewLifecycleOwner) { requireContext().showToast(it) }
        viewModel.freePackageMessage.observe(viewLifecycleOwner) { message ->
            if (isAdded) {
                DialogFactory.createAlertDialog(requireContext(),
                    cancelable = false,
                    message = message,
                    positiveTextRes = R.string.close,
                    onPositive = { dialog, _, _, _ -> dialog.dismiss() }
                ).show()
            }
        }
        viewModel.suggestionResponse.observe(viewLifecycleOwner) { searchResponse ->
            if (searchResponse != null) {
                // A null totalPages becomes 0.
                scrollListener.totalPages = searchResponse.totalPages ?: 0L
                // Suggestions are shown only on the root page. On a content page, the response
                // updates the page count but nothing is submitted.
                if (contentId == DOWNLOADS_PAGE_ID)
                    suggestionsAdapter?.submitList(viewModel.suggestedContents.copyList())
            }
        }
    }

    private fun observeAutoCloseLoading() {
        // Stored on the view model. loadDownloadPage passes it back to getSuggestionList so the
        // loading bar follows the request.
        viewModel.callback = (
            LoadingCallbacks(
                { binding.loadingBar.visibility = View.VISIBLE },
                { binding.loadingBar.visibility = View.GONE }
            )
        )
    }

    /**
     * Selections come back from the picker screens through this entry's SavedStateHandle. Old
     * observers are removed first so repeated download taps leave one observer per key.
     */
    private fun observeSavedStateSelections() {
        val savedState = findNavController().currentBackStackEntry?.savedStateHandle ?: return
        listOf("SELECTED_CONTENT", "SELECTED_SUBTITLE", "CLOSE_DOWNLOAD_QUALITY").forEach {
            savedState.getLiveData<SelectedContentModel>(it).removeObservers(viewLifecycleOwner)
        }
        // A late observer receives the last stored value, so each key is removed after handling to
        // keep a choice from being replayed. The !! calls throw if the model has no quality or
        // subtitle.
        savedState.getLiveData<SelectedContentModel>("SELECTED_CONTENT")
            .observe(viewLifecycleOwner) { model ->
                model ?: return@observe
                qualityCallback(
                    model.selectedQualityId!!,
                    model.selectedSubtitle!!,
                    model.episodeNo,
                    model.viewId
                )
                savedState.remove<SelectedContentModel>("SELECTED_CONTENT")
            }
        savedState.getLiveData<SelectedContentModel>("SELECTED_SUBTITLE")
            .observe(viewLifecycleOwner) { model ->
                model ?: return@observe
                // The subtitle picker path builds an episode entity and starts the download
                // without a quality lookup.
                subtitleCallback(model.selectedSubtitle!!, model.episodeNo, model.viewId)
                savedState.remove<SelectedContentModel>("SELECTED_SUBTITLE")
            }
        // Closing the picker discards every pending selection, whatever value it carries.
        savedState.getLiveData<SelectedContentModel>("CLOSE_DOWNLOAD_QUALITY")
            .observe(viewLifecycleOwner) { _ ->
                savedState.remove<SelectedContentModel>("SELECTED_CONTENT")
                savedState.remove<SelectedContentModel>("SELECTED_SUBTITLE")
                savedState.remove<SelectedContentModel>("CLOSE_DOWNLOAD_QUALITY")
            }
    }

    private fun setupClickListeners() {
        with(binding) {
            iconView.setOnClickListener {
                findNavController().popBackStack()
            }
            posterImage.setOnClickListener {
                navigate(MainNavDirections.actionShowFragmentSearch())
            }
        }
    }

    private fun updatePermissionsView() {
        // The search entry point appears only when permissions enable it; otherwise the poster
        // image keeps its layout visibility.
        if (permissions.isSearchEnabled()) {
            binding.posterImage.visibility = View.VISIBLE
        }
    }
    // endregion

    // region Download Logic
    fun handleDownloadUpdate(download: Download, downloadEvent: DownloadManager.DownloadEvent) {
        download.extras
        // Events for downloads not recognised by DownloadManager.isOwnDownload are ignored.
        if (DownloadManager.isOwnDownload(download)) {
            // Matches on contentDownloadId. Synthetic header rows and downloads for other content
            // are not found, so the method returns without submitting.
            val index = downloads.indexOfFirst { it.contentDownloadId == download.id }
            if (index == -1) return
            downloads[index].downloadEvent = downloadEvent
            // Only Progress events copy the numbers onto the row and persist them through the view
            // model. Every other event only replaces downloadEvent, which bindDownloadStatus then
            // draws.
            if (downloadEvent is DownloadManager.DownloadEvent.Progress) {
                downloads[index].progress = downloadEvent.download.progress
                downloads[index].total = downloadEvent.download.total
                downloads[index].downloaded = downloadEvent.download.downloaded
                // The !! throws if the matched row has no contentDownloadId, but indexOfFirst only
                // matches a row whose contentDownloadId equals download.id.
                viewModel.updateDownloadProgress(
                    downloads[index].contentDownloadId!!,
                    downloadEvent.download.downloaded,
                    downloadEvent.download.total,
                    downloadEvent.download.progress,
                    downloadEvent.download.etaInMilliSeconds
                )
            }
            downloadsAdapter?.submitList(downloads.copyList())
            // `index` is a position in downloads. downloadsAdapter is the first child of the
            // ConcatAdapter, so it is also this adapter's own row position.
            downloadsAdapter?.notifyItemChanged(index)
            Logger.d("item$index: $downloadEvent")
        }
    }

    private fun observeDownloadStatus() {
        // launchWhenResumed suspends collection while the view is not resumed, and the
        // viewLifecycleOwner scope ends it with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.dataManager.downloadManager.downloadEvents.collect(DownloadStateCollector(this@FragmentDownloads))
        }
    }

    /**
     * Only the root page loads suggestions. It sends the positive contentIds of listed rows;
     * synthetic rows with a null or 0 id are skipped.
     */
    private fun loadDownloadPage(page: Int) {
        if (contentId == DOWNLOADS_PAGE_ID) {
            val idList = ArrayList<Int>()
            downloads.forEach {
                if ((it.contentId ?: 0) > 0)
                    idList.add(it.contentId ?: 0)
            }
            viewModel.getSuggestionList(viewModel.callback, null, page, idList)
        }
    }

    private fun bindDownloadStatus(binder: ItemListDownloadsMovieBinding, entity: DownloadEntity) {
        // A live event from this session takes precedence. Otherwise the stored status and amounts
        // are drawn, and rows with neither leave the progress views as they are.
        if (entity.downloadEvent != null) {
            binder.downloadIcon.setStatus(entity.downloadEvent!!)
            // Every event type listed here feeds the same fields from its download to
            // bindProgress.
            when (val downloadEvent = entity.downloadEvent) {
                is DownloadManager.DownloadEvent.BlockUpdated -> bindProgress(
                    binder,
                    downloadEvent.download.etaInMilliSeconds,
                    downloadEvent.download.downloaded,
                    downloadEvent.download.total,
                    downloadEvent.download.progress
                )

                is DownloadManager.DownloadEvent.Progress -> bindProgress(
                    binder,
                    downloadEvent.download.etaInMilliSeconds,
                    downloadEvent.download.downloaded,
                    downloadEvent.download.total,
                    downloadEvent.download.progress
                )

                is DownloadManager.DownloadEvent.Started -> bindProgress(
                    binder,
                    downloadEvent.download.etaInMilliSeconds,
                    downloadEvent.download.downloaded,
                    downloadEvent.download.total,
                    downloadEvent.download.progress
                )

                is DownloadManager.DownloadEvent.Queued -> bindProgress(
                    binder,
                    downloadEvent.download.etaInMilliSeconds,
                    downloadEvent.download.downloaded,
                    downloadEvent.download.total,
                    downloadEvent.download.progress
                )

                is DownloadManager.DownloadEvent.Paused -> bindProgress(
                    binder,
                    downloadEvent.download.etaInMilliSeconds,
                    downloadEvent.download.downloaded,
                    downloadEvent.download.total,
                    downloadEvent.download.progress
                )

                is DownloadManager.DownloadEvent.WaitingNetwork -> bindProgress(
                    binder,
                    downloadEvent.download.etaInMilliSeconds,
                    downloadEvent.download.downloaded,
                    downloadEvent.download.total,
                    downloadEvent.download.progress
                )

                is DownloadManager.DownloadEvent.Added -> bindProgress(
                    binder,
                    downloadEvent.download.etaInMilliSeconds,
                    downloadEvent.download.downloaded,
                    downloadEvent.download.total,
                    downloadEvent.download.progress
                )

                is DownloadManager.DownloadEvent.Completed -> bindProgress(
                    binder,
                    downloadEvent.download.etaInMilliSeconds,
                    downloadEvent.download.downloaded,
                    downloadEvent.download.total,
                    downloadEvent.download.progress
                )

                is DownloadManager.DownloadEvent.Cancelled -> bindProgress(
                    binder,
                    downloadEvent.download.etaInMilliSeconds,
                    downloadEvent.download.downloaded,
                    downloadEvent.download.total,
                    downloadEvent.download.progress
                )

                is DownloadManager.DownloadEvent.Resumed -> bindProgress(
                    binder,
                    downloadEvent.download.etaInMilliSeconds,
                    downloadEvent.download.downloaded,
                    downloadEvent.download.total,
                    downloadEvent.download.progress
                )

                is DownloadManager.DownloadEvent.Error -> bindProgress(
                    binder,
                    downloadEvent.download.etaInMilliSeconds,
                    downloadEvent.download.downloaded,
                    downloadEvent.download.total,
                    downloadEvent.download.progress
                )

                else -> Unit
            }
        } else if (entity.status != null) {
            // A paused row shows no remaining time. Null amounts become 0, so bindProgress leaves
            // those parts of the text empty.
            val etaAmount = if (entity.status != DownloadStatus.PAUSED.value) entity.etaInMilliSeconds else null
            val downloadedAmount = entity.downloaded ?: 0L
            val totalAmount = entity.total ?: 0L
            val progressValue = entity.progress ?: 0
            bindProgress(
                binder,
                etaAmount,
                downloadedAmount,
                totalAmount,
                progressValue
            )
            binder.downloadIcon.status = entity.status!!
        }
        // The menu actions identify the download by contentId, seasonNo and episodeNo, and the !!
        // throws for a row without contentId. Pause, cancel and delete also set the icon status at
        // once instead of waiting for an event.
        binder.downloadIcon.setOnClickListener {
            binder.downloadIcon.showMenu(
                anchorView = binder.root,
                onResume = { viewModel.resumeDownload(entity.contentId!!, entity.seasonNo, entity.episodeNo) },
                onPause = {
                    viewModel.pauseDownload(entity.contentId!!, entity.seasonNo, entity.episodeNo)
                    binder.downloadIcon.status = DownloadStatus.PAUSED.value
                },
                onCancel = {
                    viewModel.cancelDownloadById(viewModel.getDownloadId(entity.contentId!!, entity.seasonNo, entity.episodeNo))
                    binder.downloadIcon.status = DownloadStatus.CANCELLED.value
                },
                onRetry = { viewModel.dataManager.downloadManager.retry(viewModel.getDownloadId(entity.contentId!!, entity.seasonNo, entity.episodeNo)) },
                onDelete = {
                    viewModel.deleteDownload(entity.contentId!!, entity.seasonNo, entity.episodeNo)
                    binder.downloadIcon.status = DownloadStatus.DELETED.value
                }
            )
        }
    }

    private fun bindProgress(
        binder: ItemListDownloadsMovieBinding,
        etaAmount: Long?,
        downloadedAmount: Long,
        totalAmount: Long,
        progressValue: Int
    ) {
        // Each part appears only when positive. For example, eta 90000 ms passes 90 seconds to
        // formatDuration, downloaded 0 drops the "x / " part, and total 0 leaves only the ETA.
        val etaText =
            if (etaAmount != null && etaAmount > 0L) "( " + DownloadEntity.formatDuration(etaAmount / 1000) + ") " else ""
        val downloadedText = if (downloadedAmount > 0L) FileSizeFormatter.format(downloadedAmount) + " / " else ""
        val totalText = if (totalAmount > 0L) FileSizeFormatter.format(totalAmount) else ""
        binder.percentText.text = "$etaText $downloadedText$totalText"
        binder.progressBar.visibility = View.VISIBLE
        binder.progressBar.progress = progressValue
    }

    /**
     * Appends season headers before entries whenever seasonNo changes, so entries must arrive
     * ordered by season. For example, seasons [0,0,1] give header, e, e, header, e. An empty list
     * leaves this screen.
     */
    private fun showEpisodes(list: List<DownloadEntity>) {
        for (entity in list) {
            entity.itemViewType = 0
        }
        if (list.isEmpty()) {
            findNavController().popBackStack()
        } else {
            var season = -1
            for (entity in list) {
                if (entity.seasonNo != season) {
                    // A null seasonNo is stored as 0 while the comparison still sees null.
                    // Consecutive null-season entries each get their own header labelled with 1.
                    season = entity.seasonNo ?: 0
                    downloads.add(DownloadEntity(seasonNo = season).also { it.itemViewType = 2 })
                }
                downloads.add(entity)
            }
        }
        downloadsAdapter?.submitList(downloads.copyList())
    }

    private fun startDownload(viewId: Int, subscriptionRequired: Boolean, allowed: Boolean) {
        // The view model is passed to requestDownload with the user type and both flags. The
        // outcome comes back through CheckUserStatusCallback and progressDialog covers the wait.
        requestDownload(
            userType,
            subscriptionRequired,
            allowed,
            viewId,
            viewModel,
            LoadingCallbacks({ progressDialog.show() }, { progressDialog.dismiss() }),
            CheckUserStatusCallback(this)
        )
    }

    /**
     * Builds a new entity from selectedContent that carries the content's isDubed flag. With the
     * defaults (subtitleIndex 0, withSubtitle false), only the file lists are filled and no
     * subtitle is assigned.
     */
    private fun prepareDownload(subtitleIndex: Int = 0, withSubtitle: Boolean = false) {
        downloadEntity = DownloadEntity(
            contentId = selectedContent?.contentId,
            title = selectedContent?.title,
            englishTitle = selectedContent?.englishBody,
            imdbRate = selectedContent?.imdbRate,
            imageUrl = selectedContent?.landscapeImage
        ).also { it.itemViewType = 0; it.extra = DownloadEntity.DownloadExtra(selectedContent?.isDubed) }
        mainFiles.clear()
        subtitleFiles.clear()
        // Only the first attachment of type 7 is used. Without one, both lists stay empty and a
        // later quality pick finds no file.
        selectedContent?.attachmentList?.firstOrNull { it.type == 7 }?.let {
            collectFiles(it, subtitleIndex, withSubtitle)
        }
    }

    private fun prepareEpisodeDownload(episodeNo: Int?, subtitleIndex: Int) {
        // An episode pick takes seasonNo from qualityId and episodeNo from partIndex. Either
        // branch marks the entity itemViewType 3, and both always collect subtitles.
        downloadEntity = if (episodeNo != null && episodeNo != -1) {
            DownloadEntity(
                contentId = selectedContent?.contentId,
                seasonNo = qualityId,
                episodeNo = partIndex,
                title = selectedContent?.title
            ).also { it.itemViewType = 3 }
        } else {
            DownloadEntity(
                contentId = selectedContent?.contentId,
                title = selectedContent?.title
            ).also { it.itemViewType = 3 }
        }
        mainFiles.clear()
        subtitleFiles.clear()
        selectedContent?.attachmentList?.firstOrNull { it.type == 7 }?.let {
            collectFiles(it, subtitleIndex, true)
        }
    }

    private fun collectFiles(item: AttachmentListItem, subtitleIndex: Int?, withSubtitle: Boolean) {
        // Keeps only files with a non-empty path; type 9 files become quality choices and type 3
        // files become subtitles.
        mainFiles.addAll((item.files ?: emptyList()).filter { !it.path.isNullOrEmpty() && it.type == 9 })
        subtitleFiles.addAll((item.files ?: emptyList()).filter { !it.path.isNullOrEmpty() && it.type == 3 })
        if (withSubtitle) {
            // Fallback example: with subtitles A and B and index 5, A takes the first slot and B
            // the second. A third subtitle C would overwrite B. With index 1 and a valid list,
            // only the first slot is set, to B.
            if (subtitleIndex == null || subtitleIndex !in subtitleFiles.indices) {
                // Without a valid pick, the first subtitle goes to the primary slot and later ones to the secondary slot
                for (file in subtitleFiles) {
                    if (file.type != 3) continue
                    if (downloadEntity?.subtitleFirstUrl == null) {
                        downloadEntity?.subtitleFirstUrl = file.path
                        downloadEntity?.subtitleFirstName = file.description
                        continue
                    }
                    downloadEntity?.subtitleSecondUrl = file.path
                    downloadEntity?.subtitleSecondName = file.description
                }
                // Property 24 marks the download dubbed over prepareDownload's mark; the file's id stays.
                val property = selectedContent?.properties?.firstOrNull { it?.propertyId == 24 }
                if (property != null) {
                    // Keeps the fileId already recorded by keepFileId and sets the dubbed flag to
                    // true.
                    downloadEntity?.extra = DownloadEntity.DownloadExtra(true, downloadEntity?.extra?.fileId)
                }
                // The property check runs only on this fallback path; a valid subtitle index skips
                // it.
                return
            }
            val file = subtitleFiles[subtitleIndex]
            downloadEntity?.subtitleFirstUrl = file.path
            downloadEntity?.subtitleFirstName = file.description
        }
    }

    private fun removeCurrentEntity() {
        // Drops the content being downloaded from the suggestions, resubmits them, then enqueues
        // the entity. With no prepared entity, nothing happens.
        downloadEntity?.let { entity ->
            viewModel.suggestedContents.filter { it.contentId != entity.contentId }
                .let { list ->
                    viewModel.suggestedContents.clear()
                    viewModel.suggestedContents.addAll(list)
                    suggestionsAdapter?.submitList(viewModel.suggestedContents.copyList())
                    viewModel.enqueueDownload(entity)
                }
        }
    }

    private fun removeDownloadedItems() {
        // Example: with suggestions with ids [5,7,9] and downloads containing 7, the remaining
        // list is [5,9]. Its size differs from the original, so the list is replaced and
        // resubmitted.
        var remaining: List<Content> = viewModel.suggestedContents.toList()
        for (entity in downloads) {
            remaining = remaining.filter { content -> content.contentId != entity.contentId }
        }
        // The list is resubmitted only when at least one suggestion was removed, which avoids an
        // extra diff on every downloads delivery.
        if (remaining.size != viewModel.suggestedContents.size) {
            viewModel.suggestedContents.clear()
            viewModel.suggestedContents.addAll(remaining)
            suggestionsAdapter?.submitList(remaining.copyList())
        }
    }
    // endregion

    // region Access Checks
    private fun checkCdnFiles(content: Content?, seasonIndex: Int, attachmentIndex: Int) {
        // hasCdnFile is cleared first, so only this content's files can set it to true.
        // Any exception, such as attachmentList.get with an out-of-range index or requireActivity
        // while detached, is logged and CdnMode is left as it was.
        hasCdnFile = false
        try {
            run {
                // For a series, only the attachment at attachmentIndex (partIndex from
                // checkWatchAccess) is scanned, skipping its type 8 and 9 files. The seasonIndex
                // argument is not read.
                if (content != null && content.isSeries) {
                    content.attachmentList?.get(attachmentIndex)?.files
                        ?.filter { it.type != 8 && it.type != 9 }
                        ?.forEach { if (it.cdnType == 1) hasCdnFile = true }
                } else {
                    // For other content, attachments other than types 8 and 9 are scanned first.
                    // Only when none exist does the loop below scan every attachment; in both
                    // cases type 9 files are skipped.
                    val attachments = content?.attachmentList
                        ?.filter { it.type != 8 && it.type != 9 }
                        ?.takeIf { it.isNotEmpty() }
                    if (attachments != null) {
                        attachments.forEach { attachment ->
                            attachment.files?.filter { it.type != 9 }
                                ?.forEach { if (it.cdnType == 1) hasCdnFile = true }
                        }
                        return@run
                    }
                    content?.attachmentList?.forEach { attachment ->
                        attachment.files?.filter { it.type != 9 }
                            ?.forEach { if (it.cdnType == 1) hasCdnFile = true }
                    }
                }
            }
            // The CdnMode switch runs only after the scan has finished without an exception.
            val activity = requireActivity()
            if (hasCdnFile) {
                CdnMode.enable(activity)
            } else {
                CdnMode.disable(activity)
            }
        } catch (e: Exception) {
            Logger.error("invalid partNo for contentId : " + content?.contentId)
        }
    }

    private fun checkWatchAccess(viewId: Int): Boolean {
        // Defaults to false when the setting is absent.
        val loginRequired = viewModel.dataManager.preferencesManager.getBoolean(
            SettingsItem.AppSettingsKey.LOGIN_REQUIRE_FOR_WATCHING.key,
            false
        )
        var allowed = false
        // Recomputes hasCdnFile for selectedContent before it is read. A CDN file allows access
        // with no further checks.
        checkCdnFiles(selectedContent, qualityId, partIndex)
        if (!hasCdnFile) {
            // A guest is refused when login is required. Otherwise access follows the available
            // flag, or the free flag (of the whole content, or of the attachment at partIndex for
            // a series).
            if (userType != "GUEST" || !loginRequired) {
                val content = selectedContent
                if (content != null && !content.isSeries) {
                    if (selectedContent?.available != true) {
                        if (selectedContent?.isFree == true) allowed = true
                    } else {
                        allowed = true
                    }
                } else {
                    if (selectedContent?.available != true) {
                        if (selectedContent?.attachmentList?.get(partIndex)?.IsFree == true) allowed = true
                    } else {
                        allowed = true
                    }
                }
            }
        } else {
            allowed = true
        }
        // Guest events are logged only for the play and root view ids. isDownloadAllowed passes
        // R.id.icon_download_state, so no event is logged from it.
        if (userType == "GUEST" && viewId in intArrayOf(R.id.btn_play, R.id.lyt_root)) {
            if (allowed) {
                if (loginRequired) {
                    viewModel.dataManager.eventManager.logEvent("g_watch_l_r")
                } else {
                    viewModel.dataManager.eventManager.logEvent("g_watch_w_l")
                }
            } else {
                viewModel.dataManager.eventManager.logEvent("g_watch_n_f_m")
            }
        }
        return allowed
    }

    private fun isDownloadAllowed(viewId: Int): Boolean {
        // The result is discarded. The call runs for its side effect on hasCdnFile and CdnMode.
        checkWatchAccess(viewId)
        if (userType == "GUEST") {
            // Returns true when the content is available or free. For a series (or when isSeries
            // cannot be read), the free flag comes from the attachment at partIndex.
            if (selectedContent?.isSeries == false) {
                if (selectedContent?.available == true) return true
                if (selectedContent?.isFree == true) return true
            } else {
                if (selectedContent?.available == true) return true
                if (selectedContent?.attachmentList?.get(partIndex)?.IsFree == true) return true
            }
        } else {
            if (selectedContent?.isSeries == false) {
                if (selectedContent?.available == true) return true
                if (selectedContent?.isFree == true) return true
            } else {
                if (selectedContent?.available == true) return true
                if (selectedContent?.attachmentList?.get(partIndex)?.IsFree == true) return true
            }
        }
        return false
    }

    /**
     * True whenever the advertise manager reports no subscription.
     */
    private fun isPremiumRequired(): Boolean =
        !viewModel.dataManager.advertiseManager.isSubscribed

    private fun requireSubscription(onAllowed: () -> Unit) {
        // Worked cases, with no operator info allowing the action. When fullPrice is 0: a
        // logged-out user goes to login, a logged-in subscriber is allowed, and a logged-in
        // non-subscriber gets the subscription dialog without a continue action. When fullPrice is
        // not 0, the display type decides: DIALOG offers subscribe or continue, SNACK_BAR shows a
        // toast and allows, and any other type does nothing.
        val operatorManager = viewModel.dataManager.advertiseManager
        val info = operatorManager.operatorInfo
        if (info != null) {
            val loggedIn = viewModel.isUser()
            if (info.fullPrice != 0 || loggedIn) {
                if (info.fullPrice != 0 || !loggedIn || !operatorManager.isSubscribed) {
                    if (info.fullPrice != 0 || !loggedIn || operatorManager.isSubscribed) {
                        if (operatorManager.displayType != AdvertiseManager.Type.DIALOG.value) {
                            if (operatorManager.displayType == AdvertiseManager.Type.SNACK_BAR.value) {
                                requireContext().showToast(info.messagePlay ?: "")
                                onAllowed()
                            }
                        } else {
                            DialogFactory.createDownloadTrafficDialog(requireContext(),
                                title = R.string.download,
                                message = info.messagePlay,
                                secondaryMessage = info.messagePause,
                                rightActionListener = { dialog ->
                                    navigateById(R.id.fragmentSubscription)
                                    dialog.dismiss()
                                },
                                leftActionListener = { dialog ->
                                    dialog.dismiss()
                                    onAllowed()
                                }
                            ).show()
                        }
                    } else {
                        DialogFactory.createDownloadTrafficDialog(requireContext(),
                            title = R.string.subscription,
                            message = info.fullPriceMessage,
                            secondaryMessage = info.messagePause,
                            rightActionListener = { dialog ->
                                navigateById(R.id.fragmentSubscription)
                                dialog.dismiss()
                            },
                            leftActionListener = null
                        ).show()
                    }
                } else {
                    onAllowed()
                }
            } else {
                navigate(MainNavDirections.actionShowFragmentLogin(null, 1, loginTextMessage = info.fullPriceLoginMessage))
            }
        } else {
            onAllowed()
        }
    }

    private fun showSubscriptionStatus(status: Int, subtitleIndex: Int?, response: CheckCustomerStatusResponse?) {
        // Status 0 starts the permission request, which leads to enqueueing; 1 opens login, 2
        // shows the no-subscription dialog, and any other value does nothing.
        when (status) {
            0 -> closeBottomSheet()
            1 -> navigate(MainNavDirections.actionShowFragmentLogin(null, 1))
            2 -> {
                val dialog = Dialog(requireContext(), R.style.ThemeDialog_Dark)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                val dialogBinding = DataBindingUtil.inflate<DialogNoSubscriptionBinding>(
                    LayoutInflater.from(requireContext()),
                    R.layout.dialog_no_subscription,
                    null,
                    false
                )
                val freePackageVisible = viewModel.dataManager.preferencesManager.getBoolean(
                    SettingsItem.AppSettingsKey.FREE_PACKAGE_VISIBLE.key,
                    false
                )
                // Only an explicit false counts, so a missing customer hides the free button just
                // as a used package does.
                val canUseFreePackage = response?.customer?.usedFreePackageBefore == false
                var freeButtonVisibility = View.VISIBLE
                if (canUseFreePackage && freePackageVisible) {
                    viewModel.dataManager.eventManager.logEvent("dialog_n_s_f_s")
                } else {
                    viewModel.dataManager.eventManager.logEvent("dialog_n_s")
                    freeButtonVisibility = View.GONE
                }
                dialogBinding.btnFreeSubscription.visibility = freeButtonVisibility
                dialogBinding.btnFreeSubscription.setOnClickListener {
                    viewModel.dataManager.eventManager.logEvent("dialog_n_s_f_s_c")
                    dialog.dismiss()
                    // The free package is activated behind the loading dialog; the result arrives
                    // through the view model's LiveData.
                    viewModel.activeFreePackage(
                        LoadingCallbacks({ progressDialog.show() }, { progressDialog.dismiss() })
                    )
                }
                dialogBinding.btnSubscribe.setOnClickListener {
                    viewModel.dataManager.eventManager.logEvent("dialog_n_s_c")
                    dialog.dismiss()
                    navigateById(R.id.fragmentSubscription)
                }
                dialog.setContentView(dialogBinding.root)
                dialog.show()
            }
        }
    }
    // endregion

    // region Permissions
    private fun closeBottomSheet() {
        // Starts the permission flow; its result arrives in the callbacks registered in
        // onViewCreated.
        bottomSheetController?.request(true)
    }

    private fun showPermissionDenied() {
        DialogFactory.createAlertDialog(requireActivity(),
            cancelable = true,
            titleRes = R.string.permission_denied_title,
            messageRes = R.string.permission_denied_body,
            negativeTextRes = R.string.close,
            onNegative = { dialog, _, _, _ -> dialog.dismiss() }
        ).show()
    }

    private fun showPermissionNeverAsk(permission: String) {
        val message = String.format(getString(R.string.grant_permissions_never_ask), permission)
        val spannable = SpannableString(message)
        // The permission name is found in the formatted text, and the font, style and colour spans
        // cover exactly its length.
        val start = message.indexOf(permission)
        spannable.setSpan(
            ResourcesCompat.getFont(requireActivity(), R.font.iran_yekan),
            start,
            permission.length + start,
            33
        )
        spannable.setSpan(StyleSpan(1), start, permission.length + start, 33)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.colorPrimaryTextLight)),
            start,
            permission.length + start,
            33
        )
        DialogFactory.createAlertDialog(requireActivity(),
            cancelable = false,
            titleRes = R.string.permission_denied_title,
            message = spannable,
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
            onNegative = { dialog, _, _, _ -> dialog.dismiss() }
        ).show()
    }

    private fun showPermissionRationale(permission: String, token: PermissionRequester.Request) {
        val message = String.format(getString(R.string.permission_request_body), permission)
        val spannable = SpannableString(message)
        val start = message.indexOf(permission)
        spannable.setSpan(
            ResourcesCompat.getFont(requireActivity(), R.font.iran_yekan),
            start,
            permission.length + start,
            33
        )
        spannable.setSpan(StyleSpan(1), start, permission.length + start, 33)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.colorPrimaryTextLight)),
            start,
            permission.length + start,
            33
        )
        DialogFactory.createAlertDialog(requireActivity(),
            cancelable = false,
            titleRes = R.string.permission_request_title,
            message = spannable,
            positiveTextRes = R.string.allow,
            negativeTextRes = R.string.deny,
            onPositive = { dialog, _, _, _ ->
                token.proceed()
                dialog.dismiss()
            },
            onNegative = { dialog, _, _, _ ->
                token.cancel()
                dialog.dismiss()
            }
        ).show()
    }
    // endregion

    // region Suggestions
    private fun onDownloadButtonClick(view: View, selectedSubtitleIndex: Int? = null) {
        viewModel.dataManager.eventManager.logEvent("Download_Button_Clicked")
        // Nothing below runs unless requireSubscription calls its block.
        requireSubscription {
            // Registered before the prompt opens, so the picker's saved-state results are caught
            // on return.
            observeSavedStateSelections()
            selectedSubtitleIndex?.let {
                // With a subtitle index, that index goes to prepareEpisodeDownload as episodeNo
                // and partIndex as subtitleIndex. Without one, a plain movie entity is prepared.
                prepareEpisodeDownload(it, partIndex)
            } ?: run {
                prepareDownload()
            }
            DownloadPromptAction(selectedSubtitleIndex, this, view)()
        }
    }

    // region Download prompt (DownloadPromptAction, CheckUserStatusCallback)
    fun onCheckUserStatusResult(status: Int, subtitleIndex: Int?, response: CheckCustomerStatusResponse?) =
        showSubscriptionStatus(status, subtitleIndex, response)

    fun resetSelection() = prepareDownload()

    fun prepareSelection() = observeSavedStateSelections()

    fun getSelectedFiles(): List<FilesItem> = mainFiles

    fun getSelectedSubtitles(): List<FilesItem> = subtitleFiles

    fun getSelectedContent(): Content? = selectedContent

    fun getDownloadEntity(): DownloadEntity? = downloadEntity

    fun prepareDownloadStatic(subtitleIndex: Int, withSubtitle: Boolean) = prepareDownload(subtitleIndex, withSubtitle)

    fun startDownloadStatic(viewId: Int, subscriptionRequired: Boolean, allowed: Boolean) =
        startDownload(viewId, subscriptionRequired, allowed)

    fun isPremiumRequiredStatic(): Boolean = isPremiumRequired()

    /**
     * Delegates to isDownloadAllowed, which also refreshes CdnMode.
     */
    fun canWatch(viewId: Int): Boolean = isDownloadAllowed(viewId)

    // The storage-permission answers: granted enqueues the chosen download, the rest explain.
    fun updateDownloads() = removeCurrentEntity()

    fun reloadDownloads() = showPermissionDenied()

    fun onStorageSelected(permission: String) = showPermissionNeverAsk(permission)

    fun onStorageRequest(permission: String, token: PermissionRequester.Request) = showPermissionRationale(permission, token)
    // endregion

    private fun downloadSuggestion(item: Content) {
        // Earlier observers are removed before observing. The contentId check ignores a value left
        // over from an earlier fetch, which LiveData hands to every new observer.
        viewModel.fetchContentMovie(item.contentId, item.type)
        viewModel.contentMovie.removeObservers(viewLifecycleOwner)
        viewModel.contentMovie.observe(viewLifecycleOwner) { content ->
            if (content != null && content.contentId == item.contentId) {
                // Removed after the first match so later fetches for other items do not rerun this
                // flow.
                viewModel.contentMovie.removeObservers(viewLifecycleOwner)
                selectedContent = content
                // A series opens its details screen with the Download_Series action, because a
                // part must be chosen there; other content goes straight to the download flow.
                if (content.isSeries) {
                    navigate(
                        MainNavDirections.actionShowContentDetails(
                            content = selectedContent,
                            isDownloadFree = false,
                            originTag = "ot_download",
                            action = "Download_Series",
                            originExtraInfo = null
                        )
                    )
                } else {
                    onDownloadButtonClick(requireView())
                }
            }
        }
    }
    // endregion

    companion object {
        /**
         * Sentinel contentId that selects the root downloads page.
         */
        private const val DOWNLOADS_PAGE_ID = -1
    }
}
