/*
 * Feeds a list of Content posters into ContentPosterBinding rows, using the base
 * BindingListAdapter with the DiffUtil callback below. Each bind rewrites the poster URL with
 * dynamicLink and may zero the price. It also wires click and long-click on the divider view to
 * the constructor callbacks, which also receive sectionId and sectionItem.
 */
package app.content.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AppExecutors
import app.databinding.ContentPosterBinding
import app.recycler.BindingListAdapter
import ir.elbevan.app.R
import org.sollador.android.model.response.Sections
import org.sollador.android.model.response.content.Content

class ContentSliderAdapter(
  appExecutors: AppExecutors,
  private val sectionItem: Sections,
  private val forceFree: Boolean,
  private val sectionId: Int,
  private val dynamicLink: String,
  private val onItemClick      : (v: View, sectionID: Int, section: Sections, index: Int, content: Content) -> Unit,
  private val onItemLongClick  : (sectionID: Int, section: Sections, index: Int, content: Content) -> Unit,
  private val showTitles       : Boolean
) : BindingListAdapter<Content, ContentPosterBinding>(
  appExecutors,
  object : DiffUtil.ItemCallback<Content>() {
    /**
     * Rows count as the same item when contentId matches, and two null ids also match.
     */
    override fun areItemsTheSame(oldItem: Content, newItem: Content): Boolean =
      oldItem.contentId == newItem.contentId

    /**
     * Only title and contentId are compared, so a change limited to price, images or zoneID is not
     * a content change and does not rebind the row by itself.
     */
    override fun areContentsTheSame(oldItem: Content, newItem: Content): Boolean =
      oldItem.title == newItem.title && oldItem.contentId == newItem.contentId
  }
) {

  init {
    // PREVENT_WHEN_EMPTY holds back restoring the saved scroll position until the list has items,
    // so the restore is not spent on an empty list.
    setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
  }

  override fun bindItem(binding: ContentPosterBinding, child: Content, position: Int) {
    // When forceFree is set, price is written as 0 on the Content object itself, not on a copy, so
    // any other holder of that object sees price 0 too.
    if (!child.isFree && forceFree) {
      child.price = 0
    }

    binding.content = child
    binding.divider.setOnClickListener { notifyItemClick(it, position, child) }
    binding.divider.setOnLongClickListener { notifyItemLongClick(position, child) }
    // Swaps the placeholder for dynamicLink: with dynamicLink "base", "_image_cdn_url/p.jpg"
    // becomes "base/p.jpg", and a null image gives a null title.
    binding.title = dynamicLink.let { child.resizedPortraitImageHome?.replace("_image_cdn_url", it) }
    // A null zoneID counts as 0. Only zone 3 copies the URL into subtitle, and other zones clear
    // it.
    if ((child.zoneID ?: 0) == 3) {
      binding.subtitle = binding.title
    } else {
      // Clearing is needed because rows are recycled, and without it a zone-3 URL would stay on a
      // reused row.
      binding.subtitle = null
    }
  }

  override fun createBinding(parent: ViewGroup, viewType: Int): ContentPosterBinding {
    return DataBindingUtil.inflate(
      LayoutInflater.from(parent.context),
      R.layout.item_start_content, parent, false
    )
  }

  private fun notifyItemClick(view: View, position: Int, child: Content) {
    onItemClick.invoke(
      view, sectionId, sectionItem, position, child
    )
  }

  private fun notifyItemLongClick(position: Int, child: Content): Boolean {
    onItemLongClick.invoke(
      sectionId, sectionItem, position, child
    )
    // Returning true consumes the long press, so no click follows it.
    return true
  }

  //region getters
  override fun getItemCount(): Int = currentList.size
  // Ids come from the contentId hash widened to Long, and a null contentId gives 0.
  override fun getItemId(position: Int) : Long = currentList[position].contentId?.hashCode()?.toLong() ?: 0L
  //endregion
}
