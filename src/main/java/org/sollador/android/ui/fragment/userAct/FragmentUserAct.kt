/*
 * Shows a user's comments and activity history in two paged lists and switches between them with a
 * two-tab TabLayout driving a view flipper. onViewCreated builds both lists, whose scroll
 * listeners ask the view model for further pages. It then starts the first request for each list
 * and observes the view model's LiveData. Responses come back through onCommentsResponse and
 * onHistoryResponse, which read the matching scroll listener's currentPage to decide whether to
 * replace or append. Errors from the view model are routed to handleError.
 */
package org.sollador.android.ui.fragment.userAct

import app.content.ui.GenericListAdapter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.useract.hilt.HiltUserActFragmentBase
import com.google.android.material.tabs.TabLayout
import callback.ActionPair
import app.databinding.CommentItemBinding
import app.databinding.HistoryItemBinding
import app.databinding.HomeBaseBinding
import app.util.copyList as toNewList
import glide.GlideHelper
import ir.elbevan.app.R
import org.sollador.android.model.response.Comments
import org.sollador.android.model.response.History
import org.sollador.android.model.response.UserActCommentsResponse
import org.sollador.android.model.response.UserActResponse
import app.recycler.binding.BindingAdapter2
import app.adapter.AppExecutors
import app.adapter.EndlessScrollListener

class FragmentUserAct : HiltUserActFragmentBase<HomeBaseBinding>() {

    private val viewModel: FragmentUserActViewModel by viewModels()
    /**
     * Must be assigned before onViewCreated, because setupHistoryList passes it straight to the
     * history adapter and reading an unassigned lateinit throws.
     */
    lateinit var appExecutors: AppExecutors
    private var commentsScrollListener: EndlessScrollListener? = null
    private var historyScrollListener: EndlessScrollListener? = null
    /**
     * BindingAdapter2 gets this same list, so every change here must be followed by a notify call
     * on the comments RecyclerView.
     */
    private val comments = ArrayList<Comments>()
    /**
     * Built up here and then handed to the history adapter only as a copy through submitList.
     */
    private val histories = ArrayList<History>()
    private var historyAdapter: GenericListAdapter<History, HistoryItemBinding>? = null
    /**
     * Lazy, so binding is read only on first use; the first comments request and every later
     * comments page share this one progress toggle.
     */
    private val commentsProgress by lazy {
        ActionPair(
                start = { binding.tabHeader.progressBar.visibility = View.VISIBLE },
                end = { binding.tabHeader.progressBar.visibility = View.GONE }
        )
    }


    override val layoutId: Int get() {
        return R.layout.fragment_user_act
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lists are set up before any request, so the scroll listeners exist when the first
        // responses check currentPage.
        setupCommentsList()
        setupHistoryList()
        setupTabs()

        viewModel.getUserActs(ActionPair(
                start = { binding.searchBar.progress.visibility = View.VISIBLE },
                end = { binding.searchBar.progress.visibility = View.GONE }
        ))
        viewModel.getUserComments(commentsProgress)

        binding.logoImage.setOnClickListener(::navigateBack)

        // Errors from both requests arrive here and are passed to handleError with the root view.
        viewModel.errorLiveData.observe(viewLifecycleOwner, { showError(it) })

    }

