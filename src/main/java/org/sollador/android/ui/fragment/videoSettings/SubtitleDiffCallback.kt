/*
 * Lets the subtitle adapter diff rows. Items match by name and count as unchanged when isSelected
 * matches, so a change to isEnabled alone goes unseen.
 */
package org.sollador.android.ui.fragment.videoSettings

import androidx.recyclerview.widget.DiffUtil
import org.sollador.android.player.model.Subtitle

class SubtitleDiffCallback : DiffUtil.ItemCallback<Subtitle>() {
    override fun areItemsTheSame(oldItem: Subtitle, newItem: Subtitle): Boolean {
        return oldItem.name == newItem.name
    }

    override fun areContentsTheSame(oldItem: Subtitle, newItem: Subtitle): Boolean {
        return oldItem.isSelected == newItem.isSelected
    }
}
