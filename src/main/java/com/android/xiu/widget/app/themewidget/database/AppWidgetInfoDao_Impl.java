/*
 * Maps AppWidgetInfo objects to and from rows of the appwidget_info table on top of a Room
 * database. Writes go through two reusable compiled statements set up in the constructor: an
 * insert-or-replace and a delete by id. Each write runs inside its own transaction. Reads take a
 * pooled query, bind at most one argument, and resolve every column index by name once. They then
 * copy each cursor row into a new AppWidgetInfo through its setters. Single-row lookups return
 * null when nothing matches and list lookups return an empty list, and each read closes its cursor
 * and releases its query in a finally block.
 */
package com.android.xiu.widget.app.themewidget.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.xiu.widget.app.themewidget.entity.AppWidgetInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements AppWidgetInfoDao against one RoomDatabase; the two statement fields are compiled on
 * first use and then reused across calls for as long as this instance lives.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppWidgetInfoDao_Impl implements AppWidgetInfoDao {
  // Every query, transaction and statement below goes through this database.
  private final RoomDatabase __db;

  // Holds the insert statement; as a SharedSQLiteStatement it compiles the SQL once and hands the
  // same compiled statement out again while no other caller is holding it.
  private final EntityInsertionAdapter __insertionAdapterOfAppWidgetInfo;

  // Reusable compiled statement for deleteById, acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public AppWidgetInfoDao_Impl(RoomDatabase __db) {
    // Only builds the two statement wrappers here; the SQL from each createQuery is compiled when
    // the statement is first acquired.
    this.__db = __db;
    this.__insertionAdapterOfAppWidgetInfo = new EntityInsertionAdapter<AppWidgetInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `appwidget_info`(`myId`,`id`,`widgetId`,`type`,`name`,`previewUrl`,`resUrl`,`showType`,`previewUrlGif`,`configInfo`,`extraInfo1`,`extraInfo2`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the fields in the exact order of the twelve placeholders, counting from 1;
      // reordering either the column list or these calls would shift values into the wrong
      // columns. Int fields are bound as longs with no null check.
      @Override
      public void bind(SupportSQLiteStatement stmt, AppWidgetInfo value) {
        stmt.bindLong(1, value.getMyId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getWidgetId());
        stmt.bindLong(4, value.getType());
        // String fields are bound as NULL when absent, since bindString does not accept a null
        // value.
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPreviewUrl());
        }
        if (value.getResUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getResUrl());
        }
        stmt.bindLong(8, value.getShowType());
        if (value.getPreviewUrlGif() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPreviewUrlGif());
        }
        if (value.getConfigInfo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getConfigInfo());
        }
        if (value.getExtraInfo1() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExtraInfo1());
        }
        if (value.getExtraInfo2() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExtraInfo2());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on id, not myId, so it removes every row with that id, whether none, one or
        // several.
        final String _query = "delete from appwidget_info where id = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces one row and returns the row id from insertAndReturnId. The transaction is
  // marked successful only after the insert returns, so if it throws, endTransaction in finally
  // rolls the write back instead of committing.
  @Override
  public long save(final AppWidgetInfo appWidgetInfo) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAppWidgetInfo.insertAndReturnId(appWidgetInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired before the transaction opens and released only after it ends, so no
  // other caller gets it mid-delete. The count of deleted rows from executeUpdateDelete is
  // discarded, so deleting a missing id is silent.
  @Override
  public void deleteById(final int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      // SQLite parameters are numbered from 1.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Returns every row of the table as a new list; an empty table gives an empty list, not null.
  // The query has no ORDER BY, so the order is whatever SQLite returns.
  @Override
  public List<AppWidgetInfo> getWidgetList() {
    final String _sql = "SELECT * FROM appwidget_info";
    // Takes a query object from Room's shared pool; 0 is the number of bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once before the loop; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfMyId = _cursor.getColumnIndexOrThrow("myId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfWidgetId = _cursor.getColumnIndexOrThrow("widgetId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("previewUrl");
      final int _cursorIndexOfResUrl = _cursor.getColumnIndexOrThrow("resUrl");
      final int _cursorIndexOfShowType = _cursor.getColumnIndexOrThrow("showType");
      final int _cursorIndexOfPreviewUrlGif = _cursor.getColumnIndexOrThrow("previewUrlGif");
      final int _cursorIndexOfConfigInfo = _cursor.getColumnIndexOrThrow("configInfo");
      final int _cursorIndexOfExtraInfo1 = _cursor.getColumnIndexOrThrow("extraInfo1");
      final int _cursorIndexOfExtraInfo2 = _cursor.getColumnIndexOrThrow("extraInfo2");
      // Sized to the row count so the list need not grow while filling.
      final List<AppWidgetInfo> _result = new ArrayList<AppWidgetInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppWidgetInfo _item;
        _item = new AppWidgetInfo();
        final int _tmpMyId;
        // getInt yields 0 for a NULL column, so a NULL integer reads as 0.
        _tmpMyId = _cursor.getInt(_cursorIndexOfMyId);
        _item.setMyId(_tmpMyId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpWidgetId;
        _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        _item.setWidgetId(_tmpWidgetId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpName;
        // getString returns null for a NULL column, matching the NULLs that bind writes for absent
        // strings.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPreviewUrl;
        _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        _item.setPreviewUrl(_tmpPreviewUrl);
        final String _tmpResUrl;
        _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
        _item.setResUrl(_tmpResUrl);
        final int _tmpShowType;
        _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
        _item.setShowType(_tmpShowType);
        final String _tmpPreviewUrlGif;
        _tmpPreviewUrlGif = _cursor.getString(_cursorIndexOfPreviewUrlGif);
        _item.setPreviewUrlGif(_tmpPreviewUrlGif);
        final String _tmpConfigInfo;
        _tmpConfigInfo = _cursor.getString(_cursorIndexOfConfigInfo);
        _item.setConfigInfo(_tmpConfigInfo);
        final String _tmpExtraInfo1;
        _tmpExtraInfo1 = _cursor.getString(_cursorIndexOfExtraInfo1);
        _item.setExtraInfo1(_tmpExtraInfo1);
        final String _tmpExtraInfo2;
        _tmpExtraInfo2 = _cursor.getString(_cursorIndexOfExtraInfo2);
        _item.setExtraInfo2(_tmpExtraInfo2);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and returning the query to the pool sit in finally so a failure while
      // mapping a row still frees both.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up by myId and maps only the first row; when nothing matches, moveToFirst is false and
  // null is returned.
  @Override
  public AppWidgetInfo selectByWidgetMyId(final int myId) {
    final String _sql = "select * from appwidget_info where myId = ?";
    // The 1 reserves room for the single bound argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, myId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMyId = _cursor.getColumnIndexOrThrow("myId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfWidgetId = _cursor.getColumnIndexOrThrow("widgetId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("previewUrl");
      final int _cursorIndexOfResUrl = _cursor.getColumnIndexOrThrow("resUrl");
      final int _cursorIndexOfShowType = _cursor.getColumnIndexOrThrow("showType");
      final int _cursorIndexOfPreviewUrlGif = _cursor.getColumnIndexOrThrow("previewUrlGif");
      final int _cursorIndexOfConfigInfo = _cursor.getColumnIndexOrThrow("configInfo");
      final int _cursorIndexOfExtraInfo1 = _cursor.getColumnIndexOrThrow("extraInfo1");
      final int _cursorIndexOfExtraInfo2 = _cursor.getColumnIndexOrThrow("extraInfo2");
      final AppWidgetInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new AppWidgetInfo();
        final int _tmpMyId;
        _tmpMyId = _cursor.getInt(_cursorIndexOfMyId);
        _result.setMyId(_tmpMyId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpWidgetId;
        _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        _result.setWidgetId(_tmpWidgetId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpPreviewUrl;
        _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        _result.setPreviewUrl(_tmpPreviewUrl);
        final String _tmpResUrl;
        _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
        _result.setResUrl(_tmpResUrl);
        final int _tmpShowType;
        _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
        _result.setShowType(_tmpShowType);
        final String _tmpPreviewUrlGif;
        _tmpPreviewUrlGif = _cursor.getString(_cursorIndexOfPreviewUrlGif);
        _result.setPreviewUrlGif(_tmpPreviewUrlGif);
        final String _tmpConfigInfo;
        _tmpConfigInfo = _cursor.getString(_cursorIndexOfConfigInfo);
        _result.setConfigInfo(_tmpConfigInfo);
        final String _tmpExtraInfo1;
        _tmpExtraInfo1 = _cursor.getString(_cursorIndexOfExtraInfo1);
        _result.setExtraInfo1(_tmpExtraInfo1);
        final String _tmpExtraInfo2;
        _tmpExtraInfo2 = _cursor.getString(_cursorIndexOfExtraInfo2);
        _result.setExtraInfo2(_tmpExtraInfo2);
      } else {
        // A missing row is reported as null rather than by an exception, so callers must check the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same mapping as selectByWidgetMyId but filtered on id; if several rows share an id, only the
  // first one SQLite yields is returned, and with no ORDER BY which one that is is not fixed.
  @Override
  public AppWidgetInfo selectById(final int id) {
    final String _sql = "select * from appwidget_info where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMyId = _cursor.getColumnIndexOrThrow("myId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfWidgetId = _cursor.getColumnIndexOrThrow("widgetId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("previewUrl");
      final int _cursorIndexOfResUrl = _cursor.getColumnIndexOrThrow("resUrl");
      final int _cursorIndexOfShowType = _cursor.getColumnIndexOrThrow("showType");
      final int _cursorIndexOfPreviewUrlGif = _cursor.getColumnIndexOrThrow("previewUrlGif");
      final int _cursorIndexOfConfigInfo = _cursor.getColumnIndexOrThrow("configInfo");
      final int _cursorIndexOfExtraInfo1 = _cursor.getColumnIndexOrThrow("extraInfo1");
      final int _cursorIndexOfExtraInfo2 = _cursor.getColumnIndexOrThrow("extraInfo2");
      final AppWidgetInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new AppWidgetInfo();
        final int _tmpMyId;
        _tmpMyId = _cursor.getInt(_cursorIndexOfMyId);
        _result.setMyId(_tmpMyId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpWidgetId;
        _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        _result.setWidgetId(_tmpWidgetId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpPreviewUrl;
        _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        _result.setPreviewUrl(_tmpPreviewUrl);
        final String _tmpResUrl;
        _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
        _result.setResUrl(_tmpResUrl);
        final int _tmpShowType;
        _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
        _result.setShowType(_tmpShowType);
        final String _tmpPreviewUrlGif;
        _tmpPreviewUrlGif = _cursor.getString(_cursorIndexOfPreviewUrlGif);
        _result.setPreviewUrlGif(_tmpPreviewUrlGif);
        final String _tmpConfigInfo;
        _tmpConfigInfo = _cursor.getString(_cursorIndexOfConfigInfo);
        _result.setConfigInfo(_tmpConfigInfo);
        final String _tmpExtraInfo1;
        _tmpExtraInfo1 = _cursor.getString(_cursorIndexOfExtraInfo1);
        _result.setExtraInfo1(_tmpExtraInfo1);
        final String _tmpExtraInfo2;
        _tmpExtraInfo2 = _cursor.getString(_cursorIndexOfExtraInfo2);
        _result.setExtraInfo2(_tmpExtraInfo2);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose showType column equals the argument, which is named type but is never
  // compared with the type column. ORDER BY myId DESC puts the highest myId first: rows with myId
  // 3, 9 and 5 come back as 9, 5, 3. No match gives an empty list.
  @Override
  public List<AppWidgetInfo> selectByShowType(final int type) {
    final String _sql = "SELECT * FROM appwidget_info WHERE showType = ? ORDER BY myId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMyId = _cursor.getColumnIndexOrThrow("myId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfWidgetId = _cursor.getColumnIndexOrThrow("widgetId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("previewUrl");
      final int _cursorIndexOfResUrl = _cursor.getColumnIndexOrThrow("resUrl");
      final int _cursorIndexOfShowType = _cursor.getColumnIndexOrThrow("showType");
      final int _cursorIndexOfPreviewUrlGif = _cursor.getColumnIndexOrThrow("previewUrlGif");
      final int _cursorIndexOfConfigInfo = _cursor.getColumnIndexOrThrow("configInfo");
      final int _cursorIndexOfExtraInfo1 = _cursor.getColumnIndexOrThrow("extraInfo1");
      final int _cursorIndexOfExtraInfo2 = _cursor.getColumnIndexOrThrow("extraInfo2");
      // As in getWidgetList, the list is presized and filled row by row, so its order is the
      // query's order.
      final List<AppWidgetInfo> _result = new ArrayList<AppWidgetInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppWidgetInfo _item;
        _item = new AppWidgetInfo();
        final int _tmpMyId;
        _tmpMyId = _cursor.getInt(_cursorIndexOfMyId);
        _item.setMyId(_tmpMyId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpWidgetId;
        _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        _item.setWidgetId(_tmpWidgetId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPreviewUrl;
        _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        _item.setPreviewUrl(_tmpPreviewUrl);
        final String _tmpResUrl;
        _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
        _item.setResUrl(_tmpResUrl);
        final int _tmpShowType;
        _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
        _item.setShowType(_tmpShowType);
        final String _tmpPreviewUrlGif;
        _tmpPreviewUrlGif = _cursor.getString(_cursorIndexOfPreviewUrlGif);
        _item.setPreviewUrlGif(_tmpPreviewUrlGif);
        final String _tmpConfigInfo;
        _tmpConfigInfo = _cursor.getString(_cursorIndexOfConfigInfo);
        _item.setConfigInfo(_tmpConfigInfo);
        final String _tmpExtraInfo1;
        _tmpExtraInfo1 = _cursor.getString(_cursorIndexOfExtraInfo1);
        _item.setExtraInfo1(_tmpExtraInfo1);
        final String _tmpExtraInfo2;
        _tmpExtraInfo2 = _cursor.getString(_cursorIndexOfExtraInfo2);
        _item.setExtraInfo2(_tmpExtraInfo2);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
