package org.sollador.android.ui.fragment.feed

import androidx.recyclerview.widget.DiffUtil
import org.sollador.android.model.response.feed.FollowedContent

class FollowedContentDiffCallback : DiffUtil.ItemCallback<FollowedContent>() {
    override fun areItemsTheSame(oldItem: FollowedContent, newItem: FollowedContent): Boolean = newItem.contentId == oldItem.contentId

    /**
     * Equal ids count as equal contents, so a change to title or isNew alone never rebinds a row.
     */
    override fun areContentsTheSame(oldItem: FollowedContent, newItem: FollowedContent): Boolean = newItem.contentId == oldItem.contentId
}
