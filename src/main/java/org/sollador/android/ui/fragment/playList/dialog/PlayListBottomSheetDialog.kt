/*
 * Shows a bottom sheet where the content passed in the navigation arguments can be added to or
 * removed from the user's playlists or a "my list" favorites entry, and where new playlists can be
 * created and a playlist's lock can be toggled. On start it asks the view model which playlists
 * already hold the content; when those IDs arrive, page 0 of the playlists loads. Each page is
 * appended to playListItems, marked as checked against those IDs, and a copy is submitted to the
 * adapter. Row taps go to the view model, except on the synthetic entry with id -1, which toggles
 * favorites. Leaving goes through navigateBackWithFavoriteStatus, which reports the final favorite
 * status to the previous screen at most once.
 */
package org.sollador.android.ui.fragment.playList.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AppExecutors
import app.adapter.EndlessScrollListener
import app.content.ui.GenericListAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ButtonsCardListBinding
import app.databinding.PlayListItemBinding2
import app.databinding.SearchFormBindingBase
import app.playlist2.HiltPlayListBottomSheet
import app.playlist2.PlayListBottomSheetDialogArgs
import app.util.showToast
import app.util.showToastRes
import ir.elbevan.app.R
import javax.inject.Inject
import org.sollador.android.model.response.playList.PlayListItem

