/*
 * Room access to the cache table. insert replaces a conflicting row, getValue returns one value
 * for a key or null, and clearAll deletes every row.
 */
package app.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cache.CacheEntry

@Dao
abstract class CacheDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(cacheEntity: CacheEntry): Long

    @Query("SELECT value FROM cache WHERE `key` = :key LIMIT 1")
    abstract fun getValue(key: String): String?

    @Query("DELETE FROM cache")
    abstract fun clearAll()
}
