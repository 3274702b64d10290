/*
 * Builds the NavDirections that the content details page uses to open the video or web player, the
 * season list, downloads, the add-to-list dialog, a person's page and search. Each private data
 * class fixes one destination id and packs its fields into a fresh Bundle every time arguments is
 * read. The companion functions are the public way to create them and fill in defaults. Two
 * companion functions build the same ToPlayer: one sets the request code and resume flag, the
 * other the trailer and other-video flags, and each leaves the pair it does not take at false or
 * 0.
 */
package base

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ir.elbevan.app.R
import org.sollador.android.di.data.database.entity.DownloadEntity
import org.sollador.android.model.response.CategoryListItem
import org.sollador.android.model.response.banner.BannerV3
import org.sollador.android.model.response.content.Content

/**
 * The actions the content details page takes, with the argument names of their destinations in
 * the navigation graph.
 */
class ContentDetailsDirections private constructor() {
    /**
     * All eleven fields are held here, although each factory sets only some of them and fixes the
     * rest.
     */
    private data class ToPlayer(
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
        val shouldSeekToResumePoint: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.showFragmentVideoPlayer

        /**
         * Every field is written, including nulls, zeros and false, so the player finds each key
         * whether or not the caller set it.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelable("content", this.content)
                result.putParcelable("downloadEntity", this.downloadEntity)
                result.putParcelable("banner", this.banner)
                result.putString("originTag", this.originTag)
                result.putBundle("originExtraInfo", this.originExtraInfo)
                result.putInt("season", this.season)
                result.putInt("episode", this.episode)
                result.putBoolean("showTrailer", this.showTrailer)
                result.putBoolean("showOtherVideo", this.showOtherVideo)
                result.putInt("requestCode", this.requestCode)
                result.putBoolean("shouldSeekToResumePoint", this.shouldSeekToResumePoint)
                return result
            }
    }

    /**
     * Unlike ToPlayer, content is non-null here, so the web player always receives a content
     * object.
     */
    private data class ToWebPlayer(val content: Content) : NavDirections {
        override val actionId: Int = R.id.showFragmentWebPlayer

        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("content", content) }
    }

    private data class ToSeasons(
        val list: Array<CategoryListItem>,
        val homeMode: Int,
        val isLandscape: Boolean,
        val selectedSeason: Int
    ) : NavDirections {
        override val actionId: Int = R.id.showFragmentListCategory

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelableArray("list", this.list)
                result.putInt("homeMode", this.homeMode)
                result.putBoolean("isLandscape", this.isLandscape)
                result.putInt("selectedSeason", this.selectedSeason)
                return result
            }
    }

    private data class ToDownloads(val contentId: Int?) : NavDirections {
        override val actionId: Int = R.id.showDownloadFragment

        /**
         * A null contentId becomes -1: actionToDownloads(null) puts contentId -1. contentName is
         * always written as null, so that key exists too.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putInt("contentId", contentId ?: -1); putString("contentName", null) }
    }

    private data class ToAddToList(val content: Content?) : NavDirections {
        override val actionId: Int = R.id.showPlayListDialog

        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("content", content) }
    }

    private data class ToStarDetails(val personId: Int) : NavDirections {
        override val actionId: Int = R.id.showFragmentStarDetails

        override val arguments: Bundle
            get() = Bundle().apply { putInt("personId", personId) }
    }

    companion object {
        fun showFragmentWebPlayer(content: Content): NavDirections = ToWebPlayer(content)

        /**
         * This path is for callers that need a request code or a seek to the resume point;
         * showTrailer and showOtherVideo are fixed to false. Example: showFragmentVideoPlayer(c,
         * null, null, "tag", null, requestCode = 5) gives season 0, episode 0, requestCode 5 and
         * shouldSeekToResumePoint false.
         */
        fun showFragmentVideoPlayer(
            content: Content?,
            downloadEntity: DownloadEntity?,
            banner: BannerV3?,
            originTag: String?,
            originExtraInfo: Bundle?,
            season: Int = 0,
            episode: Int = 0,
            requestCode: Int = 0,
            shouldSeekToResumePoint: Boolean = false
        ): NavDirections = ToPlayer(
            content, downloadEntity, banner, originTag, originExtraInfo, season, episode,
            false, false, requestCode, shouldSeekToResumePoint
        )

        /**
         * This path is for trailers and other videos; requestCode is fixed to 0 and
         * shouldSeekToResumePoint to false.
         */
        fun actionToPlayer(
            content: Content?,
            downloadEntity: DownloadEntity?,
            banner: BannerV3?,
            originTag: String?,
            originExtraInfo: Bundle?,
            season: Int = 0,
            episode: Int = 0,
            isTrailer: Boolean = false,
            isOtherVideo: Boolean = false
        ): NavDirections = ToPlayer(
            content, downloadEntity, banner, originTag, originExtraInfo, season, episode,
            isTrailer, isOtherVideo, 0, false
        )

        fun actionToSeasons(
            list: Array<CategoryListItem>,
            homeMode: Int,
            isLandscape: Boolean,
            selectedSeason: Int
        ): NavDirections = ToSeasons(list, homeMode, isLandscape, selectedSeason)

        fun actionToDownloads(contentId: Int?): NavDirections = ToDownloads(contentId)

        fun actionToAddToList(content: Content?): NavDirections = ToAddToList(content)

        fun actionToStarDetails(personId: Int): NavDirections = ToStarDetails(personId)

        /**
         * Search takes no arguments, so ActionOnlyNavDirections carries only the destination id.
         */
        fun showSearch(): NavDirections = ActionOnlyNavDirections(R.id.showFragmentSearch)
    }
}
