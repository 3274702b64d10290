/*
 * Compares attachment list items for DiffUtil, matching identity by partNo and treating contents
 * as equal when downloadStatus matches.
 */
package org.sollador.android.ui.fragment.contentDetails

import androidx.recyclerview.widget.DiffUtil
import org.sollador.android.model.response.content.AttachmentListItem

class AttachmentDownloadStatusDiffCallback : DiffUtil.ItemCallback<AttachmentListItem>() {
    /**
     * DiffUtil calls this only for pairs with equal partNo. A changed downloadStatus marks the
     * item as changed, so it is rebound.
     */
    override fun areContentsTheSame(oldItem: AttachmentListItem, newItem: AttachmentListItem): Boolean = oldItem.downloadStatus == newItem.downloadStatus
    override fun areItemsTheSame(oldItem: AttachmentListItem, newItem: AttachmentListItem): Boolean = oldItem.partNo == newItem.partNo

}
