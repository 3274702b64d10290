package org.sollador.android.ui.fragment.feed

import androidx.recyclerview.widget.DiffUtil
import org.sollador.android.model.response.feed.FollowedContent

class FollowedContentDiffCallback : DiffUtil.ItemCallback<FollowedContent>() {
    override fun areItemsTheSame(oldItem: FollowedContent, newItem: FollowedContent): Boolean = newItem.contentId == oldItem.contentId

    /**
     * Contents are equal only when id, title and isNew all match, so a change to title or isNew rebinds the row.
     */
    override fun areContentsTheSame(oldItem: FollowedContent, newItem: FollowedContent): Boolean =
        newItem.contentId == oldItem.contentId && newItem.contentTitle == oldItem.contentTitle && newItem.isNew == oldItem.isNew
}
