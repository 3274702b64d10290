/*
 * Dropdown-style view. A collapsed group showing the selected title and icon is replaced, when the
 * view is tapped, by a card holding a RecyclerView of SpinnerModel rows. Tapping a row stores the
 * selection, updates the title and icon, and collapses the card. It then calls
 * onItemClickedListener with the position, followed by onMenuClosed. isMenuOpen reports whether
 * the card is showing. setItems must be called before any selection, because the selectedPosition
 * setter indexes into items.
 */
package org.sollador.android.util.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.CardRecyclerBinding
import app.databinding.IconTitleBinding
import widget.DividerItemDecoration
import ir.elbevan.app.R
import org.sollador.android.model.SpinnerModel
import app.recycler.binding.BindingAdapter2

class CustomSpinner : FrameLayout {
    /**
     * Assigned in init, which both constructors call, so it exists before any setter or listener
     * runs.
     */
    lateinit var binding: CardRecyclerBinding
    var onItemClickedListener: ((Int) -> Unit)? = null
    var onMenuOpened: (() -> Unit)? = null
    var onMenuClosed: (() -> Unit)? = null

    private val items = arrayListOf<SpinnerModel>()
    var selected: SpinnerModel? = null
    var selectedPosition :Int = 0
        set(value) {
            field= value
            selected = items[field]
            binding.titleView.text = selected?.itemName
        }


    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // With attachToRoot true, the inflated layout becomes a child of this FrameLayout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_spinner_stroke,
            this,
            true
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                LinearLayoutManager.VERTICAL,
                ContextCompat.getDrawable(context, R.drawable.divider)
            )
        )
        binding.recyclerView.adapter = BindingAdapter2(
            context = context,
            items = items,
            layouts = intArrayOf(R.layout.item_white_spinner),
            onBindViewHolder = { item: SpinnerModel, position: Int, binding: IconTitleBinding ->
                binding.text.text = item.itemName
                item.icon?.let {
                    binding.image.setImageResource(it)
                }
                if (position % 2 == 0) {
                    binding.text.setTextColor(resources.getColor(R.color.black))
                    binding.root.setBackgroundColor(resources.getColor(R.color.whiteBlue))
                    binding.image.setColorFilter(
                        ContextCompat.getColor(context, R.color.black),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                } else {
                    binding.text.setTextColor(resources.getColor(R.color.textColorLightGrey))
                    binding.root.setBackgroundColor(resources.getColor(R.color.colorWhite))
                    binding.image.setColorFilter(
                        ContextCompat.getColor(context, R.color.imageTintLightGrey),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                }
                binding.root.setOnClickListener {
                    // The position is captured when the row is bound.
                    onItemSelected(position, it)
                }
            },

            )

        binding.root.setOnClickListener {
            openMenu(it)
        }
    }

    private fun openMenu(view: View) {
        // isMenuOpen checks the card's visibility.
        binding.groupView.visibility = View.GONE
        binding.cardView.visibility = View.VISIBLE
        onMenuOpened?.invoke()
    }

    fun setItems(items: List<SpinnerModel>) {
        // Adds to the existing list rather than replacing it, so a second call keeps the earlier
        // items; the selection always resets to 0.
        this.items.addAll(items)
        selectedPosition=0
        selected = this.items[selectedPosition]
        binding.titleView.text = selected?.itemName
    }

    private fun onItemSelected(position: Int, view: View) {
        selectedPosition = position
        // The stored selection and title are set before the callbacks below, so listeners see the
        // new choice.
        selected = items[selectedPosition]
        binding.titleView.text = selected?.itemName
        // An item without an icon leaves the previous icon showing.
        selected?.icon?.let {
            binding.iconView.setImageResource(it)
        }
        binding.cardView.visibility = View.GONE
        binding.groupView.visibility = View.VISIBLE
        onItemClickedListener?.invoke(selectedPosition)
        onMenuClosed?.invoke()
    }

    fun isMenuOpen(): Boolean {
        return binding.cardView.visibility == View.VISIBLE
    }
}
