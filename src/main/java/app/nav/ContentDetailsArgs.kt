/*
 * Moves the comment list's feed item through a navigation Bundle under the key "feedItem".
 * toBundle writes it as a Parcelable, and fromBundle reads it back, throwing when the key is
 * missing or its value is null.
 */
package app.nav

import android.os.Bundle
import androidx.navigation.NavArgs
import org.sollador.android.model.response.feed.FeedItem

/**
 * Arguments of the comment list (fragmentCommentList): the feed item whose comments are shown.
 */
data class ContentDetailsArgs(val feedItem: FeedItem) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("feedItem", feedItem) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentDetailsArgs {
            // Sets this class loader so the Parcelable FeedItem can be rebuilt when it is read
            // back.
            bundle.setClassLoader(ContentDetailsArgs::class.java.classLoader)
            require(bundle.containsKey("feedItem")) { "Required argument \"feedItem\" is missing and does not have an android:defaultValue" }
            val feedItem = bundle.getParcelable<FeedItem>("feedItem")
                ?: throw IllegalArgumentException("Argument \"feedItem\" is marked as non-null but was passed a null value.")
            return ContentDetailsArgs(feedItem)
        }
    }
}
