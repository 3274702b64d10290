/*
 * Shows feed items for one tag or tab in a RecyclerView, driven by LiveData from the view model.
 * The tag id and tab type come from the arguments bundle via readArguments, and loadIfEmpty uses
 * them to request either special content or tagged content starting at page 0. Each loaded page is
 * appended to items, and a copy of items is submitted to the adapter. Like, dislike and follow
 * events change the item last recorded by bindItem and redraw only that row.
 */
package app.feed.tagged

import taggedfeed.TaggedFeedDetailsHiltBase as BaseBindingFragment
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.EndlessScrollListener
import app.adapter.disableChangeAnimations
import app.adapter.hideFragmentKeyboard
import app.content.ui.GenericListAdapter
import app.databinding.FeedItemBaseBinding
import app.databinding.ProgressListBinding2
import callback.ActionPair
import app.util.makeSnackbar
import ir.elbevan.app.R
import org.sollador.android.model.PagesTagList
import org.sollador.android.model.response.LikeResponse
import org.sollador.android.model.response.feed.FeedItem
import org.sollador.android.model.response.feed.FeedListResponse
import org.sollador.android.ui.fragment.feed.feedDetails.tagged.FragmentTaggedFeedDetailsViewModel

class TaggedFeedDetailsFragment() : BaseBindingFragment<ProgressListBinding2>() {
    companion object {

        const val EXTRA_TAG_ID = "EXTRA.TAG_ID"
        const val EXTRA_TAB_TYPE = "EXTRA.TAB_TYPE"
    }

    /**
     * Stores both values under the keys that readArguments reads back.
     */
    fun newInstance(tagId: Int, tabType: Int) = TaggedFeedDetailsFragment().apply {
        arguments = Bundle().apply {
            putInt(EXTRA_TAG_ID, tagId)
            putInt(EXTRA_TAB_TYPE, tabType)
        }
    }

    lateinit var adapter: GenericListAdapter<FeedItem, FeedItemBaseBinding>
    override val viewModel by viewModels<FragmentTaggedFeedDetailsViewModel>()

    /**
     * Stays null unless the tab type is TAB_TYPE_OTHER, so the safe calls on it do nothing for the
     * other tabs.
     */
    private var scrollListener: EndlessScrollListener? = null
    override fun bindViewModel() {
        observeFeedList()
        observeLikes()
        observeMessages()
        observeFollow()
    }

    /**
     * The like, dislike and follow handlers change whatever item, binding and position were
     * recorded here most recently.
     */
    override fun bindItem(feed: FeedItem, position: Int, binding: FeedItemBaseBinding) {
        currentItem = feed
        currentBinder = binding
        currentPosition = position
    }

    override fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.apply {
            disableChangeAnimations()
            // Only this tab type pages on scroll: when the list nears its end, onLoadMore passes
            // the next page number to viewModel.nextPage.
            if (tabType == PagesTagList.EnumPagesTabType.TAB_TYPE_OTHER.tabType) {
                scrollListener = object : EndlessScrollListener() {
                    override fun onLoadMore(nextPage: Int) {
                        viewModel.nextPage(nextPage)
                    }
                }
                addOnScrollListener(scrollListener!!)
            }
            this@TaggedFeedDetailsFragment.adapter = GenericListAdapter(
                    appExecutors,
                    this@TaggedFeedDetailsFragment.context,
                    intArrayOf(R.layout.item_feed),
                    { feedItem, position, itemBinding ->
                        // binds the feed item to the row layout
                        itemBinding.setVariable(5, feedItem)
                        setupItemViews(feedItem, itemBinding, tabType!!)
                        onItemBound(feedItem, position, itemBinding, binding.recyclerView)
                    },
                    FeedItemDiffCallback(),
            )
            this.adapter = this@TaggedFeedDetailsFragment.adapter
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // LiveData replays its latest value to a new observer, so clearing it first keeps a page
        // held from an earlier view from being appended to items a second time; onFeedListLoaded
        // ignores null.
        viewModel.feedList.value = null
        bindViewModel()
        // The observers are registered before the base class's onViewCreated runs.
        super.onViewCreated(view, savedInstanceState)
    }


