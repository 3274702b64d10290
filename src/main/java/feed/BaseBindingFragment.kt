package feed

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FeedItemBaseBinding
import callback.ApiCallback
import org.sollador.android.model.response.feed.FeedItem

/**
 * Base of the feed pages (app.feed.FeedFragment, TaggedFeedDetailsFragment). The row logic lives in
 * FeedFragment; a page supplies its list, loading callback and layout through the hooks below.
 * FeedFragment.onViewCreated runs readArguments, setupRecyclerView, bindLoadingState and
 * loadIfEmpty for a page's first view, and bindViewModel for every view.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : PrimaryFeedDetailsFragment<T>() {

    /** The page's rows; the same list FeedFragment updates. */
    val items: ArrayList<FeedItem>
        get() = feedItems

    /** The row last passed to bindItem; FeedFragment reads it as selectedFeed. */
    var currentItem: FeedItem
        get() = selectedFeed
        set(value) {
            selectedFeed = value
        }

    var currentBinder: FeedItemBaseBinding
        get() = binder
        set(value) {
            binder = value
        }

    var currentPosition: Int = -1

    /** Shows and hides the page's progress while a page of the feed loads. */
    var loadingState: ApiCallback? = null

    abstract fun bindItem(item: FeedItem, position: Int, binder: FeedItemBaseBinding)

    abstract fun readArguments()

    abstract fun setupRecyclerView()

    abstract fun bindLoadingState()

    abstract fun loadIfEmpty()

    abstract fun getLayoutResId(): Int

    override val layoutId: Int
        get() = getLayoutResId()

    fun setupItemViews(item: FeedItem, binder: FeedItemBaseBinding, tabType: Int) =
        bindFeedItem(item, binder, tabType)

    fun onItemBound(item: FeedItem, position: Int, binder: FeedItemBaseBinding, recyclerView: RecyclerView) =
        bindItemClicks(item, position, binder, recyclerView)

    override fun updateItemState(item: FeedItem, position: Int, binder: FeedItemBaseBinding) =
        bindItem(item, position, binder)

    override fun setupAdapter() = readArguments()

    override fun setupViews() = setupRecyclerView()

    override fun setupObservers() = bindLoadingState()

    override fun loadData() = loadIfEmpty()
}
