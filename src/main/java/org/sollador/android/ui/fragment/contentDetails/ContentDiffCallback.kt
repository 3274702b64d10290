/*
 * Compares content items for DiffUtil by contentId, for both identity and contents.
 */
package org.sollador.android.ui.fragment.contentDetails

import androidx.recyclerview.widget.DiffUtil
import org.sollador.android.model.response.content.Content

class ContentDiffCallback : DiffUtil.ItemCallback<Content>() {
    /**
     * A matching contentId also means unchanged contents, so no rebind is issued.
     */
    override fun areContentsTheSame(oldItem: Content, newItem: Content) = oldItem.contentId == newItem.contentId

    override fun areItemsTheSame(oldItem: Content, newItem: Content) = oldItem.contentId == newItem.contentId
}
