/*
 * Shows one tab of playlists, either the user's own or the general list, as a paged RecyclerView
 * that loads more as it scrolls. On the first view creation it wires the progress callback, reads
 * arguments, sets up the add button and list, and loads page 0. Items build up in the view model's
 * shared list: loadPage(0) clears it and resets paging, and each response appends a page before a
 * copy goes to the adapter. Results passed back through the back stack entry either remove a
 * deleted playlist by id or force a reload. A dialog lets the owner create a public or private
 * playlist, which then reloads the list.
 */
package app.playlist

import playlist.PlayListTabHiltBase as BaseBindingFragment
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AppExecutors
import app.adapter.EndlessScrollListener
import app.adapter.navigateSafe
import app.content.ui.GenericListAdapter
import app.databinding.SearchFormBindingBase
import app.databinding.PlayListItemBindingBase
import app.databinding.ProgressRecyclerBinding2
import callback.ActionPair
import app.util.showToast
import glide.GlideHelper
import ir.elbevan.app.R
import org.sollador.android.model.response.SettingsItem
import org.sollador.android.model.response.playList.PlayListItem
import org.sollador.android.model.response.playList.PlayListResponse
import org.sollador.android.ui.fragment.playList.FragmentPlayListTabItemViewModel

class PlayListTabItemFragment : BaseBindingFragment<ProgressRecyclerBinding2>() {
    /**
     * Comes from the arguments. It sets whether the add button shows, the hasRefresh flag of each
     * request and the owner flag sent to details.
     */
    private var isMyPlayList = false
    private var imageCdnUrl: String? = null
    /**
     * Is passed to the adapter in setupRecyclerView, so it must be assigned before that runs;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var appExecutors: AppExecutors
    /**
     * Kept on the fragment rather than the view, so it outlives view recreation and, when
     * non-null, marks that the first-time setup has already run.
     */
    private var adapter: GenericListAdapter<PlayListItem, PlayListItemBindingBase>? = null
    private var scrollListener: EndlessScrollListener? = null

    private val viewModel: FragmentPlayListTabItemViewModel by viewModels()

