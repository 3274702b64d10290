/*
 * Room access to the download table, whose rows are found either by contentId or by their own
 * contentDownloadId. insert replaces a conflicting row, and status and progress are then updated
 * in place by download id. Most reads come as a plain list and as LiveData that Room re-emits when
 * the table changes. Episode lists are ordered by season, then by episode.
 */
package app.storage

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import org.sollador.android.di.data.database.entity.DownloadEntity

@Dao
abstract class DownloadDao {

    /**
     * Returns the row id that Room gets from the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(downloadEntity: DownloadEntity): Long

    /**
     * Updates download status.
     */
    @Query("UPDATE download SET status= :status WHERE contentDownloadId = :downloadId")
    abstract fun updateStatus(status: Int, downloadId: Int)

    /**
     * Updates download progress.
     */
    @Query("UPDATE download SET etaInMilliSeconds= :etaInMilliSeconds, downloaded= :downloaded, total = :total, progress = :progress WHERE contentDownloadId = :downloadId")
    abstract fun updateProgress(
        downloadId: Int,
        downloaded: Long,
        total: Long,
        progress: Int,
        etaInMilliSeconds: Long
    )

    /**
     * Same SQL as getByContentId below, wrapped in LiveData.
     */
    @Query("SELECT * FROM download WHERE contentId = :contentId ORDER BY seasonNo,episodeNo")
    abstract fun getByContentIdLive(contentId: Int): LiveData<List<DownloadEntity?>>

    @Query("SELECT * FROM download WHERE contentId = :contentId ORDER BY seasonNo,episodeNo")
    abstract fun getByContentId(contentId: Int): List<DownloadEntity?>

    /**
     * GROUP BY contentId with no aggregate returns one row per content, and SQLite chooses which
     * of that content's rows is returned.
     */
    @Query("SELECT * FROM download GROUP BY contentId")
    abstract fun getAllLive(): LiveData<List<DownloadEntity?>>

    @Query("SELECT * FROM download GROUP BY contentId")
    abstract fun getAll(): List<DownloadEntity?>

    /**
     * The status filter runs before grouping, so only contents that have a row in that status are
     * listed.
     */
    @Query("SELECT * FROM download WHERE status= :status GROUP BY contentId")
    abstract fun getAllByStatusLive(status: Int): LiveData<List<DownloadEntity>>

    @Query("SELECT * FROM download WHERE status= :status GROUP BY contentId")
    abstract fun getAllByStatus(status: Int): List<DownloadEntity>

    /**
     * This method fetches an episode of a series
     * @return is a [DownloadEntity]
     * if download doesn't have , return null
     */
    @Query("SELECT * FROM download WHERE contentId = :contentId AND seasonNo = :seasonNo AND episodeNo = :episodeNo")
    abstract fun getEpisode(
        contentId: Int,
        seasonNo: Int?,
        episodeNo: Int?
    ): DownloadEntity?

    @Update
    abstract fun update(downloadEntity: DownloadEntity): Int

    /**
     * Lists only the episodes of one content that are in the given status, in season and episode
     * order.
     */
    @Query("SELECT * FROM download WHERE contentId = :contentId AND status= :status ORDER BY seasonNo,episodeNo")
    abstract fun getByContentAndStatusLive(contentId: Int, status: Int): LiveData<List<DownloadEntity?>>

    /**
     * Returns null when no row has that download id.
     */
    @Query("SELECT * FROM download WHERE contentDownloadId = :downloadId")
    abstract fun getByDownloadId(downloadId: Int): DownloadEntity?

    @Query("DELETE FROM download WHERE contentDownloadId  = :downloadId")
    abstract fun deleteByDownloadId(downloadId: Int): Int
}
