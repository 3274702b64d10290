/*
 * Compares star list items for DiffUtil by id, for both identity and contents.
 */
package org.sollador.android.ui.fragment.contentDetails

import androidx.recyclerview.widget.DiffUtil
import org.sollador.android.model.response.content.StartListItem

class StartListDiffCallback : DiffUtil.ItemCallback<StartListItem>() {
    /**
     * Items with matching ids are treated as unchanged, so no rebind follows.
     */
    override fun areContentsTheSame(oldItem: StartListItem, newItem: StartListItem): Boolean = oldItem.id == newItem.id

    override fun areItemsTheSame(oldItem: StartListItem, newItem: StartListItem): Boolean = oldItem.id == newItem.id

}