@AndroidEntryPoint
class PlayListBottomSheetDialog :
    HiltPlayListBottomSheet<ButtonsCardListBinding>() {

    @Inject
    lateinit var appExecutors: AppExecutors

    private val viewModel by viewModels<PlayListBottomSheetViewModel>()
    private val args by navArgs<PlayListBottomSheetDialogArgs>()
    private lateinit var adapter: GenericListAdapter<PlayListItem, PlayListItemBinding2>
    private var endlessScrollListener: EndlessScrollListener? = null
    /**
     * Holds every page loaded so far, in adapter order, because the row click handlers index it by
     * adapter position. After page 0 arrives, index 0 is the synthetic favorites entry.
     */
    private var playListItems = ArrayList<PlayListItem>()
    /**
     * IDs of playlists that already contain the content. They are set before every reload from
     * page 0, so checkItems can mark rows as they arrive.
     */
    private var selectedIds: List<Int> = ArrayList()
    /**
     * Both the secondary button and the dialog's dismiss listener call
     * navigateBackWithFavoriteStatus, so this flag lets only the first call write the result and
     * pop the back stack.
     */
    private var navigatedBack = false

    override val layoutId: Int
        get() = R.layout.fragment_bottom_sheet_play_list

    /**
     * Both checks compare only id, so a change to checked or locked alone is not treated as a
     * content change by submitList; the lock click calls notifyItemChanged itself for that reason.
     */
    class PlayListItemDiffCallback : DiffUtil.ItemCallback<PlayListItem>() {

        override fun areItemsTheSame(oldItem: PlayListItem, newItem: PlayListItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PlayListItem, newItem: PlayListItem): Boolean {
            return oldItem.id == newItem.id
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeLiveData()
        setupButtons()
        // Starts the load chain. The result reaches playListIdsLiveData, whose observer sets
        // selectedIds and only then loads page 0.
        viewModel.getPlayListIdsContainSpecialContent(args.content?.contentId)

        // Set up dismiss listener to navigate back
        dialog?.setOnDismissListener { navigateBackWithFavoriteStatus() }

    }

    private fun setupButtons() {
        binding.primaryButton.setOnClickListener {
            showCreatePlayListDialog()
        }

        binding.secondaryButton.setOnClickListener {
            navigateBackWithFavoriteStatus()
        }
    }

    private fun setupRecyclerView() {
        val layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        // Requests each following page as the list scrolls; the observer appends the result.
        endlessScrollListener = object : EndlessScrollListener() {
            override fun onLoadMore(page: Int) {
                loadItems(page)
            }
        }
        binding.recyclerView.addOnScrollListener(endlessScrollListener!!)

        adapter =
            GenericListAdapter(
                appExecutors,
                context,
                intArrayOf(R.layout.item_play_list_bottom_sheet),
                { item: PlayListItem, position: Int, b: PlayListItemBinding2 ->
                    b.setVariable(24, item)
                    // The id -1 entry is the favorites row and has no lock, so its icon is hidden.
                    // A null id still shows the icon.
                    if (item.id == null || item.id != -1) {
                        b.imageIcon.visibility = View.VISIBLE
                    } else {
                        b.imageIcon.visibility = View.GONE
                    }
                    b.imageIcon.setImageResource(if (item.locked) R.drawable.img_lock_icon else R.drawable.ic_worldwide)
                    b.checkBox.isChecked = item.checked
                    // Flips locked and records the row's position on the stored item before
                    // sending it. The editPlayList observer puts the server's reply back at that
                    // recorded position.
                    b.imageIcon.setOnClickListener {
                        playListItems[position].locked = !item.locked
                        playListItems[position].position = position
                        binding.recyclerView.adapter?.notifyItemChanged(position)
                        lockItem(playListItems[position])
                    }
                    b.textTitle.setOnClickListener {
                        b.checkBox.isChecked = !b.checkBox.isChecked
                        if (b.checkBox.isChecked) {
                            addToPlayList(args.content?.contentId, item.id)
                        } else {
                            removeFromPlayList(item.id, args.content?.contentId)
                        }
                    }
                    // isPressed is false for programmatic changes, such as the isChecked set while
                    // binding a recycled row or the toggle made by a title tap. Only a direct
                    // press on the checkbox sends a request from here.
                    b.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                        if (buttonView.isPressed) {
                            if (isChecked) {
                                addToPlayList(args.content?.contentId, item.id)
                            } else {
                                removeFromPlayList(item.id, args.content?.contentId)
                            }
                        }
                    }
                }, PlayListItemDiffCallback()
            )
        binding.recyclerView.adapter = adapter

    }

    /**
     * Builds the create-playlist dialog. clearButton creates the playlist only when the name is
     * non-empty and then dismisses; searchButton only dismisses. The public flag is false for
     * spinner position 0 and true for any other position.
     */
    private fun showCreatePlayListDialog() {
        val dialog =
            Dialog(requireContext(), R.style.ThemeDialog_Dark)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        val searchFormBinding =
            DataBindingUtil.inflate<SearchFormBindingBase>(
                LayoutInflater.from(context), R.layout.create_play_list_dialog,
                null, false
            )
        searchFormBinding.categorySpinner.setItems(viewModel.spinnerItems)
        val rectangle = Rect()
        if (searchFormBinding.categorySpinner.isMenuOpen()) {
            searchFormBinding.categorySpinner.getGlobalVisibleRect(rectangle)
        }
        // Hides both buttons while the spinner menu is open and restores them when it closes.
        searchFormBinding.categorySpinner.onMenuOpened = {
            searchFormBinding.searchButton.visibility = View.GONE
            searchFormBinding.clearButton.visibility = View.GONE
        }
        searchFormBinding.categorySpinner.onMenuClosed = {
            searchFormBinding.searchButton.visibility =
                View.VISIBLE
            searchFormBinding.clearButton.visibility =
                View.VISIBLE
        }
        searchFormBinding.clearButton.setOnClickListener {
            if (searchFormBinding.queryInput.text.toString().length > 0) {
                createPlayList(
                    searchFormBinding.queryInput.text.toString(),
                    searchFormBinding.categorySpinner.selectedPosition != 0
                )
                dialog.dismiss()
            }
        }
        searchFormBinding.searchButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(searchFormBinding.root)
        dialog.show()
    }

    private fun observeLiveData() {
        // A new playlist immediately gets the content added with showMessage set to true.
        viewModel.createPlayListLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                addToPlayList(args.content?.contentId, it.id, true)
            } else {
                showToast(requireContext(), getString(R.string.error_occurred))
            }
        })
        viewModel.favoritesLiveData.observe(viewLifecycleOwner, Observer {
            // Only a true value counts as success; null or false shows nothing.
            if (it != null && it) {
                // Update the content's favorite status in args object
                showToast(
                    requireContext(), if (args.content?.favoriteStatus == true)
                        getString(R.string.content_removed_from_my_list)
                    else
                        getString(R.string.content_added_to_my_list)
                )
                // Runs after the toast so the message reflects the state before the toggle. A null
                // favoriteStatus is treated as false.
                args.content?.favoriteStatus = args.content?.favoriteStatus != true
            }
        })
        // lastIndex is the size before appending, so only new rows are checked. Example: page 0
        // returns 3 playlists, giving lastIndex 0 and [fav, p1, p2, p3], so indices 0–3 are
        // checked. Page 1 then returns 2, giving lastIndex 4, size 6, and indices 4–5 checked. The
        // response's contents must be non-null.
        viewModel.playListLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                endlessScrollListener?.totalPages = it.totalPage ?: 0
                val lastIndex = playListItems.size
                playListItems.addAll(it.contents!!)
                if (endlessScrollListener?.currentPage == 0) {
                    val favItem = PlayListItem(id = -1, type = 1)
                    favItem.title = getString(R.string.my_list)
                    playListItems.add(0, favItem)
                }
                checkItems(lastIndex, playListItems.size)
                submitPlayListItems()
            }
        })
        viewModel.addItemResultLiveData.observe(viewLifecycleOwner, Observer {
            // A second value of 1 means success. A true first value also closes the sheet.
            if (it.second == 1) {
                showToast(requireContext(), getString(R.string.content_added_to_play_list))
                if (it.first) {
                    navigateBackWithFavoriteStatus()
                }
            } else
                showToastRes(requireContext(), R.string.error_occurred)
        })
        // Every new set of IDs replaces selectedIds and restarts loading from page 0.
        viewModel.playListIdsLiveData.observe(viewLifecycleOwner, Observer {
            selectedIds = it
            loadItems(0)
        })
        // Puts the returned playlist back at the position recorded by the lock click.
        viewModel.editPlayListLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                playListItems[it.position!!] = it
            } else {
                showToastRes(requireContext(), R.string.error_occurred)
            }
        })
    }

    /**
     * Routes the favorites row (id -1) to toggleFavorite. For other rows, null IDs are sent as
     * empty strings.
     */
    private fun addToPlayList(contentId: Int?, playListId: Int?, showMessage: Boolean = false) {
        if (playListId == null || playListId != -1) {
            viewModel.addItemToPlayList(
                viewModel.callback,
                playListId?.toString() ?: "",
                contentId?.toString() ?: "",
                showMessage
            )
        } else {
            toggleFavorite()
        }
    }

    /**
     * Chooses add or remove from the current favoriteStatus in the arguments; the favorites
     * observer flips that value only after a successful reply.
     */
    private fun toggleFavorite() {
        val isFavorite = args.content?.favoriteStatus == true

        if (isFavorite) {
            viewModel.removeFromFavorites(args.content?.contentId)
        } else {
            viewModel.addToFavorites(args.content?.contentId)
        }
    }

    /**
     * Writes the favorite status, which is null when there is no content, into the previous back
     * stack entry's SavedStateHandle under EXTRA_FAVORITE_STATUS before popping.
     */
    private fun navigateBackWithFavoriteStatus() {
        if (navigatedBack) return
        navigatedBack = true
        // Store the current state in the backstack SavedStateHandle
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "EXTRA_FAVORITE_STATUS",
            args.content?.favoriteStatus
        )
        findNavController().popBackStack()
    }

    /**
     * Covers indices from lastIndex up to, but not including, all. Index 0 always takes the
     * favorite status; other rows are only ever set to checked, never cleared.
     */
    private fun checkItems(lastIndex: Int, all: Int) {
        for (it in lastIndex until all) {
            if (it == 0) {
                playListItems[0].checked = args.content?.favoriteStatus == true
                continue
            }
            if (selectedIds.contains(playListItems[it].id))
                playListItems[it].checked = true
        }
    }

    /**
     * Page 0 clears the accumulated rows and resets the scroll listener before the request, so the
     * observer rebuilds the list from empty and adds the favorites entry again.
     */
    private fun loadItems(page: Int) {
        if (page == 0) {
            playListItems.clear()
            endlessScrollListener?.reset()
        }
        viewModel.getPlayList(viewModel.callback, hasRefresh = true, page = page)
    }

    /**
     * The favorites row is toggled instead of sent as a playlist removal.
     */
    private fun removeFromPlayList(playListId: Int?, contentId: Int?) {
        if (playListId == null || playListId != -1)
            viewModel.removeItemFromPlayList(
                viewModel.callback,
                playListId,
                contentId
            )
        else {
            toggleFavorite()
        }
    }

    private fun createPlayList(name: String, isPublic: Boolean) {
        viewModel.createPlayList(viewModel.callback, name, isPublic)
    }

    private fun lockItem(item: PlayListItem) {
        viewModel.editPlayList(viewModel.callback, item)
    }

    /**
     * Submits a copy, because submitList ignores the same list instance and this list is mutated
     * in place.
     */
    private fun submitPlayListItems() {
        adapter.submitList(playListItems.toList())
    }

    companion object
}
