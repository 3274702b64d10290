/*
 * Shows a full-screen landscape dialog listing the episodes of one season of the content passed in
 * the navigation arguments. On view creation it builds the season list from content.seasons, shows
 * the attachments already held by that content, and wires the season button to a category picker.
 * The picker's choice comes back through the current back stack entry under "ON_ITEM_CLICK"; it
 * clears the list and asks the view model for that season, and the view model's content observer
 * then appends the new attachments. Tapping an episode hands an EpisodeSeasonModel back to the
 * previous screen under "data" and pops this one.
 */
package org.sollador.android.ui.fragment.episodes

import app.content.ui.GenericListAdapter
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AppExecutors
import app.adapter.navigateSafe
import app.databinding.AttachmentItemBinding
import app.databinding.EpisodesListBinding
import app.util.copyList as copyOf
import glide.GlideHelper
import ir.elbevan.app.R
import navigation.episodes.CategoryListDirections
import navigation.episodes.EpisodesFragmentArgs
import episodes.EpisodesHiltBase as EpisodesFragmentBase
import org.sollador.android.model.EpisodeSeasonModel
import org.sollador.android.model.SelectedCategoryModel
import org.sollador.android.model.response.CategoryListItem
import org.sollador.android.model.response.content.AttachmentListItem
import org.sollador.android.model.response.content.Content

