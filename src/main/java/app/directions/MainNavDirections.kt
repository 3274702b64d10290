/*
 * Builds navigation requests for the app's main graph: each nested data class pairs one action id
 * with the values its destination needs and turns those values into a Bundle when the Navigation
 * library reads its arguments. Callers normally go through the companion functions, which fill in
 * defaults and return the request typed as NavDirections, ready for NavController.navigate. Each
 * arguments getter builds a new Bundle from the current field values on every read. Object values
 * are stored as Parcelable or Serializable depending on what their class implements, while ints,
 * booleans and strings are stored directly.
 */
package app.directions

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ir.elbevan.app.R
import java.io.Serializable
import org.sollador.android.di.data.database.entity.DownloadEntity
import org.sollador.android.model.response.CategoryListItem
import org.sollador.android.model.response.CategoryResponse
import org.sollador.android.model.response.banner.BannerV3
import org.sollador.android.model.response.content.Content
import org.sollador.android.model.response.content.FilesItem

/**
 * Holds no state of its own and acts only as a namespace for the request classes and the factory
 * functions in its companion.
 */
class MainNavDirections {

    /**
     * Request for the home screen; every field has a default, so ShowHomeFragment() is valid and
     * writes null for both objects and -1 for both ids.
     */
    data class ShowHomeFragment(
        val selectedCategory: CategoryListItem? = null,
        val channelCategoryList: CategoryResponse? = null,
        val platformId: Int = -1,
        val zoneId: Int = -1
    ) : NavDirections {

        /**
         * The controller looks this action up from the current destination, so it must be
         * reachable from wherever navigate is called.
         */
        @IdRes
        override val actionId = R.id.showHomeFragment

        /**
         * The destination reads each value back by these exact key strings, so renaming a key here
         * without changing the reading side makes that lookup come back empty.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The class check depends only on the type, so every call takes the same branch,
                // and Parcelable wins when a class implements both. If CategoryListItem implements
                // neither, no "selectedCategory" entry is written and no error is raised.
                if (Parcelable::class.java.isAssignableFrom(CategoryListItem::class.java)) {
                    result.putParcelable("selectedCategory", this.selectedCategory as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CategoryListItem::class.java)) {
                    result.putSerializable(
                        "selectedCategory",
                        this.selectedCategory as Serializable?
                    )
                }

                // Same choice for CategoryResponse: Parcelable first, then Serializable, and if it
                // is neither, "channelCategoryList" is left out of the bundle.
                if (Parcelable::class.java.isAssignableFrom(CategoryResponse::class.java)) {
                    result.putParcelable(
                        "channelCategoryList",
                        this.channelCategoryList as Parcelable?
                    )
                } else if (Serializable::class.java.isAssignableFrom(CategoryResponse::class.java)) {
                    result.putSerializable(
                        "channelCategoryList",
                        this.channelCategoryList as Serializable?
                    )
                }

                // Both ids are written even at their -1 default, so the reader always finds an int
                // under "platformId" and "zoneId".
                result.putInt("platformId", this.platformId)
                result.putInt("zoneId", this.zoneId)
                return result
            }
    }

    /**
     * Request for the content details screen; every field has a default, so it can be built with
     * no content at all.
     */
    data class ShowContentDetails(
        val content: Content? = null,
        val isDownloadFree: Boolean = false,
        val haveCompleteContent: Boolean = false,
        val originTag: String? = null,
        val action: String? = null,
        val originExtraInfo: Bundle? = null

    ) : NavDirections {

        @IdRes
        override val actionId = R.id.showContentDetails

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This getter has no throwing branch: if Content is neither Parcelable nor
                // Serializable, the "content" key is simply not written.
                if (Parcelable::class.java.isAssignableFrom(Content::class.java)) {
                    result.putParcelable("content", this.content as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Content::class.java)) {
                    result.putSerializable("content", this.content as Serializable?)
                }
                // Flags and strings go in directly; a null originTag or action is still passed to
                // putString under its key.
                result.putBoolean("isDownloadFree", this.isDownloadFree)
                result.putBoolean("haveCompleteContent", this.haveCompleteContent)
                result.putString("originTag", this.originTag)
                result.putString("action", this.action)

                // Android's Bundle implements Parcelable, so this first branch is the one taken
                // and the extra info is nested as a bundle under "originExtraInfo".
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putParcelable("originExtraInfo", this.originExtraInfo as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putSerializable("originExtraInfo", this.originExtraInfo as Serializable?)
                }
                return result
            }
    }

