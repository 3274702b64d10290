/*
 * Builds the app's Room database and defines schema migrations from version 9 to 11 on the
 * download table. buildDatabase registers both Migration objects, so Room can chain them when
 * opening a version 9 database. Any upgrade with no registered path makes Room delete and recreate
 * the database, losing stored data.
 */
package app.database

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import org.sollador.android.di.data.database.DatabaseManager

/**
 * Builds the [DatabaseManager] Room database.
 */
class DatabaseModule {

    fun buildDatabase(context: Context): DatabaseManager {
        // allowMainThreadQueries stops Room from throwing when a query runs on the UI thread.
        return Room.databaseBuilder<DatabaseManager>(context, DatabaseManager::class.java, "app_db")
            .allowMainThreadQueries()
            .addMigrations(migration9To10, migration10To11)
            .fallbackToDestructiveMigration()
            .build()
    }

    val migration9To10: Migration = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE download ADD COLUMN englishTitle TEXT")
            database.execSQL("ALTER TABLE download ADD COLUMN imdbRate TEXT")
        }
    }

    val migration10To11: Migration = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // DEFAULT 0 fills existing rows with 0 instead of NULL for these counters.
            database.execSQL("ALTER TABLE download ADD COLUMN etaInMilliSeconds INTEGER DEFAULT 0")
            database.execSQL("ALTER TABLE download ADD COLUMN downloaded INTEGER DEFAULT 0")
            database.execSQL("ALTER TABLE download ADD COLUMN total INTEGER DEFAULT 0")
            database.execSQL("ALTER TABLE download ADD COLUMN progress INTEGER DEFAULT 0")
        }
    }
}
