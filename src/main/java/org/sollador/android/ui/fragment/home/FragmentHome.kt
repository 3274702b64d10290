/*
 * Drives the home screen from the LiveData of FragmentHomeViewModel. The view model holds the
 * state that must outlive a view made again: the sections, categories, filters, the picked
 * category and the shared pager in job. The list shows one of two things. It shows either the
 * paged sections, or a single grid section once a category or filter is picked, and one scroll
 * listener sends each page request to whichever is shown. Playback goes through a subscription
 * check whose result comes back through CheckUserStatusHandler. It then loads the content with
 * TAB_PLAY, and contentLiveData navigates to the player. Notification actions arrive through
 * handleIntent and can resume playback, switch zone or open the packages.
 */
package org.sollador.android.ui.fragment.home

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AppExecutors
import app.adapter.ContentUrlHelper
import app.adapter.PaginationScrollListener
import app.adapter.navigateSafe
import app.adapter.navigateToContentDetails
import app.banner.BannerDispatcher.Companion.BannerPlacement
import app.content.ui.GenericListAdapter
import app.databinding.ButtonPairBinding
import app.databinding.CardImageBinding2
import app.databinding.HomeScreenBinding
import app.dialog.SubscriptionStatusWriter
import app.dialog.shareText
import app.directions2.HomeFragmentArgs
import app.navigation5.MainNavDirections
import app.util.showToast
import callback.ActionPair
import com.bumptech.glide.Glide
import home.HomeHiltBase
import ir.elbevan.app.R
import org.sollador.android.model.Notification
import org.sollador.android.model.SelectedCategoryModel
import org.sollador.android.model.request.EventRequest
import org.sollador.android.model.response.CategoryListItem
import org.sollador.android.model.response.CheckCustomerStatusResponse
import org.sollador.android.model.response.Sections
import org.sollador.android.model.response.SettingsItem.AppSettingsKey
import org.sollador.android.model.response.appMessage.AppMessage
import org.sollador.android.model.response.banner.BannerV3
import org.sollador.android.model.response.content.Content
import org.sollador.android.ui.adapter.AdapterFirstPage
import app.adapter.AppPermissionRepository

/**
 * The home page of a platform: its banner, its categories, its sections (paged as the list
 * scrolls), the "continue watching" row, and a category grid in place of the sections once a
 * category or filter is picked. Opened with platformId/zoneId (channels, world cup) or the
 * default platform.
 */
class FragmentHome : HomeHiltBase<HomeScreenBinding>() {

    /**
     * Both are lateinit and throw if read before being set; setupLists hands appExecutors to both
     * adapters.
     */
    lateinit var appExecutors: AppExecutors
    lateinit var preferenceUtils: AppPermissionRepository

    override val layoutId: Int
        get() = R.layout.fragment_home

    val viewModel by viewModels<FragmentHomeViewModel>()
    private val args: HomeFragmentArgs by navArgs()

    /**
     * Null until setupLists runs, so the ?. calls on it do nothing before then.
     */
    private var adapter: AdapterFirstPage? = null
    private var categoryAdapter: GenericListAdapter<CategoryListItem, CardImageBinding2>? = null
    /**
     * Non-null while a category or filter grid is shown. onViewCreated then shows it alone instead
     * of the sections, and resetFilter clears it.
     */
    private var gridSection: Sections? = null
    /**
     * The page last asked for by loadGrid. The content observer replaces the grid rows on page 0
     * and appends them on later pages.
     */
    private var gridPage = 0
    /**
     * Set by a film or series notification, and takes precedence over the zoneId argument in
     * zoneId().
     */
    private var zoneOverride: Int? = null
    /**
     * Kept on the fragment, so at most one offer opens per fragment instance, however often the
     * messages arrive.
     */
    private var offerShown = false
    /**
     * The favored state at the last toggle; the favoriteLiveData observer reads it to pick the
     * added or removed toast.
     */
    private var lastFavorite = false

    /** The content waiting for the subscription check, and where to resume it. */
    private var pendingContent: Content? = null
    /**
     * The season is a 0-based index and the episode an index within it. They are passed to the
     * player and to the free-part lookup in playContent.
     */
    private var pendingSeason = 0
    private var pendingEpisode = 0

