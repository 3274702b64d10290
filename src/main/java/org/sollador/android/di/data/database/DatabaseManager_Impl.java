/*
 * Implements DatabaseManager for Room at schema version 12, with a `download` table of 31 nullable
 * columns keyed by an autoincrementing contentDownloadId and a `cache` table mapping a text key to
 * a text value. createOpenHelper gives Room a RoomOpenHelper whose delegate creates, drops and
 * validates both tables and passes lifecycle events on to the registered callbacks. The
 * invalidation tracker watches the same two tables. Each DAO getter creates its implementation
 * once and then returns that same instance. clearAllTables empties both tables in a single
 * transaction and then compacts the file.
 */
package org.sollador.android.di.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.storage.CacheDao;
import app.storage.CacheDao_Impl;
import app.storage.DownloadDao;
import app.storage.DownloadDao2;

/**
 * The implementation of DatabaseManager in the shape Room generates (Room.databaseBuilder looks it
 * up by this name): the schema of version 12 with the `download` and `cache` tables, its check on
 * open, and the two DAOs (DownloadDao2, CacheDao_Impl).
 */
public final class DatabaseManager_Impl extends DatabaseManager {
  /**
   * Cached DAO instances, volatile so the unlocked first check in downloadDao and cacheDao sees a
   * fully built object published under the lock.
   */
  private volatile DownloadDao _downloadDao;

