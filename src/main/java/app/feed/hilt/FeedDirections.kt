/*
 * Companion factory methods turn feed inputs into NavDirections values that a navigation
 * controller can run. The two methods that take no arguments return ActionOnlyNavDirections. The
 * others build a data class that holds the arguments. Each data class pairs a fixed action
 * resource id with an arguments getter, and that getter builds a new Bundle on every read. The
 * getter picks putParcelable or putSerializable by checking at runtime whether the declared
 * argument class implements Parcelable or Serializable. The Bundle keys, such as feedItem, mode,
 * bundle, loginTextMessage and content, are the names the destination has to read back.
 */
package app.feed.hilt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ir.elbevan.app.R
import java.io.Serializable
import org.sollador.android.model.response.content.Content
import org.sollador.android.model.response.feed.FeedItem

/**
 * Navigation actions leaving the feed, together with their arguments.
 */
@Suppress("unused")
class FeedDirections {
    companion object {
        fun showFeedNotification(): NavDirections = ActionOnlyNavDirections(R.id.showFragmentFeedNotification)

        fun showSearch(): NavDirections = ActionOnlyNavDirections(R.id.showFragmentSearch)

        fun showCommentList(feedItem: FeedItem): NavDirections = ShowFragmentCommentList(feedItem)

        fun showBottomSheetFeedItem(feedItem: FeedItem): NavDirections =
            ShowFragmentBottomSheetFeedItem(feedItem)

        /**
         * With the defaults, mode is 0, guest login is off and there is no message, but bundle has
         * no default and must be passed, even as null.
         */
        fun showLogin(
            bundle: Bundle?,
            mode: Int = 0,
            autoGuestLogin: Boolean = false,
            loginTextMessage: String? = null,
        ): NavDirections = ShowFragmentLogin(bundle, mode, autoGuestLogin, loginTextMessage)

        fun showPlayListDialog(content: Content?): NavDirections = ShowPlayListDialog(content)
    }

    data class ShowFragmentCommentList(
        val feedItem: FeedItem,
    ) : NavDirections {
        /**
         * It is declared in the body, so it is left out of the data class equals, hashCode and
         * copy; two instances with equal feedItem compare equal.
         */
        override val actionId: Int = R.id.showFragmentCommentList

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The check runs on the declared class FeedItem, not on the instance, so every
                // call takes the same branch; if FeedItem implemented neither interface, each read
                // of arguments would throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(FeedItem::class.java)) {
                    result.putParcelable("feedItem", this.feedItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FeedItem::class.java)) {
                    result.putSerializable("feedItem", this.feedItem as Serializable)
                } else {
                    throw UnsupportedOperationException(FeedItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class ShowFragmentBottomSheetFeedItem(
        val feedItem: FeedItem,
    ) : NavDirections {
        override val actionId: Int = R.id.showFragmentBottomSheetFeedItem

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(FeedItem::class.java)) {
                    // This getter works like the one in ShowFragmentCommentList and also uses the
                    // key feedItem; only the actionId differs, so the destination reads the same
                    // key.
                    result.putParcelable("feedItem", this.feedItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FeedItem::class.java)) {
                    result.putSerializable("feedItem", this.feedItem as Serializable)
                } else {
                    throw UnsupportedOperationException(FeedItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class ShowFragmentLogin(
        val bundle: Bundle?,
        val mode: Int,
        val autoGuestLogin: Boolean,
        val loginTextMessage: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.showFragmentLogin

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Mode and autoGuestLogin are always written, so the destination finds explicit
                // values even when the factory defaults were used, for example mode 0 and false.
                result.putInt("mode", this.mode)
                result.putBoolean("autoGuestLogin", this.autoGuestLogin)
                // Android's Bundle implements Parcelable, so this first branch is the one taken;
                // the nullable cast lets a null bundle through, and it is stored as a null entry
                // under bundle.
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putParcelable("bundle", this.bundle as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putSerializable("bundle", this.bundle as Serializable?)
                } else {
                    throw UnsupportedOperationException(Bundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The putString call accepts null, so the loginTextMessage key exists even when no
                // message was given.
                result.putString("loginTextMessage", this.loginTextMessage)
                return result
            }
    }

    data class ShowPlayListDialog(
        val content: Content?,
    ) : NavDirections {
        override val actionId: Int = R.id.showPlayListDialog

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Content::class.java)) {
                    // The nullable cast lets a null content pass, so showPlayListDialog(null)
                    // still yields a content key holding null.
                    result.putParcelable("content", this.content as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Content::class.java)) {
                    result.putSerializable("content", this.content as Serializable?)
                } else {
                    throw UnsupportedOperationException(Content::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