    /**
     * setupLists runs before observeViewModel because observers that already hold a value fire at
     * once and use the adapters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLists()
        setupButtons()
        observeViewModel()
        val grid = gridSection
        // Playback leaves this flag, so "continue watching" is asked for again on return.
        val prefs = viewModel.dataManager.preferencesManager
        val watched = prefs.getBoolean(R.string.shouldUpdateUnfinishedVideos, false)
        if (watched) prefs.putBoolean(R.string.shouldUpdateUnfinishedVideos, false)
        // A grid that survives a view made again is shown alone. After playback, or with no
        // sections held, the first page is asked for again. Otherwise the held sections are shown
        // without a request.
        when {
            grid != null -> adapter?.submitSections(listOf(grid))
            watched || viewModel.sections.isEmpty() -> loadSections()
            else -> showSections()
        }
        // Asked for on every view; showOffer's flag keeps the offer from opening twice.
        viewModel.loadAppMessageOffer()
        // A notification that started the app leaves its action on the launch intent.
        requireActivity().intent?.let {
            handleIntent(it)
            // Removing the extra stops the same action from running again when the view is made
            // again.
            it.removeExtra(Notification.EXTRA_ACTION)
        }
    }

    /**
     * A category passed in the arguments wins over platformId. -1 in the int argument means it was
     * not given, so null is passed on.
     */
    private fun platformId(): Int? =
        args.selectedCategory?.categoryID ?: args.platformId.takeIf { it != -1 }

    private fun zoneId(): Int? = zoneOverride ?: args.zoneId.takeIf { it != -1 }

    /**
     * Each call builds a fresh pair bound to the progress bar of the current binding.
     */
    private fun progress() = ActionPair(ShowViewAction(binding.progressBar), HideViewAction(binding.progressBar))

    /**
     * The held sections are dropped and the shared pager is rewound, so page 0 starts the list
     * afresh instead of adding to old rows.
     */
    private fun loadSections() {
        viewModel.updateFirstPage(
            progress(), { showEmpty() }, platformId(), null, null, null, viewModel.ageRangeId, zoneId()
        )
        viewModel.sections.clear()
        viewModel.job?.reset()
        viewModel.emitSectionPage(0)
    }

    private fun setupLists() {
        // For continue watching, a series whose first history entry has groupId 2 and partNo 3
        // plays season index 1, episode 3. A film, or a series with no history, plays 0, 0.
        val sectionAdapter = AdapterFirstPage(
            appExecutors, viewModel.getCdnUrl(),
            { _, _, section, _, content -> openContent(section, content) },
            { shareContent(it) },
            { toggleFavorite(it) },
            // Continue watching: a series resumes at its watched episode (season, part), as the details page does.
            { c -> c.watchVideoHistoryAttachmentList?.firstOrNull()?.takeIf { c.isSeries }
                .let { playContent(c, (it?.groupId ?: 1) - 1, it?.partNo ?: 0) } },
            { row, person -> viewModel.loadPersonContent(person.contentId, row, null) }
        )
        // Pages inside the grid row use their own listener, which goes straight to loadGrid.
        sectionAdapter.gridScrollListener = object : PaginationScrollListener() {
            override fun onLoadPage(page: Int) = loadGrid(page)
        }
        adapter = sectionAdapter
        binding.sectionList.layoutManager = LinearLayoutManager(requireContext())
        binding.sectionList.adapter = sectionAdapter
        // The pager outlives the view, so a view made again keeps its page count.
        val pages = viewModel.job ?: object : PaginationScrollListener() {
            override fun onLoadPage(page: Int) {
                // With no category and no filter picked, scrolling asks for the next sections
                // page; otherwise it asks for the next grid page.
                if (!hasSelectedId() && viewModel.selectedFilter == null) viewModel.emitSectionPage(page)
                else loadGrid(page)
            }
        }
        // Removing first keeps the list from holding the same listener twice when it already has
        // it.
        binding.sectionList.removeOnScrollListener(pages)
        viewModel.job = pages
        binding.sectionList.addOnScrollListener(pages)

        categoryAdapter = GenericListAdapter(
            appExecutors, context, intArrayOf(R.layout.item_category_list),
            { item, _, binder ->
                binder.title = item.image
                binder.text.text = item.title
                binder.card.setOnClickListener { onCategoryClick(item) }
            },
            CategoryDiffCallback
        )
        binding.categoryList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.categoryList.adapter = categoryAdapter
        // The categories come once (a one-shot event): a view made again shows those already held.
        categoryAdapter?.submitList(viewModel.categoryItems + viewModel.favoriteCategories)
    }

