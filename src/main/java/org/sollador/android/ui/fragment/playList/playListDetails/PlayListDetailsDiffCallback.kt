package org.sollador.android.ui.fragment.playList.playListDetails

import androidx.recyclerview.widget.DiffUtil
import org.sollador.android.model.response.playList.PlayListDetails

class PlayListDetailsDiffCallback : DiffUtil.ItemCallback<PlayListDetails>() {

    override fun areItemsTheSame(
        oldItem: PlayListDetails,
        newItem: PlayListDetails
    ): Boolean = oldItem.id == newItem.id

    /**
     * Contents are compared by equality. An item whose other fields change but whose id stays the
     * same is rebound.
     */
    override fun areContentsTheSame(
        oldItem: PlayListDetails,
        newItem: PlayListDetails
    ): Boolean = oldItem == newItem
}
