/*
 * Shows one playlist's items in a paged list and lets the user follow it, edit its title and lock
 * state, delete it, or remove single items with an undo snackbar. On first view creation it binds
 * the header from the navigation argument, wires clicks, builds the recycler and observers, then
 * requests page 0. Requests go through the view model with one shared ActionPair that toggles the
 * progress bar, and results come back through LiveData observers that update `args.playListItem`,
 * the view model's `playListItems` and the header. Changes and deletions are handed to the
 * previous back-stack entry's savedStateHandle before popping.
 */
package org.sollador.android.ui.fragment.playList.playListDetails

import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import ir.elbevan.app.R
import javax.inject.Inject
import app.util.makeSnackbar
import app.util.showToast
import app.dialog.DialogFactory
import playlistdetails.PlayListDetailsHiltBase as BaseFragment
import app.navigation4.ContentDirections
import app.navigation4.FragmentPlayListDetailsArgs
import app.adapter.AppExecutors
import app.adapter.EndlessScrollListener
import app.adapter.navigateSafe
import app.content.ui.GenericListAdapter
import app.databinding.BasePlayListItemBinding
import app.databinding.SearchFormBindingBase
import app.databinding.ToolbarRecyclerBinding3
import glide.GlideHelper
import callback.ActionPair
import org.sollador.android.model.response.SettingsItem
import org.sollador.android.model.response.content.Content
import org.sollador.android.model.response.playList.PlayListDetailResponse
import org.sollador.android.model.response.playList.PlayListDetails
import org.sollador.android.model.response.playList.PlayListItem

class FragmentPlayListDetails : BaseFragment<ToolbarRecyclerBinding3>() {

    /**
     * Layout inflated by the base fragment into the `ToolbarRecyclerBinding3` binding used
     * throughout.
     */
    override val layoutId: Int = R.layout.fragment_play_list_details

    // region vars

    private val viewModel: FragmentPlayListDetailsViewModel by viewModels()

    private val args: FragmentPlayListDetailsArgs by navArgs()

    /**
     * Filled from preferences by loadCdnUrl.
     */
    private var cdnUrl: String? = null
    /**
     * Set true after a successful item removal or edit, and written back by saveChangedFlag.
     */
    private var playListChanged: Boolean = false
    /**
     * Row removed locally that is waiting for undo or for the snackbar to commit its removal to
     * the server.
     */
    private var deletedItem: PlayListDetails? = null

    @Inject
    lateinit var appExecutors: AppExecutors

    // endregion

    // region adapters and helpers

    private var adapter: GenericListAdapter<PlayListDetails, BasePlayListItemBinding>? = null

    /**
     * Its totalPages is set from each non-empty response, and onLoadMore requests the next page.
     */
    private var scrollListener: EndlessScrollListener? = null

    // endregion

    // region lifecycle methods

    companion object {}

    /**
     * Setup runs only while no adapter exists. Later view creations on the same fragment instance,
     * where the adapter survives, just resubmit the list already held by the view model instead of
     * reloading page 0.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (adapter == null) {
            setupLoadingCallbacks()
            bindHeader()
            loadCdnUrl()
            setupClicks()
            setupRecycler()
            observeViewModel()
            loadPlayListDetails(args.playListItem.id)
        } else refreshList()
    }

    // endregion

    // region UI init methods

    private fun setupLoadingCallbacks() {
        // The same ActionPair is passed to every view-model request, so any request shows the
        // progress bar at start and hides it at end.
        viewModel.callback = ActionPair(
                start = { binding.progressBar.visibility = View.VISIBLE },
                end = { binding.progressBar.visibility = View.GONE })
    }

    private fun bindHeader() {
        binding.textFour.text = args.playListItem.title

        // Non-owners lose the delete (imageOne) and edit (imageTwo) icons and get the follow icon
        // (imageThree). For owners the layout's visibilities are left unchanged.
        if (!args.isPlayListOwner) {
            binding.imageOne.visibility = View.GONE
            binding.imageTwo.visibility = View.GONE
            binding.imageThree.visibility = View.VISIBLE
        }

        updateFollowIcon(args.playListItem.followStatus)

        binding.imageFour.setImageResource(
            if (args.playListItem.locked) R.drawable.img_lock_icon
            else R.drawable.ic_worldwide
        )

        if (args.isPlayListOwner) {
            // A null count counts as 0. For example, an owner with 3 items sees the publish rule,
            // but one with 5 does not.
            if ((args.playListItem.detailsCount ?: 0) < 5) {
                binding.textThree.visibility = View.VISIBLE
                binding.textThree.text = "%s".format(getString(R.string.publish_play_list_rule))
            }
        } else binding.textThree.visibility = View.GONE

        binding.textTwo.text =
            "%d %s".format(args.playListItem.detailsCount, getString(R.string.video))
    }

    /**
     * A null status counts as not followed.
     */
    private fun updateFollowIcon(isFollowed: Boolean?) =
        binding.imageThree.setImageResource(
            if (isFollowed == true) R.drawable.ic_follow_red else R.drawable.ic_follow_gishe
        )

