/*
 * Shows a person's details screen with two grids of that person's content, one for movies and one
 * for series, switched by two tabs. On view creation it sets up the adapters, the LiveData
 * observers, the follow button and scroll handling. It then either builds the tabs and requests
 * page 0 of both lists, or resubmits the lists the view model already holds. Each person response
 * is split by addContents into the view model's series or movies list by zoneID, and the matching
 * adapter gets a fresh copy. Scrolling the outer scroll view to its end makes onScrolledToBottom
 * request the next page of whichever grid is displayed.
 */
package org.sollador.android.ui.fragment.startDetails

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import ir.elbevan.app.R
import app.util.showToast
import app.adapter.AppExecutors
import app.adapter.EndlessScrollListener
import app.adapter.navigateSafe
import app.adapter.navigateToContentDetails
import app.content.ui.GenericListAdapter
import app.databinding.BaseContentItemBinding
import app.databinding.PersonDetailBindingBase
import stardetails.StarDetailsHiltBase
import app.navigation6.FragmentStarDetailsArgs
import app.navigation6.LoginDirections
import callback.ActionPair
import javax.inject.Inject
import org.sollador.android.model.response.GetPersonResponse
import org.sollador.android.model.response.content.Content

class FragmentStarDetails : StarDetailsHiltBase<PersonDetailBindingBase>() {
    private val viewModel by viewModels<FragmentStarDetailsViewModel>()
    private val navArgs by navArgs<FragmentStarDetailsArgs>()

    @Inject
    lateinit var appExecutors: AppExecutors

    /**
     * Cached follow state, written only by setFollowing; toggleFollow reads it to choose between
     * follow and unfollow.
     */
    private var following = false
    private lateinit var movieAdapter: GenericListAdapter<Content, BaseContentItemBinding>
    private lateinit var seriesAdapter: GenericListAdapter<Content, BaseContentItemBinding>
    /**
     * Created in the setup*RecyclerView methods; their currentPage and totalPages fields are what
     * onScrolledToBottom reads and advances.
     */
    private var movieScrollListener: EndlessScrollListener? = null
    private var seriesScrollListener: EndlessScrollListener? = null
    /**
     * Kept in a field so the detach callback removes the same instance that was added.
     */
    private lateinit var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener

    override val layoutId: Int = R.layout.fragment_star_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Installs the view model's loading callback before any request is made by loadMovies or
        // loadSeries below.
        showLoadingState()
        // Both adapters are lateinit and must exist before the else branch below or any observed
        // response submits to them.
        setupMovieRecyclerView()
        setupSeriesRecyclerView()
        setupFollowButton()

        observeMovieData()
        observeSeriesData()

        observeFollowStatus()

        setupBackButton()
        setupScrollListeners()

