/*
 * Binds one section's row of Content items into item_slider_child cells and forwards clicks, long
 * clicks, share taps and favorite taps to the caller's lambdas, tagged with the row index and
 * section given at construction. Diffing matches items by contentId and treats them as unchanged
 * while title and contentId match, so a change such as favorite state shows only through an
 * explicit notifyItemChanged.
 */
package app.content.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AppExecutors
import app.databinding.BaseContentItemBinding
import ir.elbevan.app.R
import org.sollador.android.model.response.Sections
import org.sollador.android.model.response.content.Content
import app.recycler.BindingListAdapter

class SliderChildAdapter(
    appExecutors: AppExecutors,
    private val sectionItem: Sections,
    private val forceFree: Boolean,
    private val favoriteLocked: Boolean,
    private val rowIndex: Int,
    private val dynamicLink: String,
    private val onItemClick: (View, Int, Sections, Int, Content) -> Unit,
    private val onItemLongClick: (Int, Sections, Int, Content) -> Unit,
    private val onShareClick: (Content) -> Unit,
    private val onFaveClick: (Content) -> Unit,
    private val useCollectionImage:Boolean=false
) : BindingListAdapter<Content, BaseContentItemBinding>(
    appExecutors, object : DiffUtil.ItemCallback<Content>() {
        override fun areItemsTheSame(oldItem: Content, newItem: Content) =
            oldItem.contentId == newItem.contentId

        override fun areContentsTheSame(oldItem: Content, newItem: Content) =
            oldItem.title == newItem.title && oldItem.contentId == newItem.contentId

    }
) {
    init {
        // RecyclerView holds back restoring saved scroll state until this adapter has items, so
        // the restore does not land on an empty list.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun bindItem(binding: BaseContentItemBinding, item: Content, position: Int) {
        val contentItem = getItem(position)

        // With forceFree set, any non-free item has its price set to 0 on the Content object
        // itself before it is bound.
        if (!item.isFree && forceFree) item.price = 0

        binding.content = item

        binding.itemContainer.setOnClickListener {
            dispatchItemClick(position, contentItem, it)
        }
        // The dispatcher returns true, which consumes the long press so that no ordinary click
        // follows it.
        binding.itemContainer.setOnLongClickListener {
            dispatchItemLongClick(position, contentItem, it)
        }
        binding.shareButton.setOnClickListener { dispatchShareClick(item, it) }
        binding.faveButton.setImageResource(
            when (if (item.isFavored) item.isFavored else false) {
                true -> R.drawable.ic_fav_selected
                else -> R.drawable.ic_30_heart
            }
        )
        // The heart toggles only when favorites are not locked, but onFaveClick runs either way;
        // notifyItemChanged rebinds this cell so that the icon matches the item's current state.
        binding.faveButton.setOnClickListener {
            if (!favoriteLocked) item.isFavored = !item.isFavored
            onFaveClick.invoke(item)
            notifyItemChanged(position)
        }
        // The placeholder token is replaced case-sensitively with dynamicLink; the zone badge is
        // shown only in the portrait branch, and only when zoneID converts to 3.
        if (useCollectionImage) binding.imageUrl = item.resizedCollectionImageHome.replace(
            "_image_cdn_url", dynamicLink, false
        )
        else {
            binding.imageUrl = item.resizedPortraitImageHome.replace(
                "_image_cdn_url", dynamicLink, false
            )
            if (item.zoneID?.toInt() == 3) {
                binding.zoneView.visibility = android.view.View.VISIBLE
            } else {
                binding.zoneView.visibility = android.view.View.GONE
            }
        }

    }

    override fun createBinding(parent: ViewGroup, viewType: Int): BaseContentItemBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_slider_child,
            parent,
            false
        )
    }

    private fun dispatchItemClick(position: Int, content: Content, view: View) {
        onItemClick.invoke(view, rowIndex, sectionItem, position, content)
    }

    private fun dispatchItemLongClick(position: Int, content: Content, view: View): Boolean {
        onItemLongClick.invoke(rowIndex, sectionItem, position, content)
        return true
    }

    private fun dispatchShareClick(item: Content, view: View) {
        onShareClick.invoke(item)

    }

    // The id is the hash of contentId widened to Long, or 0 when contentId is null.
    override fun getItemId(position: Int): Long {
        val item = currentList[position]
        return item.contentId?.hashCode()?.toLong() ?: 0
    }

    override fun getItemCount(): Int {
        return currentList.size
    }
}
