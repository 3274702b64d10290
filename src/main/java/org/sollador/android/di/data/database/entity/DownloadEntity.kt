package org.sollador.android.di.data.database.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.converter.DownloadExtraConverter
import app.di.providers.DownloadManager
import app.recycler.binding.ViewTypeProvider
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.Locale

/**
 * One downloaded video (a movie, or one episode of a series) with its two optional subtitles, in
 * the `download` table. The constructor follows the table's column order, which
 * app.storage.DownloadDao2 relies on. The download ids are the fetch2 request ids; status holds a
 * fetch2 Status value.
 */
@Parcelize
@Entity(tableName = "download")
data class DownloadEntity(
    @PrimaryKey(autoGenerate = true)
    var contentDownloadId: Int? = null,
    var subtitleFirstDownloadId: Int? = null,
    var subtitleSecondDownloadId: Int? = null,
    var contentId: Int? = null,
    var seasonNo: Int? = null,
    var episodeNo: Int? = null,
    var title: String? = null,
    var englishTitle: String? = null,
    var imdbRate: String? = null,
    var episodeTitle: String? = null,
    var duration: Int? = null,
    var lastVisitEndSecond: Long? = null,
    var contentUrl: String? = null,
    var contentLocalUri: String? = null,
    var contentLocalPath: String? = null,
    var subtitleFirstUrl: String? = null,
    var subtitleFirstLocalUri: String? = null,
    var subtitleFirstLocalPath: String? = null,
    var subtitleSecondUrl: String? = null,
    var subtitleSecondLocalUri: String? = null,
    var subtitleSecondLocalPath: String? = null,
    var subtitleFirstName: String? = null,
    var subtitleSecondName: String? = null,
    @TypeConverters(DownloadExtraConverter::class)
    var extra: DownloadExtra? = null,
    var imageUrl: String? = null,
    var contentType: Int? = null,
    var status: Int? = null,
    var etaInMilliSeconds: Long? = null,
    var downloaded: Long? = null,
    var total: Long? = null,
    var progress: Int? = null
) : Parcelable, ViewTypeProvider {
    /** Row kind in the downloads list (not stored): 0 video, 1 series, 2 season header, 3 title. */
    @Ignore
    @IgnoredOnParcel
    override var itemViewType: Int = 0

    /** The latest download event seen for this row (not stored). */
    @Ignore
    @IgnoredOnParcel
    var downloadEvent: DownloadManager.DownloadEvent? = null

    /**
     * Stored as JSON in the `extra` column; showIndicator marks a dubbed download, fileId is the
     * downloaded file's id (the attachment the offline player reports as watched).
     */
    @Parcelize
    data class DownloadExtra(val showIndicator: Boolean?, val fileId: Int? = null) : Parcelable

    /** Keeps the downloaded file's id in extra, beside the dubbed mark. */
    fun keepFileId(fileId: Int?) {
        extra = DownloadExtra(extra?.showIndicator, fileId)
    }

    companion object {
        /** 75 gives "01:15", 3725 gives "1:02:05". */
        @JvmStatic
        fun formatDuration(seconds: Long): String {
            val h = seconds / 3600
            val m = seconds % 3600 / 60
            val s = seconds % 60
            return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
            else String.format(Locale.US, "%02d:%02d", m, s)
        }
    }
}
