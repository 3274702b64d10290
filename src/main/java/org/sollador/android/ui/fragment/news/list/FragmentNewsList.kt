/*
 * Shows a paged news list in a RecyclerView and asks the view model for further pages as the user
 * scrolls. When the view is created, the view model receives progress callbacks, the adapter and
 * scroll listener are built, newsData is observed, and page 0 is requested. Each emission pairs a
 * page total with a page of news. New items are merged into the fragment's items list by
 * contentId, and the list is resubmitted to the adapter. Tapping a row navigates to that item's
 * details.
 */
package org.sollador.android.ui.fragment.news.list

import android.os.Bundle
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AppExecutors
import app.adapter.EndlessScrollListener
import app.adapter.navigateSafe
import app.content.ui.GenericListAdapter
import app.databinding.TitleBindingBase
import app.databinding.ToolbarListBinding
import newslist.NewsListHiltBase as BaseFragment
import app.navigation3.NewsNavDirections
import callback.ActionPair
import app.util.copyList as toNewList
import ir.elbevan.app.R
import org.sollador.android.model.response.content.Content

class FragmentNewsList : BaseFragment<ToolbarListBinding>() {

    override val layoutId = R.layout.fragment_news

    lateinit var appExecutors: AppExecutors

    val viewModel by viewModels<FragmentNewsListViewModel>()

    private var adapter: GenericListAdapter<Content, TitleBindingBase>? = null

    /**
     * Lives as long as the fragment instance, so pages gathered earlier survive view recreation.
     * The adapter only gets toNewList results, never this list itself.
     */
    private val items = arrayListOf<Content>()

    private var scrollListener: EndlessScrollListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindLoadingVisibility()

        setupAdapter()

        observeItems()

        bindProgressVisibility()

        // Only the first page is requested here. Later page numbers come from the scroll
        // listener's onLoadMore.
        viewModel.loadNextPage(0)
    }

    /**
     * Both this pair and the one in bindLoadingVisibility drive the same progress view. This one
     * hides it with INVISIBLE, which keeps its space in the layout, while the other uses GONE.
     */
    fun bindProgressVisibility() {
        viewModel.loadNewsList(ActionPair(
            { binding.progress.visibility = VISIBLE },
            { binding.progress.visibility = INVISIBLE }
        ))
    }

    fun setupAdapter() {
        scrollListener = object : EndlessScrollListener() {
            override fun onLoadMore(page: Int) {
                viewModel.loadNextPage(page)
            }

        }

        val recyclerView = binding.list

        // The !! cannot fail here because scrollListener was assigned just above.
        recyclerView.addOnScrollListener(scrollListener!!)

        adapter = GenericListAdapter(
            appExecutors = appExecutors,
            context = requireContext(),
            layout = intArrayOf(R.layout.item_news),
            onBindViewHolder = { item, _, itemBinding ->

                itemBinding.setTitle(item.portraitImage)

                itemBinding.textView.text = item.title

                itemBinding.root.setOnClickListener {

                    navigateSafe(NewsNavDirections.newsDetails(item))
                }
            }, diffCallback = object : DiffUtil.ItemCallback<Content>() {
                override fun areItemsTheSame(oldItem: Content, newItem: Content): Boolean {
                    return oldItem.contentId == newItem.contentId
                }

                // Only contentId is compared, so an item whose title or image changed under the
                // same id counts as unchanged and its row is not rebound.
                override fun areContentsTheSame(oldItem: Content, newItem: Content): Boolean {
                    return oldItem.contentId == newItem.contentId
                }

            }
        )

        recyclerView.adapter = adapter
    }

    fun observeItems() {
        // Shows the pages already held before the view model emits again, for example after the
        // view is recreated.
        adapter?.submitList(items.toNewList())
        viewModel.newsData.observe(viewLifecycleOwner) {
            // Pages accumulate in items, and a null page adds nothing but still resubmits the list
            // and updates the page total. Page 0 requested again for a new view adds only news
            // that items doesn't hold yet.
            items.addAll((it.second ?: emptyList()).filter { news -> items.none { it.contentId == news.contentId } })
            adapter?.submitList(items.toNewList())
            // The total from each emission caps how far the endless scroll listener keeps loading.
            scrollListener?.totalPages = it.first.toLong()
        }
    }


    fun bindLoadingVisibility() {
        viewModel.callback = (
            ActionPair(
                {
                    binding.progress.visibility = VISIBLE
                },
                { binding.progress.visibility = View.GONE }
            )
        )
    }
}
