/*
 * Plain ViewHolder around the view built by GenericListAdapter's factory; it adds no behaviour.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class GenericViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
