/*
 * Binds partly watched Content items into item_unfinished_video cells, showing watch progress and
 * either a watched-duration title or a series title. Image taps go to onShowVideoClick and cell
 * taps go to onItemClick. The diff callback compares title, contentId, endSeconds and duration.
 * Item count and ids come from sectionItem.contentSummaryRows, while bound items come from the
 * adapter's submitted list.
 */
package app.content.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AppExecutors
import app.databinding.ImageTitleBinding2
import ir.elbevan.app.R
import org.sollador.android.model.response.Sections
import org.sollador.android.model.response.content.Content
import app.recycler.BindingListAdapter

class UnfinishedVideoAdapter(
    appExecutors: AppExecutors,
    private val context: Context,
    private val sectionItem: Sections,
    private val forceFree: Boolean,
    private val rowIndex: Int,
    private val dynamicLink: String,
    private val onShowVideoClick: (Content) -> Unit,
    private val onItemClick: (View, Int, Sections, Int, Content) -> Unit
) : BindingListAdapter<Content, ImageTitleBinding2>(
    appExecutors, object : DiffUtil.ItemCallback<Content>() {
        override fun areItemsTheSame(oldItem: Content, newItem: Content) =
            oldItem.contentId == newItem.contentId

        /**
         * Title, contentId, watch position and duration are compared, so changes to other fields
         * do not trigger a rebind.
         */
        override fun areContentsTheSame(oldItem: Content, newItem: Content) =
            oldItem.title == newItem.title && oldItem.contentId == newItem.contentId &&
                oldItem.endSeconds == newItem.endSeconds && oldItem.duration == newItem.duration

    }
) {
    init {
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun bindItem(binding: ImageTitleBinding2, item: Content, position: Int) {
        // With forceFree set, a non-free item's price is set to 0 on the Content object itself.
        if (!item.isFree && forceFree) item.price = 0
        // The cell click always reports position 0 to onItemClick, whatever the item's real
        // position is.
        binding.rootLayout.setOnClickListener {
            dispatchItemClick(item, it)
        }

        binding.imageView.setOnClickListener { dispatchShowVideoClick(item, it) }
        if (item.duration != null && (item.duration != 0) && item.endSeconds != null) {
            // Every division here is integer division: endSeconds 30000 and duration 600 give 3000
            // / 600 = 5 as the progress. A null or zero duration, or a null endSeconds, leaves the
            // progress at 0.
            val progress = (item.endSeconds!!.toInt().toLong() / 10) / item.duration!!.toInt()
            binding.progressBar.progress = progress.toInt()

        } else {
            binding.progressBar.progress = 0
        }

        if (item.isSeries) {
            // Series items show the group title and the attachment title joined by one space, with
            // no watched suffix.
            binding.titleText.text = item.groupTitle + ' ' + item.attachmentTitle
        } else {
            // endSeconds is divided by 1000 before formatting; without endSeconds the title is
            // cleared.
            if (item.endSeconds == null) binding.titleText.text = ""
            item.endSeconds?.toInt()?.let {
                binding.titleText.text =
                    item.calculateMovieDurationInPersian(it / 1000) + " دیده شده"
            }
        }

        // The subtitle variable receives the portrait image URL with the placeholder token
        // replaced by dynamicLink.
        binding.subtitle = item.resizedPortraitImageHome.replace(
            "_image_cdn_url", dynamicLink, false
        )


    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ImageTitleBinding2 {
        return DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_unfinished_video,
            parent,
            false
        )
    }

    private fun dispatchItemClick(item: Content, view: View) {
        onItemClick.invoke(view, rowIndex, sectionItem, 0, item)
    }

    private fun dispatchShowVideoClick(item: Content, view: View) {
        onShowVideoClick.invoke(item)

    }

    // The id is the hash of contentId widened to Long, or 0 when contentId is null.
    override fun getItemId(position: Int): Long {
        val item = sectionItem.contentSummaryRows[position]
        return item.contentId?.hashCode()?.toLong() ?: 0
    }

    override fun getItemCount(): Int {
        return sectionItem.contentSummaryRows.size
    }
}
