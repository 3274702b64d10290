/*
 * Shows a paged feed list and records which entries the user has fully seen. Feed pages arrive
 * through feedLiveData and are appended to items, and noMoreItems is set once a page comes back
 * empty or null. As rows scroll fully into view, their content ids are collected. Reaching the
 * last loaded row sends those ids, and a success status in reply to that send triggers the next
 * page request. Like, dislike and follow events change the row recorded by bindItem, then redraw
 * that position.
 */
package app.feed

import feed.BaseBindingFragment
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.disableChangeAnimations
import app.adapter.hideFragmentKeyboard
import app.databinding.FeedItemBaseBinding
import app.databinding.PaginatedListBinding
import ir.elbevan.app.R
import app.content.ui.GenericListAdapter
import callback.ActionPair
import app.logging.Logger
import org.sollador.android.model.response.LikeResponse
import org.sollador.android.model.response.feed.FeedItem
import app.util.makeSnackbar

class FeedFragment : BaseBindingFragment<PaginatedListBinding>() {

    lateinit var adapter: GenericListAdapter<FeedItem, FeedItemBaseBinding>

    /**
     * Set when a page comes back empty or null. It stops both the send at the list's end and the
     * page request that follows a successful send.
     */
    private var noMoreItems = false

    /**
     * Each content id appears at most once, because the scroll listener checks for it before
     * adding.
     */
    private val viewedContentIds = ArrayList<Int>()

    private fun showMessage(message: String?) {
        message?.takeIf { it.isNotEmpty() }?.let {
            hideFragmentKeyboard()
            makeSnackbar(binding.root, it, -1).show()
        }
    }

    /**
     * Only the second element of the pair is read. A non-empty page is appended to items, and a
     * new copy of the whole list is submitted to the adapter.
     */
    private fun handleFeedResult(result: Pair<*, *>?) {
        result ?: return

        (result.second as List<FeedItem>?)?.let {
            if (it.isEmpty()) {
                noMoreItems = true
            } else {
                noMoreItems = false
                items.addAll(it.toList())
                adapter.submitList(items.toMutableList())
            }
        } ?: run {
            noMoreItems = true
        }
    }

    /**
     * The flag is inverted rather than set from the event value, and a null followStatus stays
     * null.
     */
    private fun onFollowChanged(followed: Boolean?) {
        currentItem.followStatus = currentItem.followStatus?.not()
        items[currentPosition] = currentItem
        binding.recyclerView.adapter?.notifyItemChanged(currentPosition)
    }

    /**
     * The flag is inverted, while both counts are copied from the server reply so that they match
     * its totals.
     */
    private fun onDislikeChanged(response: LikeResponse) {
        currentItem.disliked = currentItem.disliked?.not()
        currentItem.likeCount = response.totalLike
        currentItem.dislikeCount = response.totalDisLike

        items[currentPosition] = currentItem
        binding.recyclerView.adapter?.notifyItemChanged(currentPosition)
    }

    private fun onLikeChanged(response: LikeResponse) {
        currentItem.liked = currentItem.liked?.not()
        currentItem.likeCount = response.totalLike
        currentItem.dislikeCount = response.totalDisLike

        items[currentPosition] = currentItem
        binding.recyclerView.adapter?.notifyItemChanged(currentPosition)
    }

    /**
     * On success with pages left, the collected ids are dropped and the next page is requested, so
     * the next save holds only rows viewed since. The event carries the reply's envelope status,
     * whose success value is 1, not HTTP 200.
     */
    private fun onStatusCode(statusCode: Int?) {
        if (statusCode == 1 && !noMoreItems) {
            viewedContentIds.clear()
            loadFeed()
        }
    }

    private fun observeLikeEvents() {
        viewModel.getDisLikeContentEvent().observe(viewLifecycleOwner) { onDislikeChanged(it!!) }
        viewModel.getLikeContentEvent().observe(viewLifecycleOwner) { onLikeChanged(it!!) }
    }

    /**
     * Each observer uses viewLifecycleOwner, so it stops receiving events once the view is
     * destroyed.
     */
    override fun bindViewModel() {
        observeFeed()
        observeStatusCode()
        observeLikeEvents()
        observeMessages()
        observeFollowStatus()
    }

    /**
     * Records the row that the like, dislike and follow handlers later change and redraw.
     */
    override fun bindItem(item: FeedItem, position: Int, binder: FeedItemBaseBinding) {
        currentItem = item
        currentBinder = binder
        currentPosition = position
    }

