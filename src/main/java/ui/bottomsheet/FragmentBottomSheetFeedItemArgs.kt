/*
 * Holds navigation arguments made of one required FeedItem. fromBundle rebuilds it from a Bundle
 * and fails fast when the item is missing, null or of an unsupported type.
 */
package ui.bottomsheet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.sollador.android.model.response.feed.FeedItem

data class FragmentBottomSheetFeedItemArgs(val feedItem: FeedItem) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentBottomSheetFeedItemArgs {
            // Set so the Bundle unparcels FeedItem with this class's class loader rather than the
            // default one.
            bundle.classLoader = FragmentBottomSheetFeedItemArgs::class.java.classLoader
            val __feedItem : FeedItem?
            if (bundle.containsKey("feedItem")) {
                // This checks FeedItem's class, not the stored value, so it passes or fails the
                // same way for every bundle.
                if (Parcelable::class.java.isAssignableFrom(FeedItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(FeedItem::class.java)) {
                    __feedItem = bundle.get("feedItem") as FeedItem?
                } else {
                    throw UnsupportedOperationException(FeedItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__feedItem == null) {
                    throw IllegalArgumentException("Argument \"feedItem\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"feedItem\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return FragmentBottomSheetFeedItemArgs(__feedItem)
        }
    }
}