    /**
     * create adapters and observe states
     * */
    private fun setupHistoryList() {
        // The fragment instance can outlive its view, so data kept from an earlier view is dropped
        // before the new adapter is built.
        histories.clear()
        val layoutManager = LinearLayoutManager(requireActivity())
        historyScrollListener = object : EndlessScrollListener() {
            override fun onLoadMore(currentPage: Int) {
                // The page number goes to the view model as an argument, whereas the comments list
                // sets viewModel.page first.
                viewModel.nextActsPage(currentPage)
            }
        }
        binding.searchBar.list.addOnScrollListener(historyScrollListener!!)
        binding.searchBar.list.isNestedScrollingEnabled = false
        binding.searchBar.list.layoutManager = layoutManager

        // Rows are diffed with HistoryDiffCallback instead of being refreshed with notify calls.
        historyAdapter = GenericListAdapter(
                appExecutors,
                context = context,
                layout = intArrayOf(R.layout.item_user_act),
                onBindViewHolder = { content, _, binding ->
                    // 30 is the data binding id of the item variable
                    binding.setVariable(30, content)
                    when (content.typeId?.toInt()) {
                        // typeId values 0 to 4 each pick an icon. Null or any other value clears
                        // imageView.
                        0 -> context?.let {
                            GlideHelper.getRequestManager(it)
                                    .load(R.drawable.exo_icon_play)
                                    .into(binding.imageView)
                        }
                        1 -> context?.let {
                            GlideHelper.getRequestManager(it)
                                    .load(R.drawable.ic_like)
                                    .into(binding.imageView)
                        }
                        2 -> context?.let {
                            GlideHelper.getRequestManager(it)
                                    .load(R.drawable.ic_dislike)
                                    .into(binding.imageView)
                        }
                        3 -> context?.let {
                            GlideHelper.getRequestManager(it)
                                    .load(R.drawable.ic_comment)
                                    .into(binding.imageView)
                        }
                        4 -> context?.let {
                            GlideHelper.getRequestManager(it)
                                    .load(R.drawable.ic_gift_new)
                                    .into(binding.imageView)
                        }
                        else -> {
                            context?.let { GlideHelper.getRequestManager(it).clear(binding.imageView) }
                            binding.imageView.setImageDrawable(null)
                        }
                    }
                },
                diffCallback = HistoryDiffCallback()
        )
        binding.searchBar.list.adapter = historyAdapter
        viewModel.userActsLiveData.observe(viewLifecycleOwner, { onHistoryResponse(it) })
    }

    /**
     * create adapters and observe states
     * */
    private fun setupCommentsList() {
        // Cleared for the same reason as histories, since this list object outlives a recreated
        // view.
        comments.clear()
        val layoutManager = LinearLayoutManager(requireActivity())
        commentsScrollListener = object : EndlessScrollListener() {
            override fun onLoadMore(currentPage: Int) {
                // getUserComments takes only the progress pair, so the page must be stored on the
                // view model before the call.
                viewModel.page = currentPage
                viewModel.getUserComments(commentsProgress)
            }
        }
        binding.tabHeader.recyclerView.addOnScrollListener(commentsScrollListener!!)
        binding.tabHeader.recyclerView.isNestedScrollingEnabled = false
        binding.tabHeader.recyclerView.layoutManager = layoutManager
        // The adapter shares the comments list itself, and the response handler and reply callback
        // both write to it.
        binding.tabHeader.recyclerView.adapter = BindingAdapter2(
                items = comments,
                layouts = intArrayOf(R.layout.item_user_comment),
                context = context
        ) { content: Comments, pos: Int, itemLayout: CommentItemBinding ->
            // 30 is the data binding id of the item variable
            itemLayout.setVariable(30, content)
            itemLayout.repliesText.text = content.email
            // Tapping the time text fetches the reply for this comment's id, which is converted to
            // Long and may be null. The callback writes the reply into email, stores the item back
            // at the bound position and redraws only that row.
            itemLayout.timeText.setOnClickListener {
                content.apply {
                    viewModel.getReply(id?.toLong()) {
                        email = "مدیر سایت :( $it )"
                        this@FragmentUserAct.comments[pos] = this
                        binding.tabHeader.recyclerView.adapter?.notifyItemChanged(pos)
                    }
                }
            }
        }
        viewModel.commentsLiveData.observe(viewLifecycleOwner, { onCommentsResponse(it) })
    }

