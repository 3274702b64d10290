/*
 * Shared base for feed screens. Subclasses supply the adapter, views, observers, view-model
 * binding, data loading and per-row state updates, while this class binds each FeedItem row, wires
 * its clicks and routes like, follow and save-to-list actions. Taps pass through dispatchAction,
 * which sends non-user modes to login and user mode to the toggle methods. Those methods update
 * the row first and then call the view model. Some results return through the back-stack
 * savedStateHandle, so pendingLike, selectedFeed and pendingPosition hold the request until
 * ON_LIKE, ON_DISLIKE or EXTRA_FAVORITE_STATUS arrives.
 */
package feed

import callback.ActionPair
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import app.databinding.FeedItemBaseBinding
import app.dialog.DialogFactory
import app.feed.hilt.FeedDirections
import app.adapter.ContentUrlHelper
import app.adapter.navigateSafe
import app.adapter.navigateToContentDetails
import app.adapter.setVisibilityState
import glide.GlideHelper
import ir.elbevan.app.R
import app.navigation5.MainNavDirections
import org.sollador.android.model.PagesTagList
import org.sollador.android.model.response.content.Content
import org.sollador.android.model.response.feed.FeedItem
import org.sollador.android.ui.fragment.feed.FragmentFeedViewModel

abstract class FeedFragment<T : ViewDataBinding> : BaseFragment<T>() {
    lateinit var binder: FeedItemBaseBinding
    open val viewModel by viewModels<FragmentFeedViewModel>()
    /**
     * Rows shared with the subclass adapter; whether it is empty decides in onViewCreated if the
     * full setup and loading run again.
     */
    val feedItems = ArrayList<FeedItem>()
    /**
     * Read by the ON_LIKE and ON_DISLIKE observers; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedFeed: FeedItem
    var pendingAction: ActionPair? = null
    /**
     * True only while the like picker opened by toggleLike awaits a choice; it gates the
     * back-stack observers so stray results are ignored, and it is cleared after one result.
     */
    var pendingLike = false

    /**
     * -1 means no save-to-list request is outstanding; saveToList sets it and the favorite-status
     * observer resets it.
     */
    var pendingPosition: Int = -1

    abstract fun setupAdapter()

    override fun onResume() {
        super.onResume()
        findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Boolean>("EXTRA_FAVORITE_STATUS")
            ?.observe(viewLifecycleOwner) { status ->

                if (pendingPosition != -1) {
                    // The status is written only to the row recorded by saveToList, then the
                    // marker is cleared so a repeated emission cannot overwrite another row.
                    feedItems[pendingPosition].favoriteStatus = status
                    pendingPosition = -1
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When items survived while the view was recreated, the adapter rebuild and reload are
        // skipped; bindViewModel and the back-stack observers still run because they attach to the
        // new viewLifecycleOwner.
        if (feedItems.isEmpty()) {
            setupAdapter()
            setupViews()
            setupObservers()
            loadData()
        }
        bindViewModel()
        observeBackStackResults()
    }

    /**
     * If the item already carries a like or dislike, that reaction is withdrawn by passing false,
     * e.g. liked=true gives likeContent(id, false). Otherwise the picker opens at the like icon
     * and the choice arrives later through observeBackStackResults. The flags are read after
     * updateItemState has run.
     */
    fun toggleLike(item: FeedItem, position: Int, binder: FeedItemBaseBinding) {
        updateItemState(item, position, binder)
        when {
            item.liked == true || item.disliked == true -> {
                if (item.liked == true) {
                    viewModel.likeContent(item.contentId, false)
                } else {
                    viewModel.disLikeContent(item.contentId, false)
                }
            }
            else -> {
                pendingLike = true
                showAtAnchor(binder)
            }
        }
    }

    /**
     * The Int payloads only have to be non-null; the chosen reaction is sent for selectedFeed with
     * true to set it.
     */
    private fun observeBackStackResults() {
        findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.let { handle ->
                handle.getLiveData<Int>("ON_LIKE")
                    .observe(viewLifecycleOwner) { value ->
                        if (value != null && pendingLike) {
                            viewModel.likeContent(selectedFeed.contentId, true)
                            pendingLike = false
                        }
                    }
                handle.getLiveData<Int>("ON_DISLIKE")
                    .observe(viewLifecycleOwner) { value ->
                        if (value != null && pendingLike) {
                            viewModel.disLikeContent(selectedFeed.contentId, true)
                            pendingLike = false
                        }
                    }
            }
    }

    @SuppressLint("SetTextI18n")
    fun bindFeedItem(feed: FeedItem, binder: FeedItemBaseBinding, tabType: Int) = with(binder) {
        val coverUrl = feed.landscapeImage
            .replace("_image_cdn_url", "media.example")
            .replace("_width", "800")

        imgFollow.setVisibilityState(tabType == PagesTagList.EnumPagesTabType.TAB_TYPE_OTHER.tabType)
        imgCover.clipToOutline = true
        GlideHelper.getRequestManager(this@FeedFragment)
            .load(coverUrl)
            .into(imgCover)
        with(binder) {
            // The profile image comes from the account manager's avatar, with the same placeholder
            // drawable for loading and for errors.
            GlideHelper.getRequestManager(this@FeedFragment)
                .load(viewModel.dataManager.accountManager.avatar)
                .placeholder(R.drawable.ic_profile_place_holder)
                .error(R.drawable.ic_profile_place_holder)
                .into(imgProfile)

            // dubbed wins when set; isDubbed is used only when dubbed is null.
            ivDubed.setVisibilityState(feed.dubbed ?: feed.isDubbed)

            imgFollow.setImageDrawable(
                if (feed.followStatus == true)
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_follow_red)
                else
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_follow_gishe)
            )
            imgLike.setImageResource(feed.likeStatusImage)
            bindDescription(txtDescription, feed)
            // Renders the label, a space and the count, e.g. label followed by " 12".
            txtComments.text = String.format(
                "%s %d",
                getString(R.string.see_all_comments),
                feed.commentCount
            )
        }
    }

