/*
 * Builds the navigation requests this app uses to open its screens, each as a NavDirections value
 * that pairs a destination id from R.id with a Bundle of arguments. Callers get an instance from
 * one of the Factory functions and hand it to navigation, which reads actionId to pick the
 * destination and arguments to fill it. Each nested class is immutable, builds a fresh Bundle
 * every time arguments is read, and writes its values under fixed string keys that the destination
 * must use to read them back. Screens that take no arguments are served by ActionOnlyNavDirections
 * instead of a nested class.
 */
package app.navigation5

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ir.elbevan.app.R
import java.io.Serializable
import org.sollador.android.di.data.database.entity.DownloadEntity
import org.sollador.android.model.response.CategoryListItem
import org.sollador.android.model.response.CategoryResponse
import org.sollador.android.model.response.appMessage.AppMessageDetail
import org.sollador.android.model.response.banner.BannerV3
import org.sollador.android.model.response.content.Content
import org.sollador.android.model.response.content.FilesItem

/**
 * The private constructor means MainNavDirections itself is never instantiated; it only groups the
 * nested direction classes and the Factory companion.
 */
class MainNavDirections private constructor() {
    /**
     * Opens the download screen for one item; contentName may be null, and the Factory gives
     * contentId -1 and offlineMode false when they are left out.
     */
    class ShowDownload(val contentName: String?, val contentId: Int, val offlineMode: Boolean) :
        NavDirections {
        override val actionId: Int
            get() = R.id.showDownloadFragment

        /**
         * A new Bundle is built on every read, so changing the returned Bundle never affects this
         * object or later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("contentId", this.contentId)
                result.putBoolean("offlineMode", this.offlineMode)
                // A null contentName is still stored under its key, so the receiver reads it back
                // as null rather than finding the key missing.
                result.putString("contentName", this.contentName)
                return result
            }

        /**
         * Two instances are equal when all three constructor values match, which lets the same
         * navigation request be recognised as a duplicate.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowDownload) return false


            if (contentName != other.contentName) return false
            if (contentId != other.contentId) return false
            if (offlineMode != other.offlineMode) return false

            return true
        }

        /**
         * Combines the fields with the usual multiply-by-31 scheme, e.g. contentName null,
         * contentId 5, offlineMode false gives 0, then 31*0+5 = 5, then 31*5+0 = 155.
         */
        override fun hashCode(): Int {
            var result = contentName?.hashCode() ?: 0
            result = 31 * result + contentId
            result = 31 * result + (if (offlineMode) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ShowDownloadFragment(contentName=$contentName, contentId=$contentId, offlineMode=$offlineMode)"
        }

    }


    /**
     * Opens the screen for picking a download quality, carrying the available quality and subtitle
     * files plus the episode, a view id, the download-all flag and a title.
     */
    class ShowDownloadQualities(
        val qualities: Array<FilesItem>,
        val subtitles: Array<FilesItem>,
        val episodeNo: Int,
        val viewId: Int,
        val shouldDownloadAllEpisode: Boolean,
        val title: String
    ) :
        NavDirections {
        override val actionId: Int
            get() = R.id.showFragmentDownloadQualities

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // putParcelableArray accepts these arrays only because FilesItem is a Parcelable
                // type; the arrays are stored as they are, without copying their items here.
                result.putParcelableArray("qualities", this.qualities)
                result.putParcelableArray("subtitles", this.subtitles)
                result.putInt("episodeNo", this.episodeNo)
                result.putInt("viewId", this.viewId)
                result.putBoolean("shouldDownloadAllEpisode", this.shouldDownloadAllEpisode)
                result.putString("title", this.title)
                return result
            }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowDownloadQualities) return false

