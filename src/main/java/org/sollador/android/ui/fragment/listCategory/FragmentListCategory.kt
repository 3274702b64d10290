/*
 * Shows a full-screen transparent dialog that lists the categories passed in the navigation args,
 * as a three-column grid or a single-column list, scrolled to the selected entry. Each mode pairs
 * its own item layout, binder and diff callback inside a GenericListAdapter. A tapped item is
 * reported by storing a SelectedCategoryModel under ON_ITEM_CLICK in the previous back stack
 * entry's savedStateHandle and then popping. In linear mode, category 26 navigates elsewhere
 * instead. The back button only dismisses the dialog and reports nothing.
 */
package org.sollador.android.ui.fragment.listCategory

import app.content.ui.GenericListAdapter
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import listcategory.ListCategoryHiltBase
import categorydialog.CategoryDestinations
import categorydialog.ListCategoryArgs
import app.adapter.AppExecutors
import app.adapter.navigateSafe
import app.databinding.CategoryItemBaseBinding
import app.databinding.CategoryItemBinding3
import app.databinding.ToolbarListBinding4
import glide.GlideHelper
import ir.elbevan.app.R
import javax.inject.Inject
import org.sollador.android.model.SelectedCategoryModel
import org.sollador.android.model.response.CategoryListItem

