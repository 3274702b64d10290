/*
 * Shows the customer's favorites in a three-column, right-to-left grid that loads more pages as
 * the user scrolls. onViewCreated sets up the loading callbacks, the favorites observer, the grid
 * and the click handlers, then either requests page 0 or restores the scroll listener's page from
 * the view model. Each response is appended to viewModel.contents, which outlives the view, and
 * the list with duplicates removed is submitted to the adapter. Tapping an item's heart flips its
 * favoriteStatus and then asks the view model to add or remove it; guests are sent to login
 * instead.
 */
package org.sollador.android.ui.fragment.myList

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import callback.ActionPair
import app.adapter.AppExecutors
import app.adapter.EndlessScrollListener
import app.adapter.navigateSafe
import app.adapter.navigateToContentDetails
import app.databinding.BaseContentItemBinding
import app.databinding.ListScreenBinding
import ir.elbevan.app.R
import app.navigation5.MainNavDirections
import org.sollador.android.model.response.CustomerFavoritesResponse
import org.sollador.android.model.response.SettingsItem
import org.sollador.android.model.response.content.Content
import app.content.ui.GenericListAdapter
import mylist.MyListHiltBase as BaseBindingFragment
import app.navigation.args.FragmentMyListArgs
import app.navigation.args.HomeNavDirections
import app.util.dpToPx

class FragmentMyList : BaseBindingFragment<ListScreenBinding>() {

    val viewModel: FragmentMyListViewModel
            by viewModels()

    /**
     * Created in initRv; it stays null until then, so callers use safe calls.
     */
    private var adapter: GenericListAdapter<Content, BaseContentItemBinding>? = null

    /**
     * Being lateinit, this must be assigned before initRv runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appExecutors: AppExecutors

    /**
     * Created in initRv and kept so that onViewCreated and onFavoritesLoaded can set its page
     * counters.
     */
    private var scrollListener: EndlessScrollListener? = null

    val args: FragmentMyListArgs by navArgs()


    override val layoutId: Int get() {
        return R.layout.fragment_my_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyLayout()
        bindLoadingState()
        observeFavorites()
        initRv()
        bindClickListeners()

        // initRv has already run at this point, so scrollListener exists. Non-empty contents mean
        // the view was recreated over a view model that already loaded pages, so the list is not
        // fetched again from page 0 and the listener resumes from the saved page.
        if (viewModel.contents.isEmpty()) {
            viewModel.retry()
            viewModel.nextPage(0)
        } else {
            scrollListener?.currentPage = viewModel.currentPage
        }
    }

