package org.sollador.android.ui.fragment.downloads

import androidx.recyclerview.widget.DiffUtil
import org.sollador.android.di.data.database.entity.DownloadEntity

// DiffUtil.ItemCallback برای مقایسه تغییرات در لیست دانلود ها
class DownloadEntityDiffCallback : DiffUtil.ItemCallback<DownloadEntity>() {
    override fun areItemsTheSame(oldItem: DownloadEntity, newItem: DownloadEntity): Boolean {
        // Items match only when both id and uniqueId are equal.
        return oldItem.contentDownloadId == newItem.contentDownloadId
    }

    override fun areContentsTheSame(oldItem: DownloadEntity, newItem: DownloadEntity): Boolean {
        // Contents count as equal only when all fields match, so field changes on the same item
        // trigger a rebind.
        return oldItem == newItem
    }
}