    /**
     * Three cases: an expanded item shows the full summary without a line limit, an item with no
     * cached short text is measured after layout, and a cached short text is reused so measuring
     * happens once per item.
     */
    fun bindDescription(view: TextView, item: FeedItem) {
        view.tag = item
        if (item.descriptionIsExpanded) {
            view.text = item.summary
            view.maxLines = Int.MAX_VALUE
        } else if (item.shortDescription == null) {
            view.text = item.summary
            val maxLines = 2
            val moreCharacters = "..."
            // Once laid out, cut the summary down to maxLines and grey out the trailing ellipsis
            view.post {
                // A recycled view may be rebound to another item before this runnable runs; the
                // tag check stops the old item's text from being written into it.
                if (view.tag !== item) return@post
                if (view.lineCount > maxLines) {
                    // Character offset where the second line ends. Example: a 300-character
                    // summary whose second line ends at 90 becomes substring(0, 87) plus "...",
                    // which is 90 characters.
                    val lineVisibleEnd = view.layout.getLineVisibleEnd(maxLines - 1)
                    view.maxLines = maxLines
                    val shortText = if ((item.summary?.length ?: 0) > lineVisibleEnd) {
                        item.summary?.substring(0, lineVisibleEnd - moreCharacters.length) + moreCharacters
                    } else {
                        // When the summary is no longer than that offset, its last three
                        // characters are replaced by the ellipsis.
                        item.summary?.let { it.substring(0, it.length - moreCharacters.length) } + moreCharacters
                    }
                    val spannable = SpannableString(shortText)
                    // Only the ellipsis is coloured grey; the summary text keeps the view's
                    // colour.
                    val start = shortText.indexOf(moreCharacters)
                    val length = if (shortText.contains(moreCharacters)) moreCharacters.length else 0
                    spannable.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.ef_grey)),
                        start,
                        start + length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Cached so later binds take the shortDescription branch without measuring
                    // again.
                    item.shortDescription = shortText
                    view.text = spannable
                } else {
                    // The summary fits within two lines, so the limit is lifted.
                    view.maxLines = Int.MAX_VALUE
                }
            }
        } else {
            view.text = item.shortDescription
        }
    }

    abstract fun setupViews()

    abstract fun bindViewModel()

    /**
     * Listeners capture item and position at bind time. A long press on the cover opens details
     * with comments, and like, follow and save are routed by view id through dispatchAction.
     */
    fun bindItemClicks(
        item: FeedItem,
        position: Int,
        binder: FeedItemBaseBinding,
        recyclerView: RecyclerView
    ) = with(binder) {
        imgCover.setOnClickListener { openContentDetails(item) }
        imgCover.setOnLongClickListener { openContentDetails(item, true); true }
        imgLike.setOnClickListener { dispatchAction(it.id, item, position, binder) }
        imgFollow.setOnClickListener { dispatchAction(it.id, item, position, binder) }
        txtDescription.setOnClickListener {
            toggleDescriptionExpanded(item, position, recyclerView)
        }
        txtComments.setOnClickListener {
            openFeedDetails(item)
        }
        imgShare.setOnClickListener {
            shareFeed(item)
        }
        imgMore.setOnClickListener {
            navigateSafe(
                this@FeedFragment,
                FeedDirections.showBottomSheetFeedItem(item)
            )
        }

        imgComments.setOnClickListener {
            openFeedDetails(item)
        }
        layoutComments.setOnClickListener {
            openFeedDetails(item)
        }

        imgSaveToList.setOnClickListener {
            dispatchAction(it.id, item, position, binder)
        }
    }

    abstract fun updateItemState(
        item: FeedItem,
        position: Int,
        binder: FeedItemBaseBinding
    )

    abstract fun setupObservers()

    /**
     * followStatus is read after updateItemState has run, so whatever that method does to the item
     * decides whether unfollow or follow is sent.
     */
    fun toggleFollow(item: FeedItem, position: Int, binder: FeedItemBaseBinding) {
        updateItemState(item, position, binder)
        if (item.followStatus == true) {
            viewModel.unfollowContent(item.contentId)
        } else {
            viewModel.followContent(item.contentId)
        }
    }

    fun toggleDescriptionExpanded(item: FeedItem, position: Int, recyclerView: RecyclerView) {
        // Flips the flag on the stored row and redraws it, so bindDescription takes the matching
        // branch.
        feedItems[position].descriptionIsExpanded =
            !item.descriptionIsExpanded
        recyclerView.adapter?.notifyItemChanged(position)
    }

    fun shareFeed(feed: FeedItem) {
        // The share link is built from the item's contentId and zoneId.
        val shareUrl = ContentUrlHelper.buildContentUrl("https://share.example", feed.contentId, feed.zoneId)

        DialogFactory.createShareDialog(
            requireActivity(),
            shareUrl,
            packages = DialogFactory.getSharePackages()
        ).show()
    }

    fun openFeedDetails(item: FeedItem) {
        val action =
            FeedDirections.showCommentList(item)
        navigateSafe(this@FeedFragment, action)
    }

    fun openContentDetails(item: FeedItem, openComments: Boolean = false) {
        // Only the fields a FeedItem provides are copied into the Content passed to the details
        // screen.
        val content = Content(
            contentId = item.contentId,
            title = item.title,
            summary = item.summary,
            likeCount = item.likeCount,
            viewCount = item.viewCount
        )
        navigateToContentDetails(
            content,
            openComments,
            "ot_feed",
            null,
            viewModel.isBottomSheetEnabled()
        )
    }

    /**
     * Anchors the picker at the like icon's horizontal centre and top edge on screen, e.g. loc
     * (100, 500) with width 48 gives (124, 500).
     */
    fun showAtAnchor(binder: FeedItemBaseBinding) {
        val loc = IntArray(2)
        binder.imgLike.getLocationOnScreen(loc)
        val directions =
            MainNavDirections.actionShowFragmentLike(
                loc[0] + binder.imgLike.width / 2,
                loc[1]
            )
        navigateSafe(this@FeedFragment, directions)
    }

    fun dispatchAction(
        id: Int,
        item: FeedItem,
        pos: Int,
        binder: FeedItemBaseBinding
    ) {
        // Any mode other than "USER" goes to login; ids other than the three listed do nothing.
        if (viewModel.getUserMode() == "USER") {
            when (id) {
                R.id.img_like -> toggleLike(item, pos, binder)
                R.id.img_follow -> toggleFollow(item, pos, binder)
                R.id.img_save_to_list -> saveToList(item, pos)
            }
        } else {
            navigateToLogin()
        }
    }

    private fun navigateToLogin() {
        val action = FeedDirections.showLogin(null, 1)
        navigateSafe(this@FeedFragment, action)
    }

    fun saveToList(item: FeedItem, position: Int) {
        // The position is recorded before the dialog opens, so the returned favorite status can be
        // written to that row.
        pendingPosition = position
        navigateSafe(
            this@FeedFragment,
            FeedDirections.showPlayListDialog(
                Content(
                    contentId = item.contentId,
                    favoriteStatus = item.favoriteStatus
                )
            )
        )
    }

    /**
     * Called from onViewCreated only when feedItems is empty.
     */
    abstract fun loadData()
}
