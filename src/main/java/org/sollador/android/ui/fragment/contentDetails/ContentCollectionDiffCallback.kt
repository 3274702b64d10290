/*
 * Compares content collection entries for DiffUtil by contentId, for both identity and contents.
 */
package org.sollador.android.ui.fragment.contentDetails

import androidx.recyclerview.widget.DiffUtil
import org.sollador.android.model.response.collectionResponse.ContentCollection

class ContentCollectionDiffCallback : DiffUtil.ItemCallback<ContentCollection>() {
    /**
     * Entries with the same contentId count as unchanged, so other field changes do not rebind
     * them.
     */
    override fun areContentsTheSame(oldItem: ContentCollection, newItem: ContentCollection) = oldItem.contentId == newItem.contentId

    override fun areItemsTheSame(oldItem: ContentCollection, newItem: ContentCollection) = oldItem.contentId == newItem.contentId

}