            if (qualities != other.qualities) return false
            if (subtitles != other.subtitles) return false
            if (episodeNo != other.episodeNo) return false
            if (viewId != other.viewId) return false
            if (shouldDownloadAllEpisode != other.shouldDownloadAllEpisode) return false
            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            // contentHashCode hashes the array items, so two separate arrays with equal items give
            // the same hash value.
            var result = qualities.contentHashCode()
            result = 31 * result + subtitles.contentHashCode()
            result = 31 * result + episodeNo
            result = 31 * result + viewId
            result = 31 * result + (if (shouldDownloadAllEpisode) 1 else 0)
            result = 31 * result + title.hashCode()
            return result
        }

        override fun toString(): String {
            // contentToString prints each array item rather than the array's identity, so the text
            // shows which files were passed.
            return "ShowFragmentDownloadQualities(qualities=${qualities.contentToString()}, subtitles=${subtitles.contentToString()}, episodeNo=$episodeNo, viewId=$viewId, shouldDownloadAllEpisode=$shouldDownloadAllEpisode, title=$title)"
        }

    }

    /**
     * Opens the like screen at a screen position given by posX and posY, with toBeHorizontal
     * choosing the layout direction.
     */
    class ShowLike(val posX: Int, val posY: Int, val toBeHorizontal: Boolean) :
        NavDirections {
        override val actionId: Int
            get() = R.id.showFragmentLike

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The position is stored under the keys "x" and "y", not under the property names,
                // so the receiver must read those keys.
                result.putInt("x", this.posX)
                result.putInt("y", this.posY)
                result.putBoolean("toBeHorizontal", this.toBeHorizontal)
                return result
            }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowLike) return false

            if (posX != other.posX) return false
            if (posY != other.posY) return false
            if (toBeHorizontal != other.toBeHorizontal) return false

            return true
        }

        /**
         * Example: posX 10, posY 20, toBeHorizontal true gives 10, then 31*10+20 = 330, then
         * 31*330+1 = 10231.
         */
        override fun hashCode(): Int {
            var result = posX
            result = 31 * result + posY
            result = 31 * result + (if (toBeHorizontal) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ShowFragmentLike(x=$posX, y=$posY, toBeHorizontal=$toBeHorizontal)"
        }

    }

    /**
     * Opens a category list from an array of CategoryListItem; the Factory defaults selectedSeason
     * to 0 and isFirstPage to false.
     */
    class ShowListCategory(
        val list: Array<CategoryListItem>,
        val homeMode: Int,
        val isLandscape: Boolean,
        val selectedSeason: Int,
        val isFirstPage: Boolean
    ) :
        NavDirections {
        override val actionId: Int
            get() = R.id.showFragmentListCategory

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Bundle values are looked up by key, so the order of these put calls does not
                // matter to the receiver.
                result.putParcelableArray("list", this.list)
                result.putInt("selectedSeason", this.selectedSeason)
                result.putBoolean("isFirstPage", this.isFirstPage)
                result.putInt("homeMode", this.homeMode)
                result.putBoolean("isLandscape", this.isLandscape)
                return result
            }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowListCategory) return false

            if (list != other.list) return false
            if (homeMode != other.homeMode) return false
            if (isLandscape != other.isLandscape) return false
            if (selectedSeason != other.selectedSeason) return false
            if (isFirstPage != other.isFirstPage) return false

            return true
        }

        override fun hashCode(): Int {
            var result = list.contentHashCode()
            result = 31 * result + homeMode
            result = 31 * result + (if (isLandscape) 1 else 0)
            result = 31 * result + selectedSeason
            result = 31 * result + (if (isFirstPage) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ShowFragmentListCategory(list=${list.contentToString()}, homeMode=$homeMode, isLandscape=$isLandscape, selectedSeason=$selectedSeason, isFirstPage=$isFirstPage)"
        }

    }

    /**
     * Opens the details screen for one person, identified only by personId.
     */
    class ShowStarDetails(val personId: Int) : NavDirections {
        override val actionId: Int
            get() = R.id.showFragmentStarDetails

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("personId", this.personId)
                return result
            }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowStarDetails) return false

            if (personId != other.personId) return false

            return true
        }

        override fun hashCode(): Int {
            // With a single Int field, the hash is just that Int, so equal ids always give equal
            // hashes.
            return personId
        }

        override fun toString(): String {
            return "ShowFragmentStarDetails(personId=$personId)"
        }

    }

    /**
     * Opens the video player with the most inputs of any direction here: any of content, a
     * downloaded entry or a banner, where it was opened from, season and episode numbers, flags
     * for trailer, other videos and continue watching, and a request code.
     */
    class ShowVideoPlayer(
        val content: Content?,
        val downloadEntity: DownloadEntity?,
        val banner: BannerV3?,
        val originTag: String?,
        val originExtraInfo: Bundle?,
        val season: Int,
        val episode: Int,
        val showTrailer: Boolean,
        val showOtherVideo: Boolean,
        val requestCode: Int,
        val continueToWatch: Boolean
    ) :
        NavDirections {
        override val actionId: Int
            get() = R.id.showFragmentVideoPlayer

        /**
         * Each object-typed field is stored by checking at runtime whether its declared class is
         * Parcelable, then Serializable. If it is neither, an UnsupportedOperationException is
         * thrown on every read of arguments, even when the field itself is null.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Content is passed straight to putParcelable in ShowContentDetails, which
                // compiles only if Content is Parcelable, so this first branch is the one taken.
                if (Parcelable::class.java.isAssignableFrom(Content::class.java)) {
                    // Casting to the nullable Parcelable? lets a null content pass through and be
                    // stored as null instead of failing the cast.
                    result.putParcelable("content", this.content as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Content::class.java)) {
                    result.putSerializable("content", this.content as Serializable?)
                } else {
                    throw UnsupportedOperationException(Content::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putInt("season", this.season)
                result.putInt("episode", this.episode)
                // Which branch runs for DownloadEntity depends only on the classes that
                // DownloadEntity implements, not on the value of downloadEntity.
                if (Parcelable::class.java.isAssignableFrom(DownloadEntity::class.java)) {
                    result.putParcelable("downloadEntity", this.downloadEntity as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DownloadEntity::class.java)) {
                    result.putSerializable("downloadEntity", this.downloadEntity as Serializable?)
                } else {
                    throw UnsupportedOperationException(DownloadEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("showTrailer", this.showTrailer)
                result.putBoolean("showOtherVideo", this.showOtherVideo)
                result.putInt("requestCode", this.requestCode)
                // The same Parcelable, then Serializable, check decides how the banner is stored;
                // a null banner is stored as null.
                if (Parcelable::class.java.isAssignableFrom(BannerV3::class.java)) {
                    result.putParcelable("banner", this.banner as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(BannerV3::class.java)) {
                    result.putSerializable("banner", this.banner as Serializable?)
                } else {
                    throw UnsupportedOperationException(BannerV3::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("continueToWatch", this.continueToWatch)
                result.putString("originTag", this.originTag)
                // Bundle implements Parcelable, so originExtraInfo always takes this first branch
                // and is nested as a Bundle inside the result.
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putParcelable("originExtraInfo", this.originExtraInfo as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putSerializable("originExtraInfo", this.originExtraInfo as Serializable?)
                } else {
                    throw UnsupportedOperationException(Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }


        /**
         * Equal only when all eleven constructor values match, compared in declaration order and
         * stopping at the first difference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowVideoPlayer) return false

            if (content != other.content) return false
            if (downloadEntity != other.downloadEntity) return false
            if (banner != other.banner) return false
            if (originTag != other.originTag) return false
            if (originExtraInfo != other.originExtraInfo) return false
            if (season != other.season) return false
            if (episode != other.episode) return false
            if (showTrailer != other.showTrailer) return false
            if (showOtherVideo != other.showOtherVideo) return false
            if (requestCode != other.requestCode) return false
            if (continueToWatch != other.continueToWatch) return false

            return true
        }

        override fun hashCode(): Int {
            // A null object field contributes 0, so for instance content, downloadEntity and
            // banner all null start the hash at 0 before the Int and Boolean fields are mixed in.
            var result = content?.hashCode() ?: 0
            result = 31 * result + (downloadEntity?.hashCode() ?: 0)
            result = 31 * result + (banner?.hashCode() ?: 0)
            result = 31 * result + (originTag?.hashCode() ?: 0)
            result = 31 * result + (originExtraInfo?.hashCode() ?: 0)
            result = 31 * result + season
            result = 31 * result + episode
            result = 31 * result + (if (showTrailer) 1 else 0)
            result = 31 * result + (if (showOtherVideo) 1 else 0)
            result = 31 * result + requestCode
            result = 31 * result + (if (continueToWatch) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ShowFragmentVideoPlayer(content=$content, downloadEntity=$downloadEntity, banner=$banner, originTag=$originTag, originExtraInfo=$originExtraInfo, season=$season, episode=$episode, showTrailer=$showTrailer, showOtherVideo=$showOtherVideo, requestCode=$requestCode, continueToWatch=$continueToWatch)"
        }

    }

    /**
     * Opens the web player; unlike the video player, content here is non-null, so a content item
     * is always required.
     */
    class ShowWebPlayer(val content: Content) : NavDirections {
        override val actionId: Int
            get() = R.id.showFragmentWebPlayer

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Content::class.java)) {
                    // A plain non-null cast is enough because content cannot be null here.
                    result.putParcelable("content", this.content as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Content::class.java)) {
                    result.putSerializable("content", this.content as Serializable)
                } else {
                    throw UnsupportedOperationException(Content::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowWebPlayer) return false

            if (content != other.content) return false

            return true
        }

        override fun hashCode(): Int {
            return content.hashCode()
        }

        override fun toString(): String {
            return "ShowFragmentWebPlayer(content=$content)"
        }

    }

    /**
     * Opens the playlist dialog for an optional content item.
     */
    class ShowPlayListDialog(val content: Content?) : NavDirections {
        override val actionId: Int
            get() = R.id.showPlayListDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Content::class.java)) {
                    result.putParcelable("content", this.content as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Content::class.java)) {
                    result.putSerializable("content", this.content as Serializable?)
                } else {
                    throw UnsupportedOperationException(Content::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowPlayListDialog) return false

            if (content != other.content) return false

            return true
        }

        override fun hashCode(): Int {
            // A null content gives hash 0, which matches equals treating two null contents as
            // equal.
            return content?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ShowPlayListDialog(content=$content)"
        }

    }

    /** Joined from app.directions.MainNavDirections (the copies there stay out of the build). */
    data class ShowHomeFragment(
        val selectedCategory: CategoryListItem? = null,
        val channelCategoryList: CategoryResponse? = null,
        val platformId: Int = -1,
        val zoneId: Int = -1
    ) : NavDirections {
        /**
         * As a data class, equals, hashCode, toString and copy are produced from the four
         * constructor values, so there are no hand-written versions here.
         */
        override val actionId: Int
            get() = R.id.showHomeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // putParcelable compiles here only because CategoryListItem and CategoryResponse
                // are Parcelable types; nulls are stored as null values under their keys.
                result.putParcelable("selectedCategory", this.selectedCategory)
                result.putParcelable("channelCategoryList", this.channelCategoryList)
                // platformId and zoneId default to -1 both here and in the Factory, so a receiver
                // reading -1 sees the value used when none was given.
                result.putInt("platformId", this.platformId)
                result.putInt("zoneId", this.zoneId)
                return result
            }
    }

    data class ShowContentDetails(
        val content: Content? = null,
        val isDownloadFree: Boolean = false,
        val haveCompleteContent: Boolean = false,
        val originTag: String? = null,
        val action: String? = null,
        val originExtraInfo: Bundle? = null
    ) : NavDirections {
        /**
         * Opens the content details screen; every constructor value has a default, so it can be
         * built with no arguments at all.
         */
        override val actionId: Int
            get() = R.id.showContentDetails

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Passing content to putParcelable shows that Content is a Parcelable type, and a
                // null content is stored as null.
                result.putParcelable("content", this.content)
                result.putBoolean("isDownloadFree", this.isDownloadFree)
                result.putBoolean("haveCompleteContent", this.haveCompleteContent)
                result.putString("originTag", this.originTag)
                result.putString("action", this.action)
                // originExtraInfo is nested as a Bundle; the receiver reads it back from this key.
                result.putParcelable("originExtraInfo", this.originExtraInfo)
                return result
            }
    }

    data class ShowContentDetailsDialog(
        val content: Content?,
        val originTag: String?,
        val originExtraInfo: Bundle?,
        val isDownloadFree: Boolean
    ) : NavDirections {
        /**
         * Opens the content details screen in dialog form; it carries the same values as
         * ShowContentDetails except haveCompleteContent and action.
         */
        override val actionId: Int
            get() = R.id.showContentDetailsDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelable("content", this.content)
                result.putBoolean("isDownloadFree", this.isDownloadFree)
                result.putString("originTag", this.originTag)
                result.putParcelable("originExtraInfo", this.originExtraInfo)
                return result
            }
    }

    data class ShowFragmentLogin(
        val bundle: Bundle?,
        val mode: Int,
        val autoGuestLogin: Boolean,
        val loginTextMessage: String?
    ) : NavDirections {
        /**
         * Opens the login screen; bundle carries extra values as a nested Bundle, and mode,
         * autoGuestLogin and loginTextMessage set up the screen.
         */
        override val actionId: Int
            get() = R.id.showFragmentLogin

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("mode", this.mode)
                result.putBoolean("autoGuestLogin", this.autoGuestLogin)
                // A null bundle is stored as a null value rather than being left out of the
                // result.
                result.putParcelable("bundle", this.bundle)
                result.putString("loginTextMessage", this.loginTextMessage)
                return result
            }
    }

    /** Joined from app.directions2.MainNavDirections (the copy there stays out of the build). */
    data class ShowFragmentInAppMessage(val messageId: Int, val appMessage: AppMessageDetail?) : NavDirections {
        /**
         * Opens an in-app message by messageId, optionally carrying the already loaded
         * AppMessageDetail.
         */
        override val actionId: Int
            get() = R.id.showFragmentInAppMessage

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("messageId", this.messageId)
                // putParcelable compiles here only because AppMessageDetail is Parcelable; a null
                // appMessage is stored as null.
                result.putParcelable("appMessage", this.appMessage)
                return result
            }
    }

    data class ShowFragmentMyList(val showMode: Int) : NavDirections {
        /**
         * Opens the user's list screen, with showMode passed through as an Int.
         */
        override val actionId: Int
            get() = R.id.showFragmentMyList

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("showMode", this.showMode)
                return result
            }
    }

    data class ShowFragmentWebView(val page: String) : NavDirections {
        /**
         * Opens the web view screen for the given page string.
         */
        override val actionId: Int
            get() = R.id.showFragmentWebView

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // page is non-null here, so the receiver always finds a string under this key.
                result.putString("page", this.page)
                return result
            }
    }

    /**
     * Holds the functions callers use to build directions; each returns the NavDirections
     * interface, so callers do not depend on the nested class types.
     */
    companion object Factory {
        /**
         * Every argument is required here, and the arrays are passed along as they are without
         * copying.
         */
        fun actionShowFragmentDownloadQualities(
            qualities: Array<FilesItem>,
            subtitles: Array<FilesItem>,
            episodeNo: Int,
            viewId: Int,
            shouldDownloadAllEpisode: Boolean,
            title: String
        ): NavDirections =
            ShowDownloadQualities(qualities, subtitles, episodeNo, viewId, shouldDownloadAllEpisode, title)

        /**
         * Only contentName must be given; for example actionShowDownloadFragment("x") builds
         * ShowDownload with contentId -1 and offlineMode false.
         */
        fun actionShowDownloadFragment(
            contentName: String?,
            contentId: Int = -1,
            offlineMode: Boolean = false
        ): NavDirections = ShowDownload(contentName, contentId, offlineMode)

        /**
         * toBeHorizontal defaults to false, so a call that gives only a position gets the
         * non-horizontal layout.
         */
        fun actionShowFragmentLike(posX: Int, posY: Int, toBeHorizontal: Boolean = false): NavDirections =
            ShowLike(posX, posY, toBeHorizontal)

        /**
         * selectedSeason defaults to 0 and isFirstPage to false; list, homeMode and isLandscape
         * must be given.
         */
        fun actionShowFragmentListCategory(
            list: Array<CategoryListItem>,
            homeMode: Int,
            isLandscape: Boolean,
            selectedSeason: Int = 0,
            isFirstPage: Boolean = false
        ): NavDirections = ShowListCategory(list, homeMode, isLandscape, selectedSeason, isFirstPage)

        /**
         * The search screen takes no arguments, so ActionOnlyNavDirections carries just the
         * destination id with an empty Bundle.
         */
        fun actionShowFragmentSearch(): NavDirections = ActionOnlyNavDirections(R.id.showFragmentSearch)

        /**
         * Wraps personId with no checks, so any Int, including negatives, is passed through as it
         * is.
         */
        fun actionShowFragmentStarDetails(personId: Int): NavDirections = ShowStarDetails(personId)

        /**
         * The five object inputs must be passed, even if null, while season, episode, requestCode
         * and the three flags default to 0 or false.
         */
        fun actionShowFragmentVideoPlayer(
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
        ): NavDirections =
            ShowVideoPlayer(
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

        /**
         * Needs a non-null Content, matching ShowWebPlayer.
         */
        fun actionShowFragmentWebPlayer(content: Content): NavDirections = ShowWebPlayer(content)

        /**
         * Accepts a null content, which ShowPlayListDialog stores as null.
         */
        fun actionShowPlayListDialog(content: Content?): NavDirections = ShowPlayListDialog(content)


        /**
         * The defaults repeat those of ShowHomeFragment, so calling with no arguments gives null
         * categories and -1 ids.
         */
        fun actionShowHomeFragment(
            selectedCategory: CategoryListItem? = null,
            channelCategoryList: CategoryResponse? = null,
            platformId: Int = -1,
            zoneId: Int = -1
        ): NavDirections = ShowHomeFragment(selectedCategory, channelCategoryList, platformId, zoneId)

        /**
         * All six inputs are optional and keep the same defaults as the ShowContentDetails
         * constructor.
         */
        fun actionShowContentDetails(
            content: Content? = null,
            isDownloadFree: Boolean = false,
            haveCompleteContent: Boolean = false,
            originTag: String? = null,
            action: String? = null,
            originExtraInfo: Bundle? = null
        ): NavDirections =
            ShowContentDetails(content, isDownloadFree, haveCompleteContent, originTag, action, originExtraInfo)

        /**
         * Only isDownloadFree has a default (false); content, originTag and originExtraInfo must
         * be passed, even as null.
         */
        fun actionShowContentDetailsDialog(
            content: Content?,
            originTag: String?,
            originExtraInfo: Bundle?,
            isDownloadFree: Boolean = false
        ): NavDirections = ShowContentDetailsDialog(content, originTag, originExtraInfo, isDownloadFree)

        /**
         * mode defaults to 0, autoGuestLogin to false and loginTextMessage to null, so only bundle
         * must be given.
         */
        fun actionShowFragmentLogin(
            bundle: Bundle?,
            mode: Int = 0,
            autoGuestLogin: Boolean = false,
            loginTextMessage: String? = null
        ): NavDirections = ShowFragmentLogin(bundle, mode, autoGuestLogin, loginTextMessage)

        /**
         * The content history screen needs no arguments, so only its destination id is carried.
         */
        fun actionShowFragmentContentHistory(): NavDirections =
            ActionOnlyNavDirections(R.id.showFragmentContentHistory)

        /**
         * Both inputs are required, but appMessage may be null.
         */
        fun actionShowFragmentInAppMessage(messageId: Int, appMessage: AppMessageDetail?): NavDirections =
            ShowFragmentInAppMessage(messageId, appMessage)

        /**
         * Passes showMode through with no checks on its value.
         */
        fun actionShowFragmentMyList(showMode: Int): NavDirections = ShowFragmentMyList(showMode)

        /**
         * The settings screen takes no arguments, so only its destination id is carried.
         */
        fun actionShowFragmentSetting(): NavDirections = ActionOnlyNavDirections(R.id.showFragmentSetting)

        /**
         * Passes page through as it is; an empty string is accepted.
         */
        fun actionShowFragmentWebView(page: String): NavDirections = ShowFragmentWebView(page)
    }
}
