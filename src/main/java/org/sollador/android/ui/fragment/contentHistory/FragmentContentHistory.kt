/*
 * Shows a scrolling list of watched content that the view model loads page by page. onViewCreated
 * wires the list, the observers, the click handlers and the loading callback in that order, then
 * either starts a fresh load or shows the rows the view model already holds. Each page that
 * arrives through historyResponse is appended to viewModel.contents, and the whole list is then
 * resubmitted to a diffing adapter. Scrolling asks the view model for further pages, and an error
 * shows an empty state whose button starts the load again.
 */
package org.sollador.android.ui.fragment.contentHistory

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AppExecutors
import app.adapter.EndlessScrollListener
import app.adapter.navigateSafe
import app.adapter.navigateToContentDetails
import app.content.ui.GenericListAdapter
import app.databinding.ContentItemBinding7
import app.databinding.ToolbarListBinding5
import callback.ActionPair
import contenthistory.ContentHistoryHiltBase
import contenthistory.Preferences
import dagger.hilt.android.AndroidEntryPoint
import ir.elbevan.app.R
import javax.inject.Inject
import org.sollador.android.model.response.ContentHistoryResponse
import org.sollador.android.model.response.content.Content
import app.util.copyList

@AndroidEntryPoint
class FragmentContentHistory : ContentHistoryHiltBase<ToolbarListBinding5>() {
    private val viewModel: FragmentContentHistoryViewModel by viewModels()

    @Inject
    lateinit var appExecutors: AppExecutors

    /**
     * Read once, on the first call to onContentsLoaded, and kept for the fragment's life; while
     * true, every loaded item's price is forced to zero.
     */
    private val firstPage: Boolean by lazy {
        viewModel.hasSubscription()
    }

    private var adapter: GenericListAdapter<Content, ContentItemBinding7>? = null

    /**
     * Forwards the page number it computes to the view model; its page limit comes from each
     * response's totalPages, and reload resets it.
     */
    private val paginationListener: EndlessScrollListener = object : EndlessScrollListener() {
        override fun onLoadMore(page: Int) {
            viewModel.nextPage(page)
        }
    }

    override val layoutId: Int = R.layout.fragment_content_history

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeData()
        setClickListeners()
        setupLoadingState()
        // The view model's list outlives the view, so a recreated view shows the rows it already
        // has instead of fetching again.
        if (viewModel.contents.isEmpty()) {
            reload()
        } else adapter?.submitList(viewModel.contents.copyList())
    }


    /**
     * Clearing contents matters because onContentsLoaded only ever appends; without the clear, a
     * reload would add the fresh pages after the old rows.
     */
    private fun reload() {
        viewModel.getContentHistoryList()
        viewModel.nextPage(0)
        paginationListener.reset()
        viewModel.contents.clear()
    }

    private fun setClickListeners() {
        binding.backIcon.setOnClickListener { findNavController().popBackStack() }
        binding.emptyState.button.setOnClickListener { reload() }
        binding.logo.setOnClickListener {
            navigateSafe(Preferences.actionToHome())
        }
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.addOnScrollListener(paginationListener)
        binding.recyclerView.layoutManager = layoutManager
        adapter = GenericListAdapter(
            appExecutors,
            activity,
            intArrayOf(R.layout.item_content_history),
            onBindViewHolder = { it, didPosition, binder ->
                if ((didPosition + 1) % 2 == 0) {
                    // (position + 1) is even only for odd positions, so rows 1, 3, 5 get the dark
                    // colour and rows 0, 2, 4 the primary colour.
                    binder.root.setBackgroundResource(R.color.colorSecondaryDark)
                } else {
                    binder.root.setBackgroundResource(R.color.colorPrimary)
                }
                binder.setVariable(3, it)
                binder.bindClickListeners(it)
                // Watched progress, only when the duration is known and non-zero
                if (it.duration != null) {
                    if (it.duration != 0 && it.endSeconds != null) {
                        // Integer division truncates: endSeconds 3000 and duration 60 give 3000 /
                        // 10 = 300, then 300 / 60 = 5, so the bar shows 5.
                        val percentage = it.endSeconds!!.toLong() / 10 / it.duration!!
                        binder.progressBar.progress = percentage.toInt()
                    }
                }
            },
            diffCallback = ContentDiffCallback()
        )
        binding.recyclerView.adapter = adapter
    }

    /**
     * Items are matched by contentId, and a change in watch position or duration rebinds the row.
     */
    private class ContentDiffCallback : DiffUtil.ItemCallback<Content>() {
        override fun areItemsTheSame(oldItem: Content, newItem: Content): Boolean {
            return oldItem.contentId == newItem.contentId
        }

        override fun areContentsTheSame(oldItem: Content, newItem: Content): Boolean {
            return oldItem.contentId == newItem.contentId &&
                oldItem.endSeconds == newItem.endSeconds &&
                oldItem.duration == newItem.duration
        }
    }

    /**
     * The error value is not read; any failure ends loading through the view model's callback and
     * reveals the empty state with its retry button.
     */
    override fun handleError(view: View, error: Throwable) {
        viewModel.callback?.onFinish()
        binding.emptyState.root.visibility = View.VISIBLE
    }

    private fun setupLoadingState() {
        // The first action hides the empty state and shows the spinner, and the second hides the
        // spinner. handleError calls onFinish on this same callback.
        viewModel.callback = (
            ActionPair(
                {
                    binding.emptyState.root.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                },
                {
                    binding.progressBar.visibility = View.GONE
                }
            )
        )
    }

    private fun observeData() {
        viewModel.errorLiveData.observe(viewLifecycleOwner, ::onErrorReceived)
        viewModel.historyResponse.observe(viewLifecycleOwner, ::onContentsLoaded)
    }

    private fun onErrorReceived(error: Throwable) {
        handleError(requireView(), error)
    }

    /**
     * A null contentList adds nothing, but the list is still resubmitted and totalPages is still
     * read.
     */
    private fun onContentsLoaded(response: ContentHistoryResponse) {
        if (firstPage) {
            response.contentList?.forEach {
                if (it.price == null || it.price != 0)
                    it.price = 0
                viewModel.contents.add(it)
            }
        } else viewModel.contents.addAll((response.contentList ?: emptyList()).toList())
        adapter?.also { adapter ->
            val newContentList = viewModel.contents.copyList()
            adapter.submitList(newContentList)
        }
        // Throws if the response has no totalPages.
        paginationListener.totalPages = response.totalPages!!
    }

    private fun ContentItemBinding7.bindClickListeners(model: Content) {
        rootLayout.setOnClickListener {
            navigateToContentDetails(model, originTag = "ot_history", extraInfo = null, defaultAsDialog = viewModel.isBottomSheetEnabled())
        }
        // This opens the same details as a tap, with openDialog set; returning true consumes the
        // long press so no click fires after it.
        rootLayout.setOnLongClickListener {
            navigateToContentDetails(model, openDialog = true, originTag = "ot_history", extraInfo = null, defaultAsDialog = viewModel.isBottomSheetEnabled())
            return@setOnLongClickListener true
        }
    }
}
