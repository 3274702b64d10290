/*
 * Shows Content cards with one selected at a time, and only the row at selectedPosition shows its
 * container view. The first bind after construction reports its item through onItemClick once.
 * Each tap then moves the selection, rebinds every row and reports the tapped item. The item count
 * and ids come from the items list given to the constructor.
 */
package app.content.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AppExecutors
import app.databinding.ContentCardBinding
import app.recycler.BindingListAdapter
import ir.elbevan.app.R
import org.sollador.android.model.response.content.Content

class StarContentAdapter(
  appExecutors: AppExecutors,
  private val context: Context,
  private val items: List<Content>,
  private val onItemClick: (item: Content, position: Int) -> Unit,
) : BindingListAdapter<Content, ContentCardBinding>(
  appExecutors,
  object : DiffUtil.ItemCallback<Content>() {
    override fun areItemsTheSame(oldItem: Content, newItem: Content): Boolean {
      return oldItem.contentId == newItem.contentId
    }

    /**
     * Only englishName and contentId are compared, so changes to other fields are not content
     * changes.
     */
    override fun areContentsTheSame(
      oldItem: Content,
      newItem: Content
    ): Boolean = oldItem.englishName == newItem.englishName
        && oldItem.contentId == newItem.contentId
  }
) {
  // Starts at 0, and a change made from outside shows only once the rows are rebound.
  var selectedPosition      = 0
  // Cleared after the first bind, so the automatic report happens once per adapter, for whichever
  // row binds first.
  private var autoSelectFirst = true

  init {
    setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
  }

  override fun bindItem(binding: ContentCardBinding, item: Content, position: Int) {
    binding.apply {
      content    = item
      // Set in both directions because rows are recycled.
      container.visibility = if (selectedPosition == position) View.VISIBLE else View.GONE
      if(autoSelectFirst){
        onItemClick.invoke(item, position)
        autoSelectFirst = false
      }
      root.setOnClickListener { selectItem(position, item) }
    }
  }

  override fun createBinding(parent: ViewGroup, viewType: Int): ContentCardBinding {
    return DataBindingUtil.inflate(
      LayoutInflater.from(parent.context),
      R.layout.item_slider_star, parent, false
    )
  }

  //region getters
  override fun getItemCount(): Int = items.size

  override fun getItemId(position: Int) : Long = items[position].contentId?.hashCode()?.toLong() ?: 0L
  //endregion

  private fun selectItem(position: Int, item: Content) {
    // Set before notifyDataSetChanged so every rebind compares against the new position, which
    // hides the container of the old selection.
    selectedPosition = position
    notifyDataSetChanged()
    onItemClick.invoke(item, position)
  }
}
