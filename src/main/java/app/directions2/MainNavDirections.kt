/*
 * Builds Jetpack Navigation directions for the main graph. Each function in the Factory companion
 * wraps its arguments in a small data class or, when a destination takes none, in an
 * ActionOnlyNavDirections. When the navigation library asks, each data class reports a fixed
 * action id from R and packs its fields into a new Bundle under string keys, which must match the
 * keys the destination reads. For object-typed fields, reflection checks whether the declared
 * class is Parcelable or Serializable and picks the matching Bundle setter.
 */
package app.directions2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ir.elbevan.app.R
import java.io.Serializable
import org.sollador.android.di.data.database.entity.DownloadEntity
import org.sollador.android.model.response.CategoryListItem
import org.sollador.android.model.response.appMessage.AppMessageDetail
import org.sollador.android.model.response.banner.BannerV3
import org.sollador.android.model.response.content.Content

class MainNavDirections {
    /**
     * Named companion, so Kotlin callers write MainNavDirections.showSearch() and Java callers
     * reach it through MainNavDirections.Factory.
     */
    companion object Factory {
        /**
         * Every parameter has a default, so showContentDetails() with no arguments yields null
         * content, both flags false and no origin data; the null values are still written under
         * their keys.
         */
        fun showContentDetails(
            content: Content? = null,
            isDownloadFree: Boolean = false,
            haveCompleteContent: Boolean = false,
            originTag: String? = null,
            action: String? = null,
            originExtraInfo: Bundle? = null
        ): NavDirections =
            ShowContentDetails(
                content, isDownloadFree, haveCompleteContent,
                originTag, action, originExtraInfo
            )

        /**
         * contentId defaults to -1 and offlineMode to false; getArguments writes both through
         * unchanged, so -1 reaches the destination as is.
         */
        fun showDownloadFragment(
            contentName: String?,
            contentId: Int = -1,
            offlineMode: Boolean = false
        ): NavDirections = ShowDownloadFragment(contentName, contentId, offlineMode)

        /**
         * ActionOnlyNavDirections carries only the action id and gives an empty Bundle for
         * arguments, so the destination must not require any.
         */
        fun showContentHistory(): NavDirections = ActionOnlyNavDirections(R.id.showFragmentContentHistory)

        fun showInAppMessage(messageId: Int, appMessage: AppMessageDetail?): NavDirections =
            ShowFragmentInAppMessage(messageId, appMessage)

        /**
         * selectedSeason defaults to 0 and isFirstPage to false; the array is stored as-is by
         * ShowFragmentListCategory.
         */
        fun showListCategory(
            list: Array<CategoryListItem>,
            homeMode: Int,
            isLandscape: Boolean,
            selectedSeason: Int = 0,
            isFirstPage:Boolean = false
        ): NavDirections = ShowFragmentListCategory(list, homeMode, isLandscape, selectedSeason, isFirstPage)

        /**
         * mode defaults to 0 and autoGuestLogin to false; the optional bundle is nested inside the
         * arguments under the key "bundle".
         */
        fun showLogin(
            bundle: Bundle?,
            mode: Int = 0,
            autoGuestLogin: Boolean = false,
            loginTextMessage: String? = null
        ): NavDirections = ShowFragmentLogin(bundle, mode, autoGuestLogin, loginTextMessage)

        fun showMyList(showMode: Int): NavDirections = ShowFragmentMyList(showMode)

        fun showSearch(): NavDirections = ActionOnlyNavDirections(R.id.showFragmentSearch)

        fun showSettings(): NavDirections = ActionOnlyNavDirections(R.id.showFragmentSetting)

        /**
         * Only the first five parameters are required. For example, showVideoPlayer(c, null, null,
         * "home", null) gives season 0, episode 0, requestCode 0 and all four flags false.
         */
        fun showVideoPlayer(
            content: Content?,
            downloadEntity: DownloadEntity?,
            banner: BannerV3?,
            originTag: String?,
            originExtraInfo: Bundle?,
            season:Int = 0,
            episode:Int = 0,
            showTrailer:Boolean= false,
            showOtherVideo:Boolean = false,
            requestCode:Int = 0,
            continueToWatch:Boolean = false
        ): NavDirections =
            ShowFragmentVideoPlayer(
                content,
                downloadEntity,
                banner,
                originTag,
                originExtraInfo,
                season,
                episode,
                showTrailer,
                showOtherVideo,
                requestCode,
                continueToWatch
            )

        fun showWebView(page: String): NavDirections = ShowFragmentWebView(page)
    }

