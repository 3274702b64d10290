package org.sollador.android.ui.fragment.downloads

import androidx.recyclerview.widget.DiffUtil
import org.sollador.android.model.response.content.Content

// DiffUtil.ItemCallback برای مقایسه محتوا
class ContentDiffCallback : DiffUtil.ItemCallback<Content>() {
    override fun areItemsTheSame(oldItem: Content, newItem: Content): Boolean {
        return oldItem.contentId == newItem.contentId
    }

    override fun areContentsTheSame(oldItem: Content, newItem: Content): Boolean {
        // All fields are compared, so changed fields on the same content rebind the row.
        return oldItem == newItem
    }
}
