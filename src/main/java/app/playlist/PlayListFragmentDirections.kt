/*
 * Builds the navigation directions used from the playlist screen. One goes to playlist details and
 * carries the chosen item plus an owner flag; the other goes to search with no arguments.
 */
package app.playlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ir.elbevan.app.R
import java.io.Serializable
import org.sollador.android.model.response.playList.PlayListItem

class PlayListFragmentDirections {
    companion object {
        fun actionPlayListDetails(playListItem: PlayListItem, isPlayListOwner: Boolean): NavDirections =
            ShowPlayListDetailsAction(playListItem, isPlayListOwner)

        fun actionSearch(): NavDirections = ActionOnlyNavDirections(R.id.showFragmentSearch)
    }

    /**
     * Puts the item and owner flag into a Bundle only when arguments is read. It is compared by
     * value, so two actions with equal fields count as the same direction.
     */
    class ShowPlayListDetailsAction(val playListItem: PlayListItem, val isPlayListOwner: Boolean): NavDirections {
        override val actionId: Int = R.id.showFragmentPlayListDetails

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable, so a type that implements both is
                // stored as Parcelable. A type that implements neither throws when the arguments
                // are read, not when the action is built.
                if (Parcelable::class.java.isAssignableFrom(PlayListItem::class.java)) {
                    result.putParcelable("playListItem", this.playListItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PlayListItem::class.java)) {
                    result.putSerializable("playListItem", this.playListItem as Serializable)
                } else {
                    throw UnsupportedOperationException(PlayListItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isPlayListOwner", this.isPlayListOwner)
                return result
            }

        /**
         * Two actions are equal only when they are of the exact same class and both the item and
         * the flag are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other == null || javaClass != other.javaClass) {
                return false
            }

            val that: ShowPlayListDetailsAction = other as ShowPlayListDetailsAction
            if (if (this.playListItem != that.playListItem) {
                    true
                } else {
                    this.isPlayListOwner != that.isPlayListOwner
                }
            ) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            // Combines the item hash with the flag as 0 or 1. For example, an item hash of 7 with
            // the owner flag set gives 31 * 7 + 1 = 218.
            var result: Int = playListItem.hashCode()
            result = 31 * result + (if (isPlayListOwner) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ShowFragmentPlayListDetails(playListItem=" + playListItem + ", isPlayListOwner=" + isPlayListOwner + ")"
        }
    }
}