    private fun observeMessages() {
        viewModel.getContentTitleLiveData().observe(viewLifecycleOwner, { message ->
            message?.takeIf { it.isNotEmpty() }?.let {
                hideFragmentKeyboard()
                makeSnackbar(binding.root, it, -1).show()
            }
        })
    }

    private fun observeFeedList() {
        viewModel.feedList.observe(viewLifecycleOwner, { response ->
            onFeedListLoaded(response)
        })
    }

    private fun observeFollow() {
        viewModel.hiddenFlag().observe(viewLifecycleOwner, { response ->
            onFollowStatusChanged(response)
        })
    }

    private fun observeLikes() {
        viewModel.getDisLikeContentEvent().observe(viewLifecycleOwner, { response ->
            onDislikeChanged(response!!)
        })
        viewModel.getLikeContentEvent().observe(viewLifecycleOwner, { response ->
            onLikeChanged(response!!)
        })
    }

    private fun onLikeChanged(response: LikeResponse) {
        // Flips the local flag (true becomes false, and null stays null) but takes both counts
        // from the response, so totals come from the response and are not computed here.
        currentItem.liked = currentItem.liked?.not()
        currentItem.likeCount = response.totalLike
        currentItem.dislikeCount = response.totalDisLike
        items[currentPosition] = currentItem
        binding.recyclerView.adapter?.notifyItemChanged(currentPosition)
    }

    private fun onDislikeChanged(response: LikeResponse) {
        currentItem.disliked = currentItem.disliked?.not()
        currentItem.likeCount = response.totalLike
        currentItem.dislikeCount = response.totalDisLike
        items[currentPosition] = currentItem
        binding.recyclerView.adapter?.notifyItemChanged(currentPosition)
    }

    private fun onFollowStatusChanged(response: Boolean?) {
        // The Boolean in the response is not read; the stored follow status is simply toggled.
        currentItem.followStatus = currentItem.followStatus?.not()
        items[currentPosition] = currentItem
        binding.recyclerView.adapter?.notifyItemChanged(currentPosition)
    }

    private fun onFeedListLoaded(feeds: FeedListResponse?) {
        feeds?.let { listResponse ->
            listResponse.feedList?.let { list ->
                scrollListener?.totalPages = listResponse.totalPages ?: 0L
                items.addAll(list.toList())
                // A new copy is submitted so the adapter gets a different list instance from
                // items, which keeps being appended to.
                adapter.submitList(items.toMutableList())

            }
        }
    }

    override fun bindLoadingState() {
        loadingState = (ActionPair({
            binding.progressBar.visibility = View.VISIBLE
        }, {
            binding.progressBar.visibility = View.GONE
        }))
    }

    /**
     * Both checks compare only contentId, so a changed like count or status does not count as a
     * content change; such rows are redrawn through notifyItemChanged instead.
     */
    class FeedItemDiffCallback : DiffUtil.ItemCallback<FeedItem>() {
        override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
            return oldItem.contentId == newItem.contentId
        }

        override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
            return oldItem.contentId == newItem.contentId
        }
    }


    override fun getLayoutResId(): Int = R.layout.fragment_tagged_feed_details

    override fun readArguments() {
        arguments?.let {
            tagId = it.getInt(EXTRA_TAG_ID)
            tabType = it.getInt(EXTRA_TAB_TYPE)
        }
    }

    override fun loadIfEmpty() {
        // The special-content tab requests again every time, while the other tabs request only
        // while items is empty, so existing rows are not loaded twice.
        if (tabType == PagesTagList.EnumPagesTabType.TAB_TYPE_USER_SPECIAL_CONTENT.tabType) {
            requestSpecialContent()
        } else {
            if (items.isEmpty()) {
                requestFeed()
            }
        }
    }

    private fun requestSpecialContent() {
        viewModel.getUserSpecialContent(loadingState)
    }

    private fun requestFeed() {
        // Starts the tagged request and then asks for page 0, the first page; later pages come
        // from the scroll listener.
        viewModel.getTaggedContent(loadingState, tagId)
        viewModel.nextPage(0)
    }

    /**
     * Stays -1 until readArguments replaces it with the argument value, which defaults to 0 when
     * the key is missing.
     */
    private var tabType: Int? = -1

    private var tagId: Int? = -1
}
