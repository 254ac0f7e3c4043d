/*
 * Implements MyWidgetInfoDao on the RoomDatabase passed to the constructor. Writes go through a
 * reusable insertion adapter or a shared delete statement, each run inside a transaction. Reads
 * borrow a pooled RoomSQLiteQuery, bind arguments starting at index 1, map the cursor, then close
 * the cursor and release the query in finally.
 */
package com.android.xiu.widget.app.themewidget.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.xiu.widget.app.themewidget.entity.MyWidgetInfo;

public final class MyWidgetInfoDao_Impl implements MyWidgetInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMyWidgetInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public MyWidgetInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyWidgetInfo = new EntityInsertionAdapter<MyWidgetInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns widgetId 0 into NULL so AUTOINCREMENT picks a new id. For example, an
        // object with id 0 gets the next id, while id 5 replaces the existing row 5 through INSERT
        // OR REPLACE.
        return "INSERT OR REPLACE INTO `my_widget_info`(`widgetId`,`topPadding`,`bottomPadding`,`leftPadding`,`rightPadding`,`widgetRadius`,`widgetTransparency`,`autoPlayInterval`,`title`,`subTitle`,`thirdTitle`,`widgetType`,`subWidgetType`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyWidgetInfo value) {
        // Parameter indices start at 1 and follow the column order in createQuery; changing one
        // means changing the other.
        stmt.bindLong(1, value.getWidgetId());
        stmt.bindDouble(2, value.getTopPadding());
        stmt.bindDouble(3, value.getBottomPadding());
        stmt.bindDouble(4, value.getLeftPadding());
        stmt.bindDouble(5, value.getRightPadding());
        stmt.bindDouble(6, value.getWidgetRadius());
        stmt.bindDouble(7, value.getWidgetTransparency());
        stmt.bindLong(8, value.getAutoPlayInterval());
        // The nullable text columns bind NULL when the getter returns null; numeric columns are
        // primitives and are always bound directly.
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
    // One compiled delete statement is shared across calls; every acquire must be paired with a
    // release.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from my_widget_info where widgetId = ?";
        return _query;
      }
    };
  }

  @Override
  public void save(MyWidgetInfo myWidgetInfo) {
    // The transaction makes the insert, including any replacement of an existing row, a single
    // atomic step.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyWidgetInfo.insert(myWidgetInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(int id) {
    // The statement is bound before the transaction starts; release in finally returns it to the
    // shared slot even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Deleting an id that does not exist affects zero rows and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public MyWidgetInfo selectById(int id) {
    final String _sql = "select * from my_widget_info where widgetId = ?";
    // Pooled query with one argument slot; it is released in finally, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name, so the column order from select * does not matter; a
      // missing column makes getColumnIndexOrThrow throw.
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
      final MyWidgetInfo _result;
      // Only the first row is read, and widgetId is the primary key, so at most one row matches;
      // no row gives null.
      if(_cursor.moveToFirst()) {
        final int _tmpWidgetId;
        _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        final float _tmpTopPadding;
        _tmpTopPadding = _cursor.getFloat(_cursorIndexOfTopPadding);
        final float _tmpBottomPadding;
        _tmpBottomPadding = _cursor.getFloat(_cursorIndexOfBottomPadding);
        final float _tmpLeftPadding;
        _tmpLeftPadding = _cursor.getFloat(_cursorIndexOfLeftPadding);
        final float _tmpRightPadding;
        _tmpRightPadding = _cursor.getFloat(_cursorIndexOfRightPadding);
        final float _tmpWidgetRadius;
        _tmpWidgetRadius = _cursor.getFloat(_cursorIndexOfWidgetRadius);
        final float _tmpWidgetTransparency;
        _tmpWidgetTransparency = _cursor.getFloat(_cursorIndexOfWidgetTransparency);
        final int _tmpAutoPlayInterval;
        _tmpAutoPlayInterval = _cursor.getInt(_cursorIndexOfAutoPlayInterval);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpSubTitle;
        _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        final String _tmpThirdTitle;
        _tmpThirdTitle = _cursor.getString(_cursorIndexOfThirdTitle);
        final int _tmpWidgetType;
        _tmpWidgetType = _cursor.getInt(_cursorIndexOfWidgetType);
        final int _tmpSubWidgetType;
        _tmpSubWidgetType = _cursor.getInt(_cursorIndexOfSubWidgetType);
        // createTime is not a constructor argument, so it is set afterwards and read as a long.
        _result = new MyWidgetInfo(_tmpWidgetId,_tmpTopPadding,_tmpBottomPadding,_tmpLeftPadding,_tmpRightPadding,_tmpWidgetRadius,_tmpWidgetTransparency,_tmpAutoPlayInterval,_tmpTitle,_tmpSubTitle,_tmpThirdTitle,_tmpWidgetType,_tmpSubWidgetType);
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

  @Override
  public int selectByType(int widgetType, int subWidgetType) {
    final String _sql = "select count(*) from my_widget_info where widgetType = ? and subWidgetType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, subWidgetType);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // count(*) always yields one row, so the 0 branch is only a fallback; with no matching rows
      // the count itself is 0.
      if(_cursor.moveToFirst()) {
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
}