class FragmentListCategory : ListCategoryHiltBase<ToolbarListBinding4>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val relativeLayout = RelativeLayout(requireActivity())
        val layoutParamsDialog = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        relativeLayout.layoutParams = layoutParamsDialog
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(relativeLayout)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.DialogNoAnimation
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT
        )
        return dialog
    }

    override val layoutId: Int get() {
        return R.layout.fragment_list_category_new
    }

    private val args: ListCategoryArgs by navArgs()

    /**
     * GenericListAdapter requires this injected field for both layouts, so it must be set before
     * setupAdapter runs.
     */
    @Inject
    lateinit var appExecutors: AppExecutors

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (args.isFullScreen)
            orientation = 6
        super.onViewCreated(view, savedInstanceState)

        val items = arrayListOf<CategoryListItem>()

        // The loop copies args.items in order. Each item whose IsSelected is true overwrites the
        // start index, so the last flagged item wins. For example, flags false, true, null, true
        // give index 3, and no flags keep args.selectedIndex.
        var selectedIndex = args.selectedIndex
        args.items.forEachIndexed { index, item ->
            if (item.IsSelected == true) {
                selectedIndex = index
            }
            items.add(item)
        }

        setupAdapter(items, args.isGrid, selectedIndex)
        // The season lists (episodes, content details) open it with -1 as their id.
        if (args.sourceId == -1) binding.titleText.setText(R.string.seasons)

        binding.backButton.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(view: View?) {
        // Dismissing directly writes nothing to ON_ITEM_CLICK, so the caller sees no selection.
        dialog?.dismiss()
    }

    fun setupAdapter(
        items: ArrayList<CategoryListItem>,
        gridMode: Boolean?,
        index: Int
    ) {
        // gridMode must be non-null, because a null isGrid throws here.
        if (gridMode!!) {
            binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
            val genericAdapter = GenericListAdapter(
                appExecutors = appExecutors,
                context = activity,
                layout = intArrayOf(R.layout.item_list_category_stroke_new),
                onBindViewHolder = GridCategoryItemBinder(),
                diffCallback = GridCategoryDiffCallback()
            )
            binding.recyclerView.adapter = genericAdapter
            // The adapter receives its own copy of the list. index is the position chosen in
            // onViewCreated.
            genericAdapter.submitList(items.toList())
            val l = binding.recyclerView.layoutManager as GridLayoutManager
            l.scrollToPosition(index)
        } else {
            binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())

            val genericAdapter = GenericListAdapter(
                appExecutors = appExecutors,
                context = activity,
                layout = intArrayOf(R.layout.item_list_category_stroke),
                onBindViewHolder = LinearCategoryItemBinder(),
                diffCallback = LinearCategoryDiffCallback()
            )
            binding.recyclerView.adapter = genericAdapter
            genericAdapter.submitList(items.toList())
            val l = binding.recyclerView.layoutManager as LinearLayoutManager
            l.scrollToPosition(index)
        }
    }


    /**
     * Both checks compare only categoryID. Two items with the same id therefore count as unchanged
     * even when their other fields differ, and they are not rebound.
     */
    class GridCategoryDiffCallback : DiffUtil.ItemCallback<CategoryListItem>() {
        override fun areItemsTheSame(
            oldItem: CategoryListItem,
            newItem: CategoryListItem
        ): Boolean = oldItem.categoryID == newItem.categoryID

        override fun areContentsTheSame(
            oldItem: CategoryListItem,
            newItem: CategoryListItem
        ): Boolean = oldItem.categoryID == newItem.categoryID
    }

    /**
     * This is an inner class so it can reach args, the fragment for Glide and the nav controller.
     * GenericListAdapter calls it through invoke, which delegates to bindItem.
     */
    inner class GridCategoryItemBinder : (CategoryListItem, Int, CategoryItemBaseBinding) -> Unit {

        fun bindItem(
            item: CategoryListItem,
            i: Int,
            binder: CategoryItemBaseBinding
        ) {
            binder.setVariable(2, item)
            GlideHelper.getRequestManager(this@FragmentListCategory)
                .load(item.defaultImage)
                .into(binder.imageView)
            // The listener captures the item and the position passed in at bind time.
            binder.root.setOnClickListener { onItemClick(item, i, it) }
        }

        fun onItemClick(item: CategoryListItem, i: Int, it: View) {
            // A null categoryID is sent as 0. homeMode carries args.sourceId, so season lists
            // report -1.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "ON_ITEM_CLICK",
                SelectedCategoryModel(
                    categoryID = item.categoryID ?: 0,
                    position = i,
                    null,
                    homeMode = args.sourceId
                )
            )
            // The pop comes after the result is stored, so the previous entry can read it when it
            // returns to the front.
            findNavController().popBackStack()
        }

        override fun invoke(p1: CategoryListItem, p2: Int, p3: CategoryItemBaseBinding) {
            bindItem(p1, p2, p3)
        }
    }

    /**
     * This has the same id-only rules as GridCategoryDiffCallback, used with the linear layout.
     */
    class LinearCategoryDiffCallback : DiffUtil.ItemCallback<CategoryListItem>() {
        override fun areItemsTheSame(
            oldItem: CategoryListItem,
            newItem: CategoryListItem
        ): Boolean = oldItem.categoryID == newItem.categoryID

        override fun areContentsTheSame(
            oldItem: CategoryListItem,
            newItem: CategoryListItem
        ): Boolean = oldItem.categoryID == newItem.categoryID
    }

    /**
     * This is the linear-mode counterpart of GridCategoryItemBinder. It loads no image and routes
     * taps through the category-26 check.
     */
    inner class LinearCategoryItemBinder : (CategoryListItem, Int, CategoryItemBinding3) -> Unit {

        fun bindItem(
            item: CategoryListItem,
            i: Int,
            binder: CategoryItemBinding3
        ) {
            binder.setVariable(2, item)
            binder.root.setOnClickListener { onItemClick(item, this@FragmentListCategory, i, it) }
        }

        /**
         * lastBackStackFragment is always the enclosing fragment, passed from bindItem.
         */
        private fun onItemClick(item: CategoryListItem, lastBackStackFragment: FragmentListCategory, i: Int, it: View) {
            // category 26 navigates onward instead of returning the selection
            if (item.categoryID != 26) {
                lastBackStackFragment.findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "ON_ITEM_CLICK",
                    SelectedCategoryModel(
                        categoryID = item.categoryID ?: 0,
                        position = i,
                        null,
                        homeMode = args.sourceId
                    )
                )
                lastBackStackFragment.findNavController().popBackStack()
            } else {
                // On this path no ON_ITEM_CLICK result is written and the back stack is not popped
                // here.
                lastBackStackFragment.navigateSafe(CategoryDestinations.actionToCategory(0))
            }
        }

        override fun invoke(p1: CategoryListItem, p2: Int, p3: CategoryItemBinding3) {
            bindItem(p1, p2, p3)

        }

    }

    companion object

}