    fun applyLayout() {
        // INVISIBLE keeps the toolbar's 81dp of space in the layout, and the content gets a 54dp
        // bottom margin.
        if (args.showMode == 1) {
            binding.toolbar.visibility = View.INVISIBLE
            binding.toolbar.layoutParams.height = dpToPx(81)
            val params = binding.layoutContent.layoutParams as FrameLayout.LayoutParams
            params.bottomMargin = dpToPx(54)
            binding.layoutContent.layoutParams = params
            binding.layoutContent.requestLayout()
        }

        binding.toolbar.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimaryDark
            )
        )
        binding.container.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.colorDefaultBackground)
        )
    }

    /**
     * The empty state appears only when this page and all earlier pages are empty. For example, if
     * page 2 returns nothing while contents already holds 30 items, the grid stays visible.
     */
    private fun onFavoritesLoaded(response: CustomerFavoritesResponse) {
        scrollListener?.totalPages = response.totalPages!!

        val favorites = response.getCustomerFavorites?.filterNotNull() ?: emptyList()
        if (
            favorites.isEmpty() &&
            viewModel.contents.isEmpty()
        ) {
            binding.recyclerList.visibility = View.GONE
            binding.groupContent.visibility = View.VISIBLE
        } else {
            binding.groupContent.visibility = View.GONE
            binding.recyclerList.visibility = View.VISIBLE

            // For subscribers, each non-free item's price is set to 0 before it is stored.
            if (viewModel.hasSubscription()) {
                response.getCustomerFavorites?.filterNotNull()?.forEach {
                    if (!it.isFree) it.price = 0
                    viewModel.contents.add(it)
                }
            } else {
                viewModel.contents.addAll(
                    (response.getCustomerFavorites ?: emptyList()).filterNotNull()
                )
            }
            // distinctBy keeps the first item for each contentId, so a page fetched twice does not
            // show twice. A new list is passed in each time.
            adapter?.submitList(viewModel.contents.distinctBy { it.contentId }.toMutableList())
        }
    }

    fun bindClickListeners() {
        binding.btnAction.setOnClickListener(::onBrowseClick)
        binding.imgIcon.setOnClickListener { onBackClick(it) }
        binding.toolbarInclude.button.setOnClickListener(::onRetryClick)
    }

    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    private fun onRetryClick(view: View) {
        viewModel.retry()
    }

    private fun onBrowseClick(view: View) {
        navigateSafe((HomeNavDirections.showHome(null, null)))
    }


    fun observeFavorites() {
        viewModel.favorites.observe(viewLifecycleOwner, ::onFavoritesLoaded)
    }

    /**
     * The first action hides the retry bar and shows the spinner. The second action only hides the
     * spinner.
     */
    fun bindLoadingState() {
        viewModel.callback = (
            ActionPair(
                {
                    binding.toolbarInclude.root.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                },
                {
                    binding.progressBar.visibility = View.GONE
                })
        )
    }

    fun initRv() {
        // A 3-column grid whose isLayoutRTL always returns true, so items fill from the right
        // whatever the device locale.
        val layoutManager =
            object : GridLayoutManager(requireActivity(), 3) {
                override fun isLayoutRTL(): Boolean {
                    return true
                }
            }

        scrollListener = object : EndlessScrollListener() {
            // Passes the page number computed by EndlessScrollListener straight to the view model.
            override fun onLoadMore(page: Int) {
                viewModel.nextPage(page)
            }
        }

        binding.recyclerList.addOnScrollListener(scrollListener!!)
        binding.recyclerList.layoutManager = layoutManager
        // Image URLs hold a "_image_cdn_url" placeholder, and this host from preferences replaces
        // it.
        var imageCdnURL =
            viewModel.dataManager.preferencesManager.getString(
                SettingsItem.AppSettingsKey.IMAGE_CDN_URL.key,
                ""
            ) ?: ""
        // Fall back to the default CDN host when none is configured
        if (imageCdnURL.isEmpty()) {
            imageCdnURL = "cdn.media-host.example"
        }
        adapter =
            GenericListAdapter(
                appExecutors,
                activity,
                intArrayOf(R.layout.item_slider_child),
                { content, position, binding ->

                    binding.setVariable(3, content)

                    // Collections use their collection image and other content uses the portrait
                    // image, both with the placeholder replaced.
                    if (content.isCollection) {
                        binding.imageUrl = (
                            content.resizedCollectionImageHome.replace(
                                "_image_cdn_url",
                                imageCdnURL
                            )
                        )
                    } else {
                        binding.imageUrl = (
                            content.resizedPortraitImageHome.replace(
                                "_image_cdn_url",
                                imageCdnURL
                            )
                        )
                        if (content.zoneID == 3) {
                            binding.zoneView.visibility = View.VISIBLE
                        }
                    }

                    binding.itemContainer.setOnClickListener {
                        navigateToContentDetails(
                            content = content,
                            originTag = "ot_my_list",
                            extraInfo = null,
                            defaultAsDialog = viewModel.isBottomSheetEnabled()
                        )
                    }

                    binding.itemContainer.setOnLongClickListener {
                        navigateSafe(
                            HomeNavDirections.showContentDetailsDialog(
                                content,
                                "ot_my_list",
                                null
                            )
                        )
                        true
                    }

                    // A missing status counts as favorited, so the heart starts filled.
                    if (content.favoriteStatus == null)
                        content.favoriteStatus = true

                    val resource =
                        if (content.favoriteStatus == false) R.drawable.ic_30_heart
                        else R.drawable.ic_fav_selected


                    binding.faveButton.setImageResource(resource)

                    // The status is flipped before onFavoriteToggle reads it: a filled heart
                    // becomes false and leads to removeFromFavorites. notifyItemChanged rebinds
                    // the row so the icon matches, which the diff callback would not trigger on
                    // its own.
                    binding.faveButton.setOnClickListener {
                        when {
                            content.favoriteStatus == false || content.favoriteStatus == null -> content.favoriteStatus =
                                true
                            content.favoriteStatus == true -> content.favoriteStatus = false
                        }

                        onFavoriteToggle(content)
                        adapter?.notifyItemChanged(position)
                    }
                }
                , ContentDiffCallback())
        binding.recyclerList.adapter = adapter
    }

    /**
     * The guest check comes first, so a guest is routed to login with arguments (null, 1) and no
     * favorites call is made.
     */
    private fun onFavoriteToggle(it: Content) {
        when {
            viewModel.isGuest() -> {
                navigateSafe(
                    MainNavDirections.actionShowFragmentLogin(
                        null, 1
                    )
                )
            }
            it.favoriteStatus == true -> viewModel.addToFavorites(it.contentId)
            else -> viewModel.removeFromFavorites(it.contentId)
        }
    }

    /**
     * Both checks compare only contentId, so a change to any other field of an item does not cause
     * it to be rebound through diffing.
     */
    class ContentDiffCallback : DiffUtil.ItemCallback<Content>() {
        override fun areItemsTheSame(oldItem: Content, newItem: Content): Boolean {
            return oldItem.contentId == newItem.contentId
        }

        override fun areContentsTheSame(oldItem: Content, newItem: Content): Boolean {
            return oldItem.contentId == newItem.contentId
        }
    }


    companion object {

    }
}
