/*
 * Diffs reward list rows by id for both identity and contents, so two rows with equal ids count as
 * one unchanged item.
 */
package org.sollador.android.ui.fragment.club.award

import androidx.recyclerview.widget.DiffUtil
import org.sollador.android.model.response.RewardListItem

class RewardListDiffCallback : DiffUtil.ItemCallback<RewardListItem>() {

    override fun areItemsTheSame(oldItem: RewardListItem, newItem: RewardListItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: RewardListItem, newItem: RewardListItem): Boolean {
        return oldItem.id == newItem.id
    }
}