    /**
     * Holds the details-screen arguments; as a data class, two instances with equal fields compare
     * equal.
     */
    data class ShowContentDetails(
        val content: Content? = null,
        val isDownloadFree: Boolean = false,
        val haveCompleteContent: Boolean = false,
        val originTag: String? = null,
        val action: String? = null,
        val originExtraInfo: Bundle? = null
    ) : NavDirections {
        override fun getActionId() = R.id.showContentDetails

        override fun getArguments() = Bundle().apply {
            // The test looks at the declared class Content, not at the value, so the branch is the
            // same on every call and a null content is stored under "content" too. Here, unlike
            // the classes below, a type that is neither Parcelable nor Serializable gets no
            // "content" key and no exception.
            if (Parcelable::class.java.isAssignableFrom(Content::class.java)) {
                putParcelable("content", content)
            } else if (Serializable::class.java.isAssignableFrom(Content::class.java)) {
                putSerializable("content", content as Serializable?)
            }
            putBoolean("isDownloadFree", isDownloadFree)
            putBoolean("haveCompleteContent", haveCompleteContent)
            putString("originTag", originTag)
            putString("action", action)
            // Bundle implements Parcelable, so this branch is the one taken and the caller's
            // Bundle is nested as a child entry.
            if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
                putParcelable("originExtraInfo", originExtraInfo)
            } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                putSerializable("originExtraInfo", originExtraInfo as Serializable?)
            }
        }
    }

    data class ShowDownloadFragment(
        val contentName: String?,
        val contentId: Int,
        val offlineMode: Boolean
    ) : NavDirections {
        override fun getActionId() = R.id.showDownloadFragment

        /**
         * Only primitives and a String, so no type checks are needed; a null contentName is stored
         * as a null string.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("contentId", contentId)
            result.putBoolean("offlineMode", offlineMode)
            result.putString("contentName", contentName)

            return result
        }
    }

    data class ShowFragmentInAppMessage(
        val messageId: Int,
        val appMessage: AppMessageDetail?
    ) : NavDirections {
        override fun getActionId() = R.id.showFragmentInAppMessage

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("messageId", messageId)
            // If AppMessageDetail were neither Parcelable nor Serializable, the exception below is
            // thrown when the navigation library calls getArguments, not when the directions are
            // built.
            if (Parcelable::class.java.isAssignableFrom(AppMessageDetail::class.java)) {
                result.putParcelable("appMessage", appMessage)
            } else if (Serializable::class.java.isAssignableFrom(AppMessageDetail::class.java)) {
                result.putSerializable("appMessage", appMessage as Serializable?)
            } else {
                throw UnsupportedOperationException(AppMessageDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }
    }

    /**
     * The list property is an array, so the generated equals and hashCode compare it by reference,
     * not by its elements.
     */
    data class ShowFragmentListCategory(
        val list: Array<CategoryListItem>,
        val homeMode: Int,
        val isLandscape: Boolean,
        val selectedSeason: Int,
        val isFirstPage: Boolean
    ) : NavDirections {
        override fun getActionId() = R.id.showFragmentListCategory

        override fun getArguments(): Bundle {
            val result = Bundle()
            // putParcelableArray takes Parcelable elements, so CategoryListItem must be Parcelable
            // for this call to compile; the array is stored, not copied element by element.
            result.putParcelableArray("list", list)
            result.putInt("selectedSeason", selectedSeason)
            result.putBoolean("isFirstPage", isFirstPage)
            result.putInt("homeMode", homeMode)
            result.putBoolean("isLandscape", isLandscape)
            return result
        }
    }

    /**
     * showMode is passed through unchanged under the key "showMode".
     */
    data class ShowFragmentMyList(val showMode:Int) : NavDirections {
        override fun getActionId() = R.id.showFragmentMyList

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("showMode", showMode)
            return result
        }
    }

    /**
     * page is non-null here, so the "page" key always holds a string.
     */
    data class ShowFragmentWebView(val page: String) : NavDirections {
        override fun getActionId() = R.id.showFragmentWebView

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("page", page)
            return result
        }
    }

    data class ShowFragmentLogin(
        val bundle: Bundle?,
        val mode: Int,
        val autoGuestLogin: Boolean,
        val loginTextMessage: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.showFragmentLogin

        /**
         * The order of the puts has no effect, since a Bundle is read by key.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("mode", mode)
            result.putBoolean("autoGuestLogin", autoGuestLogin)
            // Since Bundle is Parcelable, the first branch is the one taken; a null bundle is
            // still stored, so the key exists with a null value.
            if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
                result.putParcelable("bundle", bundle)
            } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                result.putSerializable("bundle", bundle as Serializable?)
            } else {
                throw UnsupportedOperationException(Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putString("loginTextMessage", loginTextMessage)
            return result
        }
    }

    /**
     * Holds the player arguments: content and its sources, position, flags, a request code and
     * origin data.
     */
    data class ShowFragmentVideoPlayer(
        val content: Content?,
        val downloadEntity: DownloadEntity?,
        val banner: BannerV3?,
        val originTag: String?,
        val originExtraInfo: Bundle?,
        val season:Int,
        val episode:Int,
        val showTrailer:Boolean,
        val showOtherVideo:Boolean,
        val requestCode:Int,
        val continueToWatch:Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.showFragmentVideoPlayer

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The four object-typed fields are checked one after another. The first class found to
            // be neither Parcelable nor Serializable throws and stops the rest of the Bundle from
            // being built.
            if (Parcelable::class.java.isAssignableFrom(Content::class.java)) {
                result.putParcelable("content", content)
            } else if (Serializable::class.java.isAssignableFrom(Content::class.java)) {
                result.putSerializable("content", content as Serializable?)
            } else {
                throw UnsupportedOperationException(Content::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // season and episode are written even when zero, so the destination can't tell a
            // default 0 from an explicit one.
            result.putInt("season", season)
            result.putInt("episode", episode)
            // downloadEntity may be null, for example when playing from content alone; the key is
            // written either way.
            if (Parcelable::class.java.isAssignableFrom(DownloadEntity::class.java)) {
                result.putParcelable("downloadEntity", downloadEntity)
            } else if (Serializable::class.java.isAssignableFrom(DownloadEntity::class.java)) {
                result.putSerializable("downloadEntity", downloadEntity as Serializable?)
            } else {
                throw UnsupportedOperationException(DownloadEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("showTrailer", showTrailer)
            result.putBoolean("showOtherVideo",showOtherVideo)
            result.putInt("requestCode",requestCode)
            // The same rule applies to BannerV3: a null banner is stored as a null Parcelable or
            // Serializable under "banner".
            if (Parcelable::class.java.isAssignableFrom(BannerV3::class.java)) {
                result.putParcelable("banner", banner)
            } else if (Serializable::class.java.isAssignableFrom(BannerV3::class.java)) {
                result.putSerializable("banner", banner as Serializable?)
            } else {
                throw UnsupportedOperationException(BannerV3::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("continueToWatch", continueToWatch)
            result.putString("originTag", originTag)
            // As in ShowContentDetails, originExtraInfo is nested as a child Bundle under
            // "originExtraInfo", which keeps its keys apart from the player's own keys.
            if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
                result.putParcelable("originExtraInfo", originExtraInfo)
            } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                result.putSerializable("originExtraInfo", originExtraInfo as Serializable?)
            } else {
                throw UnsupportedOperationException(Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
}
