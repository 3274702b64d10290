package feed

import app.ui.base.BaseFragment as BaseBindingFragment
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AppExecutors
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
import java.net.HttpURLConnection

class FeedFragment : BaseBindingFragment<PaginatedListBinding>() {

    lateinit var appExecutors: AppExecutors

    lateinit var adapter: GenericListAdapter<FeedItem, FeedItemBaseBinding>

    private var noMoreItems = false

    private val viewedContentIds = ArrayList<Int>()

    /**
     * Null or empty messages show nothing.
     */
    private fun showMessage(message: String?) {
        message?.takeIf { it.isNotEmpty() }?.let {
            hideFragmentKeyboard(this)
            binding.root.makeSnackbar(it, -1).show()
        }
    }

    /**
     * A null result is ignored. A null or empty list sets noMoreItems, which stops onStatusCode
     * and the scroll listener from asking for or saving further pages; any non-empty page clears
     * it again.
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
     * These handlers act on currentItem and currentPosition, the row last passed to bindItem. A
     * null flag stays null after the toggle.
     */
    private fun onFollowChanged(followed: Boolean?) {
        currentItem.followStatus = currentItem.followStatus?.not()
        items[currentPosition] = currentItem
        binding.rvContents.adapter?.notifyItemChanged(currentPosition)
    }

    private fun onDislikeChanged(response: LikeResponse) {
        currentItem.disliked = currentItem.disliked?.not()
        // The flag flips locally, but both counts come from the response.
        currentItem.likeCount = response.totalLike
        currentItem.dislikeCount = response.totalDisLike

        items[currentPosition] = currentItem
        binding.rvContents.adapter?.notifyItemChanged(currentPosition)
    }

    private fun onLikeChanged(response: LikeResponse) {
        currentItem.liked = currentItem.liked?.not()
        currentItem.likeCount = response.totalLike
        currentItem.dislikeCount = response.totalDisLike

        items[currentPosition] = currentItem
        binding.rvContents.adapter?.notifyItemChanged(currentPosition)
    }

    /**
     * On 200 with pages left, the collected ids are dropped and the next page is requested, so the
     * next save holds only rows viewed since.
     */
    private fun onStatusCode(statusCode: Int?) {
        if (statusCode == HttpURLConnection.HTTP_OK && !noMoreItems) {
            viewedContentIds.clear()
            loadFeed()
        }
    }

    private fun observeLikeEvents() {
        viewModel.dislikeEvent.observe(viewLifecycleOwner) { onDislikeChanged(it) }
        viewModel.likeEvent.observe(viewLifecycleOwner) { onLikeChanged(it) }
    }

    override fun setupObservers() {
        observeFeed()
        observeStatusCode()
        observeLikeEvents()
        observeMessages()
        observeFollowStatus()
    }

    override fun bindItem(item: FeedItem, position: Int, binder: FeedItemBaseBinding) {
        currentItem = item
        currentBinder = binder
        currentPosition = position
    }

    override fun setupRecyclerView() {
        binding.rvContents.layoutManager = LinearLayoutManager(context)
        binding.rvContents.disableChangeAnimations()
        setupScrollListener()

        val itemBinder: (FeedItem, Int, FeedItemBaseBinding) -> Unit =
            { item, position, binder ->
                // data binding variable id of the row's item
                binder.setVariable(5, item)
                setupItemViews(item, binder, -1)
                onItemBound(item, position, binder, binding.rvContents)
            }

        adapter =
            GenericListAdapter(
                appExecutors, context, intArrayOf(R.layout.item_feed),
                itemBinder, FeedItemDiffCallback(),
            )

        binding.rvContents.adapter = adapter
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        noMoreItems = false
        // Clearing the event before super sets up observers keeps a leftover 200 from reaching
        // onStatusCode when the observer attaches, which would reload at once.
        viewModel.statusCodeEvent.value = null
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStop() {
        // Viewed ids are saved each time the fragment stops, even if no page end was reached.
        saveViewedContent()
        super.onStop()
    }

    override fun loadIfEmpty() {
        if (items.isEmpty()) {
            loadFeed()
        }
    }

    override fun onPageHidden() {
    }

    private fun observeMessages() {
        viewModel.messageEvent.observe(viewLifecycleOwner) { showMessage(it) }
    }

    private fun observeFeed() {
        viewModel.feedResult.observe(viewLifecycleOwner) { handleFeedResult(it) }
    }

    private fun observeFollowStatus() {
        viewModel.followStatusEvent.observe(viewLifecycleOwner) { onFollowChanged(it) }
    }

    private fun observeStatusCode() {
        viewModel.statusCodeEvent.observe(viewLifecycleOwner) { onStatusCode(it) }
    }

    private fun loadFeed() {
        viewModel.loadFeed(pageId)
    }

    private fun saveViewedContent() {
        viewModel.saveViewedContent(pageId, viewedContentIds)
    }

    private fun setupScrollListener() {
        binding.rvContents.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    super.onScrolled(recyclerView, dx, dy)

                    val lastVisibleItemPos =
                        (binding.rvContents.layoutManager as LinearLayoutManager)
                            .findLastCompletelyVisibleItemPosition()

                    val firstVisibleItemPos =
                        (binding.rvContents.layoutManager as LinearLayoutManager)
                            .findFirstCompletelyVisibleItemPosition()

                    // send viewed contentIds
                    if (lastVisibleItemPos == items.size - 1 && !noMoreItems) {
                        saveViewedContent()
                    }

                    // add viewed contentIds
                    if (firstVisibleItemPos >= 0 && lastVisibleItemPos >= 0) {
                        for (i in firstVisibleItemPos..lastVisibleItemPos) {
                            // The contains check keeps each id once. A row with a null contentId
                            // throws here.
                            if (!viewedContentIds.contains(items[i].contentId)) {
                                viewedContentIds.add(items[i].contentId!!)
                            }
                        }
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

        loadingState = ActionPair(::showLoadingView, ::hideLoadingView)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_primary_feed_details

    /**
     * Both checks compare only contentId, so submitList never rebinds a row whose likes or follow
     * status changed. That is why those handlers call notifyItemChanged directly.
     */
    class FeedItemDiffCallback : DiffUtil.ItemCallback<FeedItem>() {
        override fun areItemsTheSame(
            oldItem: FeedItem,
            newItem: FeedItem,
        ): Boolean = oldItem.contentId == newItem.contentId

        override fun areContentsTheSame(
            oldItem: FeedItem,
            newItem: FeedItem,
        ): Boolean = oldItem.contentId == newItem.contentId
    }
}