    private fun setupButtons() {
        binding.btnSearch.setOnClickListener { navigateSafe(MainNavDirections.actionShowFragmentSearch()) }
        binding.btnCategories.setOnClickListener {
            navigateSafe(MainNavDirections.actionShowFragmentListCategory(viewModel.categoryItems.toTypedArray(), 0, false))
        }
        binding.btnMyList.setOnClickListener { navigateSafe(MainNavDirections.actionShowFragmentMyList(0)) }
        binding.btnHistory.setOnClickListener { navigateSafe(MainNavDirections.actionShowFragmentContentHistory()) }
        binding.btnSetting.setOnClickListener { navigateSafe(MainNavDirections.actionShowFragmentSetting()) }
        binding.btnMessages.setOnClickListener {
            viewModel.messageResponseLiveData.value?.messages?.size?.let { viewModel.contactUsMessageSize = it }
            binding.txtMessageBadge.visibility = View.GONE
            navigateSafe(MainNavDirections.actionShowFragmentWebView("30contact-us"))
        }
    }

    private fun observeViewModel() {
        // The category picker hands its pick back here; it is cleared once applied.
        val results = findNavController().currentBackStackEntry?.savedStateHandle
        results?.getLiveData<SelectedCategoryModel?>("ON_ITEM_CLICK")?.observe(viewLifecycleOwner) { picked ->
            picked ?: return@observe
            results["ON_ITEM_CLICK"] = null
            dispatchCategoryChange(picked.categoryID)
        }
        // Any error hides the progress bar, whichever request started it.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { binding.progressBar.visibility = View.GONE }
        viewModel.firstPageLiveData.observe(viewLifecycleOwner) { page ->
            if (viewModel.pagingState.pageIndex == 0) {
                viewModel.sections.clear()
                showBanner(page.banners)
            }
            // Sections with no rows are dropped unless they are marked visibleOnEmptyRows.
            page.sections?.filter { it.contentSummaryRows.isNotEmpty() || it.visibleOnEmptyRows == true }
                ?.let { viewModel.sections.addAll(it) }
            // Pages are counted from 0, so the last one is TotalPage - 1.
            viewModel.job?.maxPage = ((page.totalPage ?: 1) - 1).toLong()
            // While a grid is shown, section pages are still collected but not displayed.
            if (!hasSelectedId() && viewModel.selectedFilter == null) showSections()
        }
        viewModel.categoryListLiveData.observe(viewLifecycleOwner) { (categories, filters) ->
            viewModel.categoryItems = ArrayList(categories)
            viewModel.favoriteCategories.clear()
            // The filters are held apart, because onCategoryClick uses this list to tell a filter
            // from a category.
            viewModel.favoriteCategories.addAll(filters)
            categoryAdapter?.submitList(categories + filters)
        }
        viewModel.contentListLiveData.observe(viewLifecycleOwner) { (tabId, contents) ->
            val grid = gridSection ?: return@observe
            // Only responses tagged TAB_GRID, and only while a grid exists, fill the grid.
            if (tabId != TAB_GRID) return@observe
            if (gridPage == 0) grid.contentSummaryRows.clear()
            grid.contentSummaryRows.addAll(contents)
            // A full page means another one may follow.
            viewModel.job?.nestedMaxPage = (if (contents.size >= GRID_PAGE_SIZE) gridPage + 1 else gridPage).toLong()
            // The grid is the only item in the list, at position 0.
            adapter?.notifyItemChanged(0)
            binding.txtEmpty.visibility = if (grid.contentSummaryRows.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.personLiveData.observe(viewLifecycleOwner) { (row, person) ->
            adapter?.showPersonContents(row, person.contents.orEmpty())
        }
        viewModel.contentLiveData.observe(viewLifecycleOwner) { (content, tabId, _) ->
            if (tabId == TAB_RESUME) return@observe playContent(content, pendingSeason, pendingEpisode)
            if (tabId != TAB_PLAY) return@observe
            navigateSafe(
                MainNavDirections.actionShowFragmentVideoPlayer(
                    content, null, viewModel.banner, "ot_home", null,
                    season = pendingSeason, episode = pendingEpisode, continueToWatch = true
                )
            )
        }
        viewModel.favoriteLiveData.observe(viewLifecycleOwner) {
            requireContext().showToast(
                getString(if (lastFavorite) R.string.content_added_to_my_list else R.string.content_removed_from_my_list)
            )
        }
        viewModel.messageResponseLiveData.observe(viewLifecycleOwner) { response ->
            val unread = (response.messages?.size ?: 0) - viewModel.contactUsMessageSize
            binding.txtMessageBadge.text = unread.toString()
            binding.txtMessageBadge.visibility = if (unread > 0) View.VISIBLE else View.GONE
        }
        viewModel.appMessagesLiveData.observe(viewLifecycleOwner) { messages -> showOffer(messages) }
        viewModel.messageLiveData.observe(viewLifecycleOwner) { message ->
            requireContext().showToast(message)
            // After each message is shown, the customer status is asked for again.
            viewModel.customerStatus()
        }
    }

    private fun showSections() {
        binding.txtEmpty.visibility = View.GONE
        adapter?.submitSections(viewModel.sections)
    }

    private fun showEmpty() {
        binding.txtEmpty.setText(R.string.no_content)
        // The text shows only when the list has no items at all.
        binding.txtEmpty.visibility = if (adapter?.itemCount == 0) View.VISIBLE else View.GONE
    }

    private fun showBanner(banners: List<BannerV3>?) {
        // Only the first banner without a video is shown here.
        val banner = banners?.firstOrNull { it.videoSrc.isNullOrEmpty() }
        if (banner == null) {
            binding.imgBanner.visibility = View.GONE
            return
        }
        binding.imgBanner.visibility = View.VISIBLE
        Glide.with(this).load(banner.imageSrc).into(binding.imgBanner)
        // queryBanner runs in lifecycleScope, so it is tied to the fragment's lifecycle.
        viewModel.dataManager.bannerDispatcher.queryBanner(banner.agentId, lifecycleScope, EventRequest(banner.id, 2, 1))
        binding.imgBanner.setOnClickListener {
            // A click the dispatcher resolves to a category comes back through StatusIdHandler to
            // dispatchCategoryChange.
            viewModel.dataManager.bannerDispatcher.handleBannerClick(
                lifecycleScope, activity, banner, BannerPlacement.VIDEO_PRE_ROLL.id, "home", StatusIdHandler(this)
            )
        }
    }

    /**
     * The offer shown once per visit: the first promotion (by category) not seen yet.
     */
    private fun showOffer(messages: List<AppMessage>) {
        if (offerShown) return
        // sortedWith is stable, so among promotions the order given is kept. A null IsSeen counts
        // as not seen.
        val offer = messages.sortedWith(CategoryIdComparator())
            .firstOrNull { it.category?.id == AppMessage.CATEGORY_PROMOTION && it.IsSeen != true } ?: return
        offerShown = true
        // An offer without an id opens with 0.
        navigateSafe(MainNavDirections.actionShowFragmentInAppMessage(offer.id ?: 0, null))
    }

    private fun onCategoryClick(item: CategoryListItem) {
        // Membership in favoriteCategories marks a filter. Picking one kind keeps the other, so a
        // category and a filter can be combined.
        if (viewModel.favoriteCategories.contains(item)) viewModel.selectedFilter = item
        else viewModel.selectedCategory = item
        showGrid()
    }

    /**
     * A banner that links to a category opens that category's grid.
     */
    fun dispatchCategoryChange(categoryId: Int?) {
        categoryId ?: return
        // An id not among the held categories still gets a grid, built from an item that carries
        // only that id.
        viewModel.selectedCategory = viewModel.categoryItems.firstOrNull { it.categoryID == categoryId }
            ?: CategoryListItem(categoryID = categoryId)
        showGrid()
    }

    private fun showGrid() {
        // For example, category "Drama" and filter "New" give "Drama / New", and a single pick
        // gives just its title.
        val title = listOfNotNull(viewModel.selectedCategory?.title, viewModel.selectedFilter?.title).joinToString(" / ")
        val grid = Sections(title = title, type = Sections.SLIDER_CHILD_CATEGORY_CHILD)
        gridSection = grid
        adapter?.submitSections(listOf(grid))
        // The pager is rewound before page 0 so the grid's paging starts over.
        viewModel.job?.reset()
        loadGrid(0)
    }

    private fun loadGrid(page: Int) {
        // Set before the request so the content observer knows whether to replace or append rows.
        gridPage = page
        viewModel.loadFirstPageByPlatformPaging(
            progress(), { showEmpty() }, TAB_GRID, viewModel.selectedCategory?.categoryID, ENTITY_CATEGORY,
            GRID_PAGE_SIZE, page, viewModel.selectedFilter?.categoryID, zoneId()
        )
    }

    /**
     * Only the category counts here; callers check selectedFilter separately.
     */
    fun hasSelectedId(): Boolean = viewModel.selectedCategory != null

    /**
     * Back on home first clears the picked category and filter and shows the sections again.
     */
    fun resetFilter() {
        viewModel.selectedCategory = null
        viewModel.selectedFilter = null
        gridSection = null
        binding.txtEmpty.visibility = View.GONE
        viewModel.job?.reset()
        viewModel.job?.maxPage = viewModel.pagingState.pageIndex.toLong()
        showSections()
    }

    private fun openContent(section: Sections, content: Content) {
        navigateToContentDetails(
            content, null, "ot_home_" + (section.sectionId ?: 0), null, viewModel.isBottomSheetEnabled()
        )
    }

    private fun shareContent(content: Content) {
        val url = ContentUrlHelper.buildContentUrl("https://moviehub.example", content.contentId, content.zoneID)
        shareText(requireContext(), content.title ?: "", url)
    }

    private fun toggleFavorite(content: Content) {
        if (viewModel.isGuest()) {
            // The row flipped the heart already; a guest has no list, so it is flipped back.
            content.isFavored = !content.isFavored
            adapter?.notifyDataSetChanged()
            navigateSafe(MainNavDirections.actionShowFragmentLogin(null, 1))
            return
        }
        // Stored before the request, so the toast matches the state that was sent.
        lastFavorite = content.isFavored
        if (content.isFavored) viewModel.addToFavorites(content.contentId)
        else viewModel.removeFromFavorites(content.contentId)
    }

    /**
     * Continue watching (and a "resume" notification, once its content is loaded) play at once after
     * the subscription check, by the content's flags and those of the episode the player will play.
     */
    private fun playContent(content: Content, season: Int, episode: Int) {
        pendingContent = content
        pendingSeason = season
        pendingEpisode = episode
        // Takes the non-trailer attachments of group season + 1 and indexes them by episode. For
        // example, season 0 and episode 2 give the third one in group 1, and an index out of range
        // gives null.
        val part = content.attachmentList?.filter { it.groupId == season + 1 && it.type != Content.TRAILER }?.getOrNull(episode)
        // The check is told the content is playable free if the content is available or free, or
        // if that part is free. A null user mode is sent as an empty string.
        SubscriptionStatusWriter.checkCustomerStatus(
            viewModel.getUserMode() ?: "", true, content.available == true || content.isFree || part?.IsFree == true,
            content.contentId, viewModel, progress(), CheckUserStatusHandler(this)
        )
    }

    fun onCheckUserStatusResult(action: Int, contentId: Int?, status: CheckCustomerStatusResponse?) {
        // 0 loads the content for playback, using the checked id or else the pending content's id.
        // 1 opens login, and 2 offers a package. Any other value does nothing.
        when (action) {
            0 -> viewModel.loadContentAndBanner(contentId ?: pendingContent?.contentId, TAB_PLAY, null) {
                binding.progressBar.visibility = View.GONE
            }
            1 -> navigateSafe(MainNavDirections.actionShowFragmentLogin(null, 1))
            2 -> showNoSubscription(status)
        }
    }

    private fun showNoSubscription(status: CheckCustomerStatusResponse?) {
        val dialog = Dialog(requireContext(), R.style.ThemeDialog_Dark)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding = DataBindingUtil.inflate<ButtonPairBinding>(
            LayoutInflater.from(requireContext()), R.layout.dialog_no_subscription, null, false
        )
        // The free package is offered only where the settings show it and it was never used.
        val freePackageVisible = viewModel.dataManager.preferencesManager.getBoolean(
            AppSettingsKey.FREE_PACKAGE_VISIBLE.key, false
        )
        // usedFreePackageBefore must be exactly false; null hides the button.
        dialogBinding.btnFreeSubscription.visibility =
            if (freePackageVisible && status?.customer?.usedFreePackageBefore == false) View.VISIBLE else View.GONE
        dialogBinding.btnFreeSubscription.setOnClickListener {
            // Calling the object invokes it, which dismisses the dialog before the action runs.
            DismissDialogAction(dialog)
            viewModel.activateFreePackage(progress())
        }
        dialogBinding.btnSubscribe.setOnClickListener {
            DismissDialogAction(dialog)
            navigateSafe(R.id.fragmentSubscription)
        }
        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }

    /**
     * Handles what a notification asks of home: resume a content, show films or series, or open
     * the packages. Links (intent data) are left to the navigation graph.
     */
    fun handleIntent(intent: Intent?) {
        // An intent without extras does nothing.
        val extras = intent?.extras ?: return
        when (extras.getString(Notification.EXTRA_ACTION)) {
            "resume" -> {
                // Missing season or episode extras read as 0, and a missing content id reads as 0
                // too.
                pendingSeason = extras.getInt(Notification.EXTRA_SEASON)
                pendingEpisode = extras.getInt(Notification.EXTRA_EPISODE)
                viewModel.loadContentAndBanner(extras.getInt(Notification.EXTRA_CONTENT_ID), TAB_RESUME, null) {}
            }
            "film" -> showZone(FILM_ZONE)
            "series" -> showZone(SERIES_ZONE)
            "package" -> navigateSafe(R.id.fragmentSubscription)
        }
    }

    private fun showZone(zone: Int) {
        // Set before resetFilter and loadSections so that zoneId() already returns the new zone.
        zoneOverride = zone
        resetFilter()
        loadSections()
    }

    /**
     * Items match by category id, and only a changed title makes DiffUtil rebind a row.
     */
    private object CategoryDiffCallback : DiffUtil.ItemCallback<CategoryListItem>() {
        override fun areItemsTheSame(oldItem: CategoryListItem, newItem: CategoryListItem) =
            oldItem.categoryID == newItem.categoryID

        override fun areContentsTheSame(oldItem: CategoryListItem, newItem: CategoryListItem) =
            oldItem.title == newItem.title
    }

    companion object {
        /**
         * The tab values tag view model requests so that each observer handles only its own
         * responses.
         */
        const val TAB_GRID = 1
        const val TAB_PLAY = 2
        const val TAB_RESUME = 3
        /**
         * The grid's request size, and also the size at which a page counts as full.
         */
        const val GRID_PAGE_SIZE = 12
        /** The paging request's entity type when its entity id is a category. */
        const val ENTITY_CATEGORY = 2
        /**
         * Zone ids that stand in for the zoneId argument when a notification asks for films or
         * series.
         */
        const val FILM_ZONE = 4
        const val SERIES_ZONE = 3
    }

    /**
     * Adapts the three-argument result of the subscription check to onCheckUserStatusResult.
     */
    private class CheckUserStatusHandler(
        private val receiver: FragmentHome
    ) : (Int, Int?, CheckCustomerStatusResponse?) -> Unit {
        override fun invoke(p1: Int, p2: Int?, p3: CheckCustomerStatusResponse?) {
            receiver.onCheckUserStatusResult(p1, p2, p3)
        }
    }

    private class StatusIdHandler(
        private val receiver: FragmentHome
    ) : (Int?) -> Unit {
        override fun invoke(p1: Int?) {
            receiver.dispatchCategoryChange(p1)
        }

    }

    object DismissDialogAction : (Dialog) -> Unit {
        override fun invoke(p1: Dialog) {
            p1.dismiss()
        }
    }

    private class ShowViewAction(private val view: View) : () -> Unit {
        override fun invoke() {
            view.visibility = View.VISIBLE
        }

    }

    private class HideViewAction(private val view: View) : () -> Unit {
        override fun invoke() {
            view.visibility = View.GONE
        }
    }

    private class CategoryIdComparator :
        Comparator<AppMessage> {
        override fun compare(x: AppMessage, y: AppMessage): Int {
            // compareValues puts null category ids before all others.
            return compareValues(x.category?.id, y.category?.id)
        }
    }
}
