/*
 * Builds the navigation requests for five destinations: content details, video player, login,
 * download qualities and web player. Each nested data class implements NavDirections by pairing a
 * fixed action id from R with an arguments Bundle. The companion factory functions fill in
 * defaults and return that class typed as NavDirections. The Bundle is built anew on every read of
 * `arguments`, so a later change to a passed-in Bundle or model object shows up in the next read.
 * The destination has to read each value back under the same string key written here.
 */
package app.navigation5

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ir.elbevan.app.R
import java.io.Serializable
import org.sollador.android.di.data.database.entity.DownloadEntity
import org.sollador.android.model.response.banner.BannerV3
import org.sollador.android.model.response.content.Content
import org.sollador.android.model.response.content.FilesItem

/**
 * Serves only as a namespace for the direction classes and their companion factories; it has no
 * state of its own.
 */
class ContentNavDirections {
    /**
     * Every parameter has a default, so `ShowContentDetailsDirections()` is valid and carries a
     * null content, two false flags and null strings and extra info.
     */
    data class ShowContentDetailsDirections(
        val content: Content? = null,
        val isDownloadFree: Boolean = false,
        val haveCompleteContent: Boolean = false,
        val originTag: String? = null,
        val action: String? = null,
        val originExtraInfo: Bundle? = null,
    ) : NavDirections {
        /**
         * The action id is fixed per class and never depends on the arguments, so two instances
         * with different content still navigate along the same action.
         */
        override val actionId: Int = R.id.showContentDetails

        override val arguments: Bundle
            get() {
                // A new Bundle is built on each access, so callers reading `arguments` twice get
                // two separate Bundles with equal contents.
                val bundle = Bundle()
                // The check runs on the declared class, not on the value, so a null `content`
                // takes the same branch as a real one and is stored as a null entry under
                // "content". If Content implements neither interface, this getter writes no
                // "content" entry at all.
                if (Parcelable::class.java.isAssignableFrom(Content::class.java)) {
                    bundle.putParcelable("content", this.content as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Content::class.java)) {
                    bundle.putSerializable(
                        "content",
                        this.content as Serializable?
                    )
                }
                // Primitive flags are always written, so the receiver sees false rather than a
                // missing key when the defaults are used.
                bundle.putBoolean("isDownloadFree", this.isDownloadFree)
                bundle.putBoolean("haveCompleteContent", this.haveCompleteContent)
                bundle.putString("originTag", this.originTag)
                bundle.putString("action", this.action)
                // android.os.Bundle implements Parcelable, so the nested extra info is stored with
                // putParcelable, null included.
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
                    bundle.putParcelable("originExtraInfo", this.originExtraInfo)
                } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    bundle.putSerializable(
                        "originExtraInfo",
                        this.originExtraInfo as Serializable?
                    )
                }
                return bundle
            }

        /**
         * Hand-written so the printed name drops the "Directions" suffix, e.g.
         * "ShowContentDetails(content=null, isDownloadFree=false, ...)".
         */
        override fun toString(): String =
            "ShowContentDetails(content=$content, isDownloadFree=$isDownloadFree, " +
                "haveCompleteContent=$haveCompleteContent, originTag=$originTag, action=$action, " +
                "originExtraInfo=$originExtraInfo)"
    }


    /**
     * No parameter has a default here; the defaults for the numeric and boolean values come only
     * from the companion factory.
     */
    data class ShowFragmentVideoPlayerDirections(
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
        val continueToWatch: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.showFragmentVideoPlayer

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Unlike the details request, every model type here must implement Parcelable or
                // Serializable. Otherwise reading `arguments` throws, even when the value passed
                // in is null, because the test is on the class.
                if (Parcelable::class.java.isAssignableFrom(Content::class.java)) {
                    bundle.putParcelable("content", this.content as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Content::class.java)) {
                    bundle.putSerializable(
                        "content",
                        this.content as Serializable?
                    )
                } else {
                    // The failure comes when `arguments` is read, not when the object is
                    // constructed, so a bad type surfaces only at navigation time.
                    throw UnsupportedOperationException(
                        Content::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Bundle entries are looked up by key, so the order of these puts does not matter;
                // only the key strings must match what the player reads.
                bundle.putInt("season", this.season)
                bundle.putInt("episode", this.episode)
                if (Parcelable::class.java.isAssignableFrom(DownloadEntity::class.java)) {
                    bundle.putParcelable("downloadEntity", this.downloadEntity as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DownloadEntity::class.java)) {
                    bundle.putSerializable(
                        "downloadEntity",
                        this.downloadEntity as Serializable?
                    )
                } else {
                    throw UnsupportedOperationException(
                        DownloadEntity::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putBoolean("showTrailer", this.showTrailer)
                bundle.putBoolean("showOtherVideo", this.showOtherVideo)
                bundle.putInt("requestCode", this.requestCode)
                if (Parcelable::class.java.isAssignableFrom(BannerV3::class.java)) {
                    bundle.putParcelable("banner", this.banner as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(BannerV3::class.java)) {
                    bundle.putSerializable(
                        "banner",
                        this.banner as Serializable?
                    )
                } else {
                    throw UnsupportedOperationException(
                        BannerV3::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putBoolean("continueToWatch", this.continueToWatch)
                bundle.putString("originTag", this.originTag)
                // Bundle is Parcelable, so this branch always stores the extra info and the
                // fallbacks below it are not reached.
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
                    bundle.putParcelable("originExtraInfo", this.originExtraInfo)
                } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    bundle.putSerializable(
                        "originExtraInfo",
                        this.originExtraInfo as Serializable?
                    )
                } else {
                    throw UnsupportedOperationException(
                        Bundle::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }

        override fun toString(): String =
            "ShowFragmentVideoPlayer(content=$content, downloadEntity=$downloadEntity, banner=$banner, " +
                "originTag=$originTag, originExtraInfo=$originExtraInfo, season=$season, episode=$episode, " +
                "showTrailer=$showTrailer, showOtherVideo=$showOtherVideo, requestCode=$requestCode, " +
                "continueToWatch=$continueToWatch)"
    }

    /**
     * The property named `bundle` is a caller-supplied Bundle that gets nested inside the
     * arguments under the key "bundle".
     */
    data class ShowFragmentLoginDirections(
        val bundle: Bundle?,
        val mode: Int,
        val autoGuestLogin: Boolean,
        val loginTextMessage: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.showFragmentLogin

        override val arguments: Bundle
            get() {
                // This local `bundle` shadows the property of the same name. Below, `this.bundle`
                // is required to reach the caller's Bundle; a bare `bundle` would put the new
                // Bundle into itself.
                val bundle = Bundle()
                bundle.putInt("mode", this.mode)
                bundle.putBoolean("autoGuestLogin", this.autoGuestLogin)
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
                    // Because Bundle is Parcelable, the caller's Bundle, or null, is nested as a
                    // parcelable entry.
                    bundle.putParcelable("bundle", this.bundle)
                } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    bundle.putSerializable("bundle", this.bundle as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        Bundle::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putString("loginTextMessage", this.loginTextMessage)
                return bundle
            }

        override fun toString(): String =
            "ShowFragmentLogin(bundle=$bundle, mode=$mode, autoGuestLogin=$autoGuestLogin, " +
                "loginTextMessage=$loginTextMessage)"
    }

    /**
     * Holds two arrays of FilesItem. Data-class equality and hashing on arrays compare references,
     * not elements.
     */
    data class ShowFragmentDownloadQualitiesDirections(
        val qualities: Array<FilesItem>,
        val subtitles: Array<FilesItem>,
        val episodeNo: Int,
        val viewId: Int,
        val shouldDownloadAllEpisode: Boolean,
        val title: String,
    ) :
        NavDirections {
        override val actionId: Int = R.id.showFragmentDownloadQualities

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // This call only compiles because FilesItem is Parcelable. The receiver gets a
                // Parcelable array back from getParcelableArray and casts each element.
                bundle.putParcelableArray("qualities", this.qualities)
                bundle.putParcelableArray("subtitles", this.subtitles)
                bundle.putInt("episodeNo", this.episodeNo)
                bundle.putInt("viewId", this.viewId)
                bundle.putBoolean("shouldDownloadAllEpisode", this.shouldDownloadAllEpisode)
                bundle.putString("title", this.title)
                return bundle
            }

        /**
         * contentToString prints the elements, e.g. "qualities=[a, b]", where the default array
         * toString would print only a type and hash.
         */
        override fun toString(): String =
            "ShowFragmentDownloadQualities(qualities=${qualities.contentToString()}, " +
                "subtitles=${subtitles.contentToString()}, episodeNo=$episodeNo, viewId=$viewId, " +
                "shouldDownloadAllEpisode=$shouldDownloadAllEpisode, title=$title)"
    }

    /**
     * The content is non-nullable, so the casts below are to non-null Parcelable or Serializable
     * and never store a null entry.
     */
    data class ShowFragmentWebPlayerDirections(
        val content: Content,
    ) : NavDirections {
        override val actionId: Int = R.id.showFragmentWebPlayer

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Content::class.java)) {
                    // Content's declared type decides the branch once for all instances; the cast
                    // cannot fail when the branch is entered.
                    bundle.putParcelable("content", this.content as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Content::class.java)) {
                    bundle.putSerializable(
                        "content",
                        this.content as Serializable
                    )
                } else {
                    // As in the video player request, a Content type that implements neither
                    // interface fails here at navigation time with this message.
                    throw UnsupportedOperationException(
                        Content::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }

        override fun toString(): String = "ShowFragmentWebPlayer(content=$content)"
    }

    /**
     * Factories return the plain NavDirections type, so callers depend only on the action id and
     * arguments and not on the concrete class.
     */
    companion object {
        /**
         * All arguments are optional, so a call such as `showContentDetails(content = c, action =
         * "x")` leaves both flags false and the origin fields null.
         */
        fun showContentDetails(
            content: Content? = null,
            isDownloadFree: Boolean = false,
            haveCompleteContent: Boolean = false,
            originTag: String? = null,
            action: String? = null,
            originExtraInfo: Bundle? = null,
        ): NavDirections = ShowContentDetailsDirections(
            content,
            isDownloadFree,
            haveCompleteContent,
            originTag,
            action,
            originExtraInfo
        )


        fun showFragmentDownloadQualities(
            qualities: Array<FilesItem>,
            subtitles: Array<FilesItem>,
            episodeNo: Int,
            viewId: Int,
            shouldDownloadAllEpisode: Boolean,
            title: String,
        ): NavDirections = ShowFragmentDownloadQualitiesDirections(
            qualities,
            subtitles,
            episodeNo,
            viewId,
            shouldDownloadAllEpisode,
            title
        )

        /**
         * `bundle` has no default and must always be passed, though it may be null. Mode falls
         * back to 0 and guest login to false.
         */
        fun showFragmentLogin(
            bundle: Bundle?,
            mode: Int = 0,
            autoGuestLogin: Boolean = false,
            loginTextMessage: String? = null,
        ): NavDirections = ShowFragmentLoginDirections(
            bundle,
            mode,
            autoGuestLogin,
            loginTextMessage
        )


        /**
         * The first five arguments must be given, even as null. Season and episode default to 0,
         * the flags to false and requestCode to 0. For example, `showFragmentVideoPlayer(c, null,
         * null, null, null)` writes season 0 and episode 0.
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
            requestCode:Int=0,
            continueToWatch: Boolean = false
        ): NavDirections =
            ShowFragmentVideoPlayerDirections(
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
         * Takes a non-null Content, so the web player's "content" entry is always present when the
         * arguments are built.
         */
        fun showFragmentWebPlayer(
            content: Content,
        ): NavDirections = ShowFragmentWebPlayerDirections(
            content
        )
    }
}
