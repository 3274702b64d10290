/*
 * Binds each Content in sectionItem.contentSummaryRows to a header card with an image, genre tags
 * and share, favorite and play buttons, with no diffing, since rows are read straight from that
 * list. Taps on the card and on the play button both reach onItemClick with sectionId and
 * sectionItem, while share and favorite go to their own callbacks. A favorite tap flips isFavored
 * unless readOnly, reports the item, then rebinds the row so the heart icon follows the new state.
 */
package app.content.ui

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContentDetailBinding2
import ir.elbevan.app.R
import org.sollador.android.model.response.Sections
import org.sollador.android.model.response.content.Content

class SectionHeaderAdapter(
  private val context: Context,
  private val readOnly: Boolean,
  private val sectionItem: Sections,
  private val sectionId: Int,
  private val dynamicLink: String,
  private val onItemClick: (v: View, sectionID: Int, section: Sections, index: Int, content: Content) -> Unit,
  private val onItemLongClick: (sectionID: Int, section: Sections, index: Int, content: Content) -> Unit,
  private val onShareClick: (content: Content) -> Unit,
  private val onFaveClick: (content: Content) -> Unit
) : RecyclerView.Adapter<SectionHeaderAdapter.SectionHeaderViewHolder>() {
  init {
    setStateRestorationPolicy(StateRestorationPolicy.PREVENT_WHEN_EMPTY)
  }

  override fun onBindViewHolder(holder: SectionHeaderViewHolder, position: Int) {
    sectionItem.contentSummaryRows[position].let { item ->
      holder.binding?.run {
        content = item
        // Fills two placeholders: with dynamicLink "base", "_image_cdn_url/h_width.jpg" becomes
        // "base/h800.jpg", and a null header image gives a null label.
        label =
          dynamicLink.let { it ->
            item.resizedHeaderImage?.replace("_image_cdn_url", it)
              ?.replace("_width", "800")
          }
        root.setOnClickListener { onItemClick(it, position, item) }
        ivShare.setOnClickListener { onShareClick(item) }
        // Only true counts as favored, so null and false both show the empty heart.
        ivFav.setImageResource(
          if (item.isFavored == true) R.drawable.ic_fav_selected
          else R.drawable.ic_30_heart
        )
        ivFav.setOnClickListener { toggleFavorite(item, position) }
        root.setOnLongClickListener { onItemLongClick(item, position) }
        // Recycled holders keep the tag views of their previous row, so those views are removed
        // before new ones are added.
        sliderGenre.removeAllViews()
        val propertiesItem = item.properties?.find { it?.propertyId == 7 }
        // Tags are split on the Arabic comma: "A،B،C" gives three tag views with two dot
        // separators between them, and a missing property adds no views.
        val tags = propertiesItem?.value?.split("،")
        tags?.forEachIndexed { idx, pi ->
          sliderGenre.addView(TextView(context).apply {
            text = " $pi  "
            typeface = ResourcesCompat.getFont(context, R.font.iran_yekan)
          })
          // Separators go only between tags, so n tags get n minus 1 dots.
          if (idx != tags.size - 1) {
            sliderGenre.addView(LinearLayout(context).apply {
              // The 2 by 30 size is in raw pixels, not dp.
              layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams(2, 30))
              gravity = Gravity.CENTER
              setBackgroundResource(R.drawable.bg_dot)
            })
          }
        }
        btnPlay.setOnClickListener { onRootClick(it, position, item) }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionHeaderViewHolder {
    return DataBindingUtil.inflate<ContentDetailBinding2>(
      LayoutInflater.from(context),
      R.layout.item_slider_header, parent, false
    ).run {
      SectionHeaderViewHolder(
        root,
        this
      )
    }
  }

  private fun onItemClick(view: View, position: Int, item: Content) {
    onItemClick.invoke(
      view, sectionId, sectionItem, position, item
    )
  }

  private fun onShareClick(item: Content) {
    onShareClick.invoke(item)
  }

  private fun toggleFavorite(item: Content, position: Int) {
    // The flip turns null and false into true, and true into false. In readOnly mode the state
    // stays as it is, but the callback and the rebind still run.
    if (!readOnly) item.isFavored = item.isFavored != true
    onFaveClick.invoke(item)
    notifyItemChanged(position)
  }

  private fun onItemLongClick(item: Content, position: Int): Boolean {
    onItemLongClick.invoke(
      sectionId, sectionItem, position, item
    )
    // Returning true consumes the long press, so no click follows it.
    return true
  }

  private fun onRootClick(view: View, position: Int, item: Content) {
    onItemClick.invoke(
      view, sectionId, sectionItem, position, item
    )
  }

  override fun getItemCount() = sectionItem.contentSummaryRows.size

  /**
   * Ids come from the contentId hash widened to Long, and a null contentId gives 0.
   */
  override fun getItemId(position: Int): Long =
    sectionItem.contentSummaryRows[position].contentId?.hashCode()?.toLong() ?: 0L

  inner class SectionHeaderViewHolder(itemView: View, val binding: ContentDetailBinding2?) :
    RecyclerView.ViewHolder(itemView)
}
