/*
 * Shows the detail page for one content item. The content is held by the view model and posted
 * through its content LiveData. Each posting without a follow-up function makes onContentLoaded
 * rebuild the header, buttons, description, cast links, resume progress and episode list. Tabs are
 * built once: either by a delayed coroutine in onViewCreated when the argument content already
 * carries attachments or is a collection, or on the first full load otherwise; each tab tag
 * selects one ViewFlipper child. The related and collection grids cannot scroll by themselves, so
 * the outer NestedScrollView drives their EndlessScrollListener paging. Download events land on
 * the header icon or on rows of the shared attachments list, and results from other screens come
 * back through the back stack entry's saved state handle.
 */
package org.sollador.android.ui.fragment.contentDetails

import app.content.ui.GenericListAdapter
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import auth.AuthDirections
import app.banner.BannerDispatcher
import app.navigation5.ContentDetailsArgs
import base.ContentDetailsDirections
import app.navigation5.ContentDetailsFragmentBase
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import app.databinding.CommentItemBindingBase
import app.databinding.ContentDetailBinding
import app.databinding.ItemContentDetailsEpisodeBinding
import app.databinding.ItemContentDetailsMultiPartFilmBinding
import app.databinding.ItemContentDetailsOtherVideoBinding
import app.databinding.AttachmentItemBinding6 as ItemContentDetailsTrailerBinding
import app.databinding.BaseContentItemBinding as ItemSliderChildBinding
import app.databinding.ItemStarsAndDubberGridNewBinding
import app.databinding.ItemStarsGridBinding
import app.databinding.ListDialogBinding
import com.tonyodev.fetch2.Status as DownloadStatus
import app.di.providers.DownloadManager
import glide.GlideHelper
import app.dialog.DialogFactory
import app.dialog.toEnglishDigits
import ir.elbevan.app.R
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.ListUtils
import callback.ActionPair as LoadingListener
import org.sollador.android.model.SelectedCategoryModel
import org.sollador.android.model.request.EventRequest
import org.sollador.android.model.response.CategoryListItem
import org.sollador.android.model.response.CheckCustomerStatusResponse
import org.sollador.android.model.response.ContentSettings
import org.sollador.android.model.response.CommentResponse
import org.sollador.android.ui.fragment.comment.showSpoilerWarning
import org.sollador.android.model.response.GetRelatedContentsResponse
import org.sollador.android.model.response.LikeResponse
import org.sollador.android.model.response.ReportItem
import org.sollador.android.model.response.ReportItemResponse
import org.sollador.android.model.response.ReportSpoilCommentResponse
import org.sollador.android.model.response.SettingsItem
import org.sollador.android.model.response.banner.BannerV3
import org.sollador.android.model.response.collectionResponse.CollectionMainContent
import org.sollador.android.model.response.collectionResponse.ContentCollection
import org.sollador.android.model.response.content.AttachmentListItem
import org.sollador.android.model.response.content.Content
import org.sollador.android.model.response.content.StartListItem
import org.sollador.android.util.customView.DownloadIconView
import app.util.showToast
import app.util.showToastRes
import app.adapter.AppExecutors
import app.adapter.AppPermissionRepository
import app.adapter.ContentUrlHelper
import app.adapter.EndlessScrollListener
import app.adapter.navigateSafe
import util.putOriginInfo
import app.adapter.setVisibilityState as setVisible
import app.adapter.parseIntOrNull as toIntSafe
import app.adapter.htmlToPlainText

class FragmentContentDetails : ContentDetailsFragmentBase<ContentDetailBinding>() {
    override val layoutId = R.layout.fragment_content_details
    /**
     * Navigation arguments. The content and action are read here, and initContentFromArgs copies
     * originTag and originExtraInfo into referrer and extraArgs.
     */
    private val args by navArgs<ContentDetailsArgs>()

    /**
     * Every GenericListAdapter built in this class receives this executor. Being lateinit, it must
     * be assigned before setupTabs runs, or the first read throws.
     */
    lateinit var appExecutors: AppExecutors

    /**
     * Read by setupButtons and setupPlayButtonAndPoster to decide whether the share and search
     * icons are shown. The same lateinit rule applies as for appExecutors.
     */
    lateinit var permissions: AppPermissionRepository

    /**
     * Created in initRelatedTab and null until then, so the safe calls on tab reselection and
     * scroll paging do nothing before the tabs exist. A currentPage of 0 makes onRelatedLoaded
     * replace the list instead of appending.
     */
    private var relatedPaging: EndlessScrollListener? = null
    /**
     * Holds the season button's screen x and y, filled by getLocationOnScreen in setupEpisodes.
     * Only index 1, the y value, is compared against scrollY in onNestedScrollChanged.
     */
    private val seasonButtonLocation = IntArray(2)
    /**
     * False while bodyText is cut to 3 lines; true while it may use every line. Flipped by
     * onDescriptionToggle.
     */
    private var descriptionExpanded: Boolean = false
    private var currentDialog: Dialog? = null
    /**
     * The single live countdown. startLiveCountdown creates one only while this is null, and
     * onDestroy cancels it and sets it back to null.
     */
    private var liveTimer: CountDownTimer? = null
    /**
     * The collection tab's counterpart of relatedPaging, created by initCollectionTab, with the
     * same page 0 replace rule in onCollectionLoaded.
     */
    private var collectionPaging: EndlessScrollListener? = null
    /**
     * Kept as a field so loadTrailers can resubmit the list whenever the trailer tab is selected.
     */
    private var trailerAdapter: GenericListAdapter<AttachmentListItem, ItemContentDetailsTrailerBinding>? = null
    /**
     * Assigned only by setupEpisodes, and only for a series, so it stays null for other content
     * and updateEpisodes' submits then do nothing.
     */
    private var episodesAdapter: GenericListAdapter<AttachmentListItem, ItemContentDetailsEpisodeBinding>? = null
    /**
     * Assigned in initCollectionTab; onCollectionLoaded submits each loaded page to it.
     */
    private var collectionAdapter: GenericListAdapter<ContentCollection, ItemContentDetailsMultiPartFilmBinding>? = null
    /**
     * Assigned in initRelatedTab; onRelatedLoaded submits pages to it, and favoriteRelated rebinds
     * single rows through it.
     */
    private var relatedAdapter: GenericListAdapter<Content, ItemSliderChildBinding>? = null
    /**
     * Set true as soon as the delayed tab coroutine starts, before its 450 ms wait. A content load
     * arriving during that wait still sees tabCount 0, and this flag stops onContentLoaded from
     * building a second set of tabs.
     */
    private var initialDelayPassed = false

    /**
     * Banners are requested only until each has arrived. Episodes of the selected season are
     * reloaded on every resume once content exists.
     */
    override fun onResume() {
        super.onResume()
        // Either re-posts the content already at hand or fetches the current season again,
        // following the rules in loadContentIfNeeded.
        loadContentIfNeeded(episodeNo)
        if (banner == null)
            viewModel.getBanner(BannerDispatcher.Companion.BannerPlacement.CONTENT_DETAILS.id)
        if (bannerSecondary == null)
            viewModel.getBanner(BannerDispatcher.Companion.BannerPlacement.VIDEO_PRE_ROLL.id)
        // Consumes at most one pending result left on the saved state handle by another screen.
        restoreLastSeenTime()
        if (viewModel.getContent() != null) {
            // The fetch passes viewModel.callback, so the page is hidden and progressOne is shown
            // until it ends (see setupLoadingState).
            viewModel.getContent(viewModel.getContent()?.contentId, episodeNo,
                viewModel.callback, null)
        }
    }

