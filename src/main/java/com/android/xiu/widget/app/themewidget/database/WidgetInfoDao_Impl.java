/*
 * Implements WidgetInfoDao over the RoomDatabase it is given, mapping WidgetInfo fields to
 * widget_info columns and back. Writes reuse statements prepared once in the constructor and each
 * runs inside a database transaction; the lookup builds a pooled query, reads at most the first
 * row, and returns null when none matches. Every statement or cursor this class acquires is
 * released in a finally block, so failures do not leak them.
 */
package com.android.xiu.widget.app.themewidget.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.xiu.widget.app.themewidget.entity.WidgetInfo;

@SuppressWarnings("unchecked")
public final class WidgetInfoDao_Impl implements WidgetInfoDao {
  private final RoomDatabase __db;

  /**
   * Holds an INSERT OR REPLACE statement, so a WidgetInfo whose widgetId already exists replaces
   * the stored row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfWidgetInfo;

  /**
   * Shared delete statement, acquired and released per call so its compiled form can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public WidgetInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWidgetInfo = new EntityInsertionAdapter<WidgetInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `widget_info`(`widgetId`,`topPadding`,`bottomPadding`,`leftPadding`,`rightPadding`,`widgetRadius`,`widgetTransparency`,`autoPlayInterval`,`title`,`subTitle`,`thirdTitle`,`widgetType`,`subWidgetType`,`createTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WidgetInfo value) {
        stmt.bindLong(1, value.getWidgetId());
        stmt.bindDouble(2, value.getTopPadding());
        stmt.bindDouble(3, value.getBottomPadding());
        stmt.bindDouble(4, value.getLeftPadding());
        stmt.bindDouble(5, value.getRightPadding());
        stmt.bindDouble(6, value.getWidgetRadius());
        stmt.bindDouble(7, value.getWidgetTransparency());
        stmt.bindLong(8, value.getAutoPlayInterval());
        // Titles may be null and are bound as SQL NULL, matching the nullable title, subTitle and
        // thirdTitle columns.
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSubTitle());
        }
        if (value.getThirdTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getThirdTitle());
        }
        stmt.bindLong(12, value.getWidgetType());
        stmt.bindLong(13, value.getSubWidgetType());
        stmt.bindLong(14, value.getCreateTime());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from widget_info where widgetId = ?";
        return _query;
      }
    };
  }

  @Override
  public void save(WidgetInfo info) {
    // The insert runs in its own transaction, which commits only if insert returns without
    // throwing; otherwise endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWidgetInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(int id) {
    // Acquire before the transaction and release after endTransaction, so the shared statement is
    // returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public WidgetInfo selectById(int id) {
    final String _sql = "select * from widget_info where widgetId = ?";
    // Takes a pooled query sized for one bound argument; it is released in the finally block after
    // the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are looked up by name, so select * still maps correctly if column order
      // changes; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfWidgetId = _cursor.getColumnIndexOrThrow("widgetId");
      final int _cursorIndexOfTopPadding = _cursor.getColumnIndexOrThrow("topPadding");
      final int _cursorIndexOfBottomPadding = _cursor.getColumnIndexOrThrow("bottomPadding");
      final int _cursorIndexOfLeftPadding = _cursor.getColumnIndexOrThrow("leftPadding");
      final int _cursorIndexOfRightPadding = _cursor.getColumnIndexOrThrow("rightPadding");
      final int _cursorIndexOfWidgetRadius = _cursor.getColumnIndexOrThrow("widgetRadius");
      final int _cursorIndexOfWidgetTransparency = _cursor.getColumnIndexOrThrow("widgetTransparency");
      final int _cursorIndexOfAutoPlayInterval = _cursor.getColumnIndexOrThrow("autoPlayInterval");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSubTitle = _cursor.getColumnIndexOrThrow("subTitle");
      final int _cursorIndexOfThirdTitle = _cursor.getColumnIndexOrThrow("thirdTitle");
      final int _cursorIndexOfWidgetType = _cursor.getColumnIndexOrThrow("widgetType");
      final int _cursorIndexOfSubWidgetType = _cursor.getColumnIndexOrThrow("subWidgetType");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final WidgetInfo _result;
      // widgetId is the primary key, so at most one row matches; an id with no row yields null
      // instead of an empty object.
      if(_cursor.moveToFirst()) {
        _result = new WidgetInfo();
        _result.setWidgetId(_cursor.getInt(_cursorIndexOfWidgetId));
        // REAL columns are read back as floats, narrowing the doubles written by bind.
        _result.setTopPadding(_cursor.getFloat(_cursorIndexOfTopPadding));
        _result.setBottomPadding(_cursor.getFloat(_cursorIndexOfBottomPadding));
        _result.setLeftPadding(_cursor.getFloat(_cursorIndexOfLeftPadding));
        _result.setRightPadding(_cursor.getFloat(_cursorIndexOfRightPadding));
        _result.setWidgetRadius(_cursor.getFloat(_cursorIndexOfWidgetRadius));
        _result.setWidgetTransparency(_cursor.getFloat(_cursorIndexOfWidgetTransparency));
        _result.setAutoPlayInterval(_cursor.getInt(_cursorIndexOfAutoPlayInterval));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setSubTitle(_cursor.getString(_cursorIndexOfSubTitle));
        _result.setThirdTitle(_cursor.getString(_cursorIndexOfThirdTitle));
        _result.setWidgetType(_cursor.getInt(_cursorIndexOfWidgetType));
        _result.setSubWidgetType(_cursor.getInt(_cursorIndexOfSubWidgetType));
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
