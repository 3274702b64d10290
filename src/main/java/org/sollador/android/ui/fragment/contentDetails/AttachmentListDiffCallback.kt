/*
 * Compares attachment list items for DiffUtil, using partNo alone for both identity and contents.
 */
package org.sollador.android.ui.fragment.contentDetails

import androidx.recyclerview.widget.DiffUtil
import org.sollador.android.model.response.content.AttachmentListItem

class AttachmentListDiffCallback : DiffUtil.ItemCallback<AttachmentListItem>() {
    /**
     * DiffUtil asks this only after partNo already matched, so a matched item is never reported as
     * changed, whatever its other fields hold.
     */
    override fun areContentsTheSame(oldItem: AttachmentListItem, newItem: AttachmentListItem): Boolean =
        oldItem.partNo == newItem.partNo

    override fun areItemsTheSame(oldItem: AttachmentListItem, newItem: AttachmentListItem): Boolean =
        oldItem.partNo == newItem.partNo

}