class FragmentEpisodes : EpisodesFragmentBase<EpisodesListBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_episodes
    val bindingVariableId: Int
        get() = 8

    /**
     * Must be assigned before onViewCreated builds the adapter, or reading it there throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appExecutors: AppExecutors
    /**
     * Picker entries, one per season, with categoryID equal to the season's index; filled once in
     * onViewCreated.
     */
    private val seasons = ArrayList<CategoryListItem>()
    /**
     * Backing list for the adapter; the adapter only sees it through copies handed to submitList.
     */
    private val attachments = ArrayList<AttachmentListItem>()
    private var adapter: GenericListAdapter<AttachmentListItem, AttachmentItemBinding>? = null
    private val viewModel: FragmentEpisodesViewModel by viewModels()
    private val navArgs by navArgs<EpisodesFragmentArgs>()
    /**
     * Starts as the navigation argument and is replaced by every value the view model emits, so
     * later season requests use the latest contentId.
     */
    private var content: Content? = null
    /**
     * Index of the selected season, kept in step with the IsSelected flags in seasons and returned
     * with every episode tap.
     */
    var seasonIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.DialogThemeFragment_Light,
        )
    }

    /**
     * Builds its own dialog around an empty RelativeLayout, with no title, a transparent
     * background and a full-screen, match-parent window, so the fragment's view fills the screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mainLayout = RelativeLayout(requireActivity())
        mainLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )

        val mDialog = Dialog(requireActivity())
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.setContentView(mainLayout)

        mDialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT),
        )
        mDialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        mDialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
        )
        mDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )

        return mDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        super.onViewCreated(view, savedInstanceState)
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<SelectedCategoryModel>(
            "ON_ITEM_CLICK",
        )?.observe(viewLifecycleOwner) { selectedItem ->

            if (selectedItem != null) {
                // Picking the season already shown does nothing, so no reload happens.
                if (seasonIndex != selectedItem.position) {

                    // getOrNull keeps an out-of-range index from throwing; for example, going from
                    // season 0 to 2 clears the flag on entry 0, sets it on entry 2 and shows entry
                    // 2's title.
                    seasons.getOrNull(seasonIndex)?.IsSelected = false
                    seasonIndex = selectedItem.position
                    seasons.getOrNull(seasonIndex)?.IsSelected = true
                    binding.actionButton.text = seasons.getOrNull(seasonIndex)?.title
                    // clear current list
                    attachments.clear()
                    // Submits the emptied list so the old season's episodes disappear while the
                    // new ones load.
                    adapter?.submitList(
                        attachments.copyOf(),
                    )
                    binding.progressBar.visibility = View.VISIBLE
                    // The picked position is sent as the page; contentId is null if no content has
                    // been set.
                    viewModel.getContent(
                        contentId = content?.contentId,
                        page = selectedItem.position,
                    )
                }
            }
        }
        // A single item layout; each row shows the first file's thumbnail, and tapping its divider
        // picks that episode.
        adapter = GenericListAdapter<AttachmentListItem, AttachmentItemBinding>(
            appExecutors = appExecutors,
            context = activity,
            layout = intArrayOf(
                R.layout.item_video_player_episode,
            ),
            onBindViewHolder = { item, position, bind ->
                bind.setVariable(30, item)

                val thumbnail =
                    item.files?.firstOrNull()?.thumbnail

                GlideHelper.getRequestManager(this).load(thumbnail).centerCrop().into(bind.icon)

                bind.divider.setOnClickListener {
                    // Returns the current seasonIndex and the row position captured when the row
                    // was bound, with false, to the screen that opened this one.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "data",
                        EpisodeSeasonModel(seasonIndex, position, false),
                    )
                    findNavController().popBackStack()
                }
            },
            diffCallback = object : DiffUtil.ItemCallback<AttachmentListItem>() {
                override fun areItemsTheSame(
                    oldItem: AttachmentListItem,
                    newItem: AttachmentListItem,
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: AttachmentListItem,
                    newItem: AttachmentListItem,
                ): Boolean {
                    return oldItem.partNo == newItem.partNo
                }
            },
        )
        binding.recyclerView.adapter = adapter

        binding.actionButton.setOnClickListener {
            // Opens the picker with every season, plus -1 and true; the result arrives through the
            // "ON_ITEM_CLICK" observer above.
            navigateSafe(
                CategoryListDirections.showFragmentListCategory(
                    seasons.toTypedArray(),
                    -1,
                    true,
                ),
            )
        }

        // Set before seasons is built so the matching entry is marked selected.
        seasonIndex = navArgs.selectedSeason
        navArgs.content.let { content ->
            this.content = content

            // build category
            content.seasons?.let { categories ->
                binding.actionButton.isEnabled = (categories.size > 1)
                // An index past the end falls back to the first season, e.g. selectedSeason 3 with
                // two seasons gives 0; a negative index is left as it is.
                if (seasonIndex >= categories.size) {
                    seasonIndex = 0
                }
                categories.forEachIndexed { index, season ->
                    seasons.add(
                        CategoryListItem(
                            categoryID = index,
                            title = season.title,
                            IsSelected = (index == seasonIndex),
                        ),
                    )
                }
            }

            val contentFeed = content.attachmentList
            // Nothing is shown when the content has no attachments; the list then only fills from
            // the view model after a season is picked.
            when {
                !contentFeed.isNullOrEmpty() -> {
                    when {
                        // Both branches show the same initial attachments and differ only in the
                        // button title; a negative index, for example, titles the button with the
                        // first season while no entry is marked selected.
                        seasons.size > seasonIndex && seasonIndex >= 0 -> {
                            binding.actionButton.text =
                                seasons.getOrNull(seasonIndex)?.title.orEmpty()
                            // replace current data
                            replaceAttachments(contentFeed)
                        }

                        else -> {
                            binding.actionButton.text = seasons.getOrNull(0)?.title.orEmpty()
                            // replace current data
                            replaceAttachments(contentFeed)
                        }
                    }
                    adapter?.submitList(
                        attachments.copyOf(),
                    )
                }
            }
        }

        // Closes the dialog without writing anything back to the previous screen.
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        observeContent()
    }

    private fun replaceAttachments(list: List<AttachmentListItem>) {
        attachments.clear()
        attachments.addAll(list)
    }

    private fun observeContent() {
        // Appends rather than replaces, relying on the season observer having cleared the list
        // before the request; the progress bar shown there is hidden here.
        viewModel.contentLiveData.observe(viewLifecycleOwner) { content ->
            this.content = content
            this.attachments.addAll(
                content?.attachmentList.orEmpty().toList(),
            )
            binding.progressBar.visibility = View.GONE
            adapter?.submitList(
                attachments.copyOf(),
            )
        }
    }
}
