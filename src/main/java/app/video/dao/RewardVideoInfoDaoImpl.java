/*
 * Stores and reads RewardVideoInfo rows, made of an id string and a time long, in the
 * rewardVideoInfo table. insert writes through the insertion adapter inside a transaction. getById
 * builds the entity from the first matching row, passing the id to its constructor and setting
 * time afterward.
 */
package app.video.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.xiu.widget.model.entity.RewardVideoInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RewardVideoInfoDaoImpl implements RewardVideoInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRewardVideoInfo;

  // Deletes by id, binding NULL when the entity's id is null.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRewardVideoInfo;

  public RewardVideoInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRewardVideoInfo = new EntityInsertionAdapter<RewardVideoInfo>(__db) {
      @Override
      public String createQuery() {
        // A row with an existing id is replaced rather than rejected, so inserting that id again
        // overwrites its time.
        return "INSERT OR REPLACE INTO `rewardVideoInfo`(`id`,`time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RewardVideoInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getTime());
      }
    };
    this.__deletionAdapterOfRewardVideoInfo = new EntityDeletionOrUpdateAdapter<RewardVideoInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `rewardVideoInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RewardVideoInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public Long insert(RewardVideoInfo rewardVideoInfo) {
    __db.beginTransaction();
    try {
      // Returns the SQLite row id; an exception skips the success mark and the write is rolled
      // back.
      Long _result = __insertionAdapterOfRewardVideoInfo.insertAndReturnId(rewardVideoInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RewardVideoInfo getById(String id) {
    final String _sql = "SELECT * FROM rewardVideoInfo WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id=NULL matches nothing in SQL, so the result is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final RewardVideoInfo _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        // The id goes through the constructor, so the entity is only built once a row exists.
        _result = new RewardVideoInfo(_tmpId);
        _result.setTime(_cursor.getLong(_cursorIndexOfTime));
      } else {
        // No matching row gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
