/*
 * Room data-access interface for DownloadInfo rows in the requests table. Inserts fail on
 * conflict, while updates replace the row. Deletes match rows by primary key. The lookups select
 * rows by id list, group, status list or file path. The two single-status queries both put the
 * highest _priority first and differ only in creation-time order.
 */
package app.download

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tonyodev.fetch2.database.DownloadInfo
import com.tonyodev.fetch2.Status as DownloadStatus

@Dao
interface DownloadDao {
    /**
     * With ABORT, a duplicate key makes the insert throw instead of overwriting the row. The
     * returned Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(downloadInfo: DownloadInfo): Long

    @Delete
    fun delete(downloadInfo: DownloadInfo?)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(downloadInfo: DownloadInfo?)

    @Delete
    fun deleteList(downloadInfoList: List<DownloadInfo?>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateList(downloadInfoList: List<DownloadInfo?>)

    @Query("SELECT * FROM requests WHERE _id IN (:ids)")
    fun getByIds(ids: List<Int>): List<DownloadInfo>

    @Query("SELECT * FROM requests WHERE _group = :group")
    fun getByGroup(group: Int): List<DownloadInfo>

    @Query("SELECT * FROM requests WHERE _status IN (:statuses)")
    fun getByStatuses(statuses: List<DownloadStatus>): List<DownloadInfo>

    /**
     * Returns null when no row has this file. If several rows match, Room returns the first one.
     */
    @Query("SELECT * FROM requests WHERE _file = :file")
    fun getByFile(file: String): DownloadInfo?

    @Query("SELECT * FROM requests")
    fun get(): List<DownloadInfo>

    /**
     * Within the same priority, the newest created row comes first.
     */
    @Query("SELECT * FROM requests WHERE _status = :status ORDER BY _priority DESC, _created DESC")
    fun getByStatusDescending(status: DownloadStatus): List<DownloadInfo>
    /**
     * Within the same priority, the oldest created row comes first, giving first-in order.
     */
    @Query("SELECT * FROM requests WHERE _status = :status ORDER BY _priority DESC, _created ASC")
    fun getByStatusAscending(status: DownloadStatus): List<DownloadInfo>
}