    /**
     * The only request here with array fields and no defaults. Data class equality compares arrays
     * by reference, so two requests built from separate arrays with equal contents are not equal.
     */
    data class ShowFragmentDownloadQualities(
        val qualities: Array<FilesItem>,
        val subtitles: Array<FilesItem>,
        val episodeNo: Int,
        val viewId: Int,
        val shouldDownloadAllEpisode: Boolean,
        val title: String,
        ) : NavDirections {

        @IdRes
        override val actionId = R.id.showFragmentDownloadQualities

        /**
         * No class check is made here; both arrays are handed to putParcelableArray directly.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Storing the array this way requires FilesItem to be a Parcelable type, since the
                // whole array is treated as an array of Parcelable.
                result.putParcelableArray("qualities", this.qualities as Array<out Parcelable>?)
                result.putParcelableArray("subtitles", this.subtitles as Array<out Parcelable>?)
                // episodeNo and viewId are plain ints, and title is non-null, so every key here
                // always receives a non-null value.
                result.putInt("episodeNo", this.episodeNo)
                result.putInt("viewId", this.viewId)
                result.putBoolean("shouldDownloadAllEpisode", this.shouldDownloadAllEpisode)
                result.putString("title", this.title)
                return result
            }
    }


    /**
     * Request for the login screen; mode and autoGuestLogin have no defaults on the class, and the
     * companion supplies 0 and false.
     */
    data class ShowFragmentLogin(val bundle: Bundle?, val mode: Int, val autoGuestLogin: Boolean, val loginTextMessage: String?) : NavDirections {

        @IdRes
        override val actionId = R.id.showFragmentLogin

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("mode", this.mode)
                result.putBoolean("autoGuestLogin", this.autoGuestLogin)
                // Bundle is Parcelable, so the caller's bundle is nested under the key "bundle"
                // through this branch.
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putParcelable("bundle", this.bundle as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putSerializable("bundle", this.bundle as Serializable?)
                } else {
                    throw UnsupportedOperationException(Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Insertion order has no effect on lookup, so the order of these puts can change
                // freely.
                result.putString("loginTextMessage", this.loginTextMessage)
                return result
            }
    }

    /**
     * Request for the video player; content, downloadEntity and banner are all nullable, so any
     * mix of them can be passed, and the player receives whichever are set.
     */
    data class ShowFragmentVideoPlayer(val content: Content?, val downloadEntity: DownloadEntity?, val banner: BannerV3?, val originTag: String?, val originExtraInfo: Bundle?, val season: Int, val episode: Int, val showTrailer: Boolean, val showOtherVideo: Boolean, val requestCode: Int, val continueToWatch: Boolean) : NavDirections {

        @IdRes
        override val actionId = R.id.showFragmentVideoPlayer

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Unlike the home and details requests, this getter throws
                // UnsupportedOperationException when a type is neither Parcelable nor
                // Serializable, so an unsupported type fails on the first read of arguments
                // instead of quietly dropping the key.
                if (Parcelable::class.java.isAssignableFrom(Content::class.java)) {
                    result.putParcelable("content", this.content as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Content::class.java)) {
                    result.putSerializable("content", this.content as Serializable?)
                } else {
                    throw UnsupportedOperationException(Content::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Season and episode are written even at their companion default of 0.
                result.putInt("season", this.season)
                result.putInt("episode", this.episode)
                // The same three-way choice for DownloadEntity: Parcelable, else Serializable,
                // else throw.
                if (Parcelable::class.java.isAssignableFrom(DownloadEntity::class.java)) {
                    result.putParcelable("downloadEntity", this.downloadEntity as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DownloadEntity::class.java)) {
                    result.putSerializable("downloadEntity", this.downloadEntity as Serializable?)
                } else {
                    throw UnsupportedOperationException(DownloadEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Both flags are always written, so the reader sees false, not a missing key, when
                // they are off.
                result.putBoolean("showTrailer", this.showTrailer)
                result.putBoolean("showOtherVideo", this.showOtherVideo)
                result.putInt("requestCode", this.requestCode)
                // Banner follows the same rule, and a null banner still takes the branch chosen by
                // its class.
                if (Parcelable::class.java.isAssignableFrom(BannerV3::class.java)) {
                    result.putParcelable("banner", this.banner as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(BannerV3::class.java)) {
                    result.putSerializable("banner", this.banner as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        BannerV3::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // continueToWatch defaults to false through the companion, so it only turns true
                // when a caller passes it explicitly.
                result.putBoolean("continueToWatch", this.continueToWatch)
                result.putString("originTag", this.originTag)
                // Bundle is Parcelable, so this branch is always the one taken and the throw below
                // it is never reached.
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putParcelable("originExtraInfo", this.originExtraInfo as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putSerializable("originExtraInfo", this.originExtraInfo as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * Request for the content details dialog, carrying fewer values than ShowContentDetails and
     * throwing on an unsupported content type.
     */
    data class ShowContentDetailsDialog(
        val content: Content?,
        val originTag: String?,
        val originExtraInfo: Bundle?,
        val isDownloadFree: Boolean
    ) : NavDirections {

        @IdRes
        override val actionId = R.id.showContentDetailsDialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null content is still placed under "content", in whichever form the class
                // check selects.
                if (Parcelable::class.java.isAssignableFrom(Content::class.java)) {
                    result.putParcelable("content", this.content as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Content::class.java)) {
                    result.putSerializable("content", this.content as Serializable?)
                } else {
                    throw UnsupportedOperationException(Content::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // isDownloadFree defaults to false only through the companion function.
                result.putBoolean("isDownloadFree", this.isDownloadFree)
                result.putString("originTag", this.originTag)
                // Bundle is Parcelable, so originExtraInfo is nested as a bundle.
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putParcelable("originExtraInfo", this.originExtraInfo as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putSerializable("originExtraInfo", this.originExtraInfo as Serializable?)
                } else {
                    throw UnsupportedOperationException(Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Request for the download list; it carries only an int, a boolean and a string, so no class
     * checks are needed.
     */
    data class ShowDownloadFragment(val contentName: String?, val contentId: Int, val offlineMode: Boolean) : NavDirections {

        @IdRes
        override val actionId = R.id.showDownloadFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // contentId is written as given; nothing here checks it for zero or negative
                // values.
                result.putInt("contentId", this.contentId)
                result.putBoolean("offlineMode", this.offlineMode)
                result.putString("contentName", this.contentName)
                return result
            }
    }

    /**
     * Gives the request classes the defaults that several of them lack; for example
     * showFragmentVideoPlayer(c, null, null, null, null) yields season 0, episode 0, requestCode 0
     * and every flag false. Each function returns the NavDirections interface, so call sites
     * depend only on the action id and arguments. showFragmentSearch uses ActionOnlyNavDirections,
     * which carries an empty argument bundle.
     */
    companion object {
        /**
         * Arguments:
         *
         * @param content -> Content? = null
         *
         * @param isDownloadFree -> Boolean = false
         *
         * @param haveCompleteContent -> Boolean = false
         *
         * @param originTag -> String?
         *
         * @param action -> String?
         *
         * @param originExtraInfo -> Bundle?
         *
         * @return Action
         */
        fun showContentDetails(
            content: Content? = null,
            isDownloadFree: Boolean = false,
            haveCompleteContent: Boolean = false,
            originTag: String? = null,
            action: String? = null,
            originExtraInfo: Bundle? = null

        ): NavDirections = ShowContentDetails(content, isDownloadFree, haveCompleteContent, originTag, action , originExtraInfo)

        /**
         * Arguments:
         *
         * @param qualities -> Array<FilesItem>
         *
         * @param subtitles -> Array<FilesItem>
         *
         * @param episodeNo -> Int
         *
         * @param viewId -> Int
         *
         * @param shouldDownloadAllEpisode -> Boolean
         *
         * @param title -> String
         *
         * @return Action
         */
        fun showFragmentDownloadQualities(
            qualities: Array<FilesItem>,
            subtitles: Array<FilesItem>,
            episodeNo: Int,
            viewId: Int,
            shouldDownloadAllEpisode: Boolean,
            title: String,
        ): NavDirections = ShowFragmentDownloadQualities(qualities, subtitles, episodeNo, viewId, shouldDownloadAllEpisode, title)

        /**
         * Arguments:
         *
         * @param bundle -> Bundle?
         *
         * @param mode -> Int
         *
         * @param autoGuestLogin -> Boolean = false
         *
         * @param loginTextMessage -> String?
         *
         * @return Action
         */
        fun showFragmentLogin(
            bundle: Bundle?,
            mode: Int = 0,
            autoGuestLogin: Boolean = false,
            loginTextMessage: String? = null
        ): NavDirections =
            ShowFragmentLogin(bundle, mode, autoGuestLogin, loginTextMessage)

        /**
         * @return Action - no params
         */
        fun showFragmentSearch(): NavDirections = ActionOnlyNavDirections(R.id.showFragmentSearch)

        /**
         * Arguments:
         *
         * @param content -> Content?
         *
         * @param downloadEntity -> DownloadEntity?
         *
         * @param banner -> BannerV3?
         *
         * @param originTag -> String?
         *
         * @param originExtraInfo -> Bundle?
         *
         * @param season -> Int
         *
         * @param episode -> Int
         *
         * @param showTrailer -> Boolean
         *
         * @param showOtherVideo -> Boolean
         *
         * @param requestCode -> Int
         *
         * @param continueToWatch -> Boolean = false
         *
         * @return Action
         */
        fun showFragmentVideoPlayer(
            content: Content?,
            downloadEntity: DownloadEntity?,
            banner: BannerV3?,
            originTag: String?,
            originExtraInfo: Bundle?,
            season: Int = 0,
            episode: Int = 0,
            showTrailer: Boolean = false,
            showOtherVideo: Boolean = false,
            requestCode: Int = 0,
            continueToWatch: Boolean = false
            ): NavDirections = ShowFragmentVideoPlayer(content, downloadEntity, banner, originTag, originExtraInfo, season, episode, showTrailer, showOtherVideo, requestCode, continueToWatch)

        /**
         * Arguments:
         *
         * @param selectedCategory -> CategoryListItem? = null
         *
         * @param channelCategoryList -> CategoryResponse? = null
         *
         * @param platformId -> Int = -1
         *
         * @param zoneId -> Int = -1
         *
         * @return Action
         */
        fun showHomeFragment(
            selectedCategory: CategoryListItem? = null,
            channelCategoryList: CategoryResponse? = null,
            platformId: Int = -1,
            zoneId: Int = -1
        ): NavDirections = ShowHomeFragment(selectedCategory, channelCategoryList, platformId, zoneId)

        /**
         * Arguments:
         *
         * @param content -> Content?
         *
         * @param originTag -> String?
         *
         * @param originExtraInfo -> Bundle?
         *
         * @param isDownloadFree -> Boolean = false
         *
         * @return Action
         */
        fun showContentDetailsDialog(
            content: Content?,
            originTag: String?,
            originExtraInfo: Bundle?,
            isDownloadFree: Boolean = false
        ): NavDirections = ShowContentDetailsDialog(content, originTag, originExtraInfo, isDownloadFree)

        /**
         * No defaults here: all three values must be passed, though contentName may be null.
         */
        fun showDownloadFragment(contentName: String?, contentId: Int, offlineMode: Boolean): NavDirections = ShowDownloadFragment(contentName, contentId, offlineMode)
    }
}
