/*
 * Loads followed contents page by page through the view model and shows them in a list whose rows
 * open the content's details when tapped. onViewCreated sets up the back button, the observer and
 * the list before starting the load. Each page that reaches the observer is appended to the view
 * model's shared list, and a copy of that list goes to the adapter. Scrolling near the end asks
 * for the next page.
 */
package org.sollador.android.ui.fragment.feed

import app.content.ui.GenericListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.feed.hilt.HiltFeedNotificationFragmentBase
import callback.ActionPair
import app.databinding.FollowedContentItemBinding
import app.databinding.ToolbarListBinding
import ir.elbevan.app.R
import javax.inject.Inject
import org.sollador.android.model.response.content.Content
import org.sollador.android.model.response.feed.FollowedContent
import org.sollador.android.ui.activity.main.ActivityMain
import app.adapter.AppExecutors
import app.adapter.EndlessScrollListener
import app.adapter.navigateToContentDetails
import app.adapter.setVisibilityState

class FragmentFeedNotification : HiltFeedNotificationFragmentBase<ToolbarListBinding>() {

    val viewModel: FragmentFeedNotificationViewModel by viewModels()

    @Inject
    lateinit var appExecutors: AppExecutors
    /**
     * Set in setupRecyclerView; the observer writes totalPages into it, so that setup must finish
     * before the first response arrives.
     */
    lateinit var endScrollListener: EndlessScrollListener

    override val layoutId: Int = R.layout.fragment_feed_notification

    lateinit var adapter: GenericListAdapter<FollowedContent, FollowedContentItemBinding>

    // The response already held when the view was created; the observer skips it on redelivery.
    private var staleResponse: Any? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackButton()
        observeViewModel()
        setupRecyclerView()
        bindLoadingState()
    }

    fun bindLoadingState() {
        // The two callbacks show the progress bar while the fetch runs and hide it afterwards.
        viewModel.getFollowedContent(
            ActionPair(
                { binding.progress.visibility = View.VISIBLE },
                { binding.progress.visibility = View.GONE }
            )
        )
        // Storing the value held now, before clearing the list, lets the observer skip a page that
        // LiveData delivers again, so it is not appended twice to the emptied list.
        staleResponse = viewModel.followedContentResponse.value
        viewModel.followedContents.clear()
        // Restarts paging from page 0 after the list has been cleared.
        viewModel.nextPage(0)
    }

    fun openContent(content: FollowedContent) {
        navigateToContentDetails(Content(content.contentId), originTag = "ot_feed", extraInfo = null, defaultAsDialog = viewModel.isBottomSheetEnabled())
    }


    fun setupRecyclerView() {
        binding.list.layoutManager = LinearLayoutManager(requireActivity())
        endScrollListener = object : EndlessScrollListener() {
            override fun onLoadMore(page: Int) {
                viewModel.nextPage(page)
            }

        }
        binding.list.addOnScrollListener(endScrollListener)
        adapter = GenericListAdapter(
            appExecutors,
            requireActivity(),
            intArrayOf(R.layout.item_feed_notification),
            { item, _, binder ->
                binder.setVariable(3, item)
                binder.txtDesc.text = item.contentTitle
                // Comparing with true treats a null isNew as not new, which hides the badge.
                binder.ivBadge.setVisibilityState(item.isNew == true)
                binder.txtTitle.text = item.updateReasonTitle
                binder.root.setOnClickListener { view -> openContent(item) }
            },
            FollowedContentDiffCallback()
        )
        binding.list.adapter = adapter
    }

    fun setupBackButton() = binding.logo.setOnClickListener { findNavController().popBackStack() }

    fun observeViewModel() = viewModel.followedContentResponse.observe(viewLifecycleOwner) { response ->
        if (response === staleResponse) return@observe
        // A response without followedContents is skipped entirely, and the notification flag stays
        // set.
        response.followedContents?.let {
            // A null totalPages counts as 0, so the title and action views are shown and the
            // scroll listener gets 0 total pages.
            val totalPageLoad = response.totalPages ?: 0

            if(totalPageLoad == 0){
                binding.title.visibility = View.VISIBLE
                binding.action.visibility = View.VISIBLE
            }
            endScrollListener.totalPages = totalPageLoad.toLong()
            viewModel.followedContents.addAll(it)
            // A fresh copy is submitted, so the diff compares two separate list instances.
            adapter.submitList(viewModel.followedContents.toMutableList())

            // Clears the follow-notification flag once a page is shown; the cast needs the host
            // activity to be ActivityMain.
            viewModel.dataManager.preferencesManager.putBoolean(R.string.has_content_follow_notification, false)
            (requireActivity() as ActivityMain).updateNotificationBadge()
        }
    }
}
