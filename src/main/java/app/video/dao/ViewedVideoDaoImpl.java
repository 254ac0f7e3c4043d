/*
 * Records and prunes viewed-video rows in the viewed_video table. Inserts go through an insertion
 * adapter and deletes through a shared compiled statement, and each runs in its own transaction
 * marked successful only after the statement completes. countByVideoId runs a one-off count query
 * and always returns a number.
 */
package app.video.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.xiu.widget.model.entity.ViewedVideo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewedVideoDaoImpl implements ViewedVideoDao {
  private final RoomDatabase __db;

  // Writes a full ViewedVideo row, replacing any row it clashes with on a key.
  private final EntityInsertionAdapter __insertionAdapterOfViewedVideo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  public ViewedVideoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewedVideo = new EntityInsertionAdapter<ViewedVideo>(__db) {
      @Override
      public String createQuery() {
        // bind() fills placeholders 1 to 5 in this column order.
        return "INSERT OR REPLACE INTO `viewed_video`(`video_id`,`udid`,`device_id`,`create_time`,`record_date`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewedVideo value) {
        // video_id and create_time are primitives bound as longs; the string fields become SQL
        // NULL when null.
        stmt.bindLong(1, value.getVideo_id());
        if (value.getUdid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUdid());
        }
        if (value.getDevice_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDevice_id());
        }
        stmt.bindLong(4, value.getCreate_time());
        if (value.getRecord_date() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRecord_date());
        }
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // record_date is text, so <= is a character-by-character comparison: a cutoff '9' also
        // removes '10'.
        final String query = "DELETE FROM viewed_video WHERE record_date<=?";
        return query;
      }
    };
  }

  @Override
  public void deleteBefore(String record_date) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null cutoff makes record_date<=NULL false for every row, so nothing is removed.
      if (record_date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, record_date);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to the shared pool only after the transaction has ended.
      __preparedStmtOfDeleteBefore.release(_stmt);
    }
  }

  @Override
  public int countByVideoId(int video_id) {
    final String _sql = "SELECT count(1) FROM viewed_video WHERE video_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, video_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // count(1) returns exactly one row, so this reads the count from column 0; 0 is only a
        // fallback for an empty cursor.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long insert(ViewedVideo viewedVideo) {
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row.
      Long _result = __insertionAdapterOfViewedVideo.insertAndReturnId(viewedVideo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
