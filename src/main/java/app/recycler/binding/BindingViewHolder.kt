/*
 * Keeps an item's data binding, whose root is the item view, together with its bind lambda.
 */
package app.recycler.binding

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder<M, B : ViewDataBinding>(
    val binder: B,
    val onBindViewHolder: (item: M, position: Int, binding: B) -> Unit
) :
    RecyclerView.ViewHolder(binder.root)
