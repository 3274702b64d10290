/*
 * Stores string values by string key in the `cache` table through Room's insertion adapter, shared
 * statement and query helpers. insert writes or replaces one row inside a transaction and returns
 * its row id, clearAll deletes every row with a pooled statement, and getValue reads the value
 * column of the first matching row. Each method asserts it is not inside a suspending transaction
 * before touching the database, and releases what it acquired in a finally block, so a failing
 * call still ends its transaction and returns its statement or cursor.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import cache.CacheEntry;

/**
 * Implements CacheDao on top of the `cache` table (columns `key`, `value`), in the shape Room
 * generates, like DownloadDao2.
 */
public final class CacheDao_Impl extends CacheDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<CacheEntry> __insertionAdapterOfCacheEntry;

  public final SharedSQLiteStatement __preparedStmtOfClearAll;

  public CacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheEntry = new EntityInsertionAdapter<CacheEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cache` (`key`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CacheEntry value) {
        // Index 1 is key and index 2 is value, in the order of the column list in createQuery; a
        // null value is bound as SQL NULL instead of going to bindString.
        statement.bindString(1, value.getKey());
        if (value.getValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getValue());
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cache";
        return _query;
      }
    };
  }

  @Override
  public long insert(final CacheEntry cacheEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert returns, so an exception makes
      // endTransaction in the finally block roll the insert back.
      final long _result = __insertionAdapterOfCacheEntry.insertAndReturnId(cacheEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in the
    // finally block, so it goes back to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public String getValue(final String key) {
    final String _sql = "SELECT value FROM cache WHERE `key` = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound as NULL, and `key` = NULL matches no row in SQL, so that lookup returns
    // null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Null comes back both when no row matches and when the matching row's value is NULL, so a
      // caller cannot tell the two apart.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Both columns bind as plain strings, so no type converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
