/*
 * Diffs history grid entries by id alone: the same-item and same-contents checks both compare ids,
 * so entries with equal ids always count as unchanged.
 */
package org.sollador.android.ui.fragment.club.award

import androidx.recyclerview.widget.DiffUtil
import org.sollador.android.model.response.rewardHistory.RewardHistory

class RewardHistoryDiffCallback : DiffUtil.ItemCallback<RewardHistory>() {

    override fun areItemsTheSame(oldItem: RewardHistory, newItem: RewardHistory): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: RewardHistory, newItem: RewardHistory): Boolean {
        return oldItem.id == newItem.id
    }
}