  private volatile CacheDao _cacheDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 12 is compared with the file's stored version to choose between create, migrate and
    // open, and the two trailing hash arguments are what the hash stored by createAllTables is
    // checked against.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(12) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column except the key is nullable and has no default, matching the columns that
        // onValidateSchema expects. A column added here must be added there as well, or the schema
        // check fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `download` (`contentDownloadId` INTEGER PRIMARY KEY AUTOINCREMENT, `subtitleFirstDownloadId` INTEGER, `subtitleSecondDownloadId` INTEGER, `contentId` INTEGER, `seasonNo` INTEGER, `episodeNo` INTEGER, `title` TEXT, `englishTitle` TEXT, `imdbRate` TEXT, `episodeTitle` TEXT, `duration` INTEGER, `lastVisitEndSecond` INTEGER, `contentUrl` TEXT, `contentLocalUri` TEXT, `contentLocalPath` TEXT, `subtitleFirstUrl` TEXT, `subtitleFirstLocalUri` TEXT, `subtitleFirstLocalPath` TEXT, `subtitleSecondUrl` TEXT, `subtitleSecondLocalUri` TEXT, `subtitleSecondLocalPath` TEXT, `subtitleFirstName` TEXT, `subtitleSecondName` TEXT, `extra` TEXT, `imageUrl` TEXT, `contentType` INTEGER, `status` INTEGER, `etaInMilliSeconds` INTEGER, `downloaded` INTEGER, `total` INTEGER, `progress` INTEGER)");
        // `key` is the only NOT NULL column and the primary key, so a second row with the same key
        // violates that key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cache` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash that RoomOpenHelper compares on later opens. A mismatch without
        // a version change is raised as an error instead of opening the database.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '26110dc4c656608050fc7ca574286398')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the entity tables are dropped. room_master_table stays and is overwritten by the
        // INSERT OR REPLACE when createAllTables runs again.
        db.execSQL("DROP TABLE IF EXISTS `download`");
        db.execSQL("DROP TABLE IF EXISTS `cache`");
        // Callbacks are notified after both drops, so an onDestructiveMigration handler finds the
        // tables already gone. A null list simply skips notification.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs when the file is first created, after createAllTables, so callbacks can seed the
        // new tables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored first so that the tracker and the callbacks below all work on
        // this opened database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before any migration alters the tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Builds the shape `download` should have: 31 columns, contentDownloadId at primary-key
        // position 1, every column nullable and without a default. It then reads the real table
        // and compares the two.
        final HashMap<String, TableInfo.Column> _columnsDownload = new HashMap<String, TableInfo.Column>(31);
        _columnsDownload.put("contentDownloadId", new TableInfo.Column("contentDownloadId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("subtitleFirstDownloadId", new TableInfo.Column("subtitleFirstDownloadId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("subtitleSecondDownloadId", new TableInfo.Column("subtitleSecondDownloadId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("contentId", new TableInfo.Column("contentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("seasonNo", new TableInfo.Column("seasonNo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("episodeNo", new TableInfo.Column("episodeNo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("englishTitle", new TableInfo.Column("englishTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("imdbRate", new TableInfo.Column("imdbRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("episodeTitle", new TableInfo.Column("episodeTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("lastVisitEndSecond", new TableInfo.Column("lastVisitEndSecond", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("contentUrl", new TableInfo.Column("contentUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("contentLocalUri", new TableInfo.Column("contentLocalUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("contentLocalPath", new TableInfo.Column("contentLocalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("subtitleFirstUrl", new TableInfo.Column("subtitleFirstUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("subtitleFirstLocalUri", new TableInfo.Column("subtitleFirstLocalUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("subtitleFirstLocalPath", new TableInfo.Column("subtitleFirstLocalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("subtitleSecondUrl", new TableInfo.Column("subtitleSecondUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("subtitleSecondLocalUri", new TableInfo.Column("subtitleSecondLocalUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("subtitleSecondLocalPath", new TableInfo.Column("subtitleSecondLocalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("subtitleFirstName", new TableInfo.Column("subtitleFirstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("subtitleSecondName", new TableInfo.Column("subtitleSecondName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("contentType", new TableInfo.Column("contentType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("etaInMilliSeconds", new TableInfo.Column("etaInMilliSeconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("downloaded", new TableInfo.Column("downloaded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("total", new TableInfo.Column("total", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("progress", new TableInfo.Column("progress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownload = new TableInfo("download", _columnsDownload, _foreignKeysDownload, _indicesDownload);
        final TableInfo _existingDownload = TableInfo.read(db, "download");
        // Any difference in columns, types, nullability, key positions, foreign keys or indices
        // fails here, with both shapes in the message, and Room raises it as an error.
        if (!_infoDownload.equals(_existingDownload)) {
          return new RoomOpenHelper.ValidationResult(false, "download(org.sollador.android.di.data.database.entity.DownloadEntity).\n"
                  + " Expected:\n" + _infoDownload + "\n"
                  + " Found:\n" + _existingDownload);
        }
        final HashMap<String, TableInfo.Column> _columnsCache = new HashMap<String, TableInfo.Column>(2);
        // NOT NULL (true) at primary-key position 1, matching PRIMARY KEY(`key`) in the create
        // statement.
        _columnsCache.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCache = new TableInfo("cache", _columnsCache, _foreignKeysCache, _indicesCache);
        final TableInfo _existingCache = TableInfo.read(db, "cache");
        // `cache` is checked only after `download` passes, so the message names only the first
        // table that does not match.
        if (!_infoCache.equals(_existingCache)) {
          return new RoomOpenHelper.ValidationResult(false, "cache(cache.CacheEntry).\n"
                  + " Expected:\n" + _infoCache + "\n"
                  + " Found:\n" + _existingCache);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "26110dc4c656608050fc7ca574286398", "26110dc4c656608050fc7ca574286398");
    // The helper takes the database name from the configuration, where a null name gives an
    // in-memory database, together with the open callback above, and the configured factory builds
    // it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only writes to `download` and `cache` notify
    // observers. A new table must be listed here to be observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "download","cache");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes, the checkpoint and VACUUM below all block on
    // disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `download`");
      _db.execSQL("DELETE FROM `cache`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is always ended, and then a full WAL checkpoint moves the changes into the
      // main file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller holds an outer transaction it is
      // still active here, and VACUUM is skipped instead of failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO type to the converter classes its implementation reports needing.
    // DownloadDao's list comes from DownloadDao2, the class that downloadDao() builds.
    _typeConvertersMap.put(DownloadDao.class, DownloadDao2.getRequiredConverters());
    _typeConvertersMap.put(CacheDao.class, CacheDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so each of these methods returns a
    // new empty collection.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DownloadDao downloadDao() {
    // Once the DAO exists it is returned without locking.
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      // Locking on the database and checking again means concurrent first calls create only one
      // DownloadDao2, and every caller receives it.
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDao2(this);
        }
        return _downloadDao;
      }
    }
  }

  @Override
  public CacheDao cacheDao() {
    // Same create-once pattern as downloadDao, on the same lock, so the two getters never build
    // their DAOs concurrently.
    if (_cacheDao != null) {
      return _cacheDao;
    } else {
      synchronized(this) {
        if(_cacheDao == null) {
          _cacheDao = new CacheDao_Impl(this);
        }
        return _cacheDao;
      }
    }
  }
}
