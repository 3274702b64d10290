/*
 * Acts as a drop-down. A card shows the selected label, and tapping it swaps the card's container
 * for a list of items. Tapping an item hides the list, records the selection and notifies
 * onItemClickedListener. Items come from setItems, and selectedPosition keeps selected and the
 * title text in step.
 */
package org.sollador.android.util.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.CardRecyclerBinding2
import app.databinding.LayoutCustomViewSpinnerItemBinding
import app.recycler.binding.BindingAdapter2
import widget.DividerItemDecoration
import ir.elbevan.app.R

class Spinner : FrameLayout {
    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    private val items = arrayListOf<String>()

    lateinit var binding: CardRecyclerBinding2
    var selected: String? = null
        private set
    /**
     * Setting it indexes items, so a position outside the list throws; the initial 0 goes straight
     * to the backing field without the setter, so selected stays null until setItems runs or a row
     * is tapped.
     */
    var selectedPosition: Int = 0
        set(value) {
            field = value
            selected = items[field]
            binding.titleView.text = selected
        }
    var onItemClickedListener: ((position: Int) -> Unit)? = null

    private fun initView(context: Context, attrs: AttributeSet?) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_custom_view_spinner,
            this,
            true
        )

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    LinearLayoutManager.VERTICAL,
                    ContextCompat.getDrawable(context, R.drawable.divider)
                )
            )
            // Each row's click handler captures its own position; on a click the list is closed
            // before selectedPosition is set, and then the listener receives the new position.
            adapter = BindingAdapter2(
                context,
                items,
                intArrayOf(R.layout.layout_custom_view_spinner_item)
            ) { item: String, position: Int, binder: LayoutCustomViewSpinnerItemBinding ->
                binder.setVariable(28, item)
                binder.setVariable(11, position)
                binder.root.setOnClickListener {
                    binding.recyclerView.visibility = GONE
                    binding.container.visibility = VISIBLE
                    selectedPosition = position
                    onItemClickedListener?.invoke(selectedPosition)
                }
            }
        }
        // Opening the list hides the container; within this class, only choosing an item closes
        // the list again.
        binding.cardView.setOnClickListener {
            binding.container.visibility = GONE
            binding.recyclerView.visibility = VISIBLE
        }
    }

    @Suppress("UNUSED")
    fun setItems(items: List<String>) {
        // New items replace the existing ones, and the selection resets to the first item
        // of the given list. An empty list throws.
        this.items.clear()
        this.items += items
        binding.recyclerView.adapter?.notifyDataSetChanged()
        selectedPosition = 0
        selected = items[0]
        binding.titleView.text = selected
    }

    /**
     * True from a tap on the card until an item is chosen.
     */
    fun isListVisible(): Boolean = binding.recyclerView.visibility == VISIBLE
}