    override val layoutId: Int = R.layout.fragment_play_list_tab_item

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they are registered again on every view
        // creation, including when the adapter already exists.
        observeViewModel()
        observeSavedStateChanges()
        adapter.let {
            // A null adapter means this is the first view for this fragment instance. Otherwise
            // the already loaded items are resubmitted and nothing is fetched.
            if (adapter == null) {
                setupLoadingState()
                loadImageCdnUrl()
                readArguments()
                updateAddButtonVisibility()
                setupAddButton()
                setupRecyclerView()
                loadPage(0)
            } else {
                updateAdapterList()
            }
        }
    }

    private fun readArguments() {
        // If there are no arguments, isMyPlayList stays false.
        arguments?.let { args ->
            isMyPlayList = args.getBoolean("EXTRA.IS_MY_PLAY_LIST")
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            createPlayListLiveData.observe(viewLifecycleOwner, { item: PlayListItem? ->
                item.let {
                    // A non-null result means the playlist was created, so the list reloads from
                    // page 0 to include it. Null is treated as a failure and shows a toast.
                    if (it != null) {
                        loadPage(0)
                    } else {
                        requireContext().showToast(getString(R.string.error_occurred))
                    }
                }
            })
            playListLiveData.observe(viewLifecycleOwner,  {  response: PlayListResponse? ->
                if (response?.contents != null) {
                    scrollListener?.totalPages = response.totalPage!!
                    getPlayListItems().addAll(response.contents!!)
                    updateAdapterList()
                }
            })
        }
    }

    private fun observeSavedStateChanges() {
            // Reads values posted to this back stack entry's saved state by a screen that returns
            // here.
            findNavController().currentBackStackEntry?.savedStateHandle?.apply {
            getLiveData<PlayListItem?>("EXTRA.DELETE_PLAY_LIST").observe(viewLifecycleOwner) { deletedPlayList: PlayListItem? ->
                if (deletedPlayList != null) {
                    viewModel.let { viewModel ->
                        val targetPlayList = viewModel.getPlayListItems().find { it.id == deletedPlayList.id }
                        if (targetPlayList != null) {
                            viewModel.getPlayListItems().remove(targetPlayList)
                            updateAdapterList()
                        }
                    }
                }
            }
            // True triggers a full reload from page 0, which drops all loaded pages.
            getLiveData<Boolean>("EXTRA.PLAY_LIST_HAS_CHANGED").observe(viewLifecycleOwner) { hasChanged ->
                if (hasChanged) loadPage(0)
            }
        }
    }

    private fun loadImageCdnUrl() {
        imageCdnUrl = viewModel.dataManager.preferencesManager.getString(SettingsItem.AppSettingsKey.IMAGE_CDN_URL.key, "")
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The page number from the listener goes straight to loadPage. Its totalPages is updated
        // from each response.
        scrollListener = object : EndlessScrollListener() {
            public override fun onLoadMore(page: Int) {
                loadPage(page)
            }
        }
        binding.recyclerView.addOnScrollListener(scrollListener!!)
        adapter = GenericListAdapter(
            appExecutors,
            context,
            intArrayOf(R.layout.item_all_play_list),
            { item: PlayListItem, position: Int, binding: PlayListItemBindingBase ->
                binding.setVariable(24, item)
                // Rows alternate by position: 0, 2, 4 get itemLight and 1, 3, 5 get itemDark.
                if (position % 2 == 0) {
                    binding.root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.itemLight))
                } else {
                    binding.root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.itemDark))
                }
                binding.detailsCountText.text = item.detailsCount.toString()
                GlideHelper.getRequestManager(this).load(item.landscapeImage).placeholder(R.drawable.play_list_item).into(binding.landscapeImage)
                // The click reads isMyPlayList and the current user when it fires, not when the
                // row is bound.
                binding.root.setOnClickListener { openPlayListDetails(item) }
            },
            PlayListDiffCallback()
        )
        binding.recyclerView.adapter = adapter
    }

    private fun showCreatePlayListDialog() {
        val createPlayListDialog = Dialog(requireContext(), R.style.ThemeDialog_Dark)
        createPlayListDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        createPlayListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        createPlayListDialog.setCancelable(true)
        // The create dialog reuses the search-form binding: queryInput holds the title, and
        // categorySpinner chooses the visibility.
        val createPlayListDialogBinding: SearchFormBindingBase = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.create_play_list_dialog, null, false
        )
        createPlayListDialogBinding.categorySpinner.setItems(viewModel.spinnerItems)
        if (createPlayListDialogBinding.categorySpinner.selected != null) {
            val itemsListRect = Rect()
            createPlayListDialogBinding.categorySpinner.getGlobalVisibleRect(itemsListRect)
        }
        // Both buttons are hidden while the spinner menu is open and shown again when it closes.
        createPlayListDialogBinding.categorySpinner.onMenuOpened = {
            createPlayListDialogBinding.searchButton.visibility = GONE
            createPlayListDialogBinding.clearButton.visibility = GONE
        }
        createPlayListDialogBinding.categorySpinner.onMenuClosed = {
            createPlayListDialogBinding.searchButton.visibility = VISIBLE
            createPlayListDialogBinding.clearButton.visibility = VISIBLE
        }
        createPlayListDialogBinding.clearButton.setOnClickListener {
            // Only a non-empty title creates a playlist, though a title of spaces passes. Spinner
            // position 0 means public and any other position means private, so position 1 gives
            // isPrivate = true.
            if (createPlayListDialogBinding.queryInput.text.toString().length > 0) {
                val selectedPosition = createPlayListDialogBinding.categorySpinner.selectedPosition
                val isPrivate = selectedPosition != 0
                createPlayList(createPlayListDialogBinding.queryInput.text.toString(), isPrivate)
                createPlayListDialog.dismiss()
            }
        }
        // This button closes the dialog without creating anything.
        createPlayListDialogBinding.searchButton.setOnClickListener { createPlayListDialog.dismiss() }
        createPlayListDialog.setContentView(createPlayListDialogBinding.root)
        createPlayListDialog.show()
    }

    private fun setupAddButton() {
        binding.actionButton.setOnClickListener {
            showCreatePlayListDialog()
        }
    }

    private fun setupLoadingState() {
        // The first action shows the progress bar and the second hides it. The same callback
        // object is shared by list loading and playlist creation, and it must be set before
        // loadPage, which dereferences it with !!.
        viewModel.callback = (ActionPair({
            binding.progressBar.visibility = VISIBLE
        }, {
            binding.progressBar.visibility = GONE
        }))
    }

    private fun updateAddButtonVisibility() {
        if (isMyPlayList) {
            binding.actionButton.visibility = VISIBLE
        } else {
            binding.actionButton.visibility = GONE
        }
    }

    private fun openPlayListDetails(item: PlayListItem) {
        // Details open in owner mode on the user's own tab, or when the item's customerId equals
        // the signed-in user's clientId.
        navigateSafe(PlayListFragmentDirections.actionPlayListDetails(item, isMyPlayList || isOwnedBy(item)))
    }

    private fun isOwnedBy(item: PlayListItem): Boolean {
        // With no signed-in user this compares against null, so it is true only for an item whose
        // customerId is also null.
        return (item.customerId == viewModel.dataManager.accountManager.user?.clientId)
    }

    private fun createPlayList(title: String, isPrivate: Boolean) {
        viewModel.let {
            viewModel.createPlayList(it.callback, title, isPrivate)
        }
    }

    private fun loadPage(page: Int = 0) {
        // Page 0 starts over: paging is reset and the accumulated items are cleared before the
        // request, so responses are appended to an empty list.
        if (page == 0) {
            scrollListener?.reset()
            viewModel.getPlayListItems().clear()
        }
        // Shows the progress bar right away; the view model is given the same callback for the
        // rest of the request.
        viewModel.callback?.onStart()
        viewModel.getPlayList(
            callback = viewModel.callback!!,
            hasRefresh = isMyPlayList,
            page = page,
        )
    }

    /**
     * A copy is submitted because ListAdapter skips diffing when it receives the same list
     * instance, so changes to the shared mutable list would not show.
     */
    private fun updateAdapterList() = adapter?.submitList(viewModel.getPlayListItems().toList())

    companion object {
        // The flag is stored under the same key that readArguments reads.
        fun newInstance(isMyPlayList: Boolean): PlayListTabItemFragment {
            val fragment = PlayListTabItemFragment()
            val bundle = Bundle()
            bundle.putBoolean("EXTRA.IS_MY_PLAY_LIST", isMyPlayList)
            fragment.arguments = bundle
            return fragment
        }
    }

    private class PlayListDiffCallback : DiffUtil.ItemCallback<PlayListItem>() {
        /**
         * Rows are matched by id, so a reloaded playlist keeps its row position in diff updates.
         */
        override fun areItemsTheSame(oldItem: PlayListItem, newItem: PlayListItem) = (oldItem.id == newItem.id)

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: PlayListItem, newItem: PlayListItem) = (oldItem === newItem)
    }
}
