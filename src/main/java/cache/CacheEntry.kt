package cache

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One cached API response in the `cache` table: the body of the last successful GET, under its
 * URL. app.network.cache.DatabaseCacheInterceptor writes and reads it.
 */
@Entity(tableName = "cache")
data class CacheEntry(
    @PrimaryKey
    val key: String,
    val value: String?
)
