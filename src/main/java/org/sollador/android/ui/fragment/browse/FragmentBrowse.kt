/*
 * Shows categories in a two-column grid, with a progress view while they load. When the view is
 * created, the fragment subscribes to the view model's error and category LiveData, then asks it
 * to load, passing a start/finish pair that toggles the progress view. Each category list that
 * arrives rebuilds the grid. Tapping a card navigates with the tapped item and the whole list.
 */
package org.sollador.android.ui.fragment.browse

import app.content.ui.GenericListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import browse.BaseBrowseFragment
import browse.HomeFragmentDirections
import callback.ActionPair
import app.databinding.CardImageBinding2
import app.databinding.ProgressListBinding
import ir.elbevan.app.R
import okhttp3.internal.toImmutableList
import org.sollador.android.model.response.CategoryListItem
import org.sollador.android.model.response.CategoryResponse
import app.adapter.AppExecutors
import app.adapter.navigateSafe

class FragmentBrowse : BaseBrowseFragment<ProgressListBinding>() {
    /**
     * Must be assigned before the first category list arrives, because showCategories passes it to
     * the adapter and reading an unset lateinit property throws.
     */
    lateinit var appExecutors: AppExecutors
    override val layoutId: Int
        get() = R.layout.fragment_browse

    private var categoryAdapter: GenericListAdapter<CategoryListItem, CardImageBinding2>? = null
    private val viewModel by viewModels<FragmentBrowseViewModel>()
    /**
     * The view model calls the first lambda when a load starts and the second when it ends or
     * fails. binding is read only when a lambda runs, so both must run while the view exists.
     */
    private val loadingState = ActionPair(
        { binding.progress.visibility = View.VISIBLE },
        { binding.progress.visibility = View.GONE }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        viewModel.getPlatformList(loadingState)
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so the callbacks stop when the view is destroyed.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { onError(it) }
        viewModel.categoryList.observe(viewLifecycleOwner) { onCategoriesChanged(it) }
    }

    private fun onError(it: Throwable) {
        handleError(requireView(), it)
    }

    private fun onCategoriesChanged(it: List<CategoryListItem>) {
        showCategories(it)
    }

    private fun showCategories(categories: List<CategoryListItem>) {
        // Every emission builds a new layout manager and adapter, so submitList always starts from
        // an empty adapter rather than diffing against the previous grid.
        binding.list.layoutManager = GridLayoutManager(context, 2)
        // Items match only when they are equal as whole objects. Their contents count as unchanged
        // when the titles match.
        val diffCallback = object : DiffUtil.ItemCallback<CategoryListItem>() {
            override fun areContentsTheSame(
                oldItem: CategoryListItem,
                newItem: CategoryListItem
            ): Boolean = oldItem.title == newItem.title

            override fun areItemsTheSame(
                oldItem: CategoryListItem,
                newItem: CategoryListItem
            ): Boolean = oldItem == newItem
        }
        categoryAdapter = GenericListAdapter(
            appExecutors,
            context,
            intArrayOf(R.layout.item_category_list),
            { item, position, binder ->
                // 30 is the data binding id of the item variable
                binder.setVariable(30, item)
                binder.title = item.image
                binder.text.text = item.title
                binder.card.setOnClickListener {
                    // categoryID!! throws if the tapped item has no id. The full list is passed
                    // along, wrapped in a CategoryResponse.
                    navigateSafe(
                        HomeFragmentDirections.toShowHome(
                            item,
                            CategoryResponse(categories),
                            item.categoryID!!,
                            1
                        )
                    )
                }
            },
            diffCallback
        )
        binding.list.adapter = categoryAdapter
        categoryAdapter?.submitList(categories.toImmutableList())
    }

    companion object
}