    override fun onDestroy() {
        currentDialog?.dismiss()
        // Stops the ticking; otherwise onTick would keep writing remaining time into the countdown
        // views after the fragment is gone.
        liveTimer?.cancel()
        liveTimer = null
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1011 together with RESULT_OK reloads the current season; every other
        // result is ignored.
        if (requestCode == 1011 && resultCode == Activity.RESULT_OK)
            loadContentIfNeeded(episodeNo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh loading dialog is made on each view creation, because it is tied to the current
        // activity.
        progressDialog = DialogFactory.createLoadingDialog(requireActivity())
        setupPlayButtonAndPoster()

        // Argument content that already lists attachments is complete enough to build tabs before
        // the full fetch returns.
        val hasLocalArgument = !args.content?.attachmentList.isNullOrEmpty()
        val isCollection = args.content?.isCollection == true
        // Early tab building happens only on an empty tab layout, and only for argument content
        // with attachments or for a collection; all other content gets its tabs from
        // onContentLoaded after the fetch.
        if (binding.tabLayout.tabCount == 0 && hasLocalArgument ||
            binding.tabLayout.tabCount == 0 && isCollection) {
            lifecycleScope.launch(Dispatchers.Main) {
                // Set before the delay, so onContentLoaded runs arriving during the 450 ms skip
                // their own setupTabs call.
                initialDelayPassed = true
                delay(450)
                setupTabs()
                // The content is read after the delay, so a fetch that finished meanwhile decides
                // between related contents and collection contents.
                val content = viewModel.getContent()
                if (content != null && !content.isCollection)
                    loadRelatedContents()
                else
                    loadCollectionContents()
            }
        }
        // Must run before onResume, because loadContentIfNeeded and the episode reload both pass
        // viewModel.callback on.
        setupLoadingState()
        // Posts the initial content with postValue. Delivery happens later on the main thread,
        // after observeViewModel has registered the observer.
        initContentFromArgs()
        observeViewModel()
        observeDownloadErrors()
        setupDescriptionToggle()
        observeSavedStateHandle()
        // Makes the flipper at least one screen tall, so short tab pages still leave room to
        // scroll the app bar closed.
        binding.viewFlipper.minimumHeight = resources.displayMetrics.heightPixels
    }

    override fun onDownloadStatusUpdated(status: Int) {
        // Whole-content download status arrives as an int and goes only to the header icon.
        // Episode rows use onEpisodeDownloadStatus instead.
        binding.downloadIcon.status = status
    }

    override fun onDownloadCompleted(status: DownloadManager.DownloadEvent) {
        // The same header update, in the DownloadEvent form that DownloadIconView.setStatus takes.
        binding.downloadIcon.setStatus(status)
    }

    override fun onEpisodeDownloadStatus(status: Int, position: Int) {
        // Positions index the attachments list that backs the episode rows. An event for a
        // position outside it, for example from a season no longer shown, is dropped.
        if (position in attachments.indices) {
            attachments[position].downloadStatusLegacy = status
            binding.actionsView.recyclerView.adapter?.notifyItemChanged(position)
        }
    }

    override fun onDownloadProgress(status: DownloadManager.DownloadEvent, position: Int) {
        if (position in attachments.indices) {
            // Stored on downloadStatus, which bindDownloadStatus prefers over downloadStatusLegacy
            // when the row is rebound.
            attachments[position].downloadStatus = status
            binding.actionsView.recyclerView.adapter?.notifyItemChanged(position)
        }
    }

    /**
     * The current download status is reapplied after the click is rebound; the film's stored
     * download, if any, is the current one (a page opened again, or come back to).
     */
    override fun updateButtons() {
        binding.downloadIcon.visibility = View.VISIBLE
        bindDownloadClick(binding.downloadIcon)
        // A null result from buildDownloadEntity keeps the earlier entity instead of clearing it.
        downloadEntity = buildDownloadEntity() ?: downloadEntity
        downloadEntity?.status?.let { onDownloadStatusUpdated(it) }
    }

    override fun prepareDownloadable() {
        // The icon stays hidden from here until updateButtons sets it visible again.
        binding.downloadIcon.visibility = View.GONE
        super.prepareDownloadable()
    }

    private fun setupTabs() {
        val tabLayout = binding.tabLayout
        // The listener is attached before any tab is added, so tabs added with selection already
        // reach onTabSelected.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) = Unit

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Relies on the custom tab layout containing a TextView with android.R.id.text1;
                // without one, the color change is skipped.
                tab.customView?.let { customView ->
                    customView.findViewById<TextView>(android.R.id.text1)?.setTextColor(
                        ContextCompat.getColor(customView.context, R.color.colorPrimaryTextLight))
                }
                // Each tag maps to a fixed ViewFlipper child: cast 0, trailer 1, others 2, related
                // 3, comments 4, episodes 5, collection 6. The flipper's children in the layout
                // must keep this order.
                when (tab.tag) {
                    _TAB.CAST_AND_CREW -> {
                        binding.viewFlipper.displayedChild = 0
                    }
                    _TAB.TRAILER -> {
                        // The trailer list is rebuilt from the content each time this tab is
                        // selected.
                        loadTrailers()
                        binding.viewFlipper.displayedChild = 1
                    }
                    _TAB.OTHERS -> binding.viewFlipper.displayedChild = 2
                    _TAB.RELATED -> {
                        // Resetting to page 0 before the request makes onRelatedLoaded take its
                        // replace branch, so reselection starts the grid over.
                        relatedPaging?.currentPage = 0
                        viewModel.nextRelatedContentsPage(0)
                        binding.viewFlipper.displayedChild = 3
                    }
                    _TAB.COMMENTS -> binding.viewFlipper.displayedChild = 4
                    _TAB.EPISODES -> {
                        binding.viewFlipper.displayedChild = 5
                    }
                    _TAB.COLLECTION -> {
                        // The same reset for the collection grid, so onCollectionLoaded clears and
                        // refills it.
                        collectionPaging?.currentPage = 0
                        viewModel.nextContentCollectionPage(0)
                        binding.viewFlipper.displayedChild = 6
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let { customView ->
                    customView.findViewById<TextView>(android.R.id.text1)?.setTextColor(
                        ContextCompat.getColor(customView.context, R.color.colorSecondaryTextLight))
                }
            }
        })

        // Tabs are added in a fixed order: episodes or collection first (selected on add), then
        // trailer, other videos, related and comments. setupCastTab appends the cast tab last.
        if (viewModel.getContent()?.isSeries == true) {
            binding.tabLayout.newTab().apply {
                tag = _TAB.EPISODES
                text = "قسمت\u200cها"
                setCustomView(R.layout.layout_content_details_custom_tab)
                tabLayout.addTab(this, true)
            }
        }

        if (viewModel.getContent()?.isCollection == true) {
            binding.tabLayout.newTab().apply {
                tag = _TAB.COLLECTION
                text = "قسمت\u200cها"
                setCustomView(R.layout.layout_content_details_custom_tab)
                tabLayout.addTab(this, true)
            }
        }

        if (viewModel.getContent()?.hasTrailer() == true) {
            binding.tabLayout.newTab().apply {
                tag = _TAB.TRAILER
                text = "تریلر"
                setCustomView(R.layout.layout_content_details_custom_tab)
                tabLayout.addTab(this)
            }
        }
        if (viewModel.getContent()?.hasOtherVideos() == true) {
            binding.tabLayout.newTab().apply {
                tag = _TAB.OTHERS
                text = "سایر ویدیوها"
                setCustomView(R.layout.layout_content_details_custom_tab)
                tabLayout.addTab(this)
            }
        }
        // The related tab is added for every content, whatever its kind.
        binding.tabLayout.newTab().apply {
            tag = _TAB.RELATED
            text = "فیلم های مرتبط"
            setCustomView(R.layout.layout_content_details_custom_tab)
            tabLayout.addTab(this)
        }
        // Comments is also always added, so index 0 exists whenever the delayed selection below
        // runs.
        binding.tabLayout.newTab().apply {
            tag = _TAB.COMMENTS
            text = "نظرات"
            setCustomView(R.layout.layout_content_details_custom_tab)
            tabLayout.addTab(this)
        }
        // After 5 ms, index 0 is selected: the episodes or collection tab when present, otherwise
        // the first of trailer, other videos or related.
        tabLayout.postDelayed({
            tabLayout.getTabAt(0)?.select()
        }, 5L)
        // These run only after the tab list exists, because setupCastTab adds its tab to it and
        // the others fill the flipper's pages.
        setupEpisodes()
        setupTrailers()
        setupOtherVideos()
        initRelatedTab()
        initCommentsTab()
        setupCastTab()
        initCollectionTab()
    }

