/*
 * Room database holding download and cache entries, with Converters mapping non-primitive column
 * types and each DAO exposed through an abstract getter that Room generates.
 */
package org.sollador.android.di.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import cache.CacheEntry

import converter.Converters

import org.sollador.android.di.data.database.entity.DownloadEntity

import app.storage.CacheDao
import app.storage.DownloadDao

@Database(entities = [DownloadEntity::class, CacheEntry::class], version = 12, exportSchema = false)
@TypeConverters(Converters::class)
abstract class DatabaseManager : RoomDatabase() {
    abstract fun downloadDao(): DownloadDao
    abstract fun cacheDao(): CacheDao
}
