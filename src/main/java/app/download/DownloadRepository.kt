/*
 * Closeable repository contract over DownloadInfo, generic in T so implementations can hand back a
 * subtype. It pairs writes (upsert, save, delete) with lookups that mirror the DAO queries, plus
 * Filter-based selection and counting. Change notification goes through Listener objects that are
 * registered with addListener.
 */
package app.download

import com.tonyodev.fetch2.database.DownloadInfo
import kotlin.Pair as Pair2
import java.io.Closeable
import com.tonyodev.fetch2.Status as DownloadStatus
import model.Filter
import store.Store

interface DownloadRepository<T: DownloadInfo>: Closeable {
    interface Listener<T: DownloadInfo> {
        fun onChanged(downloadInfo: T)
    }

    fun upsert(downloadInfo: T)
    fun upsert(downloadInfoList: List<T>)
    fun save(downloadInfo: T)

    fun delete(downloadInfoList: List<T>)
    fun delete(downloadInfo: T)
    fun deleteAll()

    /**
     * Returns the item paired with a Boolean flag rather than a nullable result.
     */
    fun checkExists(downloadInfo: T): Pair2<T, Boolean>

    //query and filters
    fun get(): List<T>
    fun getByIds(ids: List<Int>): List<T>
    fun getByGroup(group: Int): List<T>
    fun getByStatuses(statuses: List<DownloadStatus>): List<T>
    fun getByFile(file: String): T?
    fun getNext(): T
    fun getWithFilter(filter: Filter): List<T>

    fun getCount(countUncompletedOnly: Boolean): Long
    fun addListener(listener: Listener<T>)
    /**
     * Exposes a Listener typed to the same T, so a caller can push onChanged events into the
     * repository's own notification path.
     */
    fun getDelegate(): Listener<T>
    fun getStore(): Store
}