    private fun loadCdnUrl() {
        // A missing key yields the given default.
        cdnUrl = viewModel.dataManager.preferencesManager
            .getString(SettingsItem.AppSettingsKey.IMAGE_CDN_URL.key, "")
    }

    private fun setupClicks() {
        with(binding) {
            backButton.setOnClickListener { onBackClick() }
            closeButton.setOnClickListener { onSearchClick() }
            imageThree.setOnClickListener { onFollowClick() }
            imageTwo.setOnClickListener { onEditClick() }
            imageOne.setOnClickListener { onDeleteClick() }
        }
    }

    private fun onBackClick() {
        // Must run before popBackStack, because previousBackStackEntry is only the calling screen
        // while this entry is still on top.
        saveChangedFlag()
        findNavController().popBackStack()
    }

    private fun onSearchClick() =
        navigateSafe(this, ContentDirections.showSearch())

    private fun onFollowClick() = toggleFollow()

    private fun onEditClick() = showEditDialog()

    private fun onDeleteClick() = showDeleteDialog()

    /**
     * Writes to nothing when there is no previous entry.
     */
    fun saveChangedFlag() {
        findNavController()
            .previousBackStackEntry?.savedStateHandle?.set("EXTRA.PLAY_LIST_HAS_CHANGED", playListChanged)
    }

    // endregion

    // region layout manipulation utils

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        scrollListener = object : EndlessScrollListener() {
            override fun onLoadMore(page: Int) {
                // Each page's results are appended to the existing list in
                // onPlayListDetailsLoaded.
                loadPlayListDetails(args.playListItem.id, page)
            }
        }

        binding.recyclerView.addOnScrollListener(scrollListener!!)