    override fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.disableChangeAnimations()
        setupScrollListener()

        val itemBinder: (FeedItem, Int, FeedItemBaseBinding) -> Unit =
            { item, position, binder ->
                // data binding variable id of the row's item
                binder.setVariable(5, item)
                setupItemViews(item, binder, -1)
                onItemBound(item, position, binder, binding.recyclerView)
            }

        adapter =
            GenericListAdapter(
                appExecutors, context, intArrayOf(R.layout.item_feed),
                itemBinder, FeedItemDiffCallback(),
            )

        binding.recyclerView.adapter = adapter
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clearing the status first matters because LiveData hands its latest value to an observer
        // when it attaches. An old status of 1 would otherwise start a page load at once.
        noMoreItems = false
        viewModel.viewedLiveData.value = null
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStop() {
        // The reply to this send also reaches onStatusCode, so a success there can request another
        // page.
        saveViewedContent()
        super.onStop()
    }

    /**
     * A feed that already holds rows is not fetched again.
     */
    override fun loadIfEmpty() {
        if (items.isEmpty()) {
            loadFeed()
        }
    }

    override fun readArguments() {
    }

    private fun observeMessages() {
        viewModel.getContentTitleLiveData().observe(viewLifecycleOwner) { showMessage(it) }
    }

    private fun observeFeed() {
        viewModel.feedLiveData.observe(viewLifecycleOwner) { handleFeedResult(it) }
    }

    private fun observeFollowStatus() {
        viewModel.hiddenFlag().observe(viewLifecycleOwner) { onFollowChanged(it) }
    }

    private fun observeStatusCode() {
        viewModel.viewedLiveData.observe(viewLifecycleOwner) { onStatusCode(it) }
    }

    private fun loadFeed() {
        viewModel.getFeedList(loadingState)
    }

    private fun saveViewedContent() {
        viewModel.sendViewedFeedList(loadingState, viewedContentIds)
    }

    private fun setupScrollListener() {
        binding.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    super.onScrolled(recyclerView, dx, dy)

                    val lastVisibleItemPos =
                        (binding.recyclerView.layoutManager as LinearLayoutManager)
                            .findLastCompletelyVisibleItemPosition()

                    val firstVisibleItemPos =
                        (binding.recyclerView.layoutManager as LinearLayoutManager)
                            .findFirstCompletelyVisibleItemPosition()

                    // add viewed contentIds
                    if (firstVisibleItemPos >= 0 && lastVisibleItemPos >= 0) {
                        // For example, with rows 3 to 5 fully visible, the content ids of items 3,
                        // 4 and 5 are added if they are not already held. A position of -1 means
                        // no row is fully visible, and the check above skips that case.
                        for (i in firstVisibleItemPos..lastVisibleItemPos) {
                            if (!viewedContentIds.contains(items[i].contentId)) {
                                viewedContentIds.add(items[i].contentId!!)
                            }
                        }
                    }

                    // send viewed contentIds, the last rows among them (the next page leaves them out)
                    if (viewedContentIds.isNotEmpty() && lastVisibleItemPos == items.size - 1 && !noMoreItems) {
                        saveViewedContent()
                    }

                    Logger.d(viewedContentIds.toString())
                }
            },
        )
    }

    override fun bindLoadingState() {
        fun showLoadingView() {
            binding.progressBar.visibility = View.VISIBLE
        }

        fun hideLoadingView() {
            binding.progressBar.visibility = View.GONE
        }

        // Every view model request receives this pair, so the progress bar follows each request's
        // loading state.
        loadingState = ActionPair(::showLoadingView, ::hideLoadingView)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_primary_feed_details

    class FeedItemDiffCallback : DiffUtil.ItemCallback<FeedItem>() {
        override fun areItemsTheSame(
            oldItem: FeedItem,
            newItem: FeedItem,
        ): Boolean = oldItem.contentId == newItem.contentId

        /**
         * Contents count as equal whenever the ids match. A changed like or follow state therefore
         * reaches the screen through the explicit notifyItemChanged calls above, not through list
         * diffing.
         */
        override fun areContentsTheSame(
            oldItem: FeedItem,
            newItem: FeedItem,
        ): Boolean = oldItem.contentId == newItem.contentId
    }
}
