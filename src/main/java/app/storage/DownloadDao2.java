/*
 * Implements DownloadDao against a Room database for the `download` table, turning each row's 31
 * columns into the 31 constructor arguments of DownloadEntity and back. Writes go through an
 * insert-or-replace adapter, an update adapter keyed on contentDownloadId, or small shared
 * statements for status, progress and deletion. Each write runs in its own transaction, so a
 * failure rolls the change back. Reads bind their arguments into a pooled RoomSQLiteQuery, walk
 * the cursor, map SQL NULL to Java null and parse the `extra` column as JSON through
 * DownloadExtraConverter. The Live variants give the same mapping to Room's invalidation tracker,
 * which reruns it when the table changes. Column order in every SQL string, every bind index and
 * every constructor call has to stay in step.
 */
package app.storage;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.converter.DownloadExtraConverter;
import org.sollador.android.di.data.database.entity.DownloadEntity;

/**
 * Concrete implementation of the abstract DownloadDao. Every write helper is built once in the
 * constructor against the single RoomDatabase passed in, then reused by the methods below, so all
 * of them act on that one database instance.
 */
public final class DownloadDao2 extends DownloadDao {
  /**
   * The database every statement and query is compiled against. It also supplies the transactions
   * that wrap each write and the invalidation tracker behind the Live queries, so all helpers must
   * share this same instance.
   */
  public final RoomDatabase __db;

  /**
   * Writes a whole DownloadEntity with INSERT OR REPLACE. In SQLite, when the new row clashes with
   * an existing one on a PRIMARY KEY or UNIQUE constraint, the old row is deleted and the new one
   * inserted. insert() therefore also serves as an overwrite and does not fail on such a
   * duplicate.
   */
  public final EntityInsertionAdapter<DownloadEntity> __insertionAdapterOfDownloadEntity;

  /**
   * Writes every column of an entity onto the existing row matched by its contentDownloadId.
   * Unlike the insertion adapter, it does not create a row when none matches; the call just
   * reports zero changed rows.
   */
  public final EntityDeletionOrUpdateAdapter<DownloadEntity> __updateAdapterOfDownloadEntity;