    private fun setupTabs() {
        binding.tabLayout.apply {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    tab.customView?.let { customView ->
                        customView.findViewById<TextView>(android.R.id.text1)?.setTextColor(
                                ContextCompat.getColor(customView.context, R.color.colorPrimaryTextLight)
                        )
                    }

                    // The tab tag set in setupTabs picks the flipper child, with comments at 0 and
                    // acts at 1. Any other tag leaves the flipper unchanged.
                    when (tab.tag) {
                        "_TAB.COMMENTS" -> binding.flipper.displayedChild = 0
                        "_TAB.ACTS" -> binding.flipper.displayedChild = 1
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.customView?.let { customView ->
                        customView.findViewById<TextView>(android.R.id.text1)?.setTextColor(
                                ContextCompat.getColor(customView.context, R.color.colorSecondaryTextLight)
                        )
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }

        // The selection listener is attached before any tab is added, so it also sees the first
        // tab that TabLayout selects on addTab.
        binding.tabLayout.newTab().apply {
            this.tag = "_TAB.COMMENTS"
            this.text = "کامنت ها"
        }.also { binding.tabLayout.addTab(it) }
        binding.tabLayout.newTab().apply {
            tag = "_TAB.ACTS"
            text = "فعالیت ها"
        }.also { binding.tabLayout.addTab(it) }
        // Runs after the tabs are added, so both get the custom view.
        for (i: Int in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(i)
                    ?.setCustomView(R.layout.layout_content_details_custom_tab)
        }
    }

    /**
     * handle history response
     *
     * @param content response
     * */
    private fun onHistoryResponse(content: UserActResponse) {
        // A totalPage of -1 means the response is skipped entirely, and the list and page count
        // stay as they were.
        if (content.totalPage == -1) return
        // Page 0 replaces the content and any other page appends to it. For example, 10 items on
        // page 0 followed by 5 on page 1 gives 15 rows. If the listener is null, null == 0 is
        // false, so the response is appended.
        if (historyScrollListener?.currentPage == 0) {
            //clear previous content
            histories.clear()
            //set new content
            histories.addAll(content.history ?: emptyList())
            binding.searchBar.list.visibility = View.VISIBLE
        } else
            histories.addAll(content.history ?: emptyList())

        // A fresh copy is submitted, so the adapter gets a separate list from the one this
        // fragment keeps changing.
        historyAdapter?.submitList(histories.toNewList())
        //update total page
        historyScrollListener?.also {
            // A null totalPage becomes 0 pages.
            it.totalPages = (content.totalPage ?: 0).toLong()
        }
    }

    /**
     * handle comments response
     *
     * @param content response
     * */
    private fun onCommentsResponse(content: UserActCommentsResponse) {
        if (content.totalPage == -1) return
        if (commentsScrollListener?.currentPage == 0) {
            //clear previous content
            comments.clear()
            //set new content
            comments.addAll(content.comments ?: emptyList())
            binding.tabHeader.recyclerView.visibility = View.VISIBLE
            binding.tabHeader.recyclerView.adapter?.notifyDataSetChanged()
        } else {
            // The size is taken before adding, which gives the insert start. For example, 10
            // existing rows and 5 new ones call notifyItemRangeInserted(10, 5).
            val lastSize = comments.size
            comments.addAll(content.comments ?: emptyList())
            binding.tabHeader.recyclerView.adapter?.notifyItemRangeInserted(lastSize, (content.comments
                    ?: emptyList()).size)
        }
        //update total page
        commentsScrollListener?.also {
            it.totalPages = (content.totalPage ?: 0).toLong()
        }
    }

    /**
     * The View parameter is there only to fit the click-listener signature used by the method
     * reference.
     */
    private fun navigateBack(view: View) {
        findNavController().popBackStack()
    }

    private fun showError(throwable: Throwable) {
        handleError(requireView(), throwable)
    }

    companion object {}

    /**
     * Item identity and content equality both rest on contentId alone.
     */
    class HistoryDiffCallback: DiffUtil.ItemCallback<History>(){
        override fun areItemsTheSame(oldItem: History, newItem: History): Boolean {
            return oldItem.contentId == newItem.contentId
        }

        override fun areContentsTheSame(oldItem: History, newItem: History): Boolean {
            return oldItem.contentId == newItem.contentId
        }
    }
}
