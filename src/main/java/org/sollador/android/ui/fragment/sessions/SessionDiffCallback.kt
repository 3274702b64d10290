package org.sollador.android.ui.fragment.sessions

import androidx.recyclerview.widget.DiffUtil
import org.sollador.android.model.response.CustomerSessionsItem

class SessionDiffCallback : DiffUtil.ItemCallback<CustomerSessionsItem>() {

    override fun areItemsTheSame(
        oldItem: CustomerSessionsItem,
        newItem: CustomerSessionsItem,
    ) = oldItem.id == newItem.id

    /**
     * Contents are compared by item equality, so an item that changes but keeps its id is reported
     * as changed.
     */
    override fun areContentsTheSame(
        oldItem: CustomerSessionsItem,
        newItem: CustomerSessionsItem,
    ) = oldItem == newItem
}
