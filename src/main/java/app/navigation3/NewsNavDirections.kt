/*
 * Carries a news content item to the news details destination as a navigation action.
 * ShowFragmentNewsDetails builds its argument bundle on each read, storing the content under the
 * "content" key. The companion factory is a shorter way to create that action.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ir.elbevan.app.R
import java.io.Serializable
import org.sollador.android.model.response.content.Content

class NewsNavDirections {

    class ShowFragmentNewsDetails(val content: Content) : NavDirections {
        override val actionId: Int = R.id.showFragmentNewsDetails

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried before Serializable, so a type that implements both is
                // stored as a parcel. A type that implements neither makes each read of arguments
                // throw.
                if (Parcelable::class.java.isAssignableFrom(Content::class.java)) {
                    result.putParcelable("content", this.content as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Content::class.java)) {
                    result.putSerializable("content", this.content as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        Content::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }

        /**
         * Equality and hash depend only on content, so two actions for equal items compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowFragmentNewsDetails) return false
            if (content != other.content) return false
            return true
        }

        override fun hashCode(): Int {
            return content.hashCode()
        }

        override fun toString(): String {
            return "ShowFragmentNewsDetails(content=$content)"
        }
    }

    companion object NewsDirectionsFactory {
        fun newsDetails(content: Content): NavDirections = ShowFragmentNewsDetails(content)
    }
}