    private fun setupButtons() {
        // favoriteImage's visibility follows permissions.isShareVisible(), and its click opens the
        // share dialog. backImage's click goes through the like path, as wired below.
        binding.favoriteImage.visibility = if (permissions.isShareVisible()) View.VISIBLE else View.GONE
        binding.shareImage.visibility = View.VISIBLE
        binding.backImage.visibility = View.VISIBLE
        // The follow icon starts from the content's followStatus; onFollowChanged updates it
        // later.
        updateFollowIcon(viewModel.getContent()?.followStatus)
        prepareDownloadable()
        binding.favoriteImage.setOnClickListener { shareContent() }
        binding.iconSix.setOnClickListener { onActionViewClicked(it) }
        binding.posterImage.setOnClickListener { onActionViewClicked(it) }
        binding.backImage.setOnClickListener { onLikeButtonClicked(it) }
        // Both scroll listeners feed the toolbar fade and the bottom-reached paging defined
        // further below.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, offset ->
            onAppBarOffsetChanged(layout, offset)
        })
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                onNestedScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY)
            })
        binding.iconTwo.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.shareImage.setOnClickListener {
            // Only requests report items. The dialog opens when reportItemLiveData delivers them,
            // through onReportItemsLoaded.
            viewModel.getReportItem()
        }
    }

    private fun updateFollowIcon(followStatus: Boolean?) {
        // A null followStatus is shown as not followed.
        binding.iconSix.setImageResource(
            if (followStatus == true) R.drawable.ic_follow_red
            else R.drawable.ic_follow_gishe
        )
    }

    // Guests skip the access check for follow and favorite.
    private fun onActionViewClicked(view: View) {
        // The second argument is false, and guests always get false for the access check.
        showDownloadQualityDialog(view.id, false,
            if (userStatus == "GUEST") false else canPlay(view.id))
    }

    private fun onLikeButtonClicked(view: View) {
        // Logs the click, then takes the same dialog path as every other action view.
        viewModel.dataManager.eventManager.logEvent("Like_Button_Clicked")
        onActionViewClicked(view)
    }

    private fun onAppBarOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        val color = ContextCompat.getColor(requireActivity(), R.color.colorBlack)
        // Alpha is abs(offset × 512 / range), capped at 255, so the toolbar becomes fully opaque
        // halfway up. With a range of 400: offset −100 gives 128, and offset −200 gives 256, which
        // is capped to 255.
        val alpha = minOf(255, abs(verticalOffset * 512 / layout.totalScrollRange))
        binding.toolbar.setBackgroundColor(ColorUtils.setAlphaComponent(color, alpha))
    }

    private fun onNestedScrollChanged(
        view: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        if (viewModel.getContent()?.isSeries == true) {
            // For a series, the season subtitle appears once scrollY passes the season button's y
            // minus its height, and hides again above that point.
            if (scrollY > seasonButtonLocation[1] - binding.actionsView.negativeButton.height)
                binding.subtitleText.visibility = View.VISIBLE
            else binding.subtitleText.visibility = View.GONE
        }
        // Loads the next page of the selected tab once the bottom is reached.
        if (view?.getChildAt(view.childCount - 1) != null &&
            scrollY >= view.getChildAt(view.childCount - 1).measuredHeight - view.measuredHeight &&
            scrollY > oldScrollY) {
            when (binding.tabLayout.getTabAt(binding.tabLayout.selectedTabPosition)?.tag) {
                _TAB.RELATED -> {
                    // The next page is the current page + 1, or 0 without a listener, and is
                    // requested only while it is below totalPages. With currentPage 1 and
                    // totalPages 3, page 2 loads; at currentPage 2, page 3 is not below 3, so
                    // loading stops.
                    val nextPage = relatedPaging?.let { it.currentPage + 1 } ?: 0
                    if (nextPage.toLong() < (relatedPaging?.totalPages ?: 0L)) {
                        relatedPaging?.currentPage = nextPage
                        relatedPaging?.onLoadMore(nextPage)
                    }
                }
                _TAB.COLLECTION -> {
                    // The same bound applies to the collection pages, using collectionPaging's own
                    // totalPages.
                    val nextPage = collectionPaging?.let { it.currentPage + 1 } ?: 0
                    if (nextPage.toLong() < (collectionPaging?.totalPages ?: 0L)) {
                        collectionPaging?.currentPage = nextPage
                        collectionPaging?.onLoadMore(nextPage)
                    }
                }
            }
        }
    }

    private fun onContentDetailsBanner(banner: BannerV3?) {
        if (banner != null) {
            // Once stored, onResume stops requesting this placement.
            this.banner = banner
            binding.imageUrl = banner?.imageSrc
            // The banner's query is sent with an EventRequest built from its id; the summary card
            // then becomes the banner's click target.
            viewModel.dataManager.bannerDispatcher
                .queryBanner(banner?.agentId, lifecycleScope,
                    EventRequest(banner?.id, 2, 1))
            binding.summaryCard.setOnClickListener { onSettingsClicked() }
        }
    }

    private fun onSettingsClicked() {
        // The stored banner, this fragment's id and the label "setting" go to the click handler,
        // with an empty completion.
        viewModel.dataManager.bannerDispatcher
            .handleBannerClick(lifecycleScope, requireActivity(), banner, id,
                "setting") { }
    }

    private fun onLikeResult(integer: Int?) {
        // Any non-null result stored under ON_LIKE triggers a like of the current content; the
        // integer's value itself is never read.
        if (integer != null) {
            viewModel.likeContent(viewModel.getContent()?.contentId, true)
        }
    }

    private fun onDislikeResult(integer: Int?) {
        // The dislike counterpart, fed from the ON_DISLIKE key.
        if (integer != null) {
            viewModel.disLikeContent(viewModel.getContent()?.contentId, true)
        }
    }

    private fun onItemSelected(selected: SelectedCategoryModel?) {
        // Choosing the season already shown does nothing. Otherwise selected.position becomes the
        // season index used for titles and downloads.
        if (selected != null && episodeNo != selected.position) {
            episodeNo = selected.position
            // With no seasons, the title is null and both labels are cleared.
            val title = viewModel.getContent()?.seasons
                ?.takeIf { seasons -> seasons.isNotEmpty() }
                ?.get(selected.position)?.title
            binding.actionsView.negativeButton.text = title
            binding.subtitleText.text = title
            // Emptying attachments makes updateEpisodes rebuild the rows once the new season
            // arrives.
            attachments.clear()
            // categoryID is passed on, and loadSeasonEpisodes subtracts 1 from it. A categoryID of
            // 3, for example, fetches season index 2.
            loadSeasonEpisodes(binding.actionsView, selected.categoryID)
        }
    }

    private fun onFollowChanged(follow: Boolean) {
        // Kept on the content so toggleFollow picks the opposite request on the next click.
        viewModel.getContent()?.followStatus = follow
        showToast(requireContext(),
            if (follow) getString(R.string.you_have_followed_film)
            else getString(R.string.you_have_unfollowed_film))
        updateFollowIcon(follow)
    }

    private fun onFavoriteStatusResult(value: Boolean?) {
        if (value != null) {
            // Written onto the content in the LiveData's current pair; the icons are then redrawn
            // from getContent().
            viewModel.getContentLiveData().value?.first?.favoriteStatus = value
            updateFavoriteIcon()
        }
    }

    private fun onContentLoaded(pair: Pair<Content?, (() -> Unit)?>) {
        // From now on, loadContentIfNeeded takes its re-post branch instead of fetching.
        arguments?.putBoolean("haveCompleteContent", true)
        // A null user mode counts as "GUEST"; onActionViewClicked and loadContentIfNeeded both
        // read this value.
        userStatus = viewModel.getUserMode() ?: "GUEST"
        binding.content = pair.first
        binding.notifyChange()
        // A pair without a function is a full load and rebuilds the page. When the pair carries a
        // function, only that function runs and the views are left as they are.
        if (pair.second == null) {
            setupButtons()
            setupDescription()
            setupStarsText()
            setupDirectors()
            setupResumeWatching()
            if (viewModel.getContent()?.isSeries == false && viewModel.getContent()?.isCollection == false) {
                binding.imageContainer.visibility = View.VISIBLE
            } else
                binding.imageContainer.visibility = View.VISIBLE
            // The click plays the part stored in partNo, whatever was last set by an episode row,
            // the resume button or restoreLastSeenTime.
            binding.imageContainer.setOnClickListener {
                showDownloadQualityDialog(it.id, true, canPlay(it.id))
            }
            updateFavoriteIcon()
            updateEpisodes()
            // Tabs are built here only if the delayed coroutine in onViewCreated never started and
            // the loaded content has attachments.
            if (binding.tabLayout.tabCount == 0 && !initialDelayPassed) {
                if (!viewModel.getContent()?.attachmentList.isNullOrEmpty()) {
                    setupTabs()
                    val content = viewModel.getContent()
                    if (content != null && !content.isCollection) {
                        loadRelatedContents()
                    } else {
                        loadCollectionContents()
                    }
                }
            }
        } else {
            pair.second?.invoke()
        }
        // Live content gets its layout adjusted and a countdown. Repeat calls cannot start a
        // second timer, because startLiveCountdown only acts while liveTimer is null.
        if (viewModel.getContent()!!.isLive) {
            setupLiveState()
            startLiveCountdown()
        }
        // With the "Download_Series" action, every content delivery scrolls down to the download
        // area.
        if (args.action == "Download_Series")
            scrollToDownloadSection()
    }

    private fun onLikeResponse(response: LikeResponse) {
        viewModel.getContent()?.apply {
            // Only the local flag is toggled; both counts are taken from the server's response,
            // and notifyChange rebinds the layout.
            likeStatus = likeStatus?.not()
            likeCount = response.totalLike
            disLikeCount = response.totalDisLike
        }
        binding.content = viewModel.getContent()
        binding.notifyChange()
    }

    private fun onDislikeResponse(response: LikeResponse) {
        viewModel.getContent()?.apply {
            // Mirror of onLikeResponse: the dislike flag is flipped and both totals are replaced.
            disLikeStatus = disLikeStatus?.not()
            likeCount = response.totalLike
            disLikeCount = response.totalDisLike
        }
        binding.content = viewModel.getContent()
        binding.notifyChange()
    }

    private fun onFavoriteToggled(value: Boolean?) {
        // The emitted value is ignored; the stored status is flipped. A null status stays null,
        // and the icon then shows as not favored.
        viewModel.getContent()?.apply {
            favoriteStatus = viewModel.getContent()?.favoriteStatus?.not()
        }
        updateFavoriteIcon()
    }

    private fun updateFavoriteIcon() {
        // backImage and iconFive always show the same heart, chosen from favoriteStatus.
        val icon = if (viewModel.getContent()?.favoriteStatus == true) R.drawable.ic_fav_selected
        else R.drawable.ic_30_heart
        binding.backImage.setImageResource(icon)
        binding.iconFive.setImageResource(icon)
    }

    private fun setupDescriptionToggle() {
        binding.closeButton.setOnClickListener { v -> onDescriptionToggle(v) }
    }

    private fun onDescriptionToggle(v: View) {
        if (descriptionExpanded) {
            // Three lines matches the cut applied by setupDescription, so collapsing restores the
            // first layout.
            binding.bodyText.maxLines = 3
            descriptionExpanded = false
        } else {
            binding.bodyText.maxLines = Int.MAX_VALUE
            descriptionExpanded = true
        }

        // The text is set again after maxLines changes, from the same HTML-to-plain conversion
        // that setupDescription uses.
        binding.bodyText.text = htmlToPlainText(viewModel.getContent()?.body).trim()
    }

    private fun showMessageDialog(message: String) {
        // isAdded guards requireContext, which throws once the fragment is detached. Closing the
        // dialog retries the load for the current season.
        if (isAdded)
            DialogFactory.createAlertDialog(requireContext(), cancelable = false, message = message,
                positiveTextRes = R.string.close,
                onPositive = { dialog, _, _, _ ->
                    dialog.dismiss()
                    loadContentIfNeeded(episodeNo)
                }).show()
    }

    private fun onReportSpoilResponse(response: ReportSpoilCommentResponse) {
        if (this.isAdded)
            // The server's description is shown when present, otherwise the default success text.
            showToast(requireContext(), response.description ?: getString(R.string.report_success))
    }

    private fun onCollectionLoaded(content: CollectionMainContent) {
        // Page 0 clears and refills the items and scrolls to the top; later pages append. Without
        // an active subscription each page goes through toList() before being added.
        if (collectionPaging?.currentPage == 0) {
            collectionPaging?.reset()
            viewModel.getContentCollectionList().clear()
            if (viewModel.hasSubscription()) {
                content.getContentList?.forEach {
                    viewModel.getContentCollectionList().add(it)
                }
            } else {
                viewModel.getContentCollectionList().addAll(
                    content.getContentList.orEmpty().toList())
            }
            binding.infoView.rvResult.scrollToPosition(0)
        } else {
            if (viewModel.hasSubscription()) {
                content.getContentList?.forEach {
                    viewModel.getContentCollectionList().add(it)
                }
            } else {
                viewModel.getContentCollectionList().addAll(content.getContentList.orEmpty().toList())
            }
        }
        // Each page, whether first or later, resubmits the view model's full collection list.
        collectionAdapter?.submitList(ListUtils.copy(viewModel.getContentCollectionList()))
        // The response's totalPages bounds how far bottom-reached scrolling in
        // onNestedScrollChanged will page.
        collectionPaging?.totalPages = content.totalPages!!
    }

    private fun onRelatedLoaded(response: GetRelatedContentsResponse) {
        // Page 0 replaces the list; later pages append. Reselecting the Related tab sets the
        // current page back to 0 and requests page 0 again, so items are never duplicated.
        if (relatedPaging?.currentPage == 0) {
            relatedPaging?.reset()
            viewModel.getContentList().clear()
            viewModel.getContentList().addAll(response.getContentList.orEmpty())
            relatedAdapter?.submitList(ListUtils.copy(viewModel.getContentList()))
            binding.sectionView.rvResult.scrollToPosition(0)
        } else {
            if ((relatedPaging?.currentPage ?: 0) > 0) {
                viewModel.getContentList().addAll(response.getContentList.orEmpty())
                relatedAdapter?.submitList(ListUtils.copy(viewModel.getContentList()))
            }
        }
        // The new page count applies to the next bottom-reached check.
        relatedPaging?.totalPages = response.totalPages!!
    }

    private fun onReportItemsLoaded(response: ReportItemResponse?) {
        // A null response opens nothing; a null item list opens the dialog with no items.
        response?.let { showReportDialog(it.itemList ?: arrayListOf()) }
    }

    private fun onSeasonsClicked(seasons: List<CategoryListItem>) {
        // Opens the season picker with the current season index. A choice stored back under
        // ON_ITEM_CLICK is handled by onItemSelected.
        navigateSafe(ContentDetailsDirections.actionToSeasons(seasons.toTypedArray(), -1, false,
            episodeNo))
    }

    private fun onResumeClicked(
        resumeSeason: Int,
        partNo: Int,
        view: View,
    ) {
        // Resuming a series in another season fetches that season first. During the fetch, the
        // play button is swapped for progressTwo, and only then is the part looked up and played.
        if (viewModel.getContent()?.isSeries == true && resumeSeason != episodeNo) {
            episodeNo = resumeSeason
            viewModel.getContent(viewModel.getContent()?.contentId,
                resumeSeason, LoadingListener({
                    binding.playButton.visibility = View.INVISIBLE
                    binding.progressTwo.visibility = View.VISIBLE
                }, {
                    binding.playButton.visibility = View.VISIBLE
                    binding.progressTwo.visibility = View.GONE
                }), {
                    // partNo keeps its previous value when no attachment has this
                    // partNo.
                    viewModel.getContent()?.attachmentList?.forEachIndexed { key, value ->
                        if (value.partNo == partNo)
                            this.partNo = key
                    }
                    showDownloadQualityDialog(view.id, true, canPlay(view.id))
                })
        } else {
            // Maps the history's partNo to a list index: with parts 1, 2, 3 and a resume partNo of
            // 3, this.partNo becomes 2.
            viewModel.getContent()?.attachmentList?.forEachIndexed { key, value ->
                if (value.partNo == partNo)
                    this.partNo = key
            }
            showDownloadQualityDialog(view.id, true, canPlay(view.id))
        }
    }

    private fun bindDownloadClick(downloadIconView: DownloadIconView, partNo: Int? = null) {
        // A null partNo means the whole content (the header icon); episode rows pass their list
        // position instead.
        downloadIconView.setOnClickListener {
            onDownloadIconClicked(downloadIconView, partNo, it)
        }
    }

    private fun onDownloadIconClicked(
        downloadIconView: DownloadIconView,
        partNo: Int?,
        view: View,
    ) {
        // With no download yet, the click starts the download flow. Any other status opens the
        // icon's menu, whose handlers are passed by position and must match the order of
        // DownloadIconView.showMenu's parameters.
        if (downloadIconView.status == DownloadStatus.NONE.value) {
            onDownloadClicked(view, partNo)
        } else {
            downloadIconView.showMenu(downloadIconView,
                {
                    // The icon is shown as queued before the resume request, so the row changes at
                    // once.
                    downloadIconView.status = DownloadStatus.QUEUED.value
                    viewModel.resumeDownload(viewModel.getContent()?.contentId!!,
                        episodeNo, partNo)
                },
                {
                    viewModel.pauseDownload(viewModel.getContent()?.contentId!!,
                        episodeNo, partNo)
                },
                {
                    viewModel.cancelDownload(viewModel.getContent()?.contentId!!,
                        episodeNo, partNo)
                },
                {
                    viewModel.resumeDownload(viewModel.getContent()?.contentId!!,
                        episodeNo, partNo)
                },
                {
                    // For an episode, the stored download is looked up and played only if found.
                    // For the whole content, the entity kept by updateButtons is passed, even when
                    // it is null.
                    if (partNo != null) {
                        val entity = viewModel.findDownloadedContent(viewModel.getContent()?.contentId!!,
                            episodeNo, partNo)
                        if (entity != null) {
                            navigateSafe(ContentDetailsDirections.actionToPlayer(null, entity,
                                bannerSecondary, referrer, extraArgs))
                        }
                    } else {
                        navigateSafe(ContentDetailsDirections.actionToPlayer(null, downloadEntity,
                            bannerSecondary, referrer, extraArgs))
                    }
                },
                { showDownloadDialog(downloadIconView, partNo) },
                null,
                { navigateSafe(ContentDetailsDirections.actionToDownloads(null)) })
        }
    }

    private fun showDownloadDialog(view: View, partNo: Int?) {
        // An episode is looked up by content, season and part; the whole content by content id
        // alone.
        val entity = if (partNo != null)
            viewModel.findDownloadedContent(viewModel.getContent()?.contentId!!, episodeNo, partNo)
        else viewModel.findDownloadedContent(viewModel.getContent()?.contentId!!)
        if (entity != null) {
            // The dialog has three choices: open the downloads screen, delete the stored download
            // and start a new one, or close.
            DialogFactory.createAlertDialog(view.context, cancelable = true,
                title = "دانلود موارد دیگر",
                message = "توجه! قبل از دانلود، در صورت نیاز به محتواهای دانلود شده قبلی، آنها را از پوشه دانلود به مکان دیگری کپی کنید.",
                positiveText = "دانلود ها",
                neutralText = "دانلود جدید",
                negativeText = "بستن",
                onPositive = { dialog, _, _, _ ->
                    dialog.dismiss()
                    navigateSafe(ContentDetailsDirections.actionToDownloads(null))
                },
                onNeutral = { dialog, _, _, _ ->
                    viewModel.deleteDownload(entity.contentDownloadId!!)
                    onDownloadClicked(view, partNo)
                    dialog.dismiss()
                },
                onNegative = { dialog, _, _, _ -> dialog.dismiss() }).show()
        } else {
            // Nothing stored yet, so the download starts with no prompt.
            onDownloadClicked(view, partNo)
        }
    }

    private fun toggleFollow() {
        // The opposite request of the stored status is sent; the icon changes only when hiddenFlag
        // emits and onFollowChanged runs.
        if (viewModel.getContent()?.followStatus == true)
            viewModel.unfollowContent(viewModel.getContent()?.contentId)
        else
            viewModel.followContent(viewModel.getContent()?.contentId)
    }

    private fun openAddToList() {
        // The whole current content object is handed to the add-to-list screen.
        navigateSafe(ContentDetailsDirections.actionToAddToList(viewModel.getContent()))
    }

    private fun shareContent() {
        // Logs the share event and shows the share dialog with the text from buildShareText and
        // the packages from getSharePackages().
        viewModel.dataManager.eventManager.logEvent("Share_Button_Clicked")
        val url = ContentUrlHelper.buildContentUrl(
            "https://moviehub.example",
            viewModel.getContent()?.contentId,
            viewModel.getContent()?.zoneID
        )
        val shareText = buildShareText()
        DialogFactory.createShareDialog(requireActivity(), shareText, DialogFactory.getSharePackages())
            .show()
    }

    private fun buildShareText(): String {
        val gson = Gson()
        // Content settings are stored as a JSON string; "{}" is used when the key is missing, so
        // Gson yields an object whose fields are unset.
        val contentSetting = viewModel.dataManager.preferencesManager
            .getString(SettingsItem.AppSettingsKey.CONTENT_SETTINGS.key, "{}")
        val csData = gson.fromJson(contentSetting ?: "{}", ContentSettings::class.java)
        val path = ContentUrlHelper.contentTypeLabel(viewModel.getContent()?.zoneID)
        val shareUrl = "https://www.moviehub.example/" + path + "/" +
                viewModel.getContent()?.contentId.toString()
        // Null parts are dropped before joining with newlines. A title "X" with no message gives
        // "X", a newline, then the URL.
        return listOfNotNull(viewModel.getContent()?.title, csData.instagramDirectMessage, shareUrl).joinToString("\n")
    }

    private fun scrollToDownloadSection() {
        // Runs on the view lifecycle's scope, so it is cancelled with the view. The app bar
        // collapses first, and the scroll happens in a post after the next layout.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            binding.appBar.setExpanded(false)
            binding.scrollView.post {
                binding.scrollView.scrollTo(0, binding.summaryCard.height)
            }
        }
    }

    private fun observeViewModel() {
        observeReports()
        // Every observer is bound to viewLifecycleOwner, so it is removed with the view and
        // registered again when the view is recreated.
        viewModel.getBannerLiveData().observe(viewLifecycleOwner) { onContentDetailsBanner(it) }
        // The pre-roll banner is kept only for player navigation; null emissions leave the stored
        // one in place.
        viewModel.getVideoPreRollBannerLiveData().observe(viewLifecycleOwner) { banner ->
            if (banner != null) bannerSecondary = banner
        }
        viewModel.hiddenFlag().observe(viewLifecycleOwner) { onFollowChanged(it) }
        viewModel.getContentLiveData().observe(viewLifecycleOwner) { onContentLoaded(it) }
        viewModel.getDisLikeContentEvent().observe(viewLifecycleOwner) { if (it != null) onDislikeResponse(it) }
        viewModel.getLikeContentEvent().observe(viewLifecycleOwner) { if (it != null) onLikeResponse(it) }
        viewModel.getFavoriteEvent().observe(viewLifecycleOwner) { onFavoriteToggled(it) }
        // Any error opens a dialog that cannot be cancelled, and its close button retries the
        // load.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { showMessageDialog(it.message.orEmpty()) }
        viewModel.getReportLiveData.observe(viewLifecycleOwner) { onReportSpoilResponse(it) }
        viewModel.getCollectionMain().observe(viewLifecycleOwner) { onCollectionLoaded(it) }
        viewModel.getRelatedContentsLiveData().observe(viewLifecycleOwner) { onRelatedLoaded(it) }
    }

    private fun observeSavedStateHandle() {
        // Results that other screens leave on this back stack entry. Each key feeds one handler
        // for the life of the view.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { savedState ->
            savedState.getLiveData<Int>("ON_LIKE")
                .observe(viewLifecycleOwner) { onLikeResult(it) }
            savedState.getLiveData<Int>("ON_DISLIKE")
                .observe(viewLifecycleOwner) { onDislikeResult(it) }
            savedState.getLiveData<SelectedCategoryModel>("ON_ITEM_CLICK")
                .observe(viewLifecycleOwner) { onItemSelected(it) }
            savedState.getLiveData<Boolean>("EXTRA_FAVORITE_STATUS")
                .observe(viewLifecycleOwner) { onFavoriteStatusResult(it) }
        }
    }

    private fun observeReports() {
        viewModel.reportItemLiveData.observe(viewLifecycleOwner) { onReportItemsLoaded(it) }
    }

    // A "contentId" argument has the form "<id>-<slug>"; only the id is used.
    private fun initContentFromArgs() {
        // A contentId argument takes priority over args.content. With "123-some-title", the part
        // before the first dash, "123", becomes the id of a new Content.
        val content = if (arguments?.get("contentId") == null) {
            args.content
        } else {
            val id = arguments?.getString("contentId")!!.split("-").firstOrNull()?.toIntSafe()
            Content(id)
        }
        // Posted without a follow-up function, so onContentLoaded treats it as a full load.
        viewModel.getContentLiveData().postValue(Pair(content, null))
        referrer = args.originTag
        extraArgs = args.originExtraInfo
        // The origin event is sent only when an origin tag was passed.
        if (!referrer.isNullOrEmpty()) {
            val analytics = viewModel.dataManager.eventManager
            analytics.trackEvent("origin_tag", Bundle().putOriginInfo(viewModel.getContent()?.contentId,
                referrer!!, args.originExtraInfo))
        }
    }

    /**
     * Results come back through getRelatedContentsLiveData to onRelatedLoaded; progressOne is
     * shown only while the request runs.
     */
    private fun loadRelatedContents() = viewModel.getRelatedContents(LoadingListener({
        binding.progressOne.visibility = View.VISIBLE
    }, {
        binding.progressOne.visibility = View.GONE
    }), viewModel.getContent()?.contentId)

    /**
     * The collection counterpart; its pages arrive through getCollectionMain to
     * onCollectionLoaded.
     */
    private fun loadCollectionContents() = viewModel.getContentCollection(LoadingListener({
        binding.progressOne.visibility = View.VISIBLE
    }, {
        binding.progressOne.visibility = View.GONE
    }), viewModel.getContent()?.contentId)

    /**
     * Re-posts the content already at hand, unless the arguments mark it as incomplete or a
     * signed-in user is looking at unavailable content; in those cases the episodes of the
     * given season are loaded again.
     * */
    private fun loadContentIfNeeded(selectedIndex: Int) {
        // A missing key or missing arguments count as complete.
        val haveCompleteContent =
            arguments?.getBoolean("haveCompleteContent", true) ?: true
        if (haveCompleteContent &&
            (userStatus == "GUEST" || args.content?.available != false)) {
            // The view model's content is preferred over the argument, because it holds whatever
            // the last fetch returned.
            if (viewModel.getContent() == null)
                viewModel.getContentLiveData().postValue(Pair(args.content, null))
            else
                viewModel.getContentLiveData().postValue(Pair(viewModel.getContent(), null))
            return
        }
        // The fetch is posted to the root view, so it starts on the main thread after the current
        // frame, with viewModel.callback controlling the page's loading state.
        binding.root.post {
            viewModel.getContent(viewModel.getContent()?.contentId, selectedIndex,
                viewModel.callback, null)
            if (viewModel.getContent()?.isSeries == true) {
                // After the request is issued, series rows are redrawn in full.
                binding.actionsView.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * pd is the episodes list layout, whose list hides while the season loads. The index is
     * 1-based and is reduced by 1 for the fetch. updateEpisodes is passed to run when the load
     * completes, which rebuilds rows because callers empty attachments first.
     */
    private fun loadSeasonEpisodes(
        pd: ListDialogBinding, index: Int) = viewModel.getContent(
        viewModel.getContent()?.contentId, index - 1,
        LoadingListener({
            binding.progressOne.visibility = View.VISIBLE
            pd.recyclerView.visibility = View.GONE
        }, {
            binding.progressOne.visibility = View.GONE
            pd.recyclerView.visibility = View.VISIBLE
        }), { updateEpisodes() })

    private fun showReportDialog(reports: ArrayList<ReportItem>) {
        // Logs the click; the chosen item's id and the typed text are sent, and the dialog then
        // closes.
        viewModel.dataManager.eventManager.logEvent("Error_reporting_Clicked")
        DialogFactory.createReportDialog(requireActivity(), reports, { dialog, text, _, reportItem ->
            sendReport(text, reportItem?.id)
            dialog.dismiss()
        }).show()
    }

    private fun sendReport(text: String, reportId: Int?) {
        // A statusCode of 1 shows the success toast; every other code shows the error toast.
        viewModel.report(null, -1, text, reportId) { response ->
            if (response.statusCode != 1) {
                showToastRes(requireContext(), R.string.error_occurred)
            } else {
                showToastRes(requireContext(), R.string.report_success)
            }
        }
    }

    private fun restoreLastSeenTime() {
        findNavController().currentBackStackEntry?.savedStateHandle?.let {
            // At most one key is handled per call; the loop returns right after removing it, so
            // each result is consumed once.
            for (key in it.keys()) {
                if (key == "1013") {
                    // Key "1013" reruns the base class's onViewCreated with the current view and
                    // arguments.
                    super.onViewCreated(requireView(), arguments)
                    it.remove<Any>(key)
                    return
                }
                if (key == "_EXTRA.LAST_SEEN_TIME") {
                    val lastSeen: Long? = it[key]
                    // A series writes the last-seen time only to the attachment at partNo; other
                    // content writes it to every attachment.
                    if (viewModel.getContent()?.isSeries == true) {
                        viewModel.getContent()?.attachmentList?.get(this.partNo)
                            ?.lastVisitEndSecond = lastSeen
                    } else {
                        viewModel.getContent()?.attachmentList?.forEach { attachmentItem ->
                            attachmentItem.lastVisitEndSecond = lastSeen
                        }
                    }
                    it.remove<Any>(key)
                    return
                }
            }
        }
    }

    private fun setupLiveState() {
        // A finished live shows the image and download icon and hides the countdown. Otherwise the
        // countdown is shown and the download icon is hidden.
        if (viewModel.getContent()!!.liveHasFinished) {
            binding.imageContainer.visibility = View.VISIBLE
            binding.bottomView.container.visibility = View.GONE
            binding.downloadIcon.visibility = View.VISIBLE
        } else {
            // Called only for live content, so the image container's visibility follows
            // liveIsPlaying.
            binding.imageContainer.setVisible(
                if (viewModel.getContent()!!.isLive) viewModel.getContent()!!.liveIsPlaying else true,
                true)
            binding.bottomView.container.visibility = View.VISIBLE
            binding.downloadIcon.visibility = View.GONE
            binding.textOne.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.colorAccent))
        }
        // Adjust positions.
        ConstraintSet().apply {
            // The description is tied 20 px below the live time title in a cloned constraint set,
            // which is then applied back to the layout.
            clone(binding.contentLayout)
            connect(R.id.txt_description, ConstraintSet.TOP,
                R.id.tv_live_time_title, ConstraintSet.BOTTOM, 20)
        }.applyTo(binding.contentLayout)
    }

    private fun startLiveCountdown() {
        if (liveTimer == null) {
            if (viewModel.getContent()?.liveIsPlaying == false &&
                viewModel.getContent()?.liveHasFinished == false) {
                // The duration is liveStartTimeStamp (milliseconds) minus currentDate (seconds) ×
                // 1000. A start of 90,000,000 with a currentDate of 86,400 gives 3,600,000 ms, one
                // hour, ticking every second.
                liveTimer = object : CountDownTimer(
                    viewModel.getContent()!!.liveStartTimeStamp
                            - (viewModel.getContent()?.currentDate ?: 0L) * 1000, 1000L) {
                    override fun onTick(millisUntilFinished: Long) = showRemainingTime(millisUntilFinished)

                    // When the countdown ends, the image container is shown and the binding
                    // refreshed.
                    override fun onFinish() {
                        binding.imageContainer.visibility = View.VISIBLE
                        binding.notifyChange()
                    }
                }
            }
            // When the live is already playing or finished, no timer is made, and this call does
            // nothing.
            liveTimer?.start()
        }
    }

    private fun showRemainingTime(millisUntilFinished: Long) {
        // Splits the remaining time into parts. 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1
        // second, since 90,061 s is 25 hours plus 61 seconds.
        val secs = (millisUntilFinished / 1000) % 60
        val mins = (millisUntilFinished / (1000 * 60)) % 60
        val hrs = (millisUntilFinished / (1000 * 60 * 60)) % 24
        val days = (millisUntilFinished / (1000 * 60 * 60)) / 24

        // Each progress bar gets the raw count of its unit, and each label puts the count above
        // the unit's name.
        binding.bottomView.pbDay.progress = days.toInt()
        binding.bottomView.tvDay.text = String.format("%d \n %s", days, getString(R.string.day))

        binding.bottomView.pbHour.progress = hrs.toInt()
        binding.bottomView.tvHour.text = String.format("%d \n %s", hrs, getString(R.string.hour))

        binding.bottomView.pbMinute.progress = mins.toInt()
        binding.bottomView.tvMinute.text = String.format("%d \n %s", mins, getString(R.string.minute))

        binding.bottomView.pbSecond.progress = secs.toInt()
        binding.bottomView.tvSecond.text = String.format("%d \n %s", secs, getString(R.string.second))
    }

    private fun setupOtherVideos() {
        val otherVideos = viewModel.getContent()?.getOtherVideos()
        // Nothing is built when there are no other videos, and the list view keeps no adapter.
        if (!otherVideos.isNullOrEmpty()) {
            val otherVideosLayout = binding.relatedView
            otherVideosLayout.rvResult.isNestedScrollingEnabled = false
            otherVideosLayout.rvResult.layoutManager = LinearLayoutManager(activity)
            val adapter = GenericListAdapter<AttachmentListItem, ItemContentDetailsOtherVideoBinding>(
                appExecutors, context, intArrayOf(R.layout.item_content_details_other_video),
                { item, position, itemBinding ->
                    itemBinding.setVariable(30, item)
                    val thumbnail = item.files?.firstOrNull()?.thumbnail
                    // A missing or empty file thumbnail falls back to the content's landscape
                    // image.
                    itemBinding.thumbnail = if (thumbnail.isNullOrEmpty())
                        viewModel.getContent()?.landscapeImage
                    else thumbnail
                    itemBinding.layoutRoot.setOnClickListener {
                        // Opens the player on this video's position, with the other-video flag
                        // set.
                        navigateSafe(ContentDetailsDirections.actionToPlayer(viewModel.getContent(), null,
                            bannerSecondary, referrer, extraArgs, 0, position, isOtherVideo = true))
                    }
                }, object : DiffUtil.ItemCallback<AttachmentListItem>() {
                    // Items are compared by whole equality both for identity and for contents.
                    override fun areItemsTheSame(oldItem: AttachmentListItem, newItem: AttachmentListItem) =
                        oldItem == newItem

                    override fun areContentsTheSame(oldItem: AttachmentListItem, newItem: AttachmentListItem) =
                        oldItem == newItem
                })
            otherVideosLayout.rvResult.adapter = adapter
            adapter.submitList(ListUtils.copy(otherVideos))
        }
    }

    private fun initRelatedTab() {
        val relatedLayout = binding.sectionView
        // Two columns, with the grid's own vertical scrolling turned off: the outer
        // NestedScrollView scrolls, and onNestedScrollChanged calls onLoadMore.
        val layoutManager = object : GridLayoutManager(requireActivity(), 2) {
            override fun canScrollVertically() = false
        }
        relatedPaging = object : EndlessScrollListener() {
            override fun onLoadMore(page: Int) {
                viewModel.nextRelatedContentsPage(page)
            }
        }
        relatedLayout.rvResult.isNestedScrollingEnabled = false
        relatedLayout.rvResult.layoutManager = layoutManager
        relatedAdapter = GenericListAdapter<Content, ItemSliderChildBinding>(
            appExecutors, context, intArrayOf(R.layout.item_slider_child),
            { item, position, itemBinding ->
                itemBinding.setVariable(3, item)
                itemBinding.imageUrl = item.portraitImage
                itemBinding.rootLayout.setOnClickListener {
                    // Opens another details page for the related item, tagged with the origin
                    // "ot_related".
                    navigateSafe(app.details.ContentDetailsDirections.showContentDetails(item, originTag = "ot_related"))
                }
                itemBinding.shareButton.setOnClickListener { shareRelated(item) }
                // The heart reflects the item's isFavored flag, which favoriteRelated flips before
                // rebinding the row.
                itemBinding.faveButton.setImageResource(
                    if (item.isFavored) R.drawable.ic_fav_selected
                    else R.drawable.ic_30_heart)
                itemBinding.faveButton.setOnClickListener { favoriteRelated(item, position) }
            }, object : DiffUtil.ItemCallback<Content>() {
                // Rows are matched by contentId; contents are compared by full equality.
                override fun areItemsTheSame(oldItem: Content, newItem: Content) =
                    oldItem.contentId == newItem.contentId

                override fun areContentsTheSame(oldItem: Content, newItem: Content) =
                    oldItem == newItem
            })
        relatedLayout.rvResult.adapter = relatedAdapter
    }

    /** The comments page: the content's first page of comments, newest first. */
    private fun initCommentsTab() {
        val commentsAdapter = GenericListAdapter<CommentResponse, CommentItemBindingBase>(
            appExecutors, context, intArrayOf(R.layout.item_feed_comment_item),
            { item, position, itemBinding ->
                itemBinding.setVariable(30, item)
                // The admin flag is true only when Admin is exactly true.
                itemBinding.txtBody.text = item.getNameAndComment(item.Admin == true, resources)
                // Rows here are read only: like, dislike, reply and report are the comment list's,
                // so they are hidden with the replies; a spoiler waits behind its warning, as there.
                (itemBinding.btnLike.parent as View).visibility = View.GONE
                itemBinding.view12.visibility = View.GONE
                itemBinding.rvReplies.visibility = View.GONE
                itemBinding.showSpoilerWarning(item.spoiler == true)
                itemBinding.layoutSpoilComment.button.setOnClickListener {
                    // Revealing is local: the flag changes in memory and only this row is rebound.
                    item.spoiler = false
                    binding.ratingView.rvResult.adapter?.notifyItemChanged(position)
                }
            }, object : DiffUtil.ItemCallback<CommentResponse>() {
                override fun areItemsTheSame(oldItem: CommentResponse, newItem: CommentResponse) = oldItem.id == newItem.id

                override fun areContentsTheSame(oldItem: CommentResponse, newItem: CommentResponse) = oldItem == newItem
            })
        binding.ratingView.rvResult.isNestedScrollingEnabled = false
        binding.ratingView.rvResult.adapter = commentsAdapter
        // The third element of each comments page event is the list shown.
        viewModel.getCommentsPageEvent().observe(viewLifecycleOwner) { commentsAdapter.submitList(it.third) }
        // A single request with no-op loading callbacks; no further comment pages are requested
        // here.
        viewModel.getComments(LoadingListener({}, {}), viewModel.getContent()?.contentId, null, null)
    }

    private fun shareRelated(content: Content) {
        viewModel.dataManager.eventManager.logEvent("Share_Button_Clicked")
        // Only the URL is shared, unlike shareContent's composed text.
        val url = ContentUrlHelper.buildContentUrl("https://moviehub.example",
            content.contentId, content.zoneID)
        DialogFactory.createShareDialog(requireActivity(), url, DialogFactory.getSharePackages()).show()
    }

    private fun favoriteRelated(content: Content, position: Int) {
        // Guests are sent to login; nothing is toggled for them.
        if (viewModel.isGuest()) {
            navigateSafe(AuthDirections.actionToLogin(null, 1))
        } else {
            // The flag is flipped first, then the matching add or remove request is sent and the
            // row is rebound.
            if (!content.isFavored) {
                content.isFavored = true
            } else {
                content.isFavored = false
            }
            if (content.isFavored)
                viewModel.addToFavorites(content.contentId)
            else
                viewModel.removeFromFavorites(content.contentId)
            relatedAdapter?.notifyItemChanged(position)
        }
    }

    private fun setupTrailers() {
        val trailersLayout = binding.footerView
        trailersLayout.rvResult.isNestedScrollingEnabled = false
        trailersLayout.rvResult.layoutManager = LinearLayoutManager(activity)
        trailerAdapter = GenericListAdapter<AttachmentListItem, ItemContentDetailsTrailerBinding>(
            appExecutors, context, intArrayOf(R.layout.item_content_details_trailer),
            { item, position, itemBinding ->
                itemBinding.setVariable(30, item)
                val thumbnail = item.files?.firstOrNull()?.thumbnail
                // Glide loads the first file's thumbnail, or the landscape image when it is
                // missing or empty.
                GlideHelper.getRequestManager(this).load(if (thumbnail.isNullOrEmpty())
                    viewModel.getContent()?.landscapeImage
                else thumbnail).into(itemBinding.thumbnail)
                itemBinding.container.setOnClickListener {
                    // Opens the player on this trailer's position, with the trailer flag set.
                    navigateSafe(ContentDetailsDirections.actionToPlayer(viewModel.getContent(), null,
                        bannerSecondary, referrer, extraArgs, 0, position, isTrailer = true))
                }
            }, object : DiffUtil.ItemCallback<AttachmentListItem>() {
                override fun areItemsTheSame(oldItem: AttachmentListItem, newItem: AttachmentListItem) =
                    oldItem == newItem

                override fun areContentsTheSame(oldItem: AttachmentListItem, newItem: AttachmentListItem) =
                    oldItem == newItem
            })
        trailersLayout.rvResult.adapter = trailerAdapter
        // The first list is whatever getAttachmentList holds; loadTrailers refills it when the tab
        // is selected.
        trailerAdapter?.submitList(ListUtils.copy(viewModel.getAttachmentList()))
    }

    private fun loadTrailers() {
        // The shared list is emptied and refilled with the content's trailer entries of type 8 on
        // every call.
        viewModel.getAttachmentList().clear()
        viewModel.getAttachmentList().addAll(
            viewModel.getContent()?.trailerList?.filter { it.type == 8 }.orEmpty())
        trailerAdapter?.submitList(ListUtils.copy(viewModel.getAttachmentList()))
    }

    private fun setupCastTab() {
        // The cast tab is added only when at least one director or star exists.
        if (viewModel.getContent()?.directorList.orEmpty().isNotEmpty()
            || viewModel.getContent()?.starsList.orEmpty().isNotEmpty()) {
            binding.tabLayout.newTab().apply {
                tag = _TAB.CAST_AND_CREW
                text = "عوامل فیلم"
                setCustomView(R.layout.layout_content_details_custom_tab)
                binding.tabLayout.addTab(this)
            }
        }
        val castLayout = binding.headerView
        // Stars with children come first, then directors, then every star; distinct() keeps the
        // first of equal entries. Stars [A with children, B] and director [D] give A, D, A, B,
        // which distinct() reduces to A, D, B.
        val artists = ArrayList<StartListItem>()
        viewModel.getContent()?.starsList?.let { stars ->
            artists.addAll(stars.filter { it.children?.isNotEmpty() == true })
        }
        artists.addAll(viewModel.getContent()?.directorList.orEmpty())
        artists.addAll(viewModel.getContent()?.starsList.orEmpty())
        val artistList = ListUtils.copy(artists.distinct())
        castLayout.recyclerView.isNestedScrollingEnabled = false
        // A dubbed content with at least one dubber star gets the two-column dubber grid;
        // everything else gets the four-column grid.
        val hasDubber = viewModel.getContent()?.starsList?.any { it.hasDubber } == true
        if (viewModel.getContent()?.isDubed == true && hasDubber) {
            castLayout.recyclerView.layoutManager = GridLayoutManager(activity, 2)
            val adapter = GenericListAdapter<StartListItem, ItemStarsAndDubberGridNewBinding>(
                appExecutors, context,
                intArrayOf(R.layout.item_stars_and_dubber_grid_new),
                { artist, position, itemBinding ->
                    itemBinding.setVariable(30, artist)
                    itemBinding.root.setOnClickListener {
                        // The click looks the artist up by position in artistList, the same list
                        // that was submitted, so both give the same entry; a null id becomes 0.
                        navigateSafe(ContentDetailsDirections.actionToStarDetails(
                            artistList[position].id ?: 0))
                    }
                }, object : DiffUtil.ItemCallback<StartListItem>() {
                    override fun areItemsTheSame(oldItem: StartListItem, newItem: StartListItem) =
                        oldItem.id == newItem.id

                    override fun areContentsTheSame(oldItem: StartListItem, newItem: StartListItem) =
                        oldItem == newItem
                })
            castLayout.recyclerView.adapter = adapter
            adapter.submitList(artistList)
        } else {
            castLayout.recyclerView.layoutManager = GridLayoutManager(activity, 4)
            val adapter = GenericListAdapter<StartListItem, ItemStarsGridBinding>(
                appExecutors, context, intArrayOf(R.layout.item_stars_grid),
                { artist, position, itemBinding ->
                    itemBinding.setVariable(30, artist)
                    itemBinding.txtName.text = artist.englishName
                    // Names of 13 or more characters are drawn at 10 sp, shorter ones at 12 sp.
                    if (itemBinding.txtName.text.length >= 13) {
                        itemBinding.txtName.textSize = 10f
                    } else {
                        itemBinding.txtName.textSize = 12f
                    }
                    // Shows an error drawable on failure, then center crops with 8 px rounded
                    // corners.
                    GlideHelper.getRequestManager(requireContext()).load(artist.avatarUrl)
                        .apply(RequestOptions().also { it.error(R.drawable.ic_camera_black_24dp) })
                        .apply(RequestOptions().also { it.transform(CenterCrop(), RoundedCorners(8)) })
                        .into(itemBinding.ivAvatar)
                    itemBinding.layoutRoot.setOnClickListener {
                        navigateSafe(ContentDetailsDirections.actionToStarDetails(
                            artistList[position].id ?: 0))
                    }
                }, object : DiffUtil.ItemCallback<StartListItem>() {
                    override fun areItemsTheSame(oldItem: StartListItem, newItem: StartListItem) =
                        oldItem.id == newItem.id

                    override fun areContentsTheSame(oldItem: StartListItem, newItem: StartListItem) =
                        oldItem == newItem
                })
            castLayout.recyclerView.adapter = adapter
            adapter.submitList(ListUtils.copy(artistList))
        }
    }

    private fun setupDescription() {
        binding.bodyText.text = htmlToPlainText(viewModel.getContent()?.body).trim()
        // lineCount is known only after layout, hence the post. Text longer than 3 lines is cut to
        // 3 and the toggle is shown.
        binding.bodyText.post {
            if (binding.bodyText.lineCount > 3) {
                binding.closeButton.visibility = View.VISIBLE
                binding.bodyText.maxLines = 3
            }
        }
    }

    // Span offsets start after the label that precedes the names in R.string.director_x.
    private fun setupDirectors() {
        val builder = StringBuilder()
        val nameRanges = arrayListOf<Pair<Int, Int>>()
        var start = 8
        // Each name gets the range [start, start + length), and a following ", " moves the next
        // start by 2. Names "Ann" and "Bo" give the text "Ann, Bo", with ranges 8–11 and 13–15.
        viewModel.getContent()?.directorList?.forEachIndexed { index, artistsItem ->
            builder.append(artistsItem.englishName)
            var end = (artistsItem.englishName ?: "").length + start
            nameRanges.add(Pair(start, end))
            if (index + 1 < viewModel.getContent()?.directorList!!.size) {
                builder.append(", ")
                end += 2
            }
            start = end
        }
        if (builder.isNotEmpty()) {
            val s = String.format(getString(R.string.director_x), builder)
            val string = SpannableString(s)
            viewModel.getContent()?.directorList?.forEachIndexed { index, it ->
                string.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        navigateSafe(ContentDetailsDirections.actionToStarDetails(it.id ?: 0))
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Removes the link underline; the transparent highlight set below also
                        // hides the press highlight.
                        ds.isUnderlineText = false
                    }
                }, nameRanges[index].first, nameRanges[index].second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.textSeven.text = string
            // LinkMovementMethod is what makes the clickable spans react to touch.
            binding.textSeven.movementMethod = LinkMovementMethod.getInstance()
            binding.textSeven.highlightColor = Color.TRANSPARENT
        } else
            binding.textSeven.visibility = View.GONE
    }

    // Lists the stars named in the content's property 10; span offsets start after the label in R.string.stars_x.
    private fun setupStarsText() {
        val builder = StringBuilder()
        val nameRanges = arrayListOf<Pair<Int, Int>>()
        var start = 10
        // A star is listed when its English or Persian name occurs anywhere in the property's
        // value text.
        val starsValue = viewModel.getContent()?.properties
            ?.firstOrNull { it?.propertyId == 10 }?.value ?: ""
        val matchedStars = ArrayList<StartListItem>()
        viewModel.getContent()?.starsList?.forEachIndexed { index, star ->
            if (star.englishName?.let { starsValue.contains(it) } == true ||
                star.persianName?.let { starsValue.contains(it) } == true) {
                matchedStars.add(star)
                val name = star.englishName ?: star.persianName.orEmpty()
                builder.append(name)
                var end = name.length + start
                nameRanges.add(Pair(start, end))
                // The separator depends on the index in the full starsList, not among matched
                // stars. So the last matched name can still get a trailing ", ", which is trimmed
                // below.
                if (index + 1 < viewModel.getContent()?.starsList!!.size) {
                    builder.append(", ")
                    end += 2
                }
                start = end
            }
        }
        // Value "Ann" with stars Ann and Cy: only Ann matches, the builder holds "Ann, ", and the
        // trailing separator is dropped, leaving "Ann" with the range 10–13.
        val names: Any = if (builder.endsWith(", ")) builder.substring(0, builder.length - 2) else builder
        if (builder.isNotEmpty()) {
            val s = String.format(getString(R.string.stars_x), names)
            val string = SpannableString(s)
            // The spans pair matchedStars with nameRanges by index, because both were filled in
            // the same order.
            matchedStars.forEachIndexed { index, it ->
                string.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        navigateSafe(ContentDetailsDirections.actionToStarDetails(it.id ?: 0))
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }, nameRanges[index].first, nameRanges[index].second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.textEleven.text = string
            binding.textEleven.movementMethod = LinkMovementMethod.getInstance()
            binding.textEleven.highlightColor = Color.TRANSPARENT
        } else
            binding.textEleven.visibility = View.GONE
    }

    private fun initCollectionTab() {
        val collectionLayout = binding.infoView
        // Two columns without their own scrolling, paged from the outer scroll like the related
        // grid.
        val layoutManager = object : GridLayoutManager(requireActivity(), 2) {
            override fun canScrollVertically() = false
        }
        collectionPaging = object : EndlessScrollListener() {
            override fun onLoadMore(page: Int) {
                viewModel.nextContentCollectionPage(page)
            }
        }
        collectionLayout.rvResult.isNestedScrollingEnabled = false
        collectionLayout.rvResult.layoutManager = layoutManager
        collectionAdapter = GenericListAdapter<ContentCollection, ItemContentDetailsMultiPartFilmBinding>(
            appExecutors, context, intArrayOf(R.layout.item_content_details_multi_part_film),
            { item, position, itemBinding ->
                itemBinding.setVariable(3, item)
                // Each row opens a new details page for a Content built from the item's id and the
                // value 4, with the origin "ot_c_collection".
                val content = Content(item.contentId, 4)
                itemBinding.layoutRoot.setOnClickListener {
                    navigateSafe(app.details.ContentDetailsDirections.showContentDetails(content, originTag = "ot_c_collection"))
                }
                // The number shown is the 1-based row position.
                itemBinding.txtNumber.text = (position + 1).toString()
            }, object : DiffUtil.ItemCallback<ContentCollection>() {
                override fun areItemsTheSame(oldItem: ContentCollection, newItem: ContentCollection) =
                    oldItem.contentId == newItem.contentId

                override fun areContentsTheSame(oldItem: ContentCollection, newItem: ContentCollection) =
                    oldItem == newItem
            })
        collectionLayout.rvResult.adapter = collectionAdapter
    }

    private fun setupEpisodes() {
        // Non-series content returns here, so episodesAdapter stays null.
        val episodesLayout = binding.actionsView
            .takeIf { viewModel.getContent()?.isSeries == true } ?: return
        (episodesLayout.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        episodesLayout.recyclerView.isNestedScrollingEnabled = true
        episodesLayout.recyclerView.layoutManager = LinearLayoutManager(activity)
        episodesAdapter = GenericListAdapter<AttachmentListItem, ItemContentDetailsEpisodeBinding>(
            appExecutors, activity, intArrayOf(R.layout.item_content_details_episode),
            { item, position, itemBinding ->
                itemBinding.thumbnail = item.files?.getOrNull(0)?.thumbnail
                // With a subscription, locked episodes are marked free on the item itself.
                if (item.IsFree == false && viewModel.hasSubscription()) {
                    item.IsFree = true
                }
                val endTitrationTime = item.files
                    ?.firstOrNull { filesItem -> !filesItem.times.isNullOrEmpty() }
                    ?.times?.firstOrNull { timesItem -> timesItem.type?.id == 3 }?.time ?: 0L
                // lastVisitEndSecond is divided by 1000 to give seconds. Progress is 100 × watched
                // / duration, at least 1, and 100 once the end time falls within 1..watched. 1,200
                // s of 2,400 s gives 50, or 100 if the end time is 1,100.
                if ((item.lastVisitEndSecond ?: 0L) > 0L) {
                    val watchedSecond = item.lastVisitEndSecond!! / 1000
                    if (watchedSecond > 0L) {
                        val duration = item.files
                            ?.firstOrNull { filesItem -> filesItem.type == 9 || filesItem.type == 7 }
                            ?.duration ?: 0
                        if (duration > 0) {
                            var progress = (100 * watchedSecond / duration).toInt()
                            if (progress == 0) progress = 1
                            if (endTitrationTime in 1L..watchedSecond)
                                progress = 100
                            itemBinding.progressWatched.visibility =
                                if (watchedSecond > 0L) View.VISIBLE else View.GONE
                            itemBinding.progressWatched.progress = progress
                            // The complete mark appears from 90 percent on.
                            itemBinding.ivCompleteWatch.visibility =
                                if (progress >= 90) View.VISIBLE else View.GONE
                        }
                    }
                } else {
                    itemBinding.progressWatched.visibility = View.GONE
                }

                itemBinding.setVariable(30, item)
                // Only episodes with a file path for download show the button, which gets its
                // status and click from bindDownloadStatus.
                if (item.downloadAvailable) {
                    itemBinding.btnDownload.visibility = View.VISIBLE
                    bindDownloadStatus(itemBinding.btnDownload, item, position)
                } else itemBinding.btnDownload.visibility = View.GONE
                itemBinding.layoutRoot.setOnClickListener {
                    // The row's position becomes partNo before the play dialog opens.
                    this.partNo = position
                    showDownloadQualityDialog(it.id, true, canPlay(it.id))
                }
            }, object : DiffUtil.ItemCallback<AttachmentListItem>() {
                override fun areItemsTheSame(oldItem: AttachmentListItem, newItem: AttachmentListItem) =
                    oldItem == newItem

                override fun areContentsTheSame(oldItem: AttachmentListItem, newItem: AttachmentListItem) =
                    oldItem == newItem
            })
        episodesLayout.recyclerView.adapter = episodesAdapter
        updateEpisodes()
        // With several seasons, the picker button is shown and the subtitle opens it. With one
        // season, the plain button is shown and the subtitle loses its drawables.
        viewModel.getContent()?.seasons?.takeIf { it.isNotEmpty() }?.let { seasons ->
            if (seasons.size > 1) {
                episodesLayout.positiveButton.visibility = View.INVISIBLE
                episodesLayout.negativeButton.visibility = View.VISIBLE
                episodesLayout.negativeButton.setOnClickListener {
                    onSeasonsClicked(seasons)
                }
                binding.subtitleText.setOnClickListener {
                    episodesLayout.negativeButton.callOnClick()
                }
                // Captured once here; onNestedScrollChanged compares the scroll against this y
                // value.
                binding.actionsView.negativeButton.getLocationOnScreen(seasonButtonLocation)
                // The watch history's groupId is a 1-based season. groupId 2 sets episodeNo to 1,
                // shows seasons[1]'s title, and loads that season.
                viewModel.getContent()?.watchVideoHistoryAttachmentList?.firstOrNull()
                    ?.groupId?.let { groupId ->
                        val seasonIndex = groupId - 1
                        if (episodeNo != seasonIndex) {
                            episodeNo = seasonIndex
                            episodesLayout.negativeButton.text = seasons[seasonIndex].title
                            binding.subtitleText.text = seasons[seasonIndex].title
                            attachments.clear()
                            loadSeasonEpisodes(episodesLayout, groupId)
                        }
                    }
            } else {
                binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(null,
                    null, null, null)
                episodesLayout.positiveButton.visibility = View.VISIBLE
                episodesLayout.negativeButton.visibility = View.INVISIBLE
            }
        }
    }

    private fun updateEpisodes() {
        // Rows are rebuilt only from an empty list. Otherwise the existing items, with their
        // download states, are submitted again.
        if (attachments.isEmpty()) {
            val episodesLayout = binding.actionsView
            viewModel.getContent()?.seasons?.takeIf { it.isNotEmpty() }?.let { seasons ->
                val title = seasons[episodeNo].title
                episodesLayout.negativeButton.text = title
                binding.subtitleText.text = title
                // An episode can be downloaded when any file of type 9 has a non-empty path.
                viewModel.getContent()?.attachmentList?.forEach { item ->
                    item.downloadAvailable = item.files
                        ?.filter { it.type == 9 && !it.path.isNullOrEmpty() }
                        .orEmpty().isNotEmpty()
                    var partNo = item.partNo
                    // The part number is read from the leading digits of the episode title.
                    try {
                        // "03 - Pilot" gives "03 ", keeps the digits "03" and yields 2. A title
                        // with no digits throws and keeps the attachment's own partNo; a null
                        // title leaves partNo null.
                        partNo = item.title?.split("-")?.get(0)?.toEnglishDigits()
                            ?.let { Regex("[^0-9]").replace(it, "") }
                            ?.let { it.toInt() - 1 }
                    } catch (e: Exception) {
                    }
                    val entity = viewModel.findDownloadedContent(viewModel.getContent()?.contentId!!,
                        episodeNo, partNo)
                    // The status of a matching stored download, or null when there is none.
                    item.downloadStatusLegacy = entity?.status
                    attachments.add(item)
                }
            }
            episodesAdapter?.submitList(ListUtils.copy(attachments))
        } else {
            episodesAdapter?.submitList(ListUtils.copy(attachments))
        }
    }

    private fun bindDownloadStatus(
        downloadIconView: DownloadIconView,
        item: AttachmentListItem,
        position: Int,
    ) {
        // The DownloadEvent status wins, then the legacy int status, then NONE.
        if (item.downloadStatus != null) {
            downloadIconView.setStatus(item.downloadStatus!!)
        } else if (item.downloadStatusLegacy != null) {
            downloadIconView.status = item.downloadStatusLegacy!!
        } else {
            downloadIconView.status = DownloadStatus.NONE.value
        }
        // The row position is passed as partNo, so the menu actions act on this episode.
        bindDownloadClick(downloadIconView, position)
    }

    private fun setupResumeWatching() {
        var length = 0
        var resumeSeason = 0
        var lastSeenTimeSecond = 0L
        var endTitrationTime = 0L
        var partNo = 0
        var isFinished = false
        // Runs after layout. Only the first watch history entry is used, and its groupId is
        // 1-based while resumeSeason is 0-based.
        binding.progressFour.post {
            viewModel.getContent()?.watchVideoHistoryAttachmentList?.firstOrNull()?.let { item ->
                binding.textFive.text = item.groupTitle + " - " + item.title
                length = item.files
                    ?.firstOrNull { filesItem -> filesItem.type == 9 || filesItem.type == 7 }
                    ?.duration ?: 0
                lastSeenTimeSecond = item.lastVisitEndSecond!!
                endTitrationTime = item.files
                    ?.firstOrNull { filesItem -> !filesItem.times.isNullOrEmpty() }
                    ?.times?.firstOrNull { timesItem -> timesItem.type?.id == 3 }?.time ?: 0L
                partNo = item.partNo!!
                resumeSeason = item.groupId!! - 1
                isFinished = item.finished ?: false
            }
            // Without a positive last-seen time, nothing is shown and the play button keeps its
            // earlier click.
            if (lastSeenTimeSecond > 0L) {
                if (viewModel.getContent()?.isSeries == true) {
                    binding.textFive.visibility = View.VISIBLE
                }
                binding.infoGroup.visibility = View.VISIBLE
                val watchedSecond = lastSeenTimeSecond / 1000
                // An end time within 1..watched shows 100 percent. Otherwise 600 s watched of
                // 3,000 s shows 20 percent, with 2,400 s passed to calculateMovieDuration for the
                // remaining text.
                if (endTitrationTime in 1L..watchedSecond) {
                    binding.progressFour.progress = 100
                } else if (watchedSecond > 0L) {
                    if (length != 0) {
                        val progress = (100 * watchedSecond / length).toInt()
                        binding.progressFour.progress = if (progress == 0) 1 else progress
                        binding.textFour.text = String.format(getString(R.string.x_remain),
                            viewModel.getContent()!!.calculateMovieDuration((length - watchedSecond).toInt()))
                    }
                }
                // The finished icon replaces the remaining text only at 90 percent or more and
                // when the entry is marked finished.
                if (binding.progressFour.progress >= 90 && isFinished) {
                    binding.iconFour.visibility = View.VISIBLE
                    binding.textFour.visibility = View.INVISIBLE
                } else {
                    binding.iconFour.visibility = View.GONE
                    binding.textFour.visibility = View.VISIBLE
                }
                binding.playButton.setOnClickListener {
                    onResumeClicked(resumeSeason, partNo, it)
                }
            }
        }
    }

    private fun setupPlayButtonAndPoster() {
        // The search icon is shown and wired only when search is enabled; otherwise it keeps its
        // layout visibility.
        if (permissions.isSearchEnabled()) {
            binding.iconSeven.visibility = View.VISIBLE
            binding.iconSeven.setOnClickListener {
                navigateSafe(ContentDetailsDirections.showSearch())
            }
        }

        // 16:9 poster
        val w = binding.coverImage.measuredWidth
        // The height is width × 0.5625, rounded: a width of 1080 gives 607.5, which rounds to 608.
        val h = (w * 0.5625f).roundToInt()
        val cl = binding.coverImage.layoutParams
        cl.height = h
        cl.width = w
        binding.coverImage.layoutParams = cl

        binding.iconEight.setOnClickListener { shareContent() }
        binding.iconFive.setOnClickListener { onLikeButtonClicked(it) }
    }

    private fun setupLoadingState() {
        // On start, the app bar is expanded without animation and most views are hidden behind
        // progressOne. On end, only the progress, tabs and flipper change back; the icons return
        // when setupButtons and updateButtons run again.
        viewModel.callback = (LoadingListener({
            binding.appBar.setExpanded(true, false)
            binding.imageContainer.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE
            binding.favoriteImage.visibility = View.GONE
            binding.shareImage.visibility = View.GONE
            binding.downloadIcon.visibility = View.GONE
            binding.backImage.visibility = View.GONE
            binding.extraGroup.visibility = View.GONE
            binding.viewFlipper.visibility = View.GONE
            binding.progressOne.visibility = View.VISIBLE
        }, {
            binding.progressOne.visibility = View.GONE
            binding.tabLayout.visibility = View.VISIBLE
            binding.viewFlipper.visibility = View.VISIBLE
        }))
    }

    override fun handleBottomAction(action: Int, viewId: Int?, response: CheckCustomerStatusResponse?) {
        super.handleBottomAction(action, viewId, response)
        // Only action 0 is handled here, after the base class has run.
        if (action == 0) {
            when (viewId) {
                R.id.btn_like -> {
                    // Favorite toggles: removing lowers likeCount by 1 and adding raises it by 1,
                    // with a floor of 0. A count of 0 that is unfavored goes to −1 and is reset to
                    // 0.
                    if (viewModel.getContent()?.favoriteStatus == true) {
                        viewModel.removeFromFavorites(viewModel.getContent()?.contentId)
                        viewModel.getContent()?.likeCount = viewModel.getContent()?.likeCount?.minus(1)
                    } else {
                        viewModel.addToFavorites(viewModel.getContent()?.contentId)
                        viewModel.getContent()?.likeCount = viewModel.getContent()?.likeCount?.plus(1)
                    }
                    if ((viewModel.getContent()?.likeCount ?: 0) < 0) {
                        viewModel.getContent()?.likeCount = 0
                    }
                    binding.content = viewModel.getContent()
                }
                R.id.iv_fav -> {
                    // Same handling as btn_like, for the favorite icon's id.
                    if (viewModel.getContent()?.favoriteStatus == true) {
                        viewModel.removeFromFavorites(viewModel.getContent()?.contentId)
                        viewModel.getContent()?.likeCount = viewModel.getContent()?.likeCount?.minus(1)
                    } else {
                        viewModel.addToFavorites(viewModel.getContent()?.contentId)
                        viewModel.getContent()?.likeCount = viewModel.getContent()?.likeCount?.plus(1)
                    }
                    if ((viewModel.getContent()?.likeCount ?: 0) < 0) {
                        viewModel.getContent()?.likeCount = 0
                    }
                    binding.content = viewModel.getContent()
                }
                // The follow icon toggles follow; the comment like and dislike ids do nothing
                // here.
                R.id.iv_follow -> toggleFollow()
                R.id.btn_like_comment, R.id.btn_dislike_comment -> Unit
                R.id.btn_add_to_list -> openAddToList()
                // As on the sheet: the permission comes first, then the prepared download starts.
                R.id.btn_download -> refreshDownloadCallbacks()
            }
        }
    }

    /**
     * This is a class that contains keys of tags associated with tabs on the content details page.
     * */
    private class _TAB {
        companion object {

            /**
             * Tab tags are compared by equality in onTabSelected and onNestedScrollChanged, so
             * each value must stay unique.
             */
            const val TRAILER = "_TAB.TRAILER"
            const val OTHERS = "_TAB.OTHERS"
            const val RELATED = "_TAB.RELATED"
            const val CAST_AND_CREW = "_TAB.CAST_AND_CREW"
            const val COMMENTS = "_TAB.COMMENTS"

            //  The TV series tabs:
            const val EPISODES = "_TAB.EPISODES"

            // Collections tab
            const val COLLECTION = "_TAB.COLLECTION"
        }
    }

    companion object
}