  /**
   * Reused statement that changes only the status column of one row, leaving progress, file
   * locations and every other column as they were.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  /**
   * Reused statement that writes the four progress columns of one row in one UPDATE. Because a
   * single SQLite statement is atomic, no reader sees some of the four updated and the others not.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  public final SharedSQLiteStatement __preparedStmtOfUpdateLastVisit;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reused statement that deletes rows by contentDownloadId. The count of removed rows it reports
   * is what deleteByDownloadId returns.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Only constructs the helper objects and runs no SQL. Each SharedSQLiteStatement compiles its
   * query the first time it is acquired, so creating the DAO is cheap even before the database is
   * opened for use.
   */
  public DownloadDao2(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the two things Room needs for an insert: the SQL text from
    // createQuery() and how bind() fills its 31 placeholders from one entity.
    this.__insertionAdapterOfDownloadEntity = new EntityInsertionAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the meaning of each `?`: placeholder 1 is contentDownloadId, 24 is
        // extra, 31 is progress. bind() below uses exactly these numbers, so adding, removing or
        // reordering a column means changing this string, the bind indices, the update adapter and
        // the read code together.
        return "INSERT OR REPLACE INTO `download` (`contentDownloadId`,`subtitleFirstDownloadId`,`subtitleSecondDownloadId`,`contentId`,`seasonNo`,`episodeNo`,`title`,`englishTitle`,`imdbRate`,`episodeTitle`,`duration`,`lastVisitEndSecond`,`contentUrl`,`contentLocalUri`,`contentLocalPath`,`subtitleFirstUrl`,`subtitleFirstLocalUri`,`subtitleFirstLocalPath`,`subtitleSecondUrl`,`subtitleSecondLocalUri`,`subtitleSecondLocalPath`,`subtitleFirstName`,`subtitleSecondName`,`extra`,`imageUrl`,`contentType`,`status`,`etaInMilliSeconds`,`downloaded`,`total`,`progress`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DownloadEntity value) {
        // Every getter returns a boxed, nullable value, and bindLong takes a primitive long. Each
        // field is therefore tested for null and, if null, bound as SQL NULL. Skipping the test
        // would unbox null and throw NullPointerException before anything is written.
        if (value.getContentDownloadId() == null) {
          statement.bindNull(1);
        } else {
          // The Integer id is widened to a 64-bit long for binding. SQLite stores it as an
          // INTEGER, so a later read that binds the same int with bindLong finds the row by plain
          // numeric equality.
          statement.bindLong(1, value.getContentDownloadId());
        }
        if (value.getSubtitleFirstDownloadId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getSubtitleFirstDownloadId());
        }
        if (value.getSubtitleSecondDownloadId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getSubtitleSecondDownloadId());
        }
        // contentId goes into placeholder 4. It is the key that getAll, getAllLive and the status
        // queries group by, and that getByContentId and getEpisode filter on. Rows sharing a
        // contentId therefore collapse into one entry in the grouped reads.
        if (value.getContentId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getContentId());
        }
        // seasonNo and episodeNo (placeholders 5 and 6) may each be stored as NULL. getEpisode can
        // only find rows where both hold numbers, and getByContentId sorts on them, placing NULLs
        // first.
        if (value.getSeasonNo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getSeasonNo());
        }
        if (value.getEpisodeNo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getEpisodeNo());
        }
        // Placeholders 7 and 8 hold the two titles as text. Each is bound with bindString and read
        // back with getString, so the exact Java String round-trips.
        if (value.getTitle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getTitle());
        }
        if (value.getEnglishTitle() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getEnglishTitle());
        }
        // imdbRate is stored as text rather than as a number, so it is kept exactly as the entity
        // formats it. Any SQL comparison on it would be textual, not numeric.
        if (value.getImdbRate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getImdbRate());
        }
        if (value.getEpisodeTitle() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getEpisodeTitle());
        }
        // duration is written with bindLong, but every read below uses getInt. Only values that
        // fit in a Java int come back unchanged.
        if (value.getDuration() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getDuration());
        }
        // lastVisitEndSecond is the first Long-typed field. It is written with bindLong and read
        // with getLong, so its full 64-bit range round-trips.
        if (value.getLastVisitEndSecond() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getLastVisitEndSecond());
        }
        // Placeholders 13 to 15 hold the content's remote URL, local URI and local path. Each is
        // bound NULL independently, so any subset of the three can be absent on a stored row.
        if (value.getContentUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getContentUrl());
        }
        if (value.getContentLocalUri() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getContentLocalUri());
        }
        if (value.getContentLocalPath() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getContentLocalPath());
        }
        // The first subtitle repeats the URL, local URI and local path pattern in placeholders 16
        // to 18, again each nullable on its own.
        if (value.getSubtitleFirstUrl() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getSubtitleFirstUrl());
        }
        if (value.getSubtitleFirstLocalUri() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getSubtitleFirstLocalUri());
        }
        if (value.getSubtitleFirstLocalPath() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getSubtitleFirstLocalPath());
        }
        // The second subtitle uses the same three columns in placeholders 19 to 21, so one row can
        // describe up to two subtitle tracks next to the content.
        if (value.getSubtitleSecondUrl() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getSubtitleSecondUrl());
        }
        if (value.getSubtitleSecondLocalUri() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getSubtitleSecondLocalUri());
        }
        if (value.getSubtitleSecondLocalPath() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getSubtitleSecondLocalPath());
        }
        // The display names of the two subtitles sit in placeholders 22 and 23, separate from
        // their URLs and paths, so a name can be stored without a file and the reverse.
        if (value.getSubtitleFirstName() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getSubtitleFirstName());
        }
        if (value.getSubtitleSecondName() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getSubtitleSecondName());
        }
        // extra is not a type SQLite can hold, so DownloadExtraConverter serializes it to a JSON
        // string before binding. The converter's result is checked for null separately from the
        // entity field, so a null string from toJson is stored as SQL NULL in column 24.
        final String _tmp = DownloadExtraConverter.INSTANCE.toJson(value.getExtra());
        if (_tmp == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp);
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getImageUrl());
        }
        // contentType and status (placeholders 26 and 27) are plain integers. updateStatus and the
        // status-filtered reads compare status to the int their callers pass, so writers and
        // readers must use the same numbering for it.
        if (value.getContentType() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, value.getContentType());
        }
        if (value.getStatus() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, value.getStatus());
        }
        // Placeholders 28 to 31 hold etaInMilliSeconds, downloaded, total and progress. These are
        // the same four columns updateProgress rewrites on its own without touching the rest of
        // the row.
        if (value.getEtaInMilliSeconds() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, value.getEtaInMilliSeconds());
        }
        // downloaded and total are stored as separate numbers. The progress value in placeholder
        // 31 is taken from the entity as given, not computed from them here.
        if (value.getDownloaded() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, value.getDownloaded());
        }
        if (value.getTotal() == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, value.getTotal());
        }
        // progress fills the last placeholder, 31, matching the number of `?` in the INSERT.
        // Binding an index past that count would throw when the statement is filled.
        if (value.getProgress() == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, value.getProgress());
        }
      }
    };
    // Same two-part adapter, for UPDATE. Room's handle() acquires the compiled statement, calls
    // bind(), runs it and returns the number of rows changed.
    this.__updateAdapterOfDownloadEntity = new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT means a constraint violation stops the statement, undoes its partial
        // effect and raises an exception instead of replacing another row. The SET list repeats
        // the insert column order, so placeholders 1 to 31 mean what they mean in the insertion
        // adapter. Placeholder 32 is the WHERE key.
        return "UPDATE OR ABORT `download` SET `contentDownloadId` = ?,`subtitleFirstDownloadId` = ?,`subtitleSecondDownloadId` = ?,`contentId` = ?,`seasonNo` = ?,`episodeNo` = ?,`title` = ?,`englishTitle` = ?,`imdbRate` = ?,`episodeTitle` = ?,`duration` = ?,`lastVisitEndSecond` = ?,`contentUrl` = ?,`contentLocalUri` = ?,`contentLocalPath` = ?,`subtitleFirstUrl` = ?,`subtitleFirstLocalUri` = ?,`subtitleFirstLocalPath` = ?,`subtitleSecondUrl` = ?,`subtitleSecondLocalUri` = ?,`subtitleSecondLocalPath` = ?,`subtitleFirstName` = ?,`subtitleSecondName` = ?,`extra` = ?,`imageUrl` = ?,`contentType` = ?,`status` = ?,`etaInMilliSeconds` = ?,`downloaded` = ?,`total` = ?,`progress` = ? WHERE `contentDownloadId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DownloadEntity value) {
        // Placeholders 1 to 31 are filled exactly as in the insertion adapter's bind, with the
        // same null checks and the same JSON conversion of extra. A column change has to be made
        // in both bind methods.
        if (value.getContentDownloadId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getContentDownloadId());
        }
        if (value.getSubtitleFirstDownloadId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getSubtitleFirstDownloadId());
        }
        if (value.getSubtitleSecondDownloadId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getSubtitleSecondDownloadId());
        }
        if (value.getContentId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getContentId());
        }
        if (value.getSeasonNo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getSeasonNo());
        }
        if (value.getEpisodeNo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getEpisodeNo());
        }
        if (value.getTitle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getTitle());
        }
        if (value.getEnglishTitle() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getEnglishTitle());
        }
        if (value.getImdbRate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getImdbRate());
        }
        if (value.getEpisodeTitle() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getEpisodeTitle());
        }
        if (value.getDuration() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getDuration());
        }
        if (value.getLastVisitEndSecond() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getLastVisitEndSecond());
        }
        if (value.getContentUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getContentUrl());
        }
        if (value.getContentLocalUri() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getContentLocalUri());
        }
        if (value.getContentLocalPath() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getContentLocalPath());
        }
        if (value.getSubtitleFirstUrl() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getSubtitleFirstUrl());
        }
        if (value.getSubtitleFirstLocalUri() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getSubtitleFirstLocalUri());
        }
        if (value.getSubtitleFirstLocalPath() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getSubtitleFirstLocalPath());
        }
        if (value.getSubtitleSecondUrl() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getSubtitleSecondUrl());
        }
        if (value.getSubtitleSecondLocalUri() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getSubtitleSecondLocalUri());
        }
        if (value.getSubtitleSecondLocalPath() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getSubtitleSecondLocalPath());
        }
        if (value.getSubtitleFirstName() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getSubtitleFirstName());
        }
        if (value.getSubtitleSecondName() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getSubtitleSecondName());
        }
        // The JSON for extra is rebuilt from the entity's current extra value. The stored text is
        // replaced entirely by it, not merged with what the row held before.
        final String _tmp = DownloadExtraConverter.INSTANCE.toJson(value.getExtra());
        if (_tmp == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp);
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getImageUrl());
        }
        if (value.getContentType() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, value.getContentType());
        }
        if (value.getStatus() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, value.getStatus());
        }
        if (value.getEtaInMilliSeconds() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, value.getEtaInMilliSeconds());
        }
        if (value.getDownloaded() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, value.getDownloaded());
        }
        if (value.getTotal() == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, value.getTotal());
        }
        if (value.getProgress() == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, value.getProgress());
        }
        // Placeholder 32 is bound from the same getter as placeholder 1, so the row is found by
        // the entity's own contentDownloadId and that id is written back unchanged. Example: an
        // entity with id 42 runs `SET contentDownloadId = 42, ... WHERE contentDownloadId = 42`.
        // With a null id the WHERE becomes `= NULL`, which matches no row, and update() returns 0.
        if (value.getContentDownloadId() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, value.getContentDownloadId());
        }
      }
    };
    // Placeholder 1 is the new status and placeholder 2 the contentDownloadId, the same order in
    // which updateStatus binds them.
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE download SET status= ? WHERE contentDownloadId = ?";
        return _query;
      }
    };
    // Placeholders run eta, downloaded, total, progress, id. This is not the parameter order of
    // updateProgress, so that method reorders the arguments while binding.
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE download SET etaInMilliSeconds= ?, downloaded= ?, total = ?, progress = ? WHERE contentDownloadId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastVisit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE download SET lastVisitEndSecond= ? WHERE contentDownloadId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM download";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row whose contentDownloadId equals the bound value. With no match, nothing
        // changes and the reported count is 0.
        final String _query = "DELETE FROM download WHERE contentDownloadId  = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or overwrites one entity and returns the SQLite row id that the insertion adapter
   * reports for the written row. Android reports -1 when no row is inserted.
   */
  @Override
  public long insert(final DownloadEntity data) {
    // Room's guard for blocking calls: it throws if the current thread is inside a suspending
    // (coroutine) transaction started through Room. It is checked before this method opens any
    // transaction of its own.
    __db.assertNotSuspendingTransaction();
    // Because of the explicit transaction, setTransactionSuccessful is reached only if the insert
    // did not throw; otherwise endTransaction in the finally block rolls the write back. If a
    // caller already holds a transaction, this one nests inside it and commits only with the outer
    // one.
    __db.beginTransaction();
    try {
      // The adapter acquires its shared compiled statement, binds the entity with bind() above,
      // executes the insert and releases the statement before the row id comes back.
      final long _result = __insertionAdapterOfDownloadEntity.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Once the outermost transaction ends, Room's invalidation tracker picks up the write to
      // `download` and reruns any active Live queries on that table.
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the row carrying the entity's contentDownloadId and returns how
   * many rows matched, 0 when none did, including a null id. An UPDATE never creates a row, so a
   * missing row must be written with insert instead.
   */
  @Override
  public int update(final DownloadEntity data) {
    // The counter starts at 0, so the returned value is exactly what handle() reports for this
    // single entity.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() runs the UPDATE OR ABORT. A constraint violation surfaces here as an exception,
      // which skips setTransactionSuccessful so the transaction rolls back.
      _total +=__updateAdapterOfDownloadEntity.handle(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets one row's status by contentDownloadId without reading or rewriting the rest of the
   * entity. The count of changed rows is discarded, so an unknown id leaves the table unchanged
   * and reports nothing.
   */
  @Override
  public void updateStatus(final int status, final int id) {
    __db.assertNotSuspendingTransaction();
    // acquire() hands out the shared compiled statement when no other call holds it, or a freshly
    // compiled one if it is in use, so concurrent callers do not overwrite each other's bindings.
    // It must be paired with the release() below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    // status is bound to placeholder 1 and id to placeholder 2, matching `SET status= ? WHERE
    // contentDownloadId = ?`. Swapping them would write the id into status and look the row up by
    // the status value.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // The bindings touch only the in-memory statement, so they are set before the transaction
    // opens; only the execution needs to be inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, which this method does not pass
      // on.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release() runs after endTransaction and inside finally, so the shared statement is handed
      // back even when the update throws. Without it, the statement would stay marked as in use
      // and every later acquire would compile a new one.
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  /**
   * Rewrites the four progress columns of one row in a single statement and transaction. Every
   * other column, including status, keeps its stored value.
   */
  @Override
  public void updateProgress(final int id, final long downloaded, final long total,
      final int progress, final long eta) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
    int _argIndex = 1;
    // The SQL lists eta first, so the last parameter goes to placeholder 1 and id to placeholder
    // 5. Example: updateProgress(7, 500, 1000, 50, 3000) binds ?1=3000, ?2=500, ?3=1000, ?4=50,
    // ?5=7, giving `SET etaInMilliSeconds=3000, downloaded=500, total=1000, progress=50 WHERE
    // contentDownloadId=7`.
    _stmt.bindLong(_argIndex, eta);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, downloaded);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, total);
    _argIndex = 4;
    // The caller supplies all four values, and no relation among downloaded, total and progress is
    // checked here; they are stored as passed.
    _stmt.bindLong(_argIndex, progress);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProgress.release(_stmt);
    }
  }

  /**
   * Deletes the rows with the given contentDownloadId and returns how many were removed, 0 when
   * the id is unknown.
   */
  @Override
  public int deleteByDownloadId(final int downloadId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, downloadId);
    __db.beginTransaction();
    try {
      // The count from executeUpdateDelete is kept and returned after the commit is marked. If the
      // delete throws, nothing is returned and the transaction rolls back.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Returns one entity per distinct contentId rather than one per row, read synchronously on the
   * calling thread.
   */
  @Override
  public List<DownloadEntity> getAll() {
    // With GROUP BY and no aggregate function, SQLite returns one row per contentId and fills the
    // other columns from an arbitrary row of that group. Example: rows for episodes 1, 2 and 3 of
    // contentId 10 yield a single entity whose seasonNo, episodeNo, status and progress come from
    // just one of them. All rows with a NULL contentId form one group. There is no ORDER BY, so
    // the query does not fix the list order.
    final String _sql = "SELECT * FROM download GROUP BY contentId";
    // The pooled query object is sized for 0 arguments because this SQL has no placeholders. It is
    // returned to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first, and null means the query cannot be
    // cancelled. Room's query path also refuses the main thread unless the database was built to
    // allow it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row.
      // getColumnIndexOrThrow throws if a column is absent, so the table must keep all 31 columns
      // under these exact names.
      final int _cursorIndexOfContentDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDownloadId");
      final int _cursorIndexOfSubtitleFirstDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstDownloadId");
      final int _cursorIndexOfSubtitleSecondDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondDownloadId");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfSeasonNo = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNo");
      final int _cursorIndexOfEpisodeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNo");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfEnglishTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "englishTitle");
      final int _cursorIndexOfImdbRate = CursorUtil.getColumnIndexOrThrow(_cursor, "imdbRate");
      final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfLastVisitEndSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitEndSecond");
      final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl");
      final int _cursorIndexOfContentLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLocalUri");
      final int _cursorIndexOfContentLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLocalPath");
      final int _cursorIndexOfSubtitleFirstUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstUrl");
      final int _cursorIndexOfSubtitleFirstLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstLocalUri");
      final int _cursorIndexOfSubtitleFirstLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstLocalPath");
      final int _cursorIndexOfSubtitleSecondUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondUrl");
      final int _cursorIndexOfSubtitleSecondLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondLocalUri");
      final int _cursorIndexOfSubtitleSecondLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondLocalPath");
      final int _cursorIndexOfSubtitleFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstName");
      final int _cursorIndexOfSubtitleSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondName");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfEtaInMilliSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "etaInMilliSeconds");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      // The list is presized to the cursor's row count. With no rows, it stays empty, and an empty
      // list, not null, is returned.
      final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadEntity _item;
        final Integer _tmpContentDownloadId;
        // getInt cannot signal NULL, so every column is first tested with isNull and kept as null,
        // instead of whatever getInt would return for a NULL cell.
        if (_cursor.isNull(_cursorIndexOfContentDownloadId)) {
          _tmpContentDownloadId = null;
        } else {
          // The ids, seasonNo, episodeNo, duration, contentType, status and progress are read as
          // 32-bit ints although written with bindLong. Only values within int range come back
          // unchanged.
          _tmpContentDownloadId = _cursor.getInt(_cursorIndexOfContentDownloadId);
        }
        final Integer _tmpSubtitleFirstDownloadId;
        if (_cursor.isNull(_cursorIndexOfSubtitleFirstDownloadId)) {
          _tmpSubtitleFirstDownloadId = null;
        } else {
          _tmpSubtitleFirstDownloadId = _cursor.getInt(_cursorIndexOfSubtitleFirstDownloadId);
        }
        final Integer _tmpSubtitleSecondDownloadId;
        if (_cursor.isNull(_cursorIndexOfSubtitleSecondDownloadId)) {
          _tmpSubtitleSecondDownloadId = null;
        } else {
          _tmpSubtitleSecondDownloadId = _cursor.getInt(_cursorIndexOfSubtitleSecondDownloadId);
        }
        final Integer _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
        }
        final Integer _tmpSeasonNo;
        if (_cursor.isNull(_cursorIndexOfSeasonNo)) {
          _tmpSeasonNo = null;
        } else {
          _tmpSeasonNo = _cursor.getInt(_cursorIndexOfSeasonNo);
        }
        final Integer _tmpEpisodeNo;
        if (_cursor.isNull(_cursorIndexOfEpisodeNo)) {
          _tmpEpisodeNo = null;
        } else {
          _tmpEpisodeNo = _cursor.getInt(_cursorIndexOfEpisodeNo);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpEnglishTitle;
        if (_cursor.isNull(_cursorIndexOfEnglishTitle)) {
          _tmpEnglishTitle = null;
        } else {
          _tmpEnglishTitle = _cursor.getString(_cursorIndexOfEnglishTitle);
        }
        final String _tmpImdbRate;
        if (_cursor.isNull(_cursorIndexOfImdbRate)) {
          _tmpImdbRate = null;
        } else {
          _tmpImdbRate = _cursor.getString(_cursorIndexOfImdbRate);
        }
        final String _tmpEpisodeTitle;
        if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
          _tmpEpisodeTitle = null;
        } else {
          _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
        }
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        // lastVisitEndSecond, etaInMilliSeconds, downloaded and total are read with getLong to
        // match their Long fields, so values beyond the int range survive the round trip.
        final Long _tmpLastVisitEndSecond;
        if (_cursor.isNull(_cursorIndexOfLastVisitEndSecond)) {
          _tmpLastVisitEndSecond = null;
        } else {
          _tmpLastVisitEndSecond = _cursor.getLong(_cursorIndexOfLastVisitEndSecond);
        }
        final String _tmpContentUrl;
        if (_cursor.isNull(_cursorIndexOfContentUrl)) {
          _tmpContentUrl = null;
        } else {
          _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
        }
        final String _tmpContentLocalUri;
        if (_cursor.isNull(_cursorIndexOfContentLocalUri)) {
          _tmpContentLocalUri = null;
        } else {
          _tmpContentLocalUri = _cursor.getString(_cursorIndexOfContentLocalUri);
        }
        final String _tmpContentLocalPath;
        if (_cursor.isNull(_cursorIndexOfContentLocalPath)) {
          _tmpContentLocalPath = null;
        } else {
          _tmpContentLocalPath = _cursor.getString(_cursorIndexOfContentLocalPath);
        }
        final String _tmpSubtitleFirstUrl;
        if (_cursor.isNull(_cursorIndexOfSubtitleFirstUrl)) {
          _tmpSubtitleFirstUrl = null;
        } else {
          _tmpSubtitleFirstUrl = _cursor.getString(_cursorIndexOfSubtitleFirstUrl);
        }
        final String _tmpSubtitleFirstLocalUri;
        if (_cursor.isNull(_cursorIndexOfSubtitleFirstLocalUri)) {
          _tmpSubtitleFirstLocalUri = null;
        } else {
          _tmpSubtitleFirstLocalUri = _cursor.getString(_cursorIndexOfSubtitleFirstLocalUri);
        }
        final String _tmpSubtitleFirstLocalPath;
        if (_cursor.isNull(_cursorIndexOfSubtitleFirstLocalPath)) {
          _tmpSubtitleFirstLocalPath = null;
        } else {
          _tmpSubtitleFirstLocalPath = _cursor.getString(_cursorIndexOfSubtitleFirstLocalPath);
        }
        final String _tmpSubtitleSecondUrl;
        if (_cursor.isNull(_cursorIndexOfSubtitleSecondUrl)) {
          _tmpSubtitleSecondUrl = null;
        } else {
          _tmpSubtitleSecondUrl = _cursor.getString(_cursorIndexOfSubtitleSecondUrl);
        }
        final String _tmpSubtitleSecondLocalUri;
        if (_cursor.isNull(_cursorIndexOfSubtitleSecondLocalUri)) {
          _tmpSubtitleSecondLocalUri = null;
        } else {
          _tmpSubtitleSecondLocalUri = _cursor.getString(_cursorIndexOfSubtitleSecondLocalUri);
        }
        final String _tmpSubtitleSecondLocalPath;
        if (_cursor.isNull(_cursorIndexOfSubtitleSecondLocalPath)) {
          _tmpSubtitleSecondLocalPath = null;
        } else {
          _tmpSubtitleSecondLocalPath = _cursor.getString(_cursorIndexOfSubtitleSecondLocalPath);
        }
        final String _tmpSubtitleFirstName;
        if (_cursor.isNull(_cursorIndexOfSubtitleFirstName)) {
          _tmpSubtitleFirstName = null;
        } else {
          _tmpSubtitleFirstName = _cursor.getString(_cursorIndexOfSubtitleFirstName);
        }
        final String _tmpSubtitleSecondName;
        if (_cursor.isNull(_cursorIndexOfSubtitleSecondName)) {
          _tmpSubtitleSecondName = null;
        } else {
          _tmpSubtitleSecondName = _cursor.getString(_cursorIndexOfSubtitleSecondName);
        }
        // extra is read as raw JSON text first and converted afterwards. When the column is NULL,
        // fromJson is handed null, and whatever it returns for null becomes the entity's extra.
        final DownloadEntity.DownloadExtra _tmpExtra;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfExtra);
        }
        _tmpExtra = DownloadExtraConverter.INSTANCE.fromJson(_tmp);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final Integer _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Long _tmpEtaInMilliSeconds;
        if (_cursor.isNull(_cursorIndexOfEtaInMilliSeconds)) {
          _tmpEtaInMilliSeconds = null;
        } else {
          _tmpEtaInMilliSeconds = _cursor.getLong(_cursorIndexOfEtaInMilliSeconds);
        }
        final Long _tmpDownloaded;
        if (_cursor.isNull(_cursorIndexOfDownloaded)) {
          _tmpDownloaded = null;
        } else {
          _tmpDownloaded = _cursor.getLong(_cursorIndexOfDownloaded);
        }
        final Long _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        }
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        // The 31 arguments must follow the DownloadEntity constructor's parameter order, which
        // here matches the table's column order. Swapping two values of the same type, such as
        // title and englishTitle, would still compile but would store each in the other's field.
        _item = new DownloadEntity(_tmpContentDownloadId,_tmpSubtitleFirstDownloadId,_tmpSubtitleSecondDownloadId,_tmpContentId,_tmpSeasonNo,_tmpEpisodeNo,_tmpTitle,_tmpEnglishTitle,_tmpImdbRate,_tmpEpisodeTitle,_tmpDuration,_tmpLastVisitEndSecond,_tmpContentUrl,_tmpContentLocalUri,_tmpContentLocalPath,_tmpSubtitleFirstUrl,_tmpSubtitleFirstLocalUri,_tmpSubtitleFirstLocalPath,_tmpSubtitleSecondUrl,_tmpSubtitleSecondLocalUri,_tmpSubtitleSecondLocalPath,_tmpSubtitleFirstName,_tmpSubtitleSecondName,_tmpExtra,_tmpImageUrl,_tmpContentType,_tmpStatus,_tmpEtaInMilliSeconds,_tmpDownloaded,_tmpTotal,_tmpProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both resources are freed in finally, even when mapping throws: the cursor is closed, and
      // the pooled query is returned for reuse, so it must not be touched after this point.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Applies the same grouping as getAll, limited to one status and observable. The returned
   * LiveData reruns the query on Room's background executor whenever `download` changes while the
   * LiveData is active.
   */
  @Override
  public LiveData<List<DownloadEntity>> getAllByStatusLive(final int status) {
    // WHERE runs before GROUP BY, so only rows with the given status are grouped. A contentId
    // whose rows all have other statuses does not appear, and each group's representative is
    // picked among the matching rows only.
    final String _sql = "SELECT * FROM download WHERE status= ? GROUP BY contentId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The status is bound once, here, and the same bound query serves every rerun. Observing a
    // different status needs a new call and a new LiveData.
    _statement.bindLong(_argIndex, status);
    // Room's tracker watches the tables named in the array, and false means the callable is not
    // wrapped in a transaction. The mapping runs on Room's query executor, not the caller's
    // thread, so this call returns at once.
    return __db.getInvalidationTracker().createLiveData(new String[]{"download"}, false, new Callable<List<DownloadEntity>>() {
      @Override
      public List<DownloadEntity> call() throws Exception {
        // There is no assertNotSuspendingTransaction here because this code runs later on Room's
        // executor, not inside the caller's code.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContentDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDownloadId");
          final int _cursorIndexOfSubtitleFirstDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstDownloadId");
          final int _cursorIndexOfSubtitleSecondDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondDownloadId");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfSeasonNo = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNo");
          final int _cursorIndexOfEpisodeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNo");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfEnglishTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "englishTitle");
          final int _cursorIndexOfImdbRate = CursorUtil.getColumnIndexOrThrow(_cursor, "imdbRate");
          final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfLastVisitEndSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitEndSecond");
          final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl");
          final int _cursorIndexOfContentLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLocalUri");
          final int _cursorIndexOfContentLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLocalPath");
          final int _cursorIndexOfSubtitleFirstUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstUrl");
          final int _cursorIndexOfSubtitleFirstLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstLocalUri");
          final int _cursorIndexOfSubtitleFirstLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstLocalPath");
          final int _cursorIndexOfSubtitleSecondUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondUrl");
          final int _cursorIndexOfSubtitleSecondLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondLocalUri");
          final int _cursorIndexOfSubtitleSecondLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondLocalPath");
          final int _cursorIndexOfSubtitleFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstName");
          final int _cursorIndexOfSubtitleSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondName");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfEtaInMilliSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "etaInMilliSeconds");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          // Each rerun builds a brand-new list, so observers receive a fresh object, and a
          // previously delivered list is not modified in place.
          final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadEntity _item;
            final Integer _tmpContentDownloadId;
            if (_cursor.isNull(_cursorIndexOfContentDownloadId)) {
              _tmpContentDownloadId = null;
            } else {
              _tmpContentDownloadId = _cursor.getInt(_cursorIndexOfContentDownloadId);
            }
            final Integer _tmpSubtitleFirstDownloadId;
            if (_cursor.isNull(_cursorIndexOfSubtitleFirstDownloadId)) {
              _tmpSubtitleFirstDownloadId = null;
            } else {
              _tmpSubtitleFirstDownloadId = _cursor.getInt(_cursorIndexOfSubtitleFirstDownloadId);
            }
            final Integer _tmpSubtitleSecondDownloadId;
            if (_cursor.isNull(_cursorIndexOfSubtitleSecondDownloadId)) {
              _tmpSubtitleSecondDownloadId = null;
            } else {
              _tmpSubtitleSecondDownloadId = _cursor.getInt(_cursorIndexOfSubtitleSecondDownloadId);
            }
            final Integer _tmpContentId;
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
            }
            final Integer _tmpSeasonNo;
            if (_cursor.isNull(_cursorIndexOfSeasonNo)) {
              _tmpSeasonNo = null;
            } else {
              _tmpSeasonNo = _cursor.getInt(_cursorIndexOfSeasonNo);
            }
            final Integer _tmpEpisodeNo;
            if (_cursor.isNull(_cursorIndexOfEpisodeNo)) {
              _tmpEpisodeNo = null;
            } else {
              _tmpEpisodeNo = _cursor.getInt(_cursorIndexOfEpisodeNo);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpEnglishTitle;
            if (_cursor.isNull(_cursorIndexOfEnglishTitle)) {
              _tmpEnglishTitle = null;
            } else {
              _tmpEnglishTitle = _cursor.getString(_cursorIndexOfEnglishTitle);
            }
            final String _tmpImdbRate;
            if (_cursor.isNull(_cursorIndexOfImdbRate)) {
              _tmpImdbRate = null;
            } else {
              _tmpImdbRate = _cursor.getString(_cursorIndexOfImdbRate);
            }
            final String _tmpEpisodeTitle;
            if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
              _tmpEpisodeTitle = null;
            } else {
              _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
            }
            final Integer _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            }
            final Long _tmpLastVisitEndSecond;
            if (_cursor.isNull(_cursorIndexOfLastVisitEndSecond)) {
              _tmpLastVisitEndSecond = null;
            } else {
              _tmpLastVisitEndSecond = _cursor.getLong(_cursorIndexOfLastVisitEndSecond);
            }
            final String _tmpContentUrl;
            if (_cursor.isNull(_cursorIndexOfContentUrl)) {
              _tmpContentUrl = null;
            } else {
              _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
            }
            final String _tmpContentLocalUri;
            if (_cursor.isNull(_cursorIndexOfContentLocalUri)) {
              _tmpContentLocalUri = null;
            } else {
              _tmpContentLocalUri = _cursor.getString(_cursorIndexOfContentLocalUri);
            }
            final String _tmpContentLocalPath;
            if (_cursor.isNull(_cursorIndexOfContentLocalPath)) {
              _tmpContentLocalPath = null;
            } else {
              _tmpContentLocalPath = _cursor.getString(_cursorIndexOfContentLocalPath);
            }
            final String _tmpSubtitleFirstUrl;
            if (_cursor.isNull(_cursorIndexOfSubtitleFirstUrl)) {
              _tmpSubtitleFirstUrl = null;
            } else {
              _tmpSubtitleFirstUrl = _cursor.getString(_cursorIndexOfSubtitleFirstUrl);
            }
            final String _tmpSubtitleFirstLocalUri;
            if (_cursor.isNull(_cursorIndexOfSubtitleFirstLocalUri)) {
              _tmpSubtitleFirstLocalUri = null;
            } else {
              _tmpSubtitleFirstLocalUri = _cursor.getString(_cursorIndexOfSubtitleFirstLocalUri);
            }
            final String _tmpSubtitleFirstLocalPath;
            if (_cursor.isNull(_cursorIndexOfSubtitleFirstLocalPath)) {
              _tmpSubtitleFirstLocalPath = null;
            } else {
              _tmpSubtitleFirstLocalPath = _cursor.getString(_cursorIndexOfSubtitleFirstLocalPath);
            }
            final String _tmpSubtitleSecondUrl;
            if (_cursor.isNull(_cursorIndexOfSubtitleSecondUrl)) {
              _tmpSubtitleSecondUrl = null;
            } else {
              _tmpSubtitleSecondUrl = _cursor.getString(_cursorIndexOfSubtitleSecondUrl);
            }
            final String _tmpSubtitleSecondLocalUri;
            if (_cursor.isNull(_cursorIndexOfSubtitleSecondLocalUri)) {
              _tmpSubtitleSecondLocalUri = null;
            } else {
              _tmpSubtitleSecondLocalUri = _cursor.getString(_cursorIndexOfSubtitleSecondLocalUri);
            }
            final String _tmpSubtitleSecondLocalPath;
            if (_cursor.isNull(_cursorIndexOfSubtitleSecondLocalPath)) {
              _tmpSubtitleSecondLocalPath = null;
            } else {
              _tmpSubtitleSecondLocalPath = _cursor.getString(_cursorIndexOfSubtitleSecondLocalPath);
            }
            final String _tmpSubtitleFirstName;
            if (_cursor.isNull(_cursorIndexOfSubtitleFirstName)) {
              _tmpSubtitleFirstName = null;
            } else {
              _tmpSubtitleFirstName = _cursor.getString(_cursorIndexOfSubtitleFirstName);
            }
            final String _tmpSubtitleSecondName;
            if (_cursor.isNull(_cursorIndexOfSubtitleSecondName)) {
              _tmpSubtitleSecondName = null;
            } else {
              _tmpSubtitleSecondName = _cursor.getString(_cursorIndexOfSubtitleSecondName);
            }
            final DownloadEntity.DownloadExtra _tmpExtra;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfExtra);
            }
            _tmpExtra = DownloadExtraConverter.INSTANCE.fromJson(_tmp);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final Integer _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final Long _tmpEtaInMilliSeconds;
            if (_cursor.isNull(_cursorIndexOfEtaInMilliSeconds)) {
              _tmpEtaInMilliSeconds = null;
            } else {
              _tmpEtaInMilliSeconds = _cursor.getLong(_cursorIndexOfEtaInMilliSeconds);
            }
            final Long _tmpDownloaded;
            if (_cursor.isNull(_cursorIndexOfDownloaded)) {
              _tmpDownloaded = null;
            } else {
              _tmpDownloaded = _cursor.getLong(_cursorIndexOfDownloaded);
            }
            final Long _tmpTotal;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
            }
            final Integer _tmpProgress;
            if (_cursor.isNull(_cursorIndexOfProgress)) {
              _tmpProgress = null;
            } else {
              _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            }
            _item = new DownloadEntity(_tmpContentDownloadId,_tmpSubtitleFirstDownloadId,_tmpSubtitleSecondDownloadId,_tmpContentId,_tmpSeasonNo,_tmpEpisodeNo,_tmpTitle,_tmpEnglishTitle,_tmpImdbRate,_tmpEpisodeTitle,_tmpDuration,_tmpLastVisitEndSecond,_tmpContentUrl,_tmpContentLocalUri,_tmpContentLocalPath,_tmpSubtitleFirstUrl,_tmpSubtitleFirstLocalUri,_tmpSubtitleFirstLocalPath,_tmpSubtitleSecondUrl,_tmpSubtitleSecondLocalUri,_tmpSubtitleSecondLocalPath,_tmpSubtitleFirstName,_tmpSubtitleSecondName,_tmpExtra,_tmpImageUrl,_tmpContentType,_tmpStatus,_tmpEtaInMilliSeconds,_tmpDownloaded,_tmpTotal,_tmpProgress);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The bound query must stay alive for the next
          // invalidation, so it is not released here.
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable itself is finalized by the garbage
      // collector, once nothing holds the LiveData and its callable any more.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observable version of getAll: one entity per contentId across all statuses, recomputed
   * whenever `download` changes while observed.
   */
  @Override
  public LiveData<List<DownloadEntity>> getAllLive() {
    final String _sql = "SELECT * FROM download GROUP BY contentId";
    // With no arguments to bind, the query object is ready as soon as it is acquired and is shared
    // by every rerun of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"download"}, false, new Callable<List<DownloadEntity>>() {
      @Override
      public List<DownloadEntity> call() throws Exception {
        // Runs each time Room finds the result stale. The cursor opened here belongs to this run
        // only.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContentDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDownloadId");
          final int _cursorIndexOfSubtitleFirstDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstDownloadId");
          final int _cursorIndexOfSubtitleSecondDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondDownloadId");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfSeasonNo = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNo");
          final int _cursorIndexOfEpisodeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNo");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfEnglishTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "englishTitle");
          final int _cursorIndexOfImdbRate = CursorUtil.getColumnIndexOrThrow(_cursor, "imdbRate");
          final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfLastVisitEndSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitEndSecond");
          final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl");
          final int _cursorIndexOfContentLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLocalUri");
          final int _cursorIndexOfContentLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLocalPath");
          final int _cursorIndexOfSubtitleFirstUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstUrl");
          final int _cursorIndexOfSubtitleFirstLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstLocalUri");
          final int _cursorIndexOfSubtitleFirstLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstLocalPath");
          final int _cursorIndexOfSubtitleSecondUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondUrl");
          final int _cursorIndexOfSubtitleSecondLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondLocalUri");
          final int _cursorIndexOfSubtitleSecondLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondLocalPath");
          final int _cursorIndexOfSubtitleFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstName");
          final int _cursorIndexOfSubtitleSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondName");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfEtaInMilliSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "etaInMilliSeconds");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadEntity _item;
            final Integer _tmpContentDownloadId;
            if (_cursor.isNull(_cursorIndexOfContentDownloadId)) {
              _tmpContentDownloadId = null;
            } else {
              _tmpContentDownloadId = _cursor.getInt(_cursorIndexOfContentDownloadId);
            }
            final Integer _tmpSubtitleFirstDownloadId;
            if (_cursor.isNull(_cursorIndexOfSubtitleFirstDownloadId)) {
              _tmpSubtitleFirstDownloadId = null;
            } else {
              _tmpSubtitleFirstDownloadId = _cursor.getInt(_cursorIndexOfSubtitleFirstDownloadId);
            }
            final Integer _tmpSubtitleSecondDownloadId;
            if (_cursor.isNull(_cursorIndexOfSubtitleSecondDownloadId)) {
              _tmpSubtitleSecondDownloadId = null;
            } else {
              _tmpSubtitleSecondDownloadId = _cursor.getInt(_cursorIndexOfSubtitleSecondDownloadId);
            }
            final Integer _tmpContentId;
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
            }
            final Integer _tmpSeasonNo;
            if (_cursor.isNull(_cursorIndexOfSeasonNo)) {
              _tmpSeasonNo = null;
            } else {
              _tmpSeasonNo = _cursor.getInt(_cursorIndexOfSeasonNo);
            }
            final Integer _tmpEpisodeNo;
            if (_cursor.isNull(_cursorIndexOfEpisodeNo)) {
              _tmpEpisodeNo = null;
            } else {
              _tmpEpisodeNo = _cursor.getInt(_cursorIndexOfEpisodeNo);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpEnglishTitle;
            if (_cursor.isNull(_cursorIndexOfEnglishTitle)) {
              _tmpEnglishTitle = null;
            } else {
              _tmpEnglishTitle = _cursor.getString(_cursorIndexOfEnglishTitle);
            }
            final String _tmpImdbRate;
            if (_cursor.isNull(_cursorIndexOfImdbRate)) {
              _tmpImdbRate = null;
            } else {
              _tmpImdbRate = _cursor.getString(_cursorIndexOfImdbRate);
            }
            final String _tmpEpisodeTitle;
            if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
              _tmpEpisodeTitle = null;
            } else {
              _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
            }
            final Integer _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            }
            final Long _tmpLastVisitEndSecond;
            if (_cursor.isNull(_cursorIndexOfLastVisitEndSecond)) {
              _tmpLastVisitEndSecond = null;
            } else {
              _tmpLastVisitEndSecond = _cursor.getLong(_cursorIndexOfLastVisitEndSecond);
            }
            final String _tmpContentUrl;
            if (_cursor.isNull(_cursorIndexOfContentUrl)) {
              _tmpContentUrl = null;
            } else {
              _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
            }
            final String _tmpContentLocalUri;
            if (_cursor.isNull(_cursorIndexOfContentLocalUri)) {
              _tmpContentLocalUri = null;
            } else {
              _tmpContentLocalUri = _cursor.getString(_cursorIndexOfContentLocalUri);
            }
            final String _tmpContentLocalPath;
            if (_cursor.isNull(_cursorIndexOfContentLocalPath)) {
              _tmpContentLocalPath = null;
            } else {
              _tmpContentLocalPath = _cursor.getString(_cursorIndexOfContentLocalPath);
            }
            final String _tmpSubtitleFirstUrl;
            if (_cursor.isNull(_cursorIndexOfSubtitleFirstUrl)) {
              _tmpSubtitleFirstUrl = null;
            } else {
              _tmpSubtitleFirstUrl = _cursor.getString(_cursorIndexOfSubtitleFirstUrl);
            }
            final String _tmpSubtitleFirstLocalUri;
            if (_cursor.isNull(_cursorIndexOfSubtitleFirstLocalUri)) {
              _tmpSubtitleFirstLocalUri = null;
            } else {
              _tmpSubtitleFirstLocalUri = _cursor.getString(_cursorIndexOfSubtitleFirstLocalUri);
            }
            final String _tmpSubtitleFirstLocalPath;
            if (_cursor.isNull(_cursorIndexOfSubtitleFirstLocalPath)) {
              _tmpSubtitleFirstLocalPath = null;
            } else {
              _tmpSubtitleFirstLocalPath = _cursor.getString(_cursorIndexOfSubtitleFirstLocalPath);
            }
            final String _tmpSubtitleSecondUrl;
            if (_cursor.isNull(_cursorIndexOfSubtitleSecondUrl)) {
              _tmpSubtitleSecondUrl = null;
            } else {
              _tmpSubtitleSecondUrl = _cursor.getString(_cursorIndexOfSubtitleSecondUrl);
            }
            final String _tmpSubtitleSecondLocalUri;
            if (_cursor.isNull(_cursorIndexOfSubtitleSecondLocalUri)) {
              _tmpSubtitleSecondLocalUri = null;
            } else {
              _tmpSubtitleSecondLocalUri = _cursor.getString(_cursorIndexOfSubtitleSecondLocalUri);
            }
            final String _tmpSubtitleSecondLocalPath;
            if (_cursor.isNull(_cursorIndexOfSubtitleSecondLocalPath)) {
              _tmpSubtitleSecondLocalPath = null;
            } else {
              _tmpSubtitleSecondLocalPath = _cursor.getString(_cursorIndexOfSubtitleSecondLocalPath);
            }
            final String _tmpSubtitleFirstName;
            if (_cursor.isNull(_cursorIndexOfSubtitleFirstName)) {
              _tmpSubtitleFirstName = null;
            } else {
              _tmpSubtitleFirstName = _cursor.getString(_cursorIndexOfSubtitleFirstName);
            }
            final String _tmpSubtitleSecondName;
            if (_cursor.isNull(_cursorIndexOfSubtitleSecondName)) {
              _tmpSubtitleSecondName = null;
            } else {
              _tmpSubtitleSecondName = _cursor.getString(_cursorIndexOfSubtitleSecondName);
            }
            final DownloadEntity.DownloadExtra _tmpExtra;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfExtra);
            }
            // The JSON conversion of extra runs once per row on every rerun, so any write to the
            // table causes every extra value in the result to be parsed again.
            _tmpExtra = DownloadExtraConverter.INSTANCE.fromJson(_tmp);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final Integer _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final Long _tmpEtaInMilliSeconds;
            if (_cursor.isNull(_cursorIndexOfEtaInMilliSeconds)) {
              _tmpEtaInMilliSeconds = null;
            } else {
              _tmpEtaInMilliSeconds = _cursor.getLong(_cursorIndexOfEtaInMilliSeconds);
            }
            final Long _tmpDownloaded;
            if (_cursor.isNull(_cursorIndexOfDownloaded)) {
              _tmpDownloaded = null;
            } else {
              _tmpDownloaded = _cursor.getLong(_cursorIndexOfDownloaded);
            }
            final Long _tmpTotal;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
            }
            final Integer _tmpProgress;
            if (_cursor.isNull(_cursorIndexOfProgress)) {
              _tmpProgress = null;
            } else {
              _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            }
            _item = new DownloadEntity(_tmpContentDownloadId,_tmpSubtitleFirstDownloadId,_tmpSubtitleSecondDownloadId,_tmpContentId,_tmpSeasonNo,_tmpEpisodeNo,_tmpTitle,_tmpEnglishTitle,_tmpImdbRate,_tmpEpisodeTitle,_tmpDuration,_tmpLastVisitEndSecond,_tmpContentUrl,_tmpContentLocalUri,_tmpContentLocalPath,_tmpSubtitleFirstUrl,_tmpSubtitleFirstLocalUri,_tmpSubtitleFirstLocalPath,_tmpSubtitleSecondUrl,_tmpSubtitleSecondLocalUri,_tmpSubtitleSecondLocalPath,_tmpSubtitleFirstName,_tmpSubtitleSecondName,_tmpExtra,_tmpImageUrl,_tmpContentType,_tmpStatus,_tmpEtaInMilliSeconds,_tmpDownloaded,_tmpTotal,_tmpProgress);
            _result.add(_item);
          }
          // The returned list becomes the LiveData's new value. With an empty table, observers get
          // an empty list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Uses the same release-on-finalize pattern as getAllByStatusLive. Until then, this pooled
      // query object stays out of the pool.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one row by contentDownloadId synchronously and returns it, or null when no row has
   * that id.
   */
  @Override
  public DownloadEntity getByDownloadId(final int id) {
    // There is no GROUP BY here, so the entity carries the exact values of the matching row,
    // unlike the group representatives that getAll returns.
    final String _sql = "SELECT * FROM download WHERE contentDownloadId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Unlike the Live methods, the query and the mapping both run on the calling thread before
    // this method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDownloadId");
      final int _cursorIndexOfSubtitleFirstDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstDownloadId");
      final int _cursorIndexOfSubtitleSecondDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondDownloadId");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfSeasonNo = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNo");
      final int _cursorIndexOfEpisodeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNo");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfEnglishTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "englishTitle");
      final int _cursorIndexOfImdbRate = CursorUtil.getColumnIndexOrThrow(_cursor, "imdbRate");
      final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfLastVisitEndSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitEndSecond");
      final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl");
      final int _cursorIndexOfContentLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLocalUri");
      final int _cursorIndexOfContentLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLocalPath");
      final int _cursorIndexOfSubtitleFirstUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstUrl");
      final int _cursorIndexOfSubtitleFirstLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstLocalUri");
      final int _cursorIndexOfSubtitleFirstLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstLocalPath");
      final int _cursorIndexOfSubtitleSecondUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondUrl");
      final int _cursorIndexOfSubtitleSecondLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondLocalUri");
      final int _cursorIndexOfSubtitleSecondLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondLocalPath");
      final int _cursorIndexOfSubtitleFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstName");
      final int _cursorIndexOfSubtitleSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondName");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfEtaInMilliSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "etaInMilliSeconds");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final DownloadEntity _result;
      // moveToFirst positions on the first row only. Any further rows with the same id are
      // ignored, and with no row the method takes the null branch.
      if(_cursor.moveToFirst()) {
        final Integer _tmpContentDownloadId;
        if (_cursor.isNull(_cursorIndexOfContentDownloadId)) {
          _tmpContentDownloadId = null;
        } else {
          _tmpContentDownloadId = _cursor.getInt(_cursorIndexOfContentDownloadId);
        }
        final Integer _tmpSubtitleFirstDownloadId;
        if (_cursor.isNull(_cursorIndexOfSubtitleFirstDownloadId)) {
          _tmpSubtitleFirstDownloadId = null;
        } else {
          _tmpSubtitleFirstDownloadId = _cursor.getInt(_cursorIndexOfSubtitleFirstDownloadId);
        }
        final Integer _tmpSubtitleSecondDownloadId;
        if (_cursor.isNull(_cursorIndexOfSubtitleSecondDownloadId)) {
          _tmpSubtitleSecondDownloadId = null;
        } else {
          _tmpSubtitleSecondDownloadId = _cursor.getInt(_cursorIndexOfSubtitleSecondDownloadId);
        }
        final Integer _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
        }
        final Integer _tmpSeasonNo;
        if (_cursor.isNull(_cursorIndexOfSeasonNo)) {
          _tmpSeasonNo = null;
        } else {
          _tmpSeasonNo = _cursor.getInt(_cursorIndexOfSeasonNo);
        }
        final Integer _tmpEpisodeNo;
        if (_cursor.isNull(_cursorIndexOfEpisodeNo)) {
          _tmpEpisodeNo = null;
        } else {
          _tmpEpisodeNo = _cursor.getInt(_cursorIndexOfEpisodeNo);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpEnglishTitle;
        if (_cursor.isNull(_cursorIndexOfEnglishTitle)) {
          _tmpEnglishTitle = null;
        } else {
          _tmpEnglishTitle = _cursor.getString(_cursorIndexOfEnglishTitle);
        }
        final String _tmpImdbRate;
        if (_cursor.isNull(_cursorIndexOfImdbRate)) {
          _tmpImdbRate = null;
        } else {
          _tmpImdbRate = _cursor.getString(_cursorIndexOfImdbRate);
        }
        final String _tmpEpisodeTitle;
        if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
          _tmpEpisodeTitle = null;
        } else {
          _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
        }
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        final Long _tmpLastVisitEndSecond;
        if (_cursor.isNull(_cursorIndexOfLastVisitEndSecond)) {
          _tmpLastVisitEndSecond = null;
        } else {
          _tmpLastVisitEndSecond = _cursor.getLong(_cursorIndexOfLastVisitEndSecond);
        }
        final String _tmpContentUrl;
        if (_cursor.isNull(_cursorIndexOfContentUrl)) {
          _tmpContentUrl = null;
        } else {
          _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
        }
        final String _tmpContentLocalUri;
        if (_cursor.isNull(_cursorIndexOfContentLocalUri)) {
          _tmpContentLocalUri = null;
        } else {
          _tmpContentLocalUri = _cursor.getString(_cursorIndexOfContentLocalUri);
        }
        final String _tmpContentLocalPath;
        if (_cursor.isNull(_cursorIndexOfContentLocalPath)) {
          _tmpContentLocalPath = null;
        } else {
          _tmpContentLocalPath = _cursor.getString(_cursorIndexOfContentLocalPath);
        }
        final String _tmpSubtitleFirstUrl;
        if (_cursor.isNull(_cursorIndexOfSubtitleFirstUrl)) {
          _tmpSubtitleFirstUrl = null;
        } else {
          _tmpSubtitleFirstUrl = _cursor.getString(_cursorIndexOfSubtitleFirstUrl);
        }
        final String _tmpSubtitleFirstLocalUri;
        if (_cursor.isNull(_cursorIndexOfSubtitleFirstLocalUri)) {
          _tmpSubtitleFirstLocalUri = null;
        } else {
          _tmpSubtitleFirstLocalUri = _cursor.getString(_cursorIndexOfSubtitleFirstLocalUri);
        }
        final String _tmpSubtitleFirstLocalPath;
        if (_cursor.isNull(_cursorIndexOfSubtitleFirstLocalPath)) {
          _tmpSubtitleFirstLocalPath = null;
        } else {
          _tmpSubtitleFirstLocalPath = _cursor.getString(_cursorIndexOfSubtitleFirstLocalPath);
        }
        final String _tmpSubtitleSecondUrl;
        if (_cursor.isNull(_cursorIndexOfSubtitleSecondUrl)) {
          _tmpSubtitleSecondUrl = null;
        } else {
          _tmpSubtitleSecondUrl = _cursor.getString(_cursorIndexOfSubtitleSecondUrl);
        }
        final String _tmpSubtitleSecondLocalUri;
        if (_cursor.isNull(_cursorIndexOfSubtitleSecondLocalUri)) {
          _tmpSubtitleSecondLocalUri = null;
        } else {
          _tmpSubtitleSecondLocalUri = _cursor.getString(_cursorIndexOfSubtitleSecondLocalUri);
        }
        final String _tmpSubtitleSecondLocalPath;
        if (_cursor.isNull(_cursorIndexOfSubtitleSecondLocalPath)) {
          _tmpSubtitleSecondLocalPath = null;
        } else {
          _tmpSubtitleSecondLocalPath = _cursor.getString(_cursorIndexOfSubtitleSecondLocalPath);
        }
        final String _tmpSubtitleFirstName;
        if (_cursor.isNull(_cursorIndexOfSubtitleFirstName)) {
          _tmpSubtitleFirstName = null;
        } else {
          _tmpSubtitleFirstName = _cursor.getString(_cursorIndexOfSubtitleFirstName);
        }
        final String _tmpSubtitleSecondName;
        if (_cursor.isNull(_cursorIndexOfSubtitleSecondName)) {
          _tmpSubtitleSecondName = null;
        } else {
          _tmpSubtitleSecondName = _cursor.getString(_cursorIndexOfSubtitleSecondName);
        }
        final DownloadEntity.DownloadExtra _tmpExtra;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfExtra);
        }
        _tmpExtra = DownloadExtraConverter.INSTANCE.fromJson(_tmp);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final Integer _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Long _tmpEtaInMilliSeconds;
        if (_cursor.isNull(_cursorIndexOfEtaInMilliSeconds)) {
          _tmpEtaInMilliSeconds = null;
        } else {
          _tmpEtaInMilliSeconds = _cursor.getLong(_cursorIndexOfEtaInMilliSeconds);
        }
        final Long _tmpDownloaded;
        if (_cursor.isNull(_cursorIndexOfDownloaded)) {
          _tmpDownloaded = null;
        } else {
          _tmpDownloaded = _cursor.getLong(_cursorIndexOfDownloaded);
        }
        final Long _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        }
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        _result = new DownloadEntity(_tmpContentDownloadId,_tmpSubtitleFirstDownloadId,_tmpSubtitleSecondDownloadId,_tmpContentId,_tmpSeasonNo,_tmpEpisodeNo,_tmpTitle,_tmpEnglishTitle,_tmpImdbRate,_tmpEpisodeTitle,_tmpDuration,_tmpLastVisitEndSecond,_tmpContentUrl,_tmpContentLocalUri,_tmpContentLocalPath,_tmpSubtitleFirstUrl,_tmpSubtitleFirstLocalUri,_tmpSubtitleFirstLocalPath,_tmpSubtitleSecondUrl,_tmpSubtitleSecondLocalUri,_tmpSubtitleSecondLocalPath,_tmpSubtitleFirstName,_tmpSubtitleSecondName,_tmpExtra,_tmpImageUrl,_tmpContentType,_tmpStatus,_tmpEtaInMilliSeconds,_tmpDownloaded,_tmpTotal,_tmpProgress);
      } else {
        // A missing row is signalled by null, not by an exception, so callers must check the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the row for one contentId, season and episode, or returns null.
   */
  @Override
  public DownloadEntity getEpisode(final int contentId, final Integer seasonNo,
      final Integer episodeNo) {
    // All three conditions use `=`, so each has to match a stored non-null value.
    final String _sql = "SELECT * FROM download WHERE contentId = ? AND seasonNo = ? AND episodeNo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // contentId is a primitive int and is bound as a number, while season and episode may arrive
    // as null.
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    // A null seasonNo is bound as SQL NULL, and `seasonNo = NULL` is never true in SQL. A call
    // with a null season or episode therefore matches no row and returns null, even where the
    // stored value is also NULL.
    if (seasonNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, seasonNo);
    }
    _argIndex = 3;
    if (episodeNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, episodeNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDownloadId");
      final int _cursorIndexOfSubtitleFirstDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstDownloadId");
      final int _cursorIndexOfSubtitleSecondDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondDownloadId");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfSeasonNo = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNo");
      final int _cursorIndexOfEpisodeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNo");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfEnglishTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "englishTitle");
      final int _cursorIndexOfImdbRate = CursorUtil.getColumnIndexOrThrow(_cursor, "imdbRate");
      final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfLastVisitEndSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitEndSecond");
      final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl");
      final int _cursorIndexOfContentLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLocalUri");
      final int _cursorIndexOfContentLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLocalPath");
      final int _cursorIndexOfSubtitleFirstUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstUrl");
      final int _cursorIndexOfSubtitleFirstLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstLocalUri");
      final int _cursorIndexOfSubtitleFirstLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstLocalPath");
      final int _cursorIndexOfSubtitleSecondUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondUrl");
      final int _cursorIndexOfSubtitleSecondLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondLocalUri");
      final int _cursorIndexOfSubtitleSecondLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondLocalPath");
      final int _cursorIndexOfSubtitleFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstName");
      final int _cursorIndexOfSubtitleSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondName");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfEtaInMilliSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "etaInMilliSeconds");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final DownloadEntity _result;
      // When several rows match, only the first one SQLite returns is mapped. Without an ORDER BY,
      // the query does not fix which one that is.
      if(_cursor.moveToFirst()) {
        final Integer _tmpContentDownloadId;
        if (_cursor.isNull(_cursorIndexOfContentDownloadId)) {
          _tmpContentDownloadId = null;
        } else {
          _tmpContentDownloadId = _cursor.getInt(_cursorIndexOfContentDownloadId);
        }
        final Integer _tmpSubtitleFirstDownloadId;
        if (_cursor.isNull(_cursorIndexOfSubtitleFirstDownloadId)) {
          _tmpSubtitleFirstDownloadId = null;
        } else {
          _tmpSubtitleFirstDownloadId = _cursor.getInt(_cursorIndexOfSubtitleFirstDownloadId);
        }
        final Integer _tmpSubtitleSecondDownloadId;
        if (_cursor.isNull(_cursorIndexOfSubtitleSecondDownloadId)) {
          _tmpSubtitleSecondDownloadId = null;
        } else {
          _tmpSubtitleSecondDownloadId = _cursor.getInt(_cursorIndexOfSubtitleSecondDownloadId);
        }
        final Integer _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
        }
        final Integer _tmpSeasonNo;
        if (_cursor.isNull(_cursorIndexOfSeasonNo)) {
          _tmpSeasonNo = null;
        } else {
          _tmpSeasonNo = _cursor.getInt(_cursorIndexOfSeasonNo);
        }
        final Integer _tmpEpisodeNo;
        if (_cursor.isNull(_cursorIndexOfEpisodeNo)) {
          _tmpEpisodeNo = null;
        } else {
          _tmpEpisodeNo = _cursor.getInt(_cursorIndexOfEpisodeNo);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpEnglishTitle;
        if (_cursor.isNull(_cursorIndexOfEnglishTitle)) {
          _tmpEnglishTitle = null;
        } else {
          _tmpEnglishTitle = _cursor.getString(_cursorIndexOfEnglishTitle);
        }
        final String _tmpImdbRate;
        if (_cursor.isNull(_cursorIndexOfImdbRate)) {
          _tmpImdbRate = null;
        } else {
          _tmpImdbRate = _cursor.getString(_cursorIndexOfImdbRate);
        }
        final String _tmpEpisodeTitle;
        if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
          _tmpEpisodeTitle = null;
        } else {
          _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
        }
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        final Long _tmpLastVisitEndSecond;
        if (_cursor.isNull(_cursorIndexOfLastVisitEndSecond)) {
          _tmpLastVisitEndSecond = null;
        } else {
          _tmpLastVisitEndSecond = _cursor.getLong(_cursorIndexOfLastVisitEndSecond);
        }
        final String _tmpContentUrl;
        if (_cursor.isNull(_cursorIndexOfContentUrl)) {
          _tmpContentUrl = null;
        } else {
          _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
        }
        final String _tmpContentLocalUri;
        if (_cursor.isNull(_cursorIndexOfContentLocalUri)) {
          _tmpContentLocalUri = null;
        } else {
          _tmpContentLocalUri = _cursor.getString(_cursorIndexOfContentLocalUri);
        }
        final String _tmpContentLocalPath;
        if (_cursor.isNull(_cursorIndexOfContentLocalPath)) {
          _tmpContentLocalPath = null;
        } else {
          _tmpContentLocalPath = _cursor.getString(_cursorIndexOfContentLocalPath);
        }
        final String _tmpSubtitleFirstUrl;
        if (_cursor.isNull(_cursorIndexOfSubtitleFirstUrl)) {
          _tmpSubtitleFirstUrl = null;
        } else {
          _tmpSubtitleFirstUrl = _cursor.getString(_cursorIndexOfSubtitleFirstUrl);
        }
        final String _tmpSubtitleFirstLocalUri;
        if (_cursor.isNull(_cursorIndexOfSubtitleFirstLocalUri)) {
          _tmpSubtitleFirstLocalUri = null;
        } else {
          _tmpSubtitleFirstLocalUri = _cursor.getString(_cursorIndexOfSubtitleFirstLocalUri);
        }
        final String _tmpSubtitleFirstLocalPath;
        if (_cursor.isNull(_cursorIndexOfSubtitleFirstLocalPath)) {
          _tmpSubtitleFirstLocalPath = null;
        } else {
          _tmpSubtitleFirstLocalPath = _cursor.getString(_cursorIndexOfSubtitleFirstLocalPath);
        }
        final String _tmpSubtitleSecondUrl;
        if (_cursor.isNull(_cursorIndexOfSubtitleSecondUrl)) {
          _tmpSubtitleSecondUrl = null;
        } else {
          _tmpSubtitleSecondUrl = _cursor.getString(_cursorIndexOfSubtitleSecondUrl);
        }
        final String _tmpSubtitleSecondLocalUri;
        if (_cursor.isNull(_cursorIndexOfSubtitleSecondLocalUri)) {
          _tmpSubtitleSecondLocalUri = null;
        } else {
          _tmpSubtitleSecondLocalUri = _cursor.getString(_cursorIndexOfSubtitleSecondLocalUri);
        }
        final String _tmpSubtitleSecondLocalPath;
        if (_cursor.isNull(_cursorIndexOfSubtitleSecondLocalPath)) {
          _tmpSubtitleSecondLocalPath = null;
        } else {
          _tmpSubtitleSecondLocalPath = _cursor.getString(_cursorIndexOfSubtitleSecondLocalPath);
        }
        final String _tmpSubtitleFirstName;
        if (_cursor.isNull(_cursorIndexOfSubtitleFirstName)) {
          _tmpSubtitleFirstName = null;
        } else {
          _tmpSubtitleFirstName = _cursor.getString(_cursorIndexOfSubtitleFirstName);
        }
        final String _tmpSubtitleSecondName;
        if (_cursor.isNull(_cursorIndexOfSubtitleSecondName)) {
          _tmpSubtitleSecondName = null;
        } else {
          _tmpSubtitleSecondName = _cursor.getString(_cursorIndexOfSubtitleSecondName);
        }
        final DownloadEntity.DownloadExtra _tmpExtra;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfExtra);
        }
        _tmpExtra = DownloadExtraConverter.INSTANCE.fromJson(_tmp);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final Integer _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Long _tmpEtaInMilliSeconds;
        if (_cursor.isNull(_cursorIndexOfEtaInMilliSeconds)) {
          _tmpEtaInMilliSeconds = null;
        } else {
          _tmpEtaInMilliSeconds = _cursor.getLong(_cursorIndexOfEtaInMilliSeconds);
        }
        final Long _tmpDownloaded;
        if (_cursor.isNull(_cursorIndexOfDownloaded)) {
          _tmpDownloaded = null;
        } else {
          _tmpDownloaded = _cursor.getLong(_cursorIndexOfDownloaded);
        }
        final Long _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        }
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        _result = new DownloadEntity(_tmpContentDownloadId,_tmpSubtitleFirstDownloadId,_tmpSubtitleSecondDownloadId,_tmpContentId,_tmpSeasonNo,_tmpEpisodeNo,_tmpTitle,_tmpEnglishTitle,_tmpImdbRate,_tmpEpisodeTitle,_tmpDuration,_tmpLastVisitEndSecond,_tmpContentUrl,_tmpContentLocalUri,_tmpContentLocalPath,_tmpSubtitleFirstUrl,_tmpSubtitleFirstLocalUri,_tmpSubtitleFirstLocalPath,_tmpSubtitleSecondUrl,_tmpSubtitleSecondLocalUri,_tmpSubtitleSecondLocalPath,_tmpSubtitleFirstName,_tmpSubtitleSecondName,_tmpExtra,_tmpImageUrl,_tmpContentType,_tmpStatus,_tmpEtaInMilliSeconds,_tmpDownloaded,_tmpTotal,_tmpProgress);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is returned even when mapping throws, just as in getByDownloadId.
      _statement.release();
    }
  }

  /**
   * Returns every row of one contentId, ungrouped, sorted by season and then episode.
   */
  @Override
  public List<DownloadEntity> getByContentId(final int contentId) {
    // SQLite sorts NULL before any number in ascending order, so rows without seasonNo or
    // episodeNo come first. Example: stored (season, episode) pairs (2,1), (1,10), (NULL,NULL),
    // (1,2) come back as (NULL,NULL), (1,2), (1,10), (2,1). Integers compare numerically, so 10
    // sorts after 2.
    final String _sql = "SELECT * FROM download WHERE contentId = ? ORDER BY seasonNo,episodeNo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDownloadId");
      final int _cursorIndexOfSubtitleFirstDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstDownloadId");
      final int _cursorIndexOfSubtitleSecondDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondDownloadId");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfSeasonNo = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNo");
      final int _cursorIndexOfEpisodeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNo");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfEnglishTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "englishTitle");
      final int _cursorIndexOfImdbRate = CursorUtil.getColumnIndexOrThrow(_cursor, "imdbRate");
      final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfLastVisitEndSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitEndSecond");
      final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl");
      final int _cursorIndexOfContentLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLocalUri");
      final int _cursorIndexOfContentLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLocalPath");
      final int _cursorIndexOfSubtitleFirstUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstUrl");
      final int _cursorIndexOfSubtitleFirstLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstLocalUri");
      final int _cursorIndexOfSubtitleFirstLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstLocalPath");
      final int _cursorIndexOfSubtitleSecondUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondUrl");
      final int _cursorIndexOfSubtitleSecondLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondLocalUri");
      final int _cursorIndexOfSubtitleSecondLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondLocalPath");
      final int _cursorIndexOfSubtitleFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstName");
      final int _cursorIndexOfSubtitleSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondName");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfEtaInMilliSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "etaInMilliSeconds");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      // One entity is added per row, so a contentId with 12 stored rows yields 12 entries, not the
      // single representative that getAll gives.
      final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadEntity _item;
        final Integer _tmpContentDownloadId;
        if (_cursor.isNull(_cursorIndexOfContentDownloadId)) {
          _tmpContentDownloadId = null;
        } else {
          _tmpContentDownloadId = _cursor.getInt(_cursorIndexOfContentDownloadId);
        }
        final Integer _tmpSubtitleFirstDownloadId;
        if (_cursor.isNull(_cursorIndexOfSubtitleFirstDownloadId)) {
          _tmpSubtitleFirstDownloadId = null;
        } else {
          _tmpSubtitleFirstDownloadId = _cursor.getInt(_cursorIndexOfSubtitleFirstDownloadId);
        }
        final Integer _tmpSubtitleSecondDownloadId;
        if (_cursor.isNull(_cursorIndexOfSubtitleSecondDownloadId)) {
          _tmpSubtitleSecondDownloadId = null;
        } else {
          _tmpSubtitleSecondDownloadId = _cursor.getInt(_cursorIndexOfSubtitleSecondDownloadId);
        }
        final Integer _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
        }
        final Integer _tmpSeasonNo;
        if (_cursor.isNull(_cursorIndexOfSeasonNo)) {
          _tmpSeasonNo = null;
        } else {
          _tmpSeasonNo = _cursor.getInt(_cursorIndexOfSeasonNo);
        }
        final Integer _tmpEpisodeNo;
        if (_cursor.isNull(_cursorIndexOfEpisodeNo)) {
          _tmpEpisodeNo = null;
        } else {
          _tmpEpisodeNo = _cursor.getInt(_cursorIndexOfEpisodeNo);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpEnglishTitle;
        if (_cursor.isNull(_cursorIndexOfEnglishTitle)) {
          _tmpEnglishTitle = null;
        } else {
          _tmpEnglishTitle = _cursor.getString(_cursorIndexOfEnglishTitle);
        }
        final String _tmpImdbRate;
        if (_cursor.isNull(_cursorIndexOfImdbRate)) {
          _tmpImdbRate = null;
        } else {
          _tmpImdbRate = _cursor.getString(_cursorIndexOfImdbRate);
        }
        final String _tmpEpisodeTitle;
        if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
          _tmpEpisodeTitle = null;
        } else {
          _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
        }
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        final Long _tmpLastVisitEndSecond;
        if (_cursor.isNull(_cursorIndexOfLastVisitEndSecond)) {
          _tmpLastVisitEndSecond = null;
        } else {
          _tmpLastVisitEndSecond = _cursor.getLong(_cursorIndexOfLastVisitEndSecond);
        }
        final String _tmpContentUrl;
        if (_cursor.isNull(_cursorIndexOfContentUrl)) {
          _tmpContentUrl = null;
        } else {
          _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
        }
        final String _tmpContentLocalUri;
        if (_cursor.isNull(_cursorIndexOfContentLocalUri)) {
          _tmpContentLocalUri = null;
        } else {
          _tmpContentLocalUri = _cursor.getString(_cursorIndexOfContentLocalUri);
        }
        final String _tmpContentLocalPath;
        if (_cursor.isNull(_cursorIndexOfContentLocalPath)) {
          _tmpContentLocalPath = null;
        } else {
          _tmpContentLocalPath = _cursor.getString(_cursorIndexOfContentLocalPath);
        }
        final String _tmpSubtitleFirstUrl;
        if (_cursor.isNull(_cursorIndexOfSubtitleFirstUrl)) {
          _tmpSubtitleFirstUrl = null;
        } else {
          _tmpSubtitleFirstUrl = _cursor.getString(_cursorIndexOfSubtitleFirstUrl);
        }
        final String _tmpSubtitleFirstLocalUri;
        if (_cursor.isNull(_cursorIndexOfSubtitleFirstLocalUri)) {
          _tmpSubtitleFirstLocalUri = null;
        } else {
          _tmpSubtitleFirstLocalUri = _cursor.getString(_cursorIndexOfSubtitleFirstLocalUri);
        }
        final String _tmpSubtitleFirstLocalPath;
        if (_cursor.isNull(_cursorIndexOfSubtitleFirstLocalPath)) {
          _tmpSubtitleFirstLocalPath = null;
        } else {
          _tmpSubtitleFirstLocalPath = _cursor.getString(_cursorIndexOfSubtitleFirstLocalPath);
        }
        final String _tmpSubtitleSecondUrl;
        if (_cursor.isNull(_cursorIndexOfSubtitleSecondUrl)) {
          _tmpSubtitleSecondUrl = null;
        } else {
          _tmpSubtitleSecondUrl = _cursor.getString(_cursorIndexOfSubtitleSecondUrl);
        }
        final String _tmpSubtitleSecondLocalUri;
        if (_cursor.isNull(_cursorIndexOfSubtitleSecondLocalUri)) {
          _tmpSubtitleSecondLocalUri = null;
        } else {
          _tmpSubtitleSecondLocalUri = _cursor.getString(_cursorIndexOfSubtitleSecondLocalUri);
        }
        final String _tmpSubtitleSecondLocalPath;
        if (_cursor.isNull(_cursorIndexOfSubtitleSecondLocalPath)) {
          _tmpSubtitleSecondLocalPath = null;
        } else {
          _tmpSubtitleSecondLocalPath = _cursor.getString(_cursorIndexOfSubtitleSecondLocalPath);
        }
        final String _tmpSubtitleFirstName;
        if (_cursor.isNull(_cursorIndexOfSubtitleFirstName)) {
          _tmpSubtitleFirstName = null;
        } else {
          _tmpSubtitleFirstName = _cursor.getString(_cursorIndexOfSubtitleFirstName);
        }
        final String _tmpSubtitleSecondName;
        if (_cursor.isNull(_cursorIndexOfSubtitleSecondName)) {
          _tmpSubtitleSecondName = null;
        } else {
          _tmpSubtitleSecondName = _cursor.getString(_cursorIndexOfSubtitleSecondName);
        }
        final DownloadEntity.DownloadExtra _tmpExtra;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfExtra);
        }
        _tmpExtra = DownloadExtraConverter.INSTANCE.fromJson(_tmp);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final Integer _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Long _tmpEtaInMilliSeconds;
        if (_cursor.isNull(_cursorIndexOfEtaInMilliSeconds)) {
          _tmpEtaInMilliSeconds = null;
        } else {
          _tmpEtaInMilliSeconds = _cursor.getLong(_cursorIndexOfEtaInMilliSeconds);
        }
        final Long _tmpDownloaded;
        if (_cursor.isNull(_cursorIndexOfDownloaded)) {
          _tmpDownloaded = null;
        } else {
          _tmpDownloaded = _cursor.getLong(_cursorIndexOfDownloaded);
        }
        final Long _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        }
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        _item = new DownloadEntity(_tmpContentDownloadId,_tmpSubtitleFirstDownloadId,_tmpSubtitleSecondDownloadId,_tmpContentId,_tmpSeasonNo,_tmpEpisodeNo,_tmpTitle,_tmpEnglishTitle,_tmpImdbRate,_tmpEpisodeTitle,_tmpDuration,_tmpLastVisitEndSecond,_tmpContentUrl,_tmpContentLocalUri,_tmpContentLocalPath,_tmpSubtitleFirstUrl,_tmpSubtitleFirstLocalUri,_tmpSubtitleFirstLocalPath,_tmpSubtitleSecondUrl,_tmpSubtitleSecondLocalUri,_tmpSubtitleSecondLocalPath,_tmpSubtitleFirstName,_tmpSubtitleSecondName,_tmpExtra,_tmpImageUrl,_tmpContentType,_tmpStatus,_tmpEtaInMilliSeconds,_tmpDownloaded,_tmpTotal,_tmpProgress);
        _result.add(_item);
      }
      // An unknown contentId gives an empty list rather than null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable form of getByContentId, with contentId fixed when the LiveData is created.
   */
  @Override
  public LiveData<List<DownloadEntity>> getByContentIdLive(final int contentId) {
    final String _sql = "SELECT * FROM download WHERE contentId = ? ORDER BY seasonNo,episodeNo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    // The whole `download` table is watched, so a write to any row, even one with a different
    // contentId, reruns this query and delivers a new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"download"}, false, new Callable<List<DownloadEntity>>() {
      @Override
      public List<DownloadEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContentDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDownloadId");
          final int _cursorIndexOfSubtitleFirstDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstDownloadId");
          final int _cursorIndexOfSubtitleSecondDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondDownloadId");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfSeasonNo = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNo");
          final int _cursorIndexOfEpisodeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNo");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfEnglishTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "englishTitle");
          final int _cursorIndexOfImdbRate = CursorUtil.getColumnIndexOrThrow(_cursor, "imdbRate");
          final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfLastVisitEndSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitEndSecond");
          final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl");
          final int _cursorIndexOfContentLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLocalUri");
          final int _cursorIndexOfContentLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLocalPath");
          final int _cursorIndexOfSubtitleFirstUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstUrl");
          final int _cursorIndexOfSubtitleFirstLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstLocalUri");
          final int _cursorIndexOfSubtitleFirstLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstLocalPath");
          final int _cursorIndexOfSubtitleSecondUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondUrl");
          final int _cursorIndexOfSubtitleSecondLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondLocalUri");
          final int _cursorIndexOfSubtitleSecondLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondLocalPath");
          final int _cursorIndexOfSubtitleFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstName");
          final int _cursorIndexOfSubtitleSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondName");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfEtaInMilliSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "etaInMilliSeconds");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadEntity _item;
            final Integer _tmpContentDownloadId;
            if (_cursor.isNull(_cursorIndexOfContentDownloadId)) {
              _tmpContentDownloadId = null;
            } else {
              _tmpContentDownloadId = _cursor.getInt(_cursorIndexOfContentDownloadId);
            }
            final Integer _tmpSubtitleFirstDownloadId;
            if (_cursor.isNull(_cursorIndexOfSubtitleFirstDownloadId)) {
              _tmpSubtitleFirstDownloadId = null;
            } else {
              _tmpSubtitleFirstDownloadId = _cursor.getInt(_cursorIndexOfSubtitleFirstDownloadId);
            }
            final Integer _tmpSubtitleSecondDownloadId;
            if (_cursor.isNull(_cursorIndexOfSubtitleSecondDownloadId)) {
              _tmpSubtitleSecondDownloadId = null;
            } else {
              _tmpSubtitleSecondDownloadId = _cursor.getInt(_cursorIndexOfSubtitleSecondDownloadId);
            }
            final Integer _tmpContentId;
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
            }
            final Integer _tmpSeasonNo;
            if (_cursor.isNull(_cursorIndexOfSeasonNo)) {
              _tmpSeasonNo = null;
            } else {
              _tmpSeasonNo = _cursor.getInt(_cursorIndexOfSeasonNo);
            }
            final Integer _tmpEpisodeNo;
            if (_cursor.isNull(_cursorIndexOfEpisodeNo)) {
              _tmpEpisodeNo = null;
            } else {
              _tmpEpisodeNo = _cursor.getInt(_cursorIndexOfEpisodeNo);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpEnglishTitle;
            if (_cursor.isNull(_cursorIndexOfEnglishTitle)) {
              _tmpEnglishTitle = null;
            } else {
              _tmpEnglishTitle = _cursor.getString(_cursorIndexOfEnglishTitle);
            }
            final String _tmpImdbRate;
            if (_cursor.isNull(_cursorIndexOfImdbRate)) {
              _tmpImdbRate = null;
            } else {
              _tmpImdbRate = _cursor.getString(_cursorIndexOfImdbRate);
            }
            final String _tmpEpisodeTitle;
            if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
              _tmpEpisodeTitle = null;
            } else {
              _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
            }
            final Integer _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            }
            final Long _tmpLastVisitEndSecond;
            if (_cursor.isNull(_cursorIndexOfLastVisitEndSecond)) {
              _tmpLastVisitEndSecond = null;
            } else {
              _tmpLastVisitEndSecond = _cursor.getLong(_cursorIndexOfLastVisitEndSecond);
            }
            final String _tmpContentUrl;
            if (_cursor.isNull(_cursorIndexOfContentUrl)) {
              _tmpContentUrl = null;
            } else {
              _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
            }
            final String _tmpContentLocalUri;
            if (_cursor.isNull(_cursorIndexOfContentLocalUri)) {
              _tmpContentLocalUri = null;
            } else {
              _tmpContentLocalUri = _cursor.getString(_cursorIndexOfContentLocalUri);
            }
            final String _tmpContentLocalPath;
            if (_cursor.isNull(_cursorIndexOfContentLocalPath)) {
              _tmpContentLocalPath = null;
            } else {
              _tmpContentLocalPath = _cursor.getString(_cursorIndexOfContentLocalPath);
            }
            final String _tmpSubtitleFirstUrl;
            if (_cursor.isNull(_cursorIndexOfSubtitleFirstUrl)) {
              _tmpSubtitleFirstUrl = null;
            } else {
              _tmpSubtitleFirstUrl = _cursor.getString(_cursorIndexOfSubtitleFirstUrl);
            }
            final String _tmpSubtitleFirstLocalUri;
            if (_cursor.isNull(_cursorIndexOfSubtitleFirstLocalUri)) {
              _tmpSubtitleFirstLocalUri = null;
            } else {
              _tmpSubtitleFirstLocalUri = _cursor.getString(_cursorIndexOfSubtitleFirstLocalUri);
            }
            final String _tmpSubtitleFirstLocalPath;
            if (_cursor.isNull(_cursorIndexOfSubtitleFirstLocalPath)) {
              _tmpSubtitleFirstLocalPath = null;
            } else {
              _tmpSubtitleFirstLocalPath = _cursor.getString(_cursorIndexOfSubtitleFirstLocalPath);
            }
            final String _tmpSubtitleSecondUrl;
            if (_cursor.isNull(_cursorIndexOfSubtitleSecondUrl)) {
              _tmpSubtitleSecondUrl = null;
            } else {
              _tmpSubtitleSecondUrl = _cursor.getString(_cursorIndexOfSubtitleSecondUrl);
            }
            final String _tmpSubtitleSecondLocalUri;
            if (_cursor.isNull(_cursorIndexOfSubtitleSecondLocalUri)) {
              _tmpSubtitleSecondLocalUri = null;
            } else {
              _tmpSubtitleSecondLocalUri = _cursor.getString(_cursorIndexOfSubtitleSecondLocalUri);
            }
            final String _tmpSubtitleSecondLocalPath;
            if (_cursor.isNull(_cursorIndexOfSubtitleSecondLocalPath)) {
              _tmpSubtitleSecondLocalPath = null;
            } else {
              _tmpSubtitleSecondLocalPath = _cursor.getString(_cursorIndexOfSubtitleSecondLocalPath);
            }
            final String _tmpSubtitleFirstName;
            if (_cursor.isNull(_cursorIndexOfSubtitleFirstName)) {
              _tmpSubtitleFirstName = null;
            } else {
              _tmpSubtitleFirstName = _cursor.getString(_cursorIndexOfSubtitleFirstName);
            }
            final String _tmpSubtitleSecondName;
            if (_cursor.isNull(_cursorIndexOfSubtitleSecondName)) {
              _tmpSubtitleSecondName = null;
            } else {
              _tmpSubtitleSecondName = _cursor.getString(_cursorIndexOfSubtitleSecondName);
            }
            final DownloadEntity.DownloadExtra _tmpExtra;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfExtra);
            }
            _tmpExtra = DownloadExtraConverter.INSTANCE.fromJson(_tmp);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final Integer _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final Long _tmpEtaInMilliSeconds;
            if (_cursor.isNull(_cursorIndexOfEtaInMilliSeconds)) {
              _tmpEtaInMilliSeconds = null;
            } else {
              _tmpEtaInMilliSeconds = _cursor.getLong(_cursorIndexOfEtaInMilliSeconds);
            }
            final Long _tmpDownloaded;
            if (_cursor.isNull(_cursorIndexOfDownloaded)) {
              _tmpDownloaded = null;
            } else {
              _tmpDownloaded = _cursor.getLong(_cursorIndexOfDownloaded);
            }
            final Long _tmpTotal;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
            }
            final Integer _tmpProgress;
            if (_cursor.isNull(_cursorIndexOfProgress)) {
              _tmpProgress = null;
            } else {
              _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            }
            _item = new DownloadEntity(_tmpContentDownloadId,_tmpSubtitleFirstDownloadId,_tmpSubtitleSecondDownloadId,_tmpContentId,_tmpSeasonNo,_tmpEpisodeNo,_tmpTitle,_tmpEnglishTitle,_tmpImdbRate,_tmpEpisodeTitle,_tmpDuration,_tmpLastVisitEndSecond,_tmpContentUrl,_tmpContentLocalUri,_tmpContentLocalPath,_tmpSubtitleFirstUrl,_tmpSubtitleFirstLocalUri,_tmpSubtitleFirstLocalPath,_tmpSubtitleSecondUrl,_tmpSubtitleSecondLocalUri,_tmpSubtitleSecondLocalPath,_tmpSubtitleFirstName,_tmpSubtitleSecondName,_tmpExtra,_tmpImageUrl,_tmpContentType,_tmpStatus,_tmpEtaInMilliSeconds,_tmpDownloaded,_tmpTotal,_tmpProgress);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor of this run is closed, while the bound query is kept for the next
          // invalidation.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is released when the callable is finalized, as in the other Live
        // methods.
        _statement.release();
      }
    });
  }

  /**
   * Observable list of one contentId's rows in one status, ordered by season and episode.
   */
  @Override
  public LiveData<List<DownloadEntity>> getByContentAndStatusLive(final int contentId,
      final int status) {
    // Both filters apply before ORDER BY, and there is no GROUP BY, so every matching row is
    // returned. NULL seasons and episodes sort first, as in getByContentId.
    final String _sql = "SELECT * FROM download WHERE contentId = ? AND status= ? ORDER BY seasonNo,episodeNo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    // contentId goes to placeholder 1 and status to placeholder 2, the order in which they appear
    // in the SQL. Both stay fixed for the LiveData's lifetime.
    _statement.bindLong(_argIndex, status);
    return __db.getInvalidationTracker().createLiveData(new String[]{"download"}, false, new Callable<List<DownloadEntity>>() {
      @Override
      public List<DownloadEntity> call() throws Exception {
        // The bound statement is queried again on every rerun. Changes to other contentIds or
        // statuses still trigger a rerun but do not alter the filtered result.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContentDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDownloadId");
          final int _cursorIndexOfSubtitleFirstDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstDownloadId");
          final int _cursorIndexOfSubtitleSecondDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondDownloadId");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfSeasonNo = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNo");
          final int _cursorIndexOfEpisodeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNo");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfEnglishTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "englishTitle");
          final int _cursorIndexOfImdbRate = CursorUtil.getColumnIndexOrThrow(_cursor, "imdbRate");
          final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfLastVisitEndSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitEndSecond");
          final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl");
          final int _cursorIndexOfContentLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLocalUri");
          final int _cursorIndexOfContentLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLocalPath");
          final int _cursorIndexOfSubtitleFirstUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstUrl");
          final int _cursorIndexOfSubtitleFirstLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstLocalUri");
          final int _cursorIndexOfSubtitleFirstLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstLocalPath");
          final int _cursorIndexOfSubtitleSecondUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondUrl");
          final int _cursorIndexOfSubtitleSecondLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondLocalUri");
          final int _cursorIndexOfSubtitleSecondLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondLocalPath");
          final int _cursorIndexOfSubtitleFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstName");
          final int _cursorIndexOfSubtitleSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondName");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfEtaInMilliSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "etaInMilliSeconds");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadEntity _item;
            final Integer _tmpContentDownloadId;
            if (_cursor.isNull(_cursorIndexOfContentDownloadId)) {
              _tmpContentDownloadId = null;
            } else {
              _tmpContentDownloadId = _cursor.getInt(_cursorIndexOfContentDownloadId);
            }
            final Integer _tmpSubtitleFirstDownloadId;
            if (_cursor.isNull(_cursorIndexOfSubtitleFirstDownloadId)) {
              _tmpSubtitleFirstDownloadId = null;
            } else {
              _tmpSubtitleFirstDownloadId = _cursor.getInt(_cursorIndexOfSubtitleFirstDownloadId);
            }
            final Integer _tmpSubtitleSecondDownloadId;
            if (_cursor.isNull(_cursorIndexOfSubtitleSecondDownloadId)) {
              _tmpSubtitleSecondDownloadId = null;
            } else {
              _tmpSubtitleSecondDownloadId = _cursor.getInt(_cursorIndexOfSubtitleSecondDownloadId);
            }
            final Integer _tmpContentId;
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
            }
            final Integer _tmpSeasonNo;
            if (_cursor.isNull(_cursorIndexOfSeasonNo)) {
              _tmpSeasonNo = null;
            } else {
              _tmpSeasonNo = _cursor.getInt(_cursorIndexOfSeasonNo);
            }
            final Integer _tmpEpisodeNo;
            if (_cursor.isNull(_cursorIndexOfEpisodeNo)) {
              _tmpEpisodeNo = null;
            } else {
              _tmpEpisodeNo = _cursor.getInt(_cursorIndexOfEpisodeNo);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpEnglishTitle;
            if (_cursor.isNull(_cursorIndexOfEnglishTitle)) {
              _tmpEnglishTitle = null;
            } else {
              _tmpEnglishTitle = _cursor.getString(_cursorIndexOfEnglishTitle);
            }
            final String _tmpImdbRate;
            if (_cursor.isNull(_cursorIndexOfImdbRate)) {
              _tmpImdbRate = null;
            } else {
              _tmpImdbRate = _cursor.getString(_cursorIndexOfImdbRate);
            }
            final String _tmpEpisodeTitle;
            if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
              _tmpEpisodeTitle = null;
            } else {
              _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
            }
            final Integer _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            }
            final Long _tmpLastVisitEndSecond;
            if (_cursor.isNull(_cursorIndexOfLastVisitEndSecond)) {
              _tmpLastVisitEndSecond = null;
            } else {
              _tmpLastVisitEndSecond = _cursor.getLong(_cursorIndexOfLastVisitEndSecond);
            }
            final String _tmpContentUrl;
            if (_cursor.isNull(_cursorIndexOfContentUrl)) {
              _tmpContentUrl = null;
            } else {
              _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
            }
            final String _tmpContentLocalUri;
            if (_cursor.isNull(_cursorIndexOfContentLocalUri)) {
              _tmpContentLocalUri = null;
            } else {
              _tmpContentLocalUri = _cursor.getString(_cursorIndexOfContentLocalUri);
            }
            final String _tmpContentLocalPath;
            if (_cursor.isNull(_cursorIndexOfContentLocalPath)) {
              _tmpContentLocalPath = null;
            } else {
              _tmpContentLocalPath = _cursor.getString(_cursorIndexOfContentLocalPath);
            }
            final String _tmpSubtitleFirstUrl;
            if (_cursor.isNull(_cursorIndexOfSubtitleFirstUrl)) {
              _tmpSubtitleFirstUrl = null;
            } else {
              _tmpSubtitleFirstUrl = _cursor.getString(_cursorIndexOfSubtitleFirstUrl);
            }
            final String _tmpSubtitleFirstLocalUri;
            if (_cursor.isNull(_cursorIndexOfSubtitleFirstLocalUri)) {
              _tmpSubtitleFirstLocalUri = null;
            } else {
              _tmpSubtitleFirstLocalUri = _cursor.getString(_cursorIndexOfSubtitleFirstLocalUri);
            }
            final String _tmpSubtitleFirstLocalPath;
            if (_cursor.isNull(_cursorIndexOfSubtitleFirstLocalPath)) {
              _tmpSubtitleFirstLocalPath = null;
            } else {
              _tmpSubtitleFirstLocalPath = _cursor.getString(_cursorIndexOfSubtitleFirstLocalPath);
            }
            final String _tmpSubtitleSecondUrl;
            if (_cursor.isNull(_cursorIndexOfSubtitleSecondUrl)) {
              _tmpSubtitleSecondUrl = null;
            } else {
              _tmpSubtitleSecondUrl = _cursor.getString(_cursorIndexOfSubtitleSecondUrl);
            }
            final String _tmpSubtitleSecondLocalUri;
            if (_cursor.isNull(_cursorIndexOfSubtitleSecondLocalUri)) {
              _tmpSubtitleSecondLocalUri = null;
            } else {
              _tmpSubtitleSecondLocalUri = _cursor.getString(_cursorIndexOfSubtitleSecondLocalUri);
            }
            final String _tmpSubtitleSecondLocalPath;
            if (_cursor.isNull(_cursorIndexOfSubtitleSecondLocalPath)) {
              _tmpSubtitleSecondLocalPath = null;
            } else {
              _tmpSubtitleSecondLocalPath = _cursor.getString(_cursorIndexOfSubtitleSecondLocalPath);
            }
            final String _tmpSubtitleFirstName;
            if (_cursor.isNull(_cursorIndexOfSubtitleFirstName)) {
              _tmpSubtitleFirstName = null;
            } else {
              _tmpSubtitleFirstName = _cursor.getString(_cursorIndexOfSubtitleFirstName);
            }
            final String _tmpSubtitleSecondName;
            if (_cursor.isNull(_cursorIndexOfSubtitleSecondName)) {
              _tmpSubtitleSecondName = null;
            } else {
              _tmpSubtitleSecondName = _cursor.getString(_cursorIndexOfSubtitleSecondName);
            }
            final DownloadEntity.DownloadExtra _tmpExtra;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfExtra);
            }
            _tmpExtra = DownloadExtraConverter.INSTANCE.fromJson(_tmp);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final Integer _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final Long _tmpEtaInMilliSeconds;
            if (_cursor.isNull(_cursorIndexOfEtaInMilliSeconds)) {
              _tmpEtaInMilliSeconds = null;
            } else {
              _tmpEtaInMilliSeconds = _cursor.getLong(_cursorIndexOfEtaInMilliSeconds);
            }
            final Long _tmpDownloaded;
            if (_cursor.isNull(_cursorIndexOfDownloaded)) {
              _tmpDownloaded = null;
            } else {
              _tmpDownloaded = _cursor.getLong(_cursorIndexOfDownloaded);
            }
            final Long _tmpTotal;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
            }
            final Integer _tmpProgress;
            if (_cursor.isNull(_cursorIndexOfProgress)) {
              _tmpProgress = null;
            } else {
              _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            }
            _item = new DownloadEntity(_tmpContentDownloadId,_tmpSubtitleFirstDownloadId,_tmpSubtitleSecondDownloadId,_tmpContentId,_tmpSeasonNo,_tmpEpisodeNo,_tmpTitle,_tmpEnglishTitle,_tmpImdbRate,_tmpEpisodeTitle,_tmpDuration,_tmpLastVisitEndSecond,_tmpContentUrl,_tmpContentLocalUri,_tmpContentLocalPath,_tmpSubtitleFirstUrl,_tmpSubtitleFirstLocalUri,_tmpSubtitleFirstLocalPath,_tmpSubtitleSecondUrl,_tmpSubtitleSecondLocalUri,_tmpSubtitleSecondLocalPath,_tmpSubtitleFirstName,_tmpSubtitleSecondName,_tmpExtra,_tmpImageUrl,_tmpContentType,_tmpStatus,_tmpEtaInMilliSeconds,_tmpDownloaded,_tmpTotal,_tmpProgress);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking counterpart of getAllByStatusLive: the same SQL, run once on the calling thread.
   */
  @Override
  public List<DownloadEntity> getAllByStatus(final int status) {
    // Filtering happens before grouping, so the entity returned for a contentId is one of its rows
    // that has this status. Its other columns come from an arbitrary such row.
    final String _sql = "SELECT * FROM download WHERE status= ? GROUP BY contentId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    // The blocking path checks for a suspending transaction before querying. The Live variant
    // skips this check because its query runs later on Room's executor.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDownloadId");
      final int _cursorIndexOfSubtitleFirstDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstDownloadId");
      final int _cursorIndexOfSubtitleSecondDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondDownloadId");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfSeasonNo = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNo");
      final int _cursorIndexOfEpisodeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNo");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfEnglishTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "englishTitle");
      final int _cursorIndexOfImdbRate = CursorUtil.getColumnIndexOrThrow(_cursor, "imdbRate");
      final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfLastVisitEndSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitEndSecond");
      final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl");
      final int _cursorIndexOfContentLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLocalUri");
      final int _cursorIndexOfContentLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLocalPath");
      final int _cursorIndexOfSubtitleFirstUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstUrl");
      final int _cursorIndexOfSubtitleFirstLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstLocalUri");
      final int _cursorIndexOfSubtitleFirstLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstLocalPath");
      final int _cursorIndexOfSubtitleSecondUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondUrl");
      final int _cursorIndexOfSubtitleSecondLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondLocalUri");
      final int _cursorIndexOfSubtitleSecondLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondLocalPath");
      final int _cursorIndexOfSubtitleFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFirstName");
      final int _cursorIndexOfSubtitleSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleSecondName");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfEtaInMilliSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "etaInMilliSeconds");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      // The list is presized to the number of groups, one per distinct contentId among the
      // matching rows.
      final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadEntity _item;
        final Integer _tmpContentDownloadId;
        if (_cursor.isNull(_cursorIndexOfContentDownloadId)) {
          _tmpContentDownloadId = null;
        } else {
          _tmpContentDownloadId = _cursor.getInt(_cursorIndexOfContentDownloadId);
        }
        final Integer _tmpSubtitleFirstDownloadId;
        if (_cursor.isNull(_cursorIndexOfSubtitleFirstDownloadId)) {
          _tmpSubtitleFirstDownloadId = null;
        } else {
          _tmpSubtitleFirstDownloadId = _cursor.getInt(_cursorIndexOfSubtitleFirstDownloadId);
        }
        final Integer _tmpSubtitleSecondDownloadId;
        if (_cursor.isNull(_cursorIndexOfSubtitleSecondDownloadId)) {
          _tmpSubtitleSecondDownloadId = null;
        } else {
          _tmpSubtitleSecondDownloadId = _cursor.getInt(_cursorIndexOfSubtitleSecondDownloadId);
        }
        final Integer _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
        }
        final Integer _tmpSeasonNo;
        if (_cursor.isNull(_cursorIndexOfSeasonNo)) {
          _tmpSeasonNo = null;
        } else {
          _tmpSeasonNo = _cursor.getInt(_cursorIndexOfSeasonNo);
        }
        final Integer _tmpEpisodeNo;
        if (_cursor.isNull(_cursorIndexOfEpisodeNo)) {
          _tmpEpisodeNo = null;
        } else {
          _tmpEpisodeNo = _cursor.getInt(_cursorIndexOfEpisodeNo);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpEnglishTitle;
        if (_cursor.isNull(_cursorIndexOfEnglishTitle)) {
          _tmpEnglishTitle = null;
        } else {
          _tmpEnglishTitle = _cursor.getString(_cursorIndexOfEnglishTitle);
        }
        final String _tmpImdbRate;
        if (_cursor.isNull(_cursorIndexOfImdbRate)) {
          _tmpImdbRate = null;
        } else {
          _tmpImdbRate = _cursor.getString(_cursorIndexOfImdbRate);
        }
        final String _tmpEpisodeTitle;
        if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
          _tmpEpisodeTitle = null;
        } else {
          _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
        }
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        final Long _tmpLastVisitEndSecond;
        if (_cursor.isNull(_cursorIndexOfLastVisitEndSecond)) {
          _tmpLastVisitEndSecond = null;
        } else {
          _tmpLastVisitEndSecond = _cursor.getLong(_cursorIndexOfLastVisitEndSecond);
        }
        final String _tmpContentUrl;
        if (_cursor.isNull(_cursorIndexOfContentUrl)) {
          _tmpContentUrl = null;
        } else {
          _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
        }
        final String _tmpContentLocalUri;
        if (_cursor.isNull(_cursorIndexOfContentLocalUri)) {
          _tmpContentLocalUri = null;
        } else {
          _tmpContentLocalUri = _cursor.getString(_cursorIndexOfContentLocalUri);
        }
        final String _tmpContentLocalPath;
        if (_cursor.isNull(_cursorIndexOfContentLocalPath)) {
          _tmpContentLocalPath = null;
        } else {
          _tmpContentLocalPath = _cursor.getString(_cursorIndexOfContentLocalPath);
        }
        final String _tmpSubtitleFirstUrl;
        if (_cursor.isNull(_cursorIndexOfSubtitleFirstUrl)) {
          _tmpSubtitleFirstUrl = null;
        } else {
          _tmpSubtitleFirstUrl = _cursor.getString(_cursorIndexOfSubtitleFirstUrl);
        }
        final String _tmpSubtitleFirstLocalUri;
        if (_cursor.isNull(_cursorIndexOfSubtitleFirstLocalUri)) {
          _tmpSubtitleFirstLocalUri = null;
        } else {
          _tmpSubtitleFirstLocalUri = _cursor.getString(_cursorIndexOfSubtitleFirstLocalUri);
        }
        final String _tmpSubtitleFirstLocalPath;
        if (_cursor.isNull(_cursorIndexOfSubtitleFirstLocalPath)) {
          _tmpSubtitleFirstLocalPath = null;
        } else {
          _tmpSubtitleFirstLocalPath = _cursor.getString(_cursorIndexOfSubtitleFirstLocalPath);
        }
        final String _tmpSubtitleSecondUrl;
        if (_cursor.isNull(_cursorIndexOfSubtitleSecondUrl)) {
          _tmpSubtitleSecondUrl = null;
        } else {
          _tmpSubtitleSecondUrl = _cursor.getString(_cursorIndexOfSubtitleSecondUrl);
        }
        final String _tmpSubtitleSecondLocalUri;
        if (_cursor.isNull(_cursorIndexOfSubtitleSecondLocalUri)) {
          _tmpSubtitleSecondLocalUri = null;
        } else {
          _tmpSubtitleSecondLocalUri = _cursor.getString(_cursorIndexOfSubtitleSecondLocalUri);
        }
        final String _tmpSubtitleSecondLocalPath;
        if (_cursor.isNull(_cursorIndexOfSubtitleSecondLocalPath)) {
          _tmpSubtitleSecondLocalPath = null;
        } else {
          _tmpSubtitleSecondLocalPath = _cursor.getString(_cursorIndexOfSubtitleSecondLocalPath);
        }
        final String _tmpSubtitleFirstName;
        if (_cursor.isNull(_cursorIndexOfSubtitleFirstName)) {
          _tmpSubtitleFirstName = null;
        } else {
          _tmpSubtitleFirstName = _cursor.getString(_cursorIndexOfSubtitleFirstName);
        }
        final String _tmpSubtitleSecondName;
        if (_cursor.isNull(_cursorIndexOfSubtitleSecondName)) {
          _tmpSubtitleSecondName = null;
        } else {
          _tmpSubtitleSecondName = _cursor.getString(_cursorIndexOfSubtitleSecondName);
        }
        final DownloadEntity.DownloadExtra _tmpExtra;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfExtra);
        }
        _tmpExtra = DownloadExtraConverter.INSTANCE.fromJson(_tmp);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final Integer _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Long _tmpEtaInMilliSeconds;
        if (_cursor.isNull(_cursorIndexOfEtaInMilliSeconds)) {
          _tmpEtaInMilliSeconds = null;
        } else {
          _tmpEtaInMilliSeconds = _cursor.getLong(_cursorIndexOfEtaInMilliSeconds);
        }
        final Long _tmpDownloaded;
        if (_cursor.isNull(_cursorIndexOfDownloaded)) {
          _tmpDownloaded = null;
        } else {
          _tmpDownloaded = _cursor.getLong(_cursorIndexOfDownloaded);
        }
        final Long _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        }
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        _item = new DownloadEntity(_tmpContentDownloadId,_tmpSubtitleFirstDownloadId,_tmpSubtitleSecondDownloadId,_tmpContentId,_tmpSeasonNo,_tmpEpisodeNo,_tmpTitle,_tmpEnglishTitle,_tmpImdbRate,_tmpEpisodeTitle,_tmpDuration,_tmpLastVisitEndSecond,_tmpContentUrl,_tmpContentLocalUri,_tmpContentLocalPath,_tmpSubtitleFirstUrl,_tmpSubtitleFirstLocalUri,_tmpSubtitleFirstLocalPath,_tmpSubtitleSecondUrl,_tmpSubtitleSecondLocalUri,_tmpSubtitleSecondLocalPath,_tmpSubtitleFirstName,_tmpSubtitleSecondName,_tmpExtra,_tmpImageUrl,_tmpContentType,_tmpStatus,_tmpEtaInMilliSeconds,_tmpDownloaded,_tmpTotal,_tmpProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the pooled query in finally keeps the pool intact even when a column lookup or
      // the JSON conversion throws.
      _statement.release();
    }
  }

  /**
   * Reports that this DAO needs no converter instances supplied when the database is built.
   * DownloadExtraConverter is reached directly through its INSTANCE in the bind and read code
   * instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
