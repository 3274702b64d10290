/*
 * Shows a lottery code as a vertical list: onViewCreated sets up the list, observes the view
 * model's LiveData, wires clicks and then asks the view model to load. Each LotteryCode result is
 * expanded into every integer from its from value to its to value and submitted to the adapter,
 * which labels each row with its 1-based position. A scroll listener shows the add button, which
 * jumps back to the top, only after the user has scrolled deep into the list.
 */
package org.sollador.android.ui.fragment.club.lotteryCode

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AppExecutors
import lotterycode.LotteryCodeHiltBase as BaseFragment
import callback.ActionPair
import app.content.ui.GenericListAdapter
import app.databinding.FabListBinding
import app.databinding.ThreeLabelBinding
import ir.elbevan.app.R
import javax.inject.Inject
import org.sollador.android.model.response.lotteryCode.LotteryCode

class FragmentLotteryCode : BaseFragment<FabListBinding>() {
    override val layoutId: Int
        get() = R.layout.fragment_lottery_code

    @Inject
    lateinit var appExecutors: AppExecutors

    private var adapter: GenericListAdapter<Int, ThreeLabelBinding>? = null

    val viewModel: FragmentLotteryCodeViewModel by viewModels()
    private val numbers: ArrayList<Int> = arrayListOf()

    override fun onDestroy(){
        super.onDestroy()
        binding.loadingBar.takeIf {
            it.visibility == View.VISIBLE
        }?.apply { this.visibility = View.GONE }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created before observing, so data arriving from the LiveData finds a
        // non-null adapter; if it were null, adapter?.submitList would drop that data.
        setupRecyclerView()
        observeLotteryCode()
        setupClicks()
        requestLotteryCode()
    }

    fun requestLotteryCode() {
        viewModel.loadLotteryCode(
            ActionPair(
                { binding.loadingBar.visibility = View.VISIBLE },
                { binding.loadingBar.visibility = View.GONE }
            )
        )
    }

    fun setupClicks() {
        binding.menuButton.setOnClickListener { requireActivity().onBackPressed() }
        binding.addButton.setOnClickListener {
            binding.itemList.scrollToPosition(0)
        }
    }

    fun observeLotteryCode() {
        viewModel.lotteryCodeLiveData.observe(
            viewLifecycleOwner
        ) { it: LotteryCode? ->
            it ?: return@observe
            numbers.clear()
            // The range includes both ends: from = 3 and to = 6 gives 3, 4, 5, 6. A from greater
            // than to gives an empty list, and a null bound throws.
            numbers.addAll(it.from!!..it.to!!)
            // toList passes a copy, so the next clear and addAll on numbers does not change a list
            // the adapter already holds.
            adapter?.submitList(numbers.toList())
        }
    }

    fun setupRecyclerView() {
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        addScrollListener()
        adapter = GenericListAdapter(
            appExecutors,
            requireContext(),
            layout = intArrayOf(
                R.layout.item_lottery_code
            ),
            onBindViewHolder = { item, position, binder: ThreeLabelBinding ->
                binder.setVariable(20, item)
                binder.valueText.text = (position + 1).toString()
            },
            diffCallback = object : DiffUtil.ItemCallback<Int>() {
                // All values come from one range, so they are distinct, which lets the value
                // itself serve as the item's identity.
                override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean =
                    oldItem == newItem

                override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean =
                    oldItem == newItem
            }
        )
        binding.itemList.adapter = adapter
    }

    fun addScrollListener() {
        binding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The linear branch is taken here because setupRecyclerView installs a
                // LinearLayoutManager. A result of -1, returned when no item is fully visible,
                // keeps the button hidden.
                val firstItemPosition =
                    if (binding.itemList.layoutManager is LinearLayoutManager)
                        (binding.itemList.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    else (binding.itemList.layoutManager as GridLayoutManager).findFirstCompletelyVisibleItemPosition()
                // The scroll-to-top button only shows once the list is past its first 50 items
                if (firstItemPosition > 50) binding.addButton.visibility = View.VISIBLE
                else binding.addButton.visibility = View.GONE
            }
        })
    }
}