        // With no tabs yet, it builds them and fetches page 0 of both lists; otherwise it reuses
        // the content already collected in the view model instead of refetching.
        if (binding.tabLayout.tabCount == SIZE_ZERO) {
            setupTabLayout()
            loadMovies(0)
            loadSeries(0)
        } else {
            // toList hands the adapter a new list rather than the view model's mutable list, which
            // addContents keeps appending to.
            seriesAdapter.submitList(viewModel.series.toList())
            movieAdapter.submitList(viewModel.movies.toList())
        }
    }

    private fun setupScrollListeners() {
        scrollChangedListener = ViewTreeObserver.OnScrollChangedListener { onScrolledToBottom() }
        // The view-tree listener fires on every scroll change; onScrolledToBottom then decides
        // from the scroll position whether to load.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
        binding.scrollView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {

            }

            override fun onViewDetachedFromWindow(view: View) {
                binding.scrollView.viewTreeObserver
                    .removeOnScrollChangedListener(scrollChangedListener)
            }
        })
        // With nested scrolling off, the grids move with the outer scroll view, so paging depends
        // on the outer view's scroll callback.
        ViewCompat.setNestedScrollingEnabled(binding.movieRecycler, false)
        ViewCompat.setNestedScrollingEnabled(binding.seriesRecycler, false)
    }

    private fun observeSeriesData() {
        with(viewModel) {
            // Errors are observed only here, so they reach onError once whether they came from a
            // movie or a series request.
            errorLiveData.observe(viewLifecycleOwner, ::onError)
            personSeries.observe(viewLifecycleOwner, ::onSeriesResponse)
        }
    }

    private fun observeMovieData() {
        with(viewModel) {
            personMovies.observe(viewLifecycleOwner, ::onMovieResponse)
        }
    }

    private fun observeFollowStatus() {
        with(viewModel) {
            followStatus.observe(viewLifecycleOwner, ::onFollowStatusChanged)
        }
    }

    /**
     * A null response is still passed to bindPerson, but only a non-null one updates paging and
     * the list.
     */
    private fun onSeriesResponse(response: GetPersonResponse?) {
        binding.bindPerson(response)
        if (response != null) {
            // totalPages must be non-null here or !! throws; it caps the page numbers
            // onScrolledToBottom will request.
            seriesScrollListener?.totalPages = response.totalPages!!
            addContents(response)
            seriesAdapter.submitList(viewModel.series.toList())
        }
    }

    private fun onMovieResponse(response: GetPersonResponse) {
        binding.bindPerson(response)
        // The follow state comes only from movie responses, and a null followStatus counts as not
        // following.
        setFollowing(response.followStatus ?: false)
        movieScrollListener?.totalPages = response.totalPages!!
        addContents(response)
        movieAdapter.submitList(viewModel.movies.toList())
    }

    private fun setupBackButton() {
        binding.backButton.setOnClickListener(::onBackClicked)
    }

    private fun setupTabLayout() {
        with(binding.tabLayout) {
            addTabs(this)
            // Each tab gets the custom view whose text1 is recolored by handleTabSelected and
            // handleTabUnselected.
            repeat(tabCount) {
                this.getTabAt(it)?.setCustomView(R.layout.layout_content_details_custom_tab)
            }
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    handleTabUnselected(tab)
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    handleTabSelected(tab)
                }

            })
        }
    }

    private fun toggleFollow() {
        // Uses the cached flag, so a click before any response or status update sends a follow
        // request.
        if (following) viewModel.unfollowContent(navArgs.personId) else viewModel.followContent(navArgs.personId)
    }

    // Loads the next page of the visible list once the scroll view reaches its end
    private fun onScrolledToBottom() {
        with(binding.scrollView) {
            // Distance from the visible bottom to the last child's bottom: with child bottom 2000,
            // height 800 and scrollY 1200 it is 0 and a page loads, but with scrollY 1199 it is 1
            // and nothing happens.
            val diff: Int = this.getChildAt(childCount - 1).bottom -
                    (height + scrollY)
            if (diff == 0) {
                // Child 0 is the movie grid, as set by handleTabSelected; any other child is
                // treated as series.
                if (binding.contentSwitcher.displayedChild == SIZE_ZERO) {
                    movieScrollListener?.let {
                        // Pages advance one at a time up to totalPages: with currentPage 2 and
                        // totalPages 3 it requests page 3, after which 3 < 3 fails and no more
                        // requests are made.
                        if (it.currentPage < it.totalPages) {
                            it.currentPage = it.currentPage + 1
                            it.onLoadMore(it.currentPage)
                        }
                    }
                } else {
                    seriesScrollListener?.let {
                        if (it.currentPage < it.totalPages) {
                            it.currentPage = it.currentPage + 1
                            it.onLoadMore(it.currentPage)
                        }
                    }
                }
            }
        }
    }

    private fun setupSeriesRecyclerView() {
        binding.seriesRecycler.apply {
            setNestedScrollingEnabled(false)
            val seriesLayoutManager = SeriesGridLayoutManager(requireActivity())
            // This listener is also registered on the recycler, so it and onScrolledToBottom share
            // the same currentPage and totalPages.
            seriesScrollListener = object : EndlessScrollListener() {
                override fun onLoadMore(current_page: Int) {
                    loadSeries(current_page)
                }
            }
            addOnScrollListener(seriesScrollListener as EndlessScrollListener)
            layoutManager = seriesLayoutManager
            // Items are bound through bindContentItem, and list diffs compare items only by
            // contentId.
            seriesAdapter = GenericListAdapter(
                appExecutors,
                activity,
                intArrayOf(R.layout.item_slider_child),
                { item: Content, _: Int, binder: BaseContentItemBinding -> binder.bindContentItem(item) },
                SeriesContentDiffCallback()
            )
            adapter = seriesAdapter
        }
    }

    private fun setupMovieRecyclerView() {
        binding.movieRecycler.apply {
            setNestedScrollingEnabled(false)
            val moviesLayoutManager = MovieGridLayoutManager(requireActivity())
            movieScrollListener = object : EndlessScrollListener() {
                override fun onLoadMore(current_page: Int) {
                    loadMovies(current_page)
                }
            }
            // The listener was just assigned above, so the !! cannot fail here.
            addOnScrollListener(movieScrollListener!!)
            layoutManager = moviesLayoutManager
            movieAdapter = GenericListAdapter(
                appExecutors,
                activity,
                intArrayOf(R.layout.item_slider_child),
                { item: Content, _: Int, binder: BaseContentItemBinding -> binder.bindContentItem(item) },
                MovieContentDiffCallback()
            )
            adapter = movieAdapter
        }
    }

    private fun onFollowStatusChanged(followed: Boolean) {
        // Shows a toast first, then updates the cached flag and icon to match the reported status.
        showToast(
            requireContext(),
            if (followed) getString(R.string.you_have_followed_star)
            else getString(R.string.you_have_unfollowed_star)
        )
        setFollowing(followed)
    }

    private fun onFollowClicked(view: View) {
        onActionClicked(view.id)
    }

    private fun setupFollowButton() {
        binding.followButton.setOnClickListener(::onFollowClicked)
    }

    private fun showLoadingState() {
        // The first action shows the loading view and disables the follow button; the second hides
        // it and re-enables the button.
        viewModel.callback = (ActionPair(
            {
                binding.loadingView.visibility = View.VISIBLE
                binding.followButton.isEnabled = false
            },
            {
                binding.loadingView.visibility = View.GONE
                binding.followButton.isEnabled = true
            })
        )
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onError(e: Throwable) {
        handleError(requireView(), e)
    }

    private fun onActionClicked(id: Int) {
        // Only the "USER" mode can follow, and only when the clicked id is iv_follow; any other
        // mode opens login instead.
        when (viewModel.getUserMode()) {
            "USER" -> when (id) {
                R.id.iv_follow -> toggleFollow()
            }
            else -> navigateToLogin()
        }
    }

    private fun BaseContentItemBinding.bindContentItem(item: Content) {
        // data-binding variable that holds the content item
        setVariable(3, item)
        imageUrl = item.portraitImage
        // Uses the same zoneID test as isSeriesContent.
        if (item.zoneID == 3) zoneView.visibility = View.VISIBLE
        itemContainer.setOnClickListener { onContentClicked(item, it) }
    }

    private fun onContentClicked(item: Content, view: View) {
        // The origin tag "ot_stars" is passed along, and the view model decides whether details
        // open as a dialog.
        navigateToContentDetails(
            item,
            originTag = "ot_stars",
            extraInfo = null,
            defaultAsDialog = viewModel.isBottomSheetEnabled()
        )
    }

    private fun navigateToLogin() {
        // Opens login with FROM_STARS as its second argument.
        navigateSafe(
            this,
            LoginDirections.showFragmentLogin(
                null,
                FROM_STARS
            )
        )
    }

    private fun addContents(response: GetPersonResponse?) {
        // Read once per response and applied to every item in it.
        val hasSubscription = viewModel.hasSubscription()
        response?.contents?.forEach {
            // A non-free item is shown at price 0 when the user has a subscription: with
            // hasSubscription true and isFree false, price becomes 0; free items keep their price.
            if (!it.isFree && hasSubscription) {
                it.price = SIZE_ZERO
            }
            // Items are routed by zoneID alone, so a movie response containing a zoneID 3 item
            // adds it to the series list.
            if (it.isSeriesContent()) {
                viewModel.series.add(it)
            } else {
                viewModel.movies.add(it)
            }
        }
    }

    private fun Content.isSeriesContent() = zoneID == 3


    private fun handleTabSelected(tab: TabLayout.Tab) {
        tab.customView?.let { view ->
            view.findViewById<TextView>(android.R.id.text1).let { textView ->
                textView?.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.colorPrimaryTextLight
                    )
                )
            }
        }
        // Compared with the tags assigned in addTabs: the movies tab shows child 0 and the series
        // tab shows child 1.
        if (tab.tag == TAB.MOVIES) {
            binding.contentSwitcher.displayedChild = SIZE_ZERO
        } else if (tab.tag == TAB.SERIES) {
            binding.contentSwitcher.displayedChild = 1
        }
    }

    private fun handleTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.let { view ->
            view.findViewById<TextView>(android.R.id.text1).let { textView ->
                textView?.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.colorSecondaryTextLight
                    )
                )
            }
        }
    }

    private fun addTabs(layout: TabLayout) {
        // The tag picks the displayed grid in handleTabSelected; the text is the visible title.
        val firstTab = binding.tabLayout.newTab().apply {
            tag = TAB.MOVIES
            text = TAB.MOVIE_TITLE
        }
        layout.addTab(firstTab)
        val secondTab = binding.tabLayout.newTab().apply {
            tag = TAB.SERIES
            text = TAB.SERIES_TITLE
        }
        layout.addTab(secondTab)
    }

    private object TAB {
        /**
         * These tag values serve only as identities compared in handleTabSelected.
         */
        const val MOVIES = "_TAB.MOVIES"
        const val SERIES = "_TAB.SERIES"

        const val MOVIE_TITLE = "فیلم\u200cها"
        const val SERIES_TITLE = "سریال"
    }

    private fun loadMovies(current_page: Int) {
        // Requests one page of this person's content; the constant arguments after the page are
        // passed through unchanged for every page.
        viewModel.getPersonMovie(
            navArgs.personId,
            current_page,
            "createdate",
            "desc",
            9
        )
    }

    private fun loadSeries(current_page: Int) {
        viewModel.getPersonSeries(
            navArgs.personId,
            current_page,
            "createdate",
            "desc",
            9
        )
    }

    /**
     * Keeps the field and the button icon in step, so toggleFollow acts on what the user sees.
     */
    private fun setFollowing(following: Boolean) {
        this.following = following
        binding.followButton.setImageResource(
            if (this.following) R.drawable.ic_follow_red else R.drawable.ic_follow_gishe
        )
    }

    /**
     * A three-column grid with isLayoutRTL forced true, so items are laid out right to left
     * regardless of the device locale.
     */
    private class MovieGridLayoutManager(activity: FragmentActivity?) : GridLayoutManager(
        activity, 3
    ) {
        override fun isLayoutRTL(): Boolean = true
    }

    /**
     * Both checks compare only contentId, so an item with the same id but a changed price or image
     * counts as unchanged and is not rebound.
     */
    private class MovieContentDiffCallback : DiffUtil.ItemCallback<Content>() {
        override fun areItemsTheSame(oldItem: Content, newItem: Content): Boolean = oldItem.contentId == newItem.contentId

        override fun areContentsTheSame(oldItem: Content, newItem: Content): Boolean = oldItem.contentId == newItem.contentId

    }

    private class SeriesContentDiffCallback : DiffUtil.ItemCallback<Content>() {
        override fun areItemsTheSame(oldItem: Content, newItem: Content): Boolean = oldItem.contentId == newItem.contentId

        override fun areContentsTheSame(oldItem: Content, newItem: Content): Boolean = oldItem.contentId == newItem.contentId
    }

    private class SeriesGridLayoutManager(activity: FragmentActivity?) : GridLayoutManager(
        activity, 3
    ) {
        override fun isLayoutRTL(): Boolean = true
    }

    companion object {
        /**
         * Used as the empty tab count, the movie grid's child index and the zeroed price.
         */
        private const val SIZE_ZERO = 0
        private const val FROM_STARS = 1
    }
}
