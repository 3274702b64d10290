/*
 * Diffs category strip entries by id for identity and contents alike, so a changed title with the
 * same id counts as unchanged.
 */
package org.sollador.android.ui.fragment.club.award

import androidx.recyclerview.widget.DiffUtil
import org.sollador.android.model.response.RewardType

class RewardTypeDiffCallback : DiffUtil.ItemCallback<RewardType>() {

    override fun areItemsTheSame(oldItem: RewardType, newItem: RewardType): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: RewardType, newItem: RewardType): Boolean {
        return oldItem.id == newItem.id
    }
}
