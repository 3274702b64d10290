package app.recycler

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AppExecutors

/**
 * A ListAdapter whose rows are data bindings: subclasses inflate the binding in createBinding and
 * fill it in bindItem. Diffing runs on the app's background executor.
 */
abstract class BindingListAdapter<T : Any, B : ViewDataBinding>(
    appExecutors: AppExecutors,
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, BindingListAdapter.ViewHolder<B>>(
    AsyncDifferConfig.Builder(diffCallback)
        .setBackgroundThreadExecutor(appExecutors.backgroundExecutor())
        .build()
) {

    class ViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    protected abstract fun createBinding(parent: ViewGroup, viewType: Int): B

    protected abstract fun bindItem(binding: B, item: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<B> =
        ViewHolder(createBinding(parent, viewType))

    override fun onBindViewHolder(holder: ViewHolder<B>, position: Int) {
        bindItem(holder.binding, getItem(position), position)
    }
}
