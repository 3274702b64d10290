/*
 * RecyclerView adapter driven by lambdas. The factory builds a view for each view type, and the
 * binder fills that view for a model and its position. Optional providers supply stable ids and
 * view types, which default to the position and to 0. submitList replaces the data and redraws the
 * whole list.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class GenericListAdapter<M>(
    private val viewHolderFactory: (parent: ViewGroup, viewType: Int) -> View,
    private val binder: (model: M, position: Int, view: View) -> Unit,
    private val itemIdProvider: ((model: M, position: Int) -> Long)? = null,
    private val viewTypeProvider: ((model: M) -> Int)? = null
) : RecyclerView.Adapter<GenericViewHolder>() {

    private var items = ArrayList<M>()

    fun submitList(items: List<M>) {
        // Copying means later changes to the caller's list do not reach the adapter until the next
        // submit.
        this.items = ArrayList(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder {
        return GenericViewHolder(viewHolderFactory(parent, viewType))
    }

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
        // Stores the bound position on the view, so code that holds only the view can find its
        // row.
        holder.itemView.tag = position
        binder(getItem(position), position, holder.itemView)
    }

    fun getItem(position: Int): M = items[position]

    override fun getItemCount(): Int = items.size

    /**
     * Without a provider the id is the position, so ids move with items whenever the list changes.
     */
    override fun getItemId(position: Int): Long = itemIdProvider?.invoke(getItem(position), position) ?: position.toLong()

    override fun getItemViewType(position: Int): Int = viewTypeProvider?.invoke(items[position]) ?: 0
}
