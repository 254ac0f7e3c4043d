/*
 * Implements AppWidgetConfigInfoDao against a RoomDatabase. Writes go through a reusable insertion
 * adapter or a shared delete statement inside a transaction. Reads bind their argument into a
 * pooled RoomSQLiteQuery, walk the resulting cursor and copy the seven columns onto a new
 * AppWidgetConfigInfo. Cursors and query objects are released in finally blocks, so a failing read
 * still returns them to the pool. Single-row lookups return null when nothing matches, while the
 * listing returns an empty list.
 */
package com.android.xiu.widget.app.themewidget.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.xiu.widget.app.themewidget.entity.AppWidgetConfigInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AppWidgetConfigInfoDao_Impl implements AppWidgetConfigInfoDao {
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT OR REPLACE statement, which insert rebinds for each entity.
   */
  private final EntityInsertionAdapter<AppWidgetConfigInfo> __insertionAdapterOfAppWidgetConfigInfo;

  /**
   * Compiled once and shared across calls, so acquire and release must be paired for the statement
   * to be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public AppWidgetConfigInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppWidgetConfigInfo = new EntityInsertionAdapter<AppWidgetConfigInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that clashes on a unique key and then inserts the new one.
        // Because of nullif(?, 0), an entity whose id is still 0 is written with a NULL id instead
        // of 0.
        return "INSERT OR REPLACE INTO `appwidget_configinfo`(`id`,`bindId`,`widgetId`,`configInfo`,`extraInfo1`,`extraInfo2`,`extraInfo3`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppWidgetConfigInfo value) {
        // Placeholder positions follow the column order in the query above: 1 is id, 2 bindId, 3
        // widgetId, 4 configInfo, and 5 to 7 are extraInfo1 to extraInfo3. Reordering either side
        // silently mixes up columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBindId());
        stmt.bindLong(3, value.getWidgetId());
        // A null string field is bound with bindNull, so the column stores SQL NULL.
        if (value.getConfigInfo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConfigInfo());
        }
        if (value.getExtraInfo1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExtraInfo1());
        }
        if (value.getExtraInfo2() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExtraInfo2());
        }
        if (value.getExtraInfo3() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExtraInfo3());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from appwidget_configinfo where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void save(AppWidgetConfigInfo appWidgetInfo) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppWidgetConfigInfo.insert(appWidgetInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(int id) {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is returned to the shared slot even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Matches the primary id column, not widgetId or bindId as the lookups do. For example,
      // deleteById(5) removes the row whose id is 5.
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public AppWidgetConfigInfo selectByBindId(int bindId) {
    final String _sql = "select * from appwidget_configinfo where bindId = ?";
    // Borrows a pooled query sized for one argument, and the finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bindId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column's position is looked up by name once before any row is read. A missing column
      // throws IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBindId = _cursor.getColumnIndexOrThrow("bindId");
      final int _cursorIndexOfWidgetId = _cursor.getColumnIndexOrThrow("widgetId");
      final int _cursorIndexOfConfigInfo = _cursor.getColumnIndexOrThrow("configInfo");
      final int _cursorIndexOfExtraInfo1 = _cursor.getColumnIndexOrThrow("extraInfo1");
      final int _cursorIndexOfExtraInfo2 = _cursor.getColumnIndexOrThrow("extraInfo2");
      final int _cursorIndexOfExtraInfo3 = _cursor.getColumnIndexOrThrow("extraInfo3");
      final AppWidgetConfigInfo _result;
      // Only the first matching row is read. If several rows share the bindId the rest are
      // ignored, and if none match the result is null.
      if(_cursor.moveToFirst()) {
        _result = new AppWidgetConfigInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        _result.setBindId(_cursor.getInt(_cursorIndexOfBindId));
        _result.setWidgetId(_cursor.getInt(_cursorIndexOfWidgetId));
        _result.setConfigInfo(_cursor.getString(_cursorIndexOfConfigInfo));
        _result.setExtraInfo1(_cursor.getString(_cursorIndexOfExtraInfo1));
        _result.setExtraInfo2(_cursor.getString(_cursorIndexOfExtraInfo2));
        _result.setExtraInfo3(_cursor.getString(_cursorIndexOfExtraInfo3));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AppWidgetConfigInfo selectById(int id) {
    // widgetID resolves to the widgetId column because SQLite column names are case-insensitive,
    // so this looks up by widget ID rather than by primary id.
    final String _sql = "select * from appwidget_configinfo where widgetID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBindId = _cursor.getColumnIndexOrThrow("bindId");
      final int _cursorIndexOfWidgetId = _cursor.getColumnIndexOrThrow("widgetId");
      final int _cursorIndexOfConfigInfo = _cursor.getColumnIndexOrThrow("configInfo");
      final int _cursorIndexOfExtraInfo1 = _cursor.getColumnIndexOrThrow("extraInfo1");
      final int _cursorIndexOfExtraInfo2 = _cursor.getColumnIndexOrThrow("extraInfo2");
      final int _cursorIndexOfExtraInfo3 = _cursor.getColumnIndexOrThrow("extraInfo3");
      final AppWidgetConfigInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new AppWidgetConfigInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        _result.setBindId(_cursor.getInt(_cursorIndexOfBindId));
        _result.setWidgetId(_cursor.getInt(_cursorIndexOfWidgetId));
        _result.setConfigInfo(_cursor.getString(_cursorIndexOfConfigInfo));
        _result.setExtraInfo1(_cursor.getString(_cursorIndexOfExtraInfo1));
        _result.setExtraInfo2(_cursor.getString(_cursorIndexOfExtraInfo2));
        _result.setExtraInfo3(_cursor.getString(_cursorIndexOfExtraInfo3));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppWidgetConfigInfo> getWidgetList() {
    final String _sql = "SELECT * FROM appwidget_configinfo";
    // Takes zero arguments because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBindId = _cursor.getColumnIndexOrThrow("bindId");
      final int _cursorIndexOfWidgetId = _cursor.getColumnIndexOrThrow("widgetId");
      final int _cursorIndexOfConfigInfo = _cursor.getColumnIndexOrThrow("configInfo");
      final int _cursorIndexOfExtraInfo1 = _cursor.getColumnIndexOrThrow("extraInfo1");
      final int _cursorIndexOfExtraInfo2 = _cursor.getColumnIndexOrThrow("extraInfo2");
      final int _cursorIndexOfExtraInfo3 = _cursor.getColumnIndexOrThrow("extraInfo3");
      // Presized to the row count, so an empty table yields an empty list, never null.
      final List<AppWidgetConfigInfo> _result = new ArrayList<AppWidgetConfigInfo>(_cursor.getCount());
      // moveToNext starts from before the first row, so every row, including the first, is read
      // exactly once.
      while(_cursor.moveToNext()) {
        final AppWidgetConfigInfo _item;
        _item = new AppWidgetConfigInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _item.setBindId(_cursor.getInt(_cursorIndexOfBindId));
        _item.setWidgetId(_cursor.getInt(_cursorIndexOfWidgetId));
        _item.setConfigInfo(_cursor.getString(_cursorIndexOfConfigInfo));
        _item.setExtraInfo1(_cursor.getString(_cursorIndexOfExtraInfo1));
        _item.setExtraInfo2(_cursor.getString(_cursorIndexOfExtraInfo2));
        _item.setExtraInfo3(_cursor.getString(_cursorIndexOfExtraInfo3));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
