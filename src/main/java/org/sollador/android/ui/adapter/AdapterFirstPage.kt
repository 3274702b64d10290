/*
 * Builds the home page from a list of sections. submitSections replaces every row and the person
 * cache. showPersonContents stores a picked person's titles by row and rebinds that row.
 * getItemViewType and onCreateViewHolder choose between two layouts, and onBindViewHolder picks
 * the inner adapter by section type. contentRow builds the shared content-row adapter used by
 * plain rows, the grid and the person row.
 */
package org.sollador.android.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AppExecutors
import app.adapter.PaginationScrollListener
import app.content.ui.SliderChildAdapter
import app.content.ui.StarContentAdapter
import app.content.ui.UnfinishedVideoAdapter
import app.databinding.ItemFirstPageSliderCategoryChildBinding
import app.databinding.ItemFirstPageSliderChildBgBinding
import ir.elbevan.app.R
import org.sollador.android.model.response.Sections
import org.sollador.android.model.response.content.Content
import org.sollador.android.ui.helper.DataBoundViewHolder

/**
 * The home page: one row per section. A section of contents is a horizontal row, "continue
 * watching" shows watch progress, a stars section lists people and shows the picked person's
 * titles under them, and a category section (view type 3) is a grid that pages through
 * gridScrollListener.
 */
class AdapterFirstPage(
    private val appExecutors: AppExecutors,
    private val dynamicLink: String,
    private val onItemClick: (View, Int, Sections, Int, Content) -> Unit,
    private val onShareClick: (Content) -> Unit,
    private val onFaveClick: (Content) -> Unit,
    private val onShowVideoClick: (Content) -> Unit,
    private val onStarClick: (Int, Content) -> Unit
) : RecyclerView.Adapter<DataBoundViewHolder<ViewDataBinding>>() {

    /**
     * Holds the rows; a row's position is its index here and its key in personContents.
     */
    val sections = ArrayList<Sections>()
    var gridScrollListener: PaginationScrollListener? = null
    /**
     * Holds the picked person's titles, keyed by the stars row's position. It is cleared whenever
     * the sections are replaced, since the old positions no longer match.
     */
    private val personContents = HashMap<Int, List<Content>>()

    /**
     * Replaces all rows with a full refresh; person rows shown earlier disappear because their
     * cache is cleared.
     */
    fun submitSections(list: List<Sections>) {
        sections.clear()
        sections.addAll(list)
        personContents.clear()
        notifyDataSetChanged()
    }

    /**
     * Stores the contents first, then rebinds only that row. The size check skips the refresh when
     * the row is out of range, for example row 5 with 3 sections, but the contents stay stored.
     */
    fun showPersonContents(row: Int, contents: List<Content>) {
        personContents[row] = contents
        if (row < sections.size) notifyItemChanged(row)
    }

    override fun getItemCount() = sections.size

    /**
     * Only these three section types keep their own view type; every other type, such as a plain
     * content row, shares SLIDER_CHILD_BG.
     */
    override fun getItemViewType(position: Int) = when (sections[position].type) {
        Sections.SLIDER_CHILD_CATEGORY_CHILD -> Sections.SLIDER_CHILD_CATEGORY_CHILD
        Sections.CONTINUE_TO_WATCH -> Sections.CONTINUE_TO_WATCH
        Sections.STARS -> Sections.STARS
        else -> Sections.SLIDER_CHILD_BG
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder<ViewDataBinding> {
        // Only the grid type gets the category layout. Continue watching, stars and plain rows all
        // use the background layout and differ only in the adapter set when the row is bound.
        val layout = if (viewType == Sections.SLIDER_CHILD_CATEGORY_CHILD) R.layout.item_first_page_slider_category_child
        else R.layout.item_first_page_slider_child_bg
        return DataBoundViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false))
    }

    override fun onBindViewHolder(holder: DataBoundViewHolder<ViewDataBinding>, position: Int) {
        val section = sections[position]
        val binding = holder.binding
        if (binding is ItemFirstPageSliderCategoryChildBinding) {
            // The grid keeps its adapter while pages are appended to the same section.
            val grid = binding.recyclerView.adapter as? SliderChildAdapter
            // The tag ties the grid to the section it was built for, compared by identity.
            // Rebinding the same Sections object only resubmits its rows, while a recycled holder
            // from another section gets a new layout manager and adapter.
            if (grid != null && binding.recyclerView.tag === section) {
                // toList hands over a copy, so later appends to the section's rows do not change
                // the list the adapter already holds.
                grid.submitList(section.contentSummaryRows.toList())
            } else {
                binding.recyclerView.tag = section
                // Sets three items per grid line.
                binding.recyclerView.layoutManager = GridLayoutManager(binding.root.context, 3)
                binding.recyclerView.adapter = contentRow(section, position)
            }
            return
        }
        // Every other view type inflated the background layout, so this cast holds.
        binding as ItemFirstPageSliderChildBgBinding
        binding.titleText.text = section.title
        binding.recyclerView.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        // A person row added for an earlier bind is dropped; it is added again below when needed.
        while (binding.rootLayout.childCount > 2) binding.rootLayout.removeViewAt(2)
        when (section.type) {
            // Continue-watching rows get a progress adapter that is built fresh on each bind.
            Sections.CONTINUE_TO_WATCH -> binding.recyclerView.adapter = UnfinishedVideoAdapter(
                appExecutors, binding.root.context, section, false, position, dynamicLink, onShowVideoClick, onItemClick
            ).apply { submitList(section.contentSummaryRows.toList()) }
            Sections.STARS -> {
                // A tap on a person reports this row's position together with the person to
                // onStarClick.
                binding.recyclerView.adapter = StarContentAdapter(
                    appExecutors, binding.root.context, section.contentSummaryRows
                ) { person, _ -> onStarClick(position, person) }.apply { submitList(section.contentSummaryRows.toList()) }
                // When titles are cached for this row, they are wrapped in a Sections that copies
                // the title and sectionId. They are shown as an extra horizontal row after the
                // first two children of rootLayout.
                personContents[position]?.let { contents ->
                    val personSection = Sections(title = section.title, sectionId = section.sectionId,
                        contentSummaryRows = ArrayList(contents))
                    binding.rootLayout.addView(RecyclerView(binding.root.context).apply {
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        adapter = contentRow(personSection, position)
                    })
                }
            }
            else -> binding.recyclerView.adapter = contentRow(section, position)
        }
    }

    /**
     * Builds a content-row adapter with the given section's rows, the home-page row position and
     * the item callbacks.
     */
    private fun contentRow(section: Sections, position: Int) = SliderChildAdapter(
        appExecutors, section, false, false, position, dynamicLink, onItemClick,
        { _, _, _, _ -> }, onShareClick, onFaveClick
    ).apply { submitList(section.contentSummaryRows.toList()) }
}