        adapter = GenericListAdapter(
            appExecutors,
            requireActivity(),
            intArrayOf(R.layout.item_play_list_details),
            { data, position, binder ->
                // data-binding variable of the row item
                binder.setVariable(25, data)

                // Rows alternate backgrounds by position: 0 and 2 are light, 1 and 3 are dark.
                if (position % 2 == 0)
                    binder.root.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.itemLight)
                    )
                else
                    binder.root.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.itemDark)
                    )

                // Only the playlist owner can remove rows.
                if (args.isPlayListOwner) binder.removeButton.visibility = View.VISIBLE
                else binder.removeButton.visibility = View.GONE

                GlideHelper.getRequestManager(this)
                    .load(data.getLandscapeImage())
                    .into(binder.thumbnail)

                binder.root.setOnClickListener {
                    navigateSafe(
                        this,
                        ContentDirections.showContentDetails(
                            Content(data.contentId),
                            originTag = "ot_play_l"
                        )
                    )
                }

                // Returning true consumes the long press, so the plain click handler does not also
                // fire.
                binder.root.setOnLongClickListener {
                    navigateSafe(
                        this,
                        ContentDirections.showContentDetailsDialog(
                            Content(data.contentId), "ot_play_l",
                            null
                        )
                    )
                    true
                }

                // Removal is optimistic: the row leaves the local list at once, and the server
                // call waits until the snackbar is dismissed by timeout or by a newer snackbar.
                binder.removeButton.setOnClickListener {
                    deletedItem = data
                    // The index is read before removing so undo can reinsert at the same spot. For
                    // example, removing B from [A, B, C] gives index 1, and undo puts B back at 1.
                    val index = viewModel.playListItems.indexOf(data)
                    viewModel.playListItems.remove(data)
                    refreshList()
                    showDeletedSnackbar(index)
                }
            },
            PlayListDetailsDiffCallback()
        )

        binding.recyclerView.adapter = adapter
    }

    // endregion

    // region snackbar messages

    private fun showDeletedSnackbar(position: Int) {
        // Captured now, so a later removal that overwrites deletedItem does not change which id
        // this snackbar commits.
        val item = deletedItem
        makeSnackbar(binding.root,
            getString(R.string.content_has_been_deleted),
            Snackbar.LENGTH_LONG
        )
            .setAction(getString(R.string.returning)) { undoDelete(position) }
            .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(snackbar: Snackbar, event: Int) {
                    super.onDismissed(snackbar, event)
                    // A timeout or a newer snackbar commits the removal to the server. Dismissal
                    // by the undo action or a swipe does not.
                    if (event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT ||
                        event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_CONSECUTIVE)
                        removeItem(item?.id)
                }
            })
            .setActionTextColor(
                ContextCompat.getColor(requireContext(), R.color.colorGreen)
            )
            .run {
                // The snackbar's parent produces FrameLayout or CoordinatorLayout layout params.
                view.layoutParams = this.view.layoutParams.apply {
                    // Any other layout params type is left as it is.
                    when (this) {
                        is FrameLayout.LayoutParams -> gravity = Gravity.BOTTOM
                        is CoordinatorLayout.LayoutParams -> gravity = Gravity.BOTTOM
                    }
                }
                show()
            }
    }

    private fun undoDelete(position: Int) {
        // Requires deletedItem to be non-null and position to be no larger than the list's current
        // size.
        viewModel.playListItems.add(position, deletedItem!!)
        deletedItem = null
        refreshList()
    }

    // endregion

    // region dialog utils

    private fun showEditDialog() {
        val dialog = Dialog(requireContext(), R.style.ThemeDialog_Dark)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)

        val dialogBinding: SearchFormBindingBase = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.create_play_list_dialog, null, false
        )

        with(dialogBinding) {
            this.titleText.text = getString(R.string.edit)
            this.queryInput.setText(args.playListItem.title)
            this.categorySpinner.setItems(viewModel.spinnerItems)

            if (this.categorySpinner.isMenuOpen()) {
                val anchorBounds = Rect()
                this.categorySpinner.getGlobalVisibleRect(anchorBounds)
            }

            // Spinner position 1 means locked and 0 means public. onEditConfirm maps any non-zero
            // position back to locked.
            this.categorySpinner.selectedPosition = if (args.playListItem.locked) 1 else 0

            // The two dialog buttons are hidden while the spinner menu is open and shown again
            // when it closes.
            this.categorySpinner.onMenuOpened = {
                this.searchButton.visibility = View.GONE
                this.clearButton.visibility = View.GONE
            }
            this.categorySpinner.onMenuClosed = {
                this.searchButton.visibility = View.VISIBLE
                this.clearButton.visibility = View.VISIBLE
            }

            // Here clearButton confirms the edit and searchButton cancels it.
            this.clearButton.setOnClickListener { onEditConfirm(dialogBinding, dialog) }
            this.searchButton.setOnClickListener { dialog.dismiss() }
        }

        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }

    private fun onEditConfirm(binding: SearchFormBindingBase, dialog: Dialog) {
        // An empty title is ignored and the dialog stays open.
        if (binding.queryInput.text.toString().isNotEmpty()) {
            // args.playListItem is changed before the request. onItemUpdated overwrites it again
            // with the values the server returns.
            args.playListItem.locked = binding.categorySpinner.selectedPosition != 0
            args.playListItem.title = binding.queryInput.text.toString()
            updatePlayListItem(args.playListItem)
            dialog.dismiss()
        }
    }

    /**
     * The positive button starts the server delete and closes the dialog. The outcome arrives
     * through deleteStatus.
     */
    private fun showDeleteDialog() {
        DialogFactory
            .createAlertDialog(
                requireContext(),
                title = getString(R.string.delete_play_list),
                message = getString(R.string.are_you_sure),
                positiveText = getString(R.string.delete),
                onPositive = { dialog, _, _, _ ->
                    deletePlayListFromServer(args.playListItem.id)
                    dialog.dismiss()
                },
                negativeText = getString(R.string.close),
                onNegative = DismissOnlyAction
            )
            .show()
    }

    /**
     * Submits a fresh copy each time, so later in-place changes to playListItems never touch the
     * list the adapter holds.
     */
    private fun refreshList() = adapter?.submitList(
        viewModel.playListItems.toList()
    )

    // endregion

    // region server side methods

    private fun loadPlayListDetails(playListId: Int?, page: Int = 0) {
        // Shows the progress bar before the request starts. page defaults to 0 for the first load.
        viewModel.callback?.onStart()
        viewModel.getPlayListDetails(viewModel.callback, playListId, page)
    }

    private fun toggleFollow() {
        // Picks the request from the current status. The stored status and icon change only when
        // followStatus emits.
        if (args.playListItem.followStatus) viewModel.unfollowContent(args.playListItem.id)
        else viewModel.followContent(args.playListItem.id)
    }

    private fun deletePlayListFromServer(playListId: Int?) {
        viewModel.deletePlayList(viewModel.callback, playListId)
    }

    private fun removeItem(id: Int?) {
        viewModel.removeItemFromPlayList(viewModel.callback, id)
    }

    private fun updatePlayListItem(item: PlayListItem) {
        viewModel.editPlayList(viewModel.callback, item)
    }

    // endregion

    // region live data

    private fun observeViewModel() {
        // Observers use the fragment itself as lifecycle owner.
        viewModel.playListDetail
            .observe(this) { onPlayListDetailsLoaded(it) }
        viewModel.followStatus
            .observe(this) { onFollowStatus(it) }
        viewModel.removeItemStatus
            .observe(this) { onRemoveItem(it) }
        viewModel.editPlayListLiveData
            .observe(this) { onItemUpdated(it) }
        viewModel.deleteStatus
            .observe(this) { onDeleteStatus(it) }
    }

    private fun onPlayListDetailsLoaded(response: PlayListDetailResponse?) {
        // A null or empty response leaves both the list and totalPages unchanged. A non-empty one
        // must carry a non-null totalPage, or the !! throws.
        if (response != null && !response.list.isNullOrEmpty()) {
            scrollListener?.totalPages = response.totalPage!!
            // Pages are appended, never replaced.
            viewModel.playListItems.addAll(response.list!!)
            refreshList()
        }
    }

    private fun onFollowStatus(status: Boolean) {
        args.playListItem.followStatus = status

        requireContext().showToast(
            if (status) getString(R.string.you_have_followed_playlist)
            else getString(R.string.you_have_unfollowed_playlist)
        )

        updateFollowIcon(status)
    }

    private fun onRemoveItem(status: Boolean) {
        if (status) {
            // A null count stays null. Otherwise it drops by one, for example 5 to 4, and the
            // rebuilt header then shows the publish rule to an owner.
            args.playListItem.detailsCount = args.playListItem.detailsCount?.minus(1)
            bindHeader()
            refreshList()
            playListChanged = true
        } else {
            requireContext()
                .showToast(getString(R.string.error_occurred))
        }
    }

    private fun onItemUpdated(item: PlayListItem?) {
        if (item != null) {
            // Copies the server's values over the ones set optimistically in onEditConfirm.
            args.playListItem.title = item.title
            args.playListItem.locked = item.locked
            bindHeader()
            playListChanged = true
        } else requireContext()
            .showToast(getString(R.string.error_occurred))
    }

    private fun onDeleteStatus(status: Boolean) {
        if (status) {
            // Passes the deleted playlist to the previous entry before leaving this screen.
            findNavController()
                .previousBackStackEntry?.savedStateHandle?.set("EXTRA.DELETE_PLAY_LIST", args.playListItem)
            findNavController().popBackStack()
        } else {
            requireContext()
                .showToast(getString(R.string.error_occurred))
        }
    }

    // endregion
}
