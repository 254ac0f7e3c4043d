/*
 * Reads and writes rows of the appwidgetid_info table behind the AppWidgetDao interface. Each
 * method either turns an AppWidgetIdInfo into bound SQL parameters or maps cursor rows back into
 * AppWidgetIdInfo objects. The constructor builds two reusable statement holders on the shared
 * RoomDatabase: an insert-or-replace adapter and a delete-by-widgetId statement. The query methods
 * instead take a pooled RoomSQLiteQuery per call and release it when done. Most methods run inside
 * a transaction ended in a finally block, so a thrown exception leaves it unmarked and rolled
 * back; getWidgetIdList and selectWidgetCount query without one.
 */
package com.android.xiu.widget.app.themewidget.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.xiu.widget.app.themewidget.entity.AppWidgetIdInfo;

import java.util.ArrayList;
import java.util.List;

public final class AppWidgetDao_Impl implements AppWidgetDao {
  /**
   * Database that every statement here runs against; it also owns the transactions that each
   * method begins and ends.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert; its bind callback fills the twelve
   * placeholders of its query for each entity passed in.
   */
  private final EntityInsertionAdapter<AppWidgetIdInfo> __insertionAdapterOfAppWidgetIdInfo;

  /**
   * One compiled delete statement shared across calls; every acquire must be matched by a release
   * so that the next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBywidgetId;

  public AppWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means an insert that collides with a uniqueness constraint deletes the
    // clashing row and writes the new one, so insertInfo and save also act as updates.
    this.__insertionAdapterOfAppWidgetIdInfo = new EntityInsertionAdapter<AppWidgetIdInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `appwidgetid_info`(`widgetId`,`myId`,`id`,`type`,`name`,`previewUrl`,`resUrl`,`showType`,`previewUrlGif`,`configInfo`,`extraInfo1`,`extraInfo2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppWidgetIdInfo value) {
        stmt.bindLong(1, value.getWidgetId());
        stmt.bindLong(2, value.getMyId());
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getType());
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
    this.__preparedStmtOfDeleteBywidgetId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row carrying the given widgetId, not just the first one found.
        final String _query = "delete from appwidgetid_info where widgetId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertInfo(final AppWidgetIdInfo info) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppWidgetIdInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final AppWidgetIdInfo info) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppWidgetIdInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBywidgetId(final int widgetId) {
    // Acquired before the transaction and released only after endTransaction, so the statement
    // stays held for the whole write and is returned even when executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBywidgetId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Binding at index 1 overwrites any value left over from a previous use of the shared
      // statement.
      _stmt.bindLong(_argIndex, widgetId);
      // A widgetId with no matching rows changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBywidgetId.release(_stmt);
    }
  }

  @Override
  public AppWidgetIdInfo selectById(final int id) {
    final String _sql = "select * from appwidgetid_info where id = ?";
    // Pooled query object sized for one argument; the inner finally releases it after the cursor
    // is closed, and it must not be touched after release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The read runs inside a transaction, so the query and the row mapping see one consistent
    // state of the table.
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        // Column positions are looked up once by name, so the mapping does not depend on the
        // table's physical column order. getColumnIndexOrThrow throws IllegalArgumentException if
        // a column is absent, for example configInfo on a table that was never migrated.
        final int _cursorIndexOfWidgetId = _cursor.getColumnIndexOrThrow("widgetId");
        final int _cursorIndexOfMyId = _cursor.getColumnIndexOrThrow("myId");
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
        final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
        final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("previewUrl");
        final int _cursorIndexOfResUrl = _cursor.getColumnIndexOrThrow("resUrl");
        final int _cursorIndexOfShowType = _cursor.getColumnIndexOrThrow("showType");
        final int _cursorIndexOfPreviewUrlGif = _cursor.getColumnIndexOrThrow("previewUrlGif");
        final int _cursorIndexOfConfigInfo = _cursor.getColumnIndexOrThrow("configInfo");
        final int _cursorIndexOfExtraInfo1 = _cursor.getColumnIndexOrThrow("extraInfo1");
        final int _cursorIndexOfExtraInfo2 = _cursor.getColumnIndexOrThrow("extraInfo2");
        final AppWidgetIdInfo _result;
        // Only the first matching row is mapped and any further rows with the same id are ignored.
        // With no match the method returns null, so callers must check for null.
        if(_cursor.moveToFirst()) {
          _result = new AppWidgetIdInfo();
          _result.setWidgetId(_cursor.getInt(_cursorIndexOfWidgetId));
          _result.setMyId(_cursor.getInt(_cursorIndexOfMyId));
          _result.setId(_cursor.getInt(_cursorIndexOfId));
          _result.setType(_cursor.getInt(_cursorIndexOfType));
          _result.setName(_cursor.getString(_cursorIndexOfName));
          _result.setPreviewUrl(_cursor.getString(_cursorIndexOfPreviewUrl));
          _result.setResUrl(_cursor.getString(_cursorIndexOfResUrl));
          _result.setShowType(_cursor.getInt(_cursorIndexOfShowType));
          _result.setPreviewUrlGif(_cursor.getString(_cursorIndexOfPreviewUrlGif));
          _result.setConfigInfo(_cursor.getString(_cursorIndexOfConfigInfo));
          _result.setExtraInfo1(_cursor.getString(_cursorIndexOfExtraInfo1));
          _result.setExtraInfo2(_cursor.getString(_cursorIndexOfExtraInfo2));
        } else {
          _result = null;
        }
        // Marked successful before returning, so the outer finally commits rather than rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AppWidgetIdInfo selectByWidgetId(final int widgetId) {
    final String _sql = "select * from appwidgetid_info where widgetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetId);
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        final int _cursorIndexOfWidgetId = _cursor.getColumnIndexOrThrow("widgetId");
        final int _cursorIndexOfMyId = _cursor.getColumnIndexOrThrow("myId");
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
        final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
        final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("previewUrl");
        final int _cursorIndexOfResUrl = _cursor.getColumnIndexOrThrow("resUrl");
        final int _cursorIndexOfShowType = _cursor.getColumnIndexOrThrow("showType");
        final int _cursorIndexOfPreviewUrlGif = _cursor.getColumnIndexOrThrow("previewUrlGif");
        final int _cursorIndexOfConfigInfo = _cursor.getColumnIndexOrThrow("configInfo");
        final int _cursorIndexOfExtraInfo1 = _cursor.getColumnIndexOrThrow("extraInfo1");
        final int _cursorIndexOfExtraInfo2 = _cursor.getColumnIndexOrThrow("extraInfo2");
        final AppWidgetIdInfo _result;
        if(_cursor.moveToFirst()) {
          _result = new AppWidgetIdInfo();
          _result.setWidgetId(_cursor.getInt(_cursorIndexOfWidgetId));
          _result.setMyId(_cursor.getInt(_cursorIndexOfMyId));
          _result.setId(_cursor.getInt(_cursorIndexOfId));
          _result.setType(_cursor.getInt(_cursorIndexOfType));
          _result.setName(_cursor.getString(_cursorIndexOfName));
          _result.setPreviewUrl(_cursor.getString(_cursorIndexOfPreviewUrl));
          _result.setResUrl(_cursor.getString(_cursorIndexOfResUrl));
          _result.setShowType(_cursor.getInt(_cursorIndexOfShowType));
          _result.setPreviewUrlGif(_cursor.getString(_cursorIndexOfPreviewUrlGif));
          _result.setConfigInfo(_cursor.getString(_cursorIndexOfConfigInfo));
          _result.setExtraInfo1(_cursor.getString(_cursorIndexOfExtraInfo1));
          _result.setExtraInfo2(_cursor.getString(_cursorIndexOfExtraInfo2));
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AppWidgetIdInfo> getWidgetIdList() {
    final String _sql = "SELECT * FROM appwidgetid_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // No transaction is opened here, unlike the filtered queries. The cursor and the pooled query
    // are still released in finally.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfWidgetId = _cursor.getColumnIndexOrThrow("widgetId");
      final int _cursorIndexOfMyId = _cursor.getColumnIndexOrThrow("myId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("previewUrl");
      final int _cursorIndexOfResUrl = _cursor.getColumnIndexOrThrow("resUrl");
      final int _cursorIndexOfShowType = _cursor.getColumnIndexOrThrow("showType");
      final int _cursorIndexOfPreviewUrlGif = _cursor.getColumnIndexOrThrow("previewUrlGif");
      final int _cursorIndexOfConfigInfo = _cursor.getColumnIndexOrThrow("configInfo");
      final int _cursorIndexOfExtraInfo1 = _cursor.getColumnIndexOrThrow("extraInfo1");
      final int _cursorIndexOfExtraInfo2 = _cursor.getColumnIndexOrThrow("extraInfo2");
      // Capacity is taken from getCount so the list does not grow while filling. moveToNext starts
      // before the first row and visits each row once, and an empty table yields an empty list
      // rather than null.
      final List<AppWidgetIdInfo> _result = new ArrayList<AppWidgetIdInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppWidgetIdInfo _item;
        _item = new AppWidgetIdInfo();
        _item.setWidgetId(_cursor.getInt(_cursorIndexOfWidgetId));
        _item.setMyId(_cursor.getInt(_cursorIndexOfMyId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setPreviewUrl(_cursor.getString(_cursorIndexOfPreviewUrl));
        _item.setResUrl(_cursor.getString(_cursorIndexOfResUrl));
        _item.setShowType(_cursor.getInt(_cursorIndexOfShowType));
        _item.setPreviewUrlGif(_cursor.getString(_cursorIndexOfPreviewUrlGif));
        _item.setConfigInfo(_cursor.getString(_cursorIndexOfConfigInfo));
        _item.setExtraInfo1(_cursor.getString(_cursorIndexOfExtraInfo1));
        _item.setExtraInfo2(_cursor.getString(_cursorIndexOfExtraInfo2));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int selectWidgetCount() {
    // count(*) returns exactly one row even for an empty table. On an empty table getInt(0) gives
    // 0, and the else branch only guards against an empty cursor.
    final String _sql = "select count(*) from appwidgetid_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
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

  @Override
  public List<AppWidgetIdInfo> selectListByIds(final int[] wIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from appwidgetid_info where widgetId in (");
    final int _inputSize = wIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders, so the pooled query has a slot for
    // every bound value.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The index advances once per element so that bindings line up with the placeholders in array
    // order.
    for (int _item : wIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        final int _cursorIndexOfWidgetId = _cursor.getColumnIndexOrThrow("widgetId");
        final int _cursorIndexOfMyId = _cursor.getColumnIndexOrThrow("myId");
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
        final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
        final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("previewUrl");
        final int _cursorIndexOfResUrl = _cursor.getColumnIndexOrThrow("resUrl");
        final int _cursorIndexOfShowType = _cursor.getColumnIndexOrThrow("showType");
        final int _cursorIndexOfPreviewUrlGif = _cursor.getColumnIndexOrThrow("previewUrlGif");
        final int _cursorIndexOfConfigInfo = _cursor.getColumnIndexOrThrow("configInfo");
        final int _cursorIndexOfExtraInfo1 = _cursor.getColumnIndexOrThrow("extraInfo1");
        final int _cursorIndexOfExtraInfo2 = _cursor.getColumnIndexOrThrow("extraInfo2");
        // Rows come back in whatever order SQLite returns them, not in the order of wIds.
        final List<AppWidgetIdInfo> _result = new ArrayList<AppWidgetIdInfo>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final AppWidgetIdInfo _item_1;
          _item_1 = new AppWidgetIdInfo();
          _item_1.setWidgetId(_cursor.getInt(_cursorIndexOfWidgetId));
          _item_1.setMyId(_cursor.getInt(_cursorIndexOfMyId));
          _item_1.setId(_cursor.getInt(_cursorIndexOfId));
          _item_1.setType(_cursor.getInt(_cursorIndexOfType));
          _item_1.setName(_cursor.getString(_cursorIndexOfName));
          _item_1.setPreviewUrl(_cursor.getString(_cursorIndexOfPreviewUrl));
          _item_1.setResUrl(_cursor.getString(_cursorIndexOfResUrl));
          _item_1.setShowType(_cursor.getInt(_cursorIndexOfShowType));
          _item_1.setPreviewUrlGif(_cursor.getString(_cursorIndexOfPreviewUrlGif));
          _item_1.setConfigInfo(_cursor.getString(_cursorIndexOfConfigInfo));
          _item_1.setExtraInfo1(_cursor.getString(_cursorIndexOfExtraInfo1));
          _item_1.setExtraInfo2(_cursor.getString(_cursorIndexOfExtraInfo2));
          _result.add(_item_1);
        }
        // Marked successful only after every row is mapped, so an exception during mapping ends
        // the transaction unmarked.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AppWidgetIdInfo> selectListBySubWidgetType(final int type) {
    final String _sql = "select * from appwidgetid_info where type = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        final int _cursorIndexOfWidgetId = _cursor.getColumnIndexOrThrow("widgetId");
        final int _cursorIndexOfMyId = _cursor.getColumnIndexOrThrow("myId");
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
        final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
        final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("previewUrl");
        final int _cursorIndexOfResUrl = _cursor.getColumnIndexOrThrow("resUrl");
        final int _cursorIndexOfShowType = _cursor.getColumnIndexOrThrow("showType");
        final int _cursorIndexOfPreviewUrlGif = _cursor.getColumnIndexOrThrow("previewUrlGif");
        final int _cursorIndexOfConfigInfo = _cursor.getColumnIndexOrThrow("configInfo");
        final int _cursorIndexOfExtraInfo1 = _cursor.getColumnIndexOrThrow("extraInfo1");
        final int _cursorIndexOfExtraInfo2 = _cursor.getColumnIndexOrThrow("extraInfo2");
        final List<AppWidgetIdInfo> _result = new ArrayList<AppWidgetIdInfo>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final AppWidgetIdInfo _item;
          _item = new AppWidgetIdInfo();
          _item.setWidgetId(_cursor.getInt(_cursorIndexOfWidgetId));
          _item.setMyId(_cursor.getInt(_cursorIndexOfMyId));
          _item.setId(_cursor.getInt(_cursorIndexOfId));
          _item.setType(_cursor.getInt(_cursorIndexOfType));
          _item.setName(_cursor.getString(_cursorIndexOfName));
          _item.setPreviewUrl(_cursor.getString(_cursorIndexOfPreviewUrl));
          _item.setResUrl(_cursor.getString(_cursorIndexOfResUrl));
          _item.setShowType(_cursor.getInt(_cursorIndexOfShowType));
          _item.setPreviewUrlGif(_cursor.getString(_cursorIndexOfPreviewUrlGif));
          _item.setConfigInfo(_cursor.getString(_cursorIndexOfConfigInfo));
          _item.setExtraInfo1(_cursor.getString(_cursorIndexOfExtraInfo1));
          _item.setExtraInfo2(_cursor.getString(_cursorIndexOfExtraInfo2));
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
