/*
 * A ListAdapter whose diffing runs on the background executor from AppExecutors and which leaves
 * all row work to constructor values. View types pick a layout from the layout array, and the
 * onBindViewHolder lambda fills each binding.
 */
package app.content.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.adapter.AppExecutors
import app.recycler.binding.BindingViewHolder
import app.recycler.binding.ViewTypeProvider

open class GenericListAdapter<M : Any, B : ViewDataBinding>(
  appExecutors: AppExecutors,
  private val context: Context?,
  @LayoutRes private val layout: IntArray,
  private val onBindViewHolder: (M, Int, B) -> Unit,
  val diffCallback: DiffUtil.ItemCallback<M>
) : ListAdapter<M, BindingViewHolder<M, B>>(
  AsyncDifferConfig.Builder<M>(diffCallback)
    .setBackgroundThreadExecutor(appExecutors.backgroundExecutor())
    .build()
) {

  override fun onBindViewHolder(holder: BindingViewHolder<M, B>, position: Int) {
    getItem(position)?.let { holder.onBindViewHolder.invoke(it, position, holder.binder) }
  }

  /**
   * viewType is an index into layout: with two layouts, an item whose itemViewType is 1 gets
   * layout[1], and an index outside the array throws.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<M, B> {
    return DataBindingUtil.inflate<B>(
      LayoutInflater.from(context), layout[viewType], parent, false
    ).run { BindingViewHolder(this, onBindViewHolder) }
  }

  override fun getItemViewType(position: Int): Int {
    // Items that do not implement ViewTypeProvider get type 0, the first layout.
    return (getItem(position) as? ViewTypeProvider)?.itemViewType ?: 0
  }

  override fun getItemId(position: Int): Long {
    // Ids follow position, not item identity, so an item that moves gets a new id.
    return position.toLong()
  }
}
