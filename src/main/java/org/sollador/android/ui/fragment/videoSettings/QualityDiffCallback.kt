/*
 * Lets the quality adapter diff rows. Items match by id and count as unchanged when isSelected
 * matches, so changes to other fields cause no rebind.
 */
package org.sollador.android.ui.fragment.videoSettings

import androidx.recyclerview.widget.DiffUtil
import org.sollador.android.player.model.Quality

class QualityDiffCallback : DiffUtil.ItemCallback<Quality>() {
    override fun areItemsTheSame(oldItem: Quality, newItem: Quality): Boolean {
        return oldItem.id == newItem.id
    }



    override fun areContentsTheSame(oldItem: Quality, newItem: Quality): Boolean {
        return oldItem.isSelected == newItem.isSelected
    }
}
