/*
 * Adapts a plain list to a RecyclerView. Each holder inflates layouts[viewType] into a data
 * binding, and each item, its position and the binding are passed to the onBindViewHolder lambda
 * stored on the holder. A null list counts as empty.
 */
package app.recycler.binding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingAdapter2<M, B : ViewDataBinding>(
    val context: Context?,
    val items: List<M>?,
    @LayoutRes val layouts: IntArray,
    val onBindViewHolder: (item: M, position: Int, binding: B) -> Unit
) :
    RecyclerView.Adapter<BindingViewHolder<M, B>>() {

    override fun onBindViewHolder(holder: BindingViewHolder<M, B>, position: Int) {
        val item = items?.get(position)
        item?.also { holder.onBindViewHolder.invoke(it, position, holder.binder) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<M, B> {
        val binding = DataBindingUtil.inflate<B>(
            LayoutInflater.from(context),
            layouts[viewType],
            parent,
            false
        )
        return BindingViewHolder(binding, onBindViewHolder)
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        // Items that do not implement ViewTypeProvider get type 0, so layouts needs an entry at
        // index 0 and at every type that items report.
        return (items?.get(position) as? ViewTypeProvider)?.itemViewType ?: 0
    }
}
