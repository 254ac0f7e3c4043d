/*
 * Stores widget settings as widget_info rows and their pictures as widget_image rows through a
 * Room database, and implements the WidgetDao insert, delete and query methods. Writes use
 * insertion adapters and reusable delete statements built once in the constructor. Each write runs
 * in a transaction that commits only if setTransactionSuccessful is reached before endTransaction.
 * Each read of widget_info builds one WidgetBean per row and registers an empty image list per
 * widgetId in an ArrayMap. fetchImagesForWidgets then fills those lists with a second, batched
 * query inside the same transaction. The combined delete and save operations hand this DAO to
 * WidgetTransactions, which then calls back into the single-table methods.
 */
package com.android.xiu.widget.app.themewidget.database;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.xiu.widget.app.themewidget.entity.WidgetBean;
import com.android.xiu.widget.app.themewidget.entity.WidgetImage;
import com.android.xiu.widget.app.themewidget.entity.WidgetInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Keeps one database reference and five helpers created in the constructor. The helpers are reused
 * on every call, so each acquire of a shared statement must be matched by a release.
 */
public final class WidgetDao_Impl implements WidgetDao {
  /**
   * Every query, statement and transaction in this class goes through this database.
   */
  private final RoomDatabase __db;

  /**
   * Writes WidgetInfo rows with INSERT OR REPLACE. A row that conflicts on a key replaces the
   * stored row instead of raising an error.
   */
  private final EntityInsertionAdapter __insertionAdapterOfWidgetInfo;

  /**
   * Writes WidgetImage rows. An imageId of 0 is turned into NULL in the SQL so the database can
   * choose the key.
   */
  private final EntityInsertionAdapter __insertionAdapterOfWidgetImage;

  /**
   * Reusable statement that deletes one widget_info row by widgetId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteInfoById;

  /**
   * Reusable statement that deletes every image row belonging to one widgetId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteImageByWidgetId;

  /**
   * Reusable statement that deletes one image row by imageId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteImageById;

  /**
   * Only builds the helper objects; no SQL runs here. Each anonymous class supplies the SQL text
   * for its helper through createQuery.
   */
  public WidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWidgetInfo = new EntityInsertionAdapter<WidgetInfo>(__db) {
      @Override
      public String createQuery() {
        // The fourteen columns here are listed in the same order as bind indices 1 to 14 below.
        // Adding or moving a column means changing both this list and bind.
        return "INSERT OR REPLACE INTO `widget_info`(`widgetId`,`topPadding`,`bottomPadding`,`leftPadding`,`rightPadding`,`widgetRadius`,`widgetTransparency`,`autoPlayInterval`,`title`,`subTitle`,`thirdTitle`,`widgetType`,`subWidgetType`,`createTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WidgetInfo value) {
        // The float paddings, radius and transparency are bound with bindDouble, and the int and
        // long fields with bindLong. The index passed to each call is the position of its ? in the
        // query above.
        stmt.bindLong(1, value.getWidgetId());
        stmt.bindDouble(2, value.getTopPadding());
        stmt.bindDouble(3, value.getBottomPadding());
        stmt.bindDouble(4, value.getLeftPadding());
        stmt.bindDouble(5, value.getRightPadding());
        stmt.bindDouble(6, value.getWidgetRadius());
        stmt.bindDouble(7, value.getWidgetTransparency());
        stmt.bindLong(8, value.getAutoPlayInterval());
        // bindString is not given a null. Null text fields are bound with bindNull, so the column
        // stores SQL NULL.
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
        // The type, subtype and creation time are always bound as numbers, so these columns never
        // receive NULL from this adapter.
        stmt.bindLong(12, value.getWidgetType());
        stmt.bindLong(13, value.getSubWidgetType());
        stmt.bindLong(14, value.getCreateTime());
      }
    };
    this.__insertionAdapterOfWidgetImage = new EntityInsertionAdapter<WidgetImage>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) yields NULL when imageId is 0 and otherwise passes the value through. For
        // example, imageId 0 inserts a row with a NULL key, which SQLite fills with a new rowid if
        // imageId is an integer primary key. imageId 7 replaces any stored row keyed 7.
        return "INSERT OR REPLACE INTO `widget_image`(`imageId`,`widgetId`,`imageUrl`,`createTime`,`sort`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WidgetImage value) {
        // Index 1 feeds the nullif, so binding 0 here is how a new image asks for a fresh key.
        stmt.bindLong(1, value.getImageId());
        stmt.bindLong(2, value.getWidgetId());
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        stmt.bindLong(4, value.getCreateTime());
        stmt.bindLong(5, value.getSort());
      }
    };
    // Each delete statement takes exactly one ? bound by its method. Deleting an id that has no
    // rows changes nothing and does not raise an error.
    this.__preparedStmtOfDeleteInfoById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from widget_info where widgetId = ?";
        return _query;
      }
    };
    // Used when all images of a widget must go, regardless of their imageId.
    this.__preparedStmtOfDeleteImageByWidgetId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from widget_image where widgetId = ?";
        return _query;
      }
    };
    // Removes a single image; other images of the same widget are untouched.
    this.__preparedStmtOfDeleteImageById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from widget_image where imageId = ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteByWidgetId(final int widgetId) {
    // Delegates to WidgetTransactions with this DAO. Unlike save, this method opens no transaction
    // of its own.
    WidgetTransactions.deleteWidgetById(WidgetDao_Impl.this, widgetId);
  }

  @Override
  public void deleteInfoById(final int widgetId) {
    // acquire hands out the shared compiled statement. The finally block releases it even if the
    // delete throws, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInfoById.acquire();
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped, and endTransaction rolls
    // the delete back.
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, widgetId);
      // The number of affected rows returned here is discarded, so callers cannot tell whether the
      // widgetId existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInfoById.release(_stmt);
    }
  }

  @Override
  public void deleteImageByWidgetId(final int widgetId) {
    // Same acquire, transaction and release sequence as deleteInfoById, aimed at widget_image by
    // widgetId.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImageByWidgetId.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, widgetId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteImageByWidgetId.release(_stmt);
    }
  }

  @Override
  public void deleteImageById(final int imageId) {
    // Same sequence again, keyed by imageId, so at most the rows with that imageId are removed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImageById.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, imageId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteImageById.release(_stmt);
    }
  }

  @Override
  public void deleteImageByIdList(final int... imageIdList) {
    // Builds one ? per id. For example, ids {3, 5, 9} give "delete from widget_image where imageId
    // in (?,?,?)" with 3, 5 and 9 bound to indices 1, 2 and 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from widget_image where imageId in (");
    final int _inputSize = imageIdList.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call rather than taken from a shared statement, because the placeholder
    // count changes with the number of ids.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binding follows array order, and _argIndex starts at 1 because SQLite bind indices are
    // 1-based.
    for (int _item : imageIdList) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Only the execution is inside the transaction. Building and binding the statement happen
    // before it begins.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertInfo(final WidgetInfo widgetInfo) {
    __db.beginTransaction();
    try {
      // A WidgetInfo whose key is already stored overwrites that row, because the adapter uses
      // INSERT OR REPLACE.
      __insertionAdapterOfWidgetInfo.insert(widgetInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertImage(final List<WidgetImage> imageList) {
    __db.beginTransaction();
    try {
      // All images are written in one transaction. If one row fails, the rows already inserted
      // from this list roll back with it.
      __insertionAdapterOfWidgetImage.insert(imageList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final WidgetBean widgetBean, final List<WidgetImage> removeImageList) {
    // Wraps saveWidget in one transaction so its steps commit together or not at all. DAO methods
    // it calls that begin their own transactions nest inside this one, and they take effect only
    // when this outer transaction is marked successful.
    __db.beginTransaction();
    try {
      WidgetTransactions.saveWidget(WidgetDao_Impl.this, widgetBean, removeImageList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public WidgetBean selectById(final int widgetId) {
    // Returns the bean for one widgetId, or null when no widget_info row matches.
    final String _sql = "select * from widget_info where widgetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetId);
    // The transaction spans both the widget_info read and the image query in
    // fetchImagesForWidgets, so both reads see the same committed state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        // Maps each widgetId to the list object placed on its bean. The lists stay empty until
        // fetchImagesForWidgets appends to them near the end of the method.
        final ArrayMap<Long, ArrayList<WidgetImage>> _collectionWidgetImageList = new ArrayMap<Long, ArrayList<WidgetImage>>();
        // Column positions are looked up once by name. getColumnIndexOrThrow fails immediately if
        // the table lacks a column.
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
        final WidgetBean _result;
        // Only the first row is read, so if several rows matched, the rest would be ignored. With
        // no row, _result becomes null.
        if(_cursor.moveToFirst()) {
          final WidgetInfo _tmpWidgetInfo;
          // The WidgetInfo is left null only when every one of the fourteen columns is NULL. Any
          // non-NULL column makes a full object, read column by column.
          if (_cursor.isNull(_cursorIndexOfWidgetId) && _cursor.isNull(_cursorIndexOfTopPadding) && _cursor.isNull(_cursorIndexOfBottomPadding) && _cursor.isNull(_cursorIndexOfLeftPadding) && _cursor.isNull(_cursorIndexOfRightPadding) && _cursor.isNull(_cursorIndexOfWidgetRadius) && _cursor.isNull(_cursorIndexOfWidgetTransparency) && _cursor.isNull(_cursorIndexOfAutoPlayInterval) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubTitle) && _cursor.isNull(_cursorIndexOfThirdTitle) && _cursor.isNull(_cursorIndexOfWidgetType) && _cursor.isNull(_cursorIndexOfSubWidgetType) && _cursor.isNull(_cursorIndexOfCreateTime)) {
            _tmpWidgetInfo = null;
          } else {
            _tmpWidgetInfo = new WidgetInfo();
            _tmpWidgetInfo.setWidgetId(_cursor.getInt(_cursorIndexOfWidgetId));
            _tmpWidgetInfo.setTopPadding(_cursor.getFloat(_cursorIndexOfTopPadding));
            _tmpWidgetInfo.setBottomPadding(_cursor.getFloat(_cursorIndexOfBottomPadding));
            _tmpWidgetInfo.setLeftPadding(_cursor.getFloat(_cursorIndexOfLeftPadding));
            _tmpWidgetInfo.setRightPadding(_cursor.getFloat(_cursorIndexOfRightPadding));
            _tmpWidgetInfo.setWidgetRadius(_cursor.getFloat(_cursorIndexOfWidgetRadius));
            _tmpWidgetInfo.setWidgetTransparency(_cursor.getFloat(_cursorIndexOfWidgetTransparency));
            _tmpWidgetInfo.setAutoPlayInterval(_cursor.getInt(_cursorIndexOfAutoPlayInterval));
            _tmpWidgetInfo.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _tmpWidgetInfo.setSubTitle(_cursor.getString(_cursorIndexOfSubTitle));
            _tmpWidgetInfo.setThirdTitle(_cursor.getString(_cursorIndexOfThirdTitle));
            _tmpWidgetInfo.setWidgetType(_cursor.getInt(_cursorIndexOfWidgetType));
            _tmpWidgetInfo.setSubWidgetType(_cursor.getInt(_cursorIndexOfSubWidgetType));
            _tmpWidgetInfo.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
          }
          // The bean is created even when _tmpWidgetInfo is null, so a matched row always yields a
          // non-null WidgetBean.
          _result = new WidgetBean();
          final ArrayList<WidgetImage> _tmpWidgetImageListInstance;
          // The image list is attached only when widgetId is non-NULL. Otherwise this method never
          // calls setWidgetImageList on the bean.
          if (!(_cursor.isNull(_cursorIndexOfWidgetId) && _cursor.isNull(_cursorIndexOfWidgetId))) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfWidgetId);
            // Reuses the list already stored for this widgetId. For example, two rows with
            // widgetId 4 would share one list and get their images added once rather than twice.
            _tmpWidgetImageListInstance = _collectionWidgetImageList.get(_tmpKey);
            if (_tmpWidgetImageListInstance == null) {
              final ArrayList<WidgetImage> _tmpWidgetImageListInstance_1 = new ArrayList<WidgetImage>();
              _collectionWidgetImageList.put(_tmpKey, _tmpWidgetImageListInstance_1);
            }
            // The bean holds the same list object as the map, so images appended later by
            // fetchImagesForWidgets show up on the bean without copying.
            _result.setWidgetImageList(_collectionWidgetImageList.get(_tmpKey));
          }
          _result.setWidgetInfo(_tmpWidgetInfo);
        } else {
          _result = null;
        }
        // Runs even when no row matched. In that case the map is empty and fetchImagesForWidgets
        // returns without querying.
        fetchImagesForWidgets(_collectionWidgetImageList);
        // Marked successful before returning. The inner finally closes the cursor and releases the
        // query, then the outer finally ends the transaction.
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
  public List<WidgetBean> selectListByWidgetType(final int widgetType) {
    // Same row-to-bean mapping as selectById, but over every widget of the given type, newest
    // createTime first.
    final String _sql = "select * from widget_info where widgetType = ? order by createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetType);
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        final ArrayMap<Long, ArrayList<WidgetImage>> _collectionWidgetImageList = new ArrayMap<Long, ArrayList<WidgetImage>>();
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
        // The list is pre-sized to the cursor's row count, and an empty result returns an empty
        // list rather than null.
        final List<WidgetBean> _result = new ArrayList<WidgetBean>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final WidgetBean _item;
          final WidgetInfo _tmpWidgetInfo;
          // An all-NULL row still produces a bean, with a null WidgetInfo, so the list length
          // always equals the row count.
          if (_cursor.isNull(_cursorIndexOfWidgetId) && _cursor.isNull(_cursorIndexOfTopPadding) && _cursor.isNull(_cursorIndexOfBottomPadding) && _cursor.isNull(_cursorIndexOfLeftPadding) && _cursor.isNull(_cursorIndexOfRightPadding) && _cursor.isNull(_cursorIndexOfWidgetRadius) && _cursor.isNull(_cursorIndexOfWidgetTransparency) && _cursor.isNull(_cursorIndexOfAutoPlayInterval) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubTitle) && _cursor.isNull(_cursorIndexOfThirdTitle) && _cursor.isNull(_cursorIndexOfWidgetType) && _cursor.isNull(_cursorIndexOfSubWidgetType) && _cursor.isNull(_cursorIndexOfCreateTime)) {
            _tmpWidgetInfo = null;
          } else {
            _tmpWidgetInfo = new WidgetInfo();
            _tmpWidgetInfo.setWidgetId(_cursor.getInt(_cursorIndexOfWidgetId));
            _tmpWidgetInfo.setTopPadding(_cursor.getFloat(_cursorIndexOfTopPadding));
            _tmpWidgetInfo.setBottomPadding(_cursor.getFloat(_cursorIndexOfBottomPadding));
            _tmpWidgetInfo.setLeftPadding(_cursor.getFloat(_cursorIndexOfLeftPadding));
            _tmpWidgetInfo.setRightPadding(_cursor.getFloat(_cursorIndexOfRightPadding));
            _tmpWidgetInfo.setWidgetRadius(_cursor.getFloat(_cursorIndexOfWidgetRadius));
            _tmpWidgetInfo.setWidgetTransparency(_cursor.getFloat(_cursorIndexOfWidgetTransparency));
            _tmpWidgetInfo.setAutoPlayInterval(_cursor.getInt(_cursorIndexOfAutoPlayInterval));
            _tmpWidgetInfo.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _tmpWidgetInfo.setSubTitle(_cursor.getString(_cursorIndexOfSubTitle));
            _tmpWidgetInfo.setThirdTitle(_cursor.getString(_cursorIndexOfThirdTitle));
            _tmpWidgetInfo.setWidgetType(_cursor.getInt(_cursorIndexOfWidgetType));
            _tmpWidgetInfo.setSubWidgetType(_cursor.getInt(_cursorIndexOfSubWidgetType));
            _tmpWidgetInfo.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
          }
          _item = new WidgetBean();
          final ArrayList<WidgetImage> _tmpWidgetImageListInstance;
          // Only rows with a non-NULL widgetId get an image list, which is the shared map entry
          // for that id.
          if (!(_cursor.isNull(_cursorIndexOfWidgetId) && _cursor.isNull(_cursorIndexOfWidgetId))) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfWidgetId);
            _tmpWidgetImageListInstance = _collectionWidgetImageList.get(_tmpKey);
            if (_tmpWidgetImageListInstance == null) {
              final ArrayList<WidgetImage> _tmpWidgetImageListInstance_1 = new ArrayList<WidgetImage>();
              _collectionWidgetImageList.put(_tmpKey, _tmpWidgetImageListInstance_1);
            }
            _item.setWidgetImageList(_collectionWidgetImageList.get(_tmpKey));
          }
          _item.setWidgetInfo(_tmpWidgetInfo);
          _result.add(_item);
        }
        // A single batched image query serves all rows of the list instead of one query per
        // widget.
        fetchImagesForWidgets(_collectionWidgetImageList);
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
  public List<WidgetBean> selectListBySubWidgetType(final int subWidgetType) {
    // Identical to selectListByWidgetType except that the filter column is subWidgetType.
    final String _sql = "select * from widget_info where subWidgetType = ? order by createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subWidgetType);
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        final ArrayMap<Long, ArrayList<WidgetImage>> _collectionWidgetImageList = new ArrayMap<Long, ArrayList<WidgetImage>>();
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
        // Capacity matches the row count; no matching rows gives an empty list.
        final List<WidgetBean> _result = new ArrayList<WidgetBean>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final WidgetBean _item;
          final WidgetInfo _tmpWidgetInfo;
          if (_cursor.isNull(_cursorIndexOfWidgetId) && _cursor.isNull(_cursorIndexOfTopPadding) && _cursor.isNull(_cursorIndexOfBottomPadding) && _cursor.isNull(_cursorIndexOfLeftPadding) && _cursor.isNull(_cursorIndexOfRightPadding) && _cursor.isNull(_cursorIndexOfWidgetRadius) && _cursor.isNull(_cursorIndexOfWidgetTransparency) && _cursor.isNull(_cursorIndexOfAutoPlayInterval) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubTitle) && _cursor.isNull(_cursorIndexOfThirdTitle) && _cursor.isNull(_cursorIndexOfWidgetType) && _cursor.isNull(_cursorIndexOfSubWidgetType) && _cursor.isNull(_cursorIndexOfCreateTime)) {
            _tmpWidgetInfo = null;
          } else {
            _tmpWidgetInfo = new WidgetInfo();
            _tmpWidgetInfo.setWidgetId(_cursor.getInt(_cursorIndexOfWidgetId));
            _tmpWidgetInfo.setTopPadding(_cursor.getFloat(_cursorIndexOfTopPadding));
            _tmpWidgetInfo.setBottomPadding(_cursor.getFloat(_cursorIndexOfBottomPadding));
            _tmpWidgetInfo.setLeftPadding(_cursor.getFloat(_cursorIndexOfLeftPadding));
            _tmpWidgetInfo.setRightPadding(_cursor.getFloat(_cursorIndexOfRightPadding));
            _tmpWidgetInfo.setWidgetRadius(_cursor.getFloat(_cursorIndexOfWidgetRadius));
            _tmpWidgetInfo.setWidgetTransparency(_cursor.getFloat(_cursorIndexOfWidgetTransparency));
            _tmpWidgetInfo.setAutoPlayInterval(_cursor.getInt(_cursorIndexOfAutoPlayInterval));
            _tmpWidgetInfo.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _tmpWidgetInfo.setSubTitle(_cursor.getString(_cursorIndexOfSubTitle));
            _tmpWidgetInfo.setThirdTitle(_cursor.getString(_cursorIndexOfThirdTitle));
            _tmpWidgetInfo.setWidgetType(_cursor.getInt(_cursorIndexOfWidgetType));
            _tmpWidgetInfo.setSubWidgetType(_cursor.getInt(_cursorIndexOfSubWidgetType));
            _tmpWidgetInfo.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
          }
          _item = new WidgetBean();
          final ArrayList<WidgetImage> _tmpWidgetImageListInstance;
          // Beans with the same widgetId share one image list, as in the other list queries.
          if (!(_cursor.isNull(_cursorIndexOfWidgetId) && _cursor.isNull(_cursorIndexOfWidgetId))) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfWidgetId);
            _tmpWidgetImageListInstance = _collectionWidgetImageList.get(_tmpKey);
            if (_tmpWidgetImageListInstance == null) {
              final ArrayList<WidgetImage> _tmpWidgetImageListInstance_1 = new ArrayList<WidgetImage>();
              _collectionWidgetImageList.put(_tmpKey, _tmpWidgetImageListInstance_1);
            }
            _item.setWidgetImageList(_collectionWidgetImageList.get(_tmpKey));
          }
          _item.setWidgetInfo(_tmpWidgetInfo);
          _result.add(_item);
        }
        // The lists already attached to the beans are filled here, before the transaction is
        // marked successful.
        fetchImagesForWidgets(_collectionWidgetImageList);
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
  public List<WidgetBean> selectList() {
    // Reads every widget without a filter, newest createTime first. The RoomSQLiteQuery is
    // acquired with zero arguments because the SQL has no placeholders.
    final String _sql = "select * from widget_info order by createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        final ArrayMap<Long, ArrayList<WidgetImage>> _collectionWidgetImageList = new ArrayMap<Long, ArrayList<WidgetImage>>();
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
        // One bean per widget_info row; an empty table returns an empty list.
        final List<WidgetBean> _result = new ArrayList<WidgetBean>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final WidgetBean _item;
          final WidgetInfo _tmpWidgetInfo;
          if (_cursor.isNull(_cursorIndexOfWidgetId) && _cursor.isNull(_cursorIndexOfTopPadding) && _cursor.isNull(_cursorIndexOfBottomPadding) && _cursor.isNull(_cursorIndexOfLeftPadding) && _cursor.isNull(_cursorIndexOfRightPadding) && _cursor.isNull(_cursorIndexOfWidgetRadius) && _cursor.isNull(_cursorIndexOfWidgetTransparency) && _cursor.isNull(_cursorIndexOfAutoPlayInterval) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubTitle) && _cursor.isNull(_cursorIndexOfThirdTitle) && _cursor.isNull(_cursorIndexOfWidgetType) && _cursor.isNull(_cursorIndexOfSubWidgetType) && _cursor.isNull(_cursorIndexOfCreateTime)) {
            _tmpWidgetInfo = null;
          } else {
            _tmpWidgetInfo = new WidgetInfo();
            _tmpWidgetInfo.setWidgetId(_cursor.getInt(_cursorIndexOfWidgetId));
            _tmpWidgetInfo.setTopPadding(_cursor.getFloat(_cursorIndexOfTopPadding));
            _tmpWidgetInfo.setBottomPadding(_cursor.getFloat(_cursorIndexOfBottomPadding));
            _tmpWidgetInfo.setLeftPadding(_cursor.getFloat(_cursorIndexOfLeftPadding));
            _tmpWidgetInfo.setRightPadding(_cursor.getFloat(_cursorIndexOfRightPadding));
            _tmpWidgetInfo.setWidgetRadius(_cursor.getFloat(_cursorIndexOfWidgetRadius));
            _tmpWidgetInfo.setWidgetTransparency(_cursor.getFloat(_cursorIndexOfWidgetTransparency));
            _tmpWidgetInfo.setAutoPlayInterval(_cursor.getInt(_cursorIndexOfAutoPlayInterval));
            _tmpWidgetInfo.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _tmpWidgetInfo.setSubTitle(_cursor.getString(_cursorIndexOfSubTitle));
            _tmpWidgetInfo.setThirdTitle(_cursor.getString(_cursorIndexOfThirdTitle));
            _tmpWidgetInfo.setWidgetType(_cursor.getInt(_cursorIndexOfWidgetType));
            _tmpWidgetInfo.setSubWidgetType(_cursor.getInt(_cursorIndexOfSubWidgetType));
            _tmpWidgetInfo.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
          }
          _item = new WidgetBean();
          final ArrayList<WidgetImage> _tmpWidgetImageListInstance;
          if (!(_cursor.isNull(_cursorIndexOfWidgetId) && _cursor.isNull(_cursorIndexOfWidgetId))) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfWidgetId);
            _tmpWidgetImageListInstance = _collectionWidgetImageList.get(_tmpKey);
            if (_tmpWidgetImageListInstance == null) {
              final ArrayList<WidgetImage> _tmpWidgetImageListInstance_1 = new ArrayList<WidgetImage>();
              _collectionWidgetImageList.put(_tmpKey, _tmpWidgetImageListInstance_1);
            }
            _item.setWidgetImageList(_collectionWidgetImageList.get(_tmpKey));
          }
          _item.setWidgetInfo(_tmpWidgetInfo);
          _result.add(_item);
        }
        // With no rows the map is empty, so no image query runs.
        fetchImagesForWidgets(_collectionWidgetImageList);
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
  public List<WidgetBean> selectListByIds(final int... widgetIdList) {
    // Builds the IN list from the ids. For example, {2, 8} gives "select * from widget_info where
    // widgetId in (?,?) order by createTime desc" with 2 and 8 bound to indices 1 and 2.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from widget_info where widgetId in (");
    final int _inputSize = widgetIdList.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by createTime desc");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders, because the IN list is the only
    // parameterised part of this SQL.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Results come back in createTime order, not in the order of widgetIdList. Ids with no row are
    // simply absent.
    for (int _item : widgetIdList) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        final ArrayMap<Long, ArrayList<WidgetImage>> _collectionWidgetImageList = new ArrayMap<Long, ArrayList<WidgetImage>>();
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
        final List<WidgetBean> _result = new ArrayList<WidgetBean>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          // Named _item_1 because _item is already the loop variable of the binding loop above.
          final WidgetBean _item_1;
          final WidgetInfo _tmpWidgetInfo;
          if (_cursor.isNull(_cursorIndexOfWidgetId) && _cursor.isNull(_cursorIndexOfTopPadding) && _cursor.isNull(_cursorIndexOfBottomPadding) && _cursor.isNull(_cursorIndexOfLeftPadding) && _cursor.isNull(_cursorIndexOfRightPadding) && _cursor.isNull(_cursorIndexOfWidgetRadius) && _cursor.isNull(_cursorIndexOfWidgetTransparency) && _cursor.isNull(_cursorIndexOfAutoPlayInterval) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubTitle) && _cursor.isNull(_cursorIndexOfThirdTitle) && _cursor.isNull(_cursorIndexOfWidgetType) && _cursor.isNull(_cursorIndexOfSubWidgetType) && _cursor.isNull(_cursorIndexOfCreateTime)) {
            _tmpWidgetInfo = null;
          } else {
            _tmpWidgetInfo = new WidgetInfo();
            _tmpWidgetInfo.setWidgetId(_cursor.getInt(_cursorIndexOfWidgetId));
            _tmpWidgetInfo.setTopPadding(_cursor.getFloat(_cursorIndexOfTopPadding));
            _tmpWidgetInfo.setBottomPadding(_cursor.getFloat(_cursorIndexOfBottomPadding));
            _tmpWidgetInfo.setLeftPadding(_cursor.getFloat(_cursorIndexOfLeftPadding));
            _tmpWidgetInfo.setRightPadding(_cursor.getFloat(_cursorIndexOfRightPadding));
            _tmpWidgetInfo.setWidgetRadius(_cursor.getFloat(_cursorIndexOfWidgetRadius));
            _tmpWidgetInfo.setWidgetTransparency(_cursor.getFloat(_cursorIndexOfWidgetTransparency));
            _tmpWidgetInfo.setAutoPlayInterval(_cursor.getInt(_cursorIndexOfAutoPlayInterval));
            _tmpWidgetInfo.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _tmpWidgetInfo.setSubTitle(_cursor.getString(_cursorIndexOfSubTitle));
            _tmpWidgetInfo.setThirdTitle(_cursor.getString(_cursorIndexOfThirdTitle));
            _tmpWidgetInfo.setWidgetType(_cursor.getInt(_cursorIndexOfWidgetType));
            _tmpWidgetInfo.setSubWidgetType(_cursor.getInt(_cursorIndexOfSubWidgetType));
            _tmpWidgetInfo.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
          }
          _item_1 = new WidgetBean();
          final ArrayList<WidgetImage> _tmpWidgetImageListInstance;
          if (!(_cursor.isNull(_cursorIndexOfWidgetId) && _cursor.isNull(_cursorIndexOfWidgetId))) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfWidgetId);
            _tmpWidgetImageListInstance = _collectionWidgetImageList.get(_tmpKey);
            if (_tmpWidgetImageListInstance == null) {
              final ArrayList<WidgetImage> _tmpWidgetImageListInstance_1 = new ArrayList<WidgetImage>();
              _collectionWidgetImageList.put(_tmpKey, _tmpWidgetImageListInstance_1);
            }
            // As elsewhere, the bean's list is the same object that the image fetch fills in
            // later.
            _item_1.setWidgetImageList(_collectionWidgetImageList.get(_tmpKey));
          }
          _item_1.setWidgetInfo(_tmpWidgetInfo);
          _result.add(_item_1);
        }
        // Loads images only for the widgets actually found, using the widgetIds collected in the
        // map.
        fetchImagesForWidgets(_collectionWidgetImageList);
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
  public List<WidgetImage> selectImageList(final int widgetId) {
    // Reads the images of one widget in ascending sort order, with no transaction, because it is a
    // single query.
    final String _sql = "select * from widget_image where widgetId = ? order by sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfImageId = _cursor.getColumnIndexOrThrow("imageId");
      final int _cursorIndexOfWidgetId = _cursor.getColumnIndexOrThrow("widgetId");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
      // Each row becomes one WidgetImage with all five columns copied. No matching rows gives an
      // empty list.
      final List<WidgetImage> _result = new ArrayList<WidgetImage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WidgetImage _item;
        _item = new WidgetImage();
        _item.setImageId(_cursor.getInt(_cursorIndexOfImageId));
        _item.setWidgetId(_cursor.getInt(_cursorIndexOfWidgetId));
        _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setSort(_cursor.getInt(_cursorIndexOfSort));
        _result.add(_item);
      }
      // The finally block closes the cursor and releases the pooled query whether the loop
      // finishes or throws.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int selectWidgetCount() {
    // count(*) always yields exactly one row. The moveToFirst fallback to 0 only covers a cursor
    // that has no row.
    final String _sql = "select count(*) from widget_info";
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

  /**
   * Fills, in place, the list stored under each widgetId key with that widget's widget_image rows.
   * The callers' beans hold these same lists, so nothing is returned.
   */
  private void fetchImagesForWidgets(final ArrayMap<Long, ArrayList<WidgetImage>> _map) {
    Set<Long> __mapKeySet = _map.keySet();
    // No keys means no widget needs images, so the query is skipped.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query in batches so the IN clause stays within SQLite's bind parameter limit
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Splits the keys into batches of at most MAX_BIND_PARAMETER_CNT. For example, if the limit
      // were 999, then 2500 keys would run as batches of 999, 999 and 502.
      ArrayMap<Long, ArrayList<WidgetImage>> _tmpInnerMap = new ArrayMap<Long, ArrayList<WidgetImage>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _mapIndex = 0;
      int _tmpIndex = 0;
      int _limit = _map.size();
      while(_mapIndex < _limit) {
        // Copies key and list reference, not the list contents. The recursive calls therefore fill
        // the caller's original lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is queried at once and then replaced with a fresh map. The recursion ends
        // because a batch never exceeds the limit and so takes the single-query path.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchImagesForWidgets(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<WidgetImage>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last, partly filled batch, which would otherwise be dropped when the loop ends.
      if(_tmpIndex > 0) {
        fetchImagesForWidgets(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects only the five WidgetImage columns, matching the indices read below.
    _stringBuilder.append("SELECT `imageId`,`widgetId`,`imageUrl`,`createTime`,`sort` FROM `widget_image` WHERE `widgetId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key, equal to the number of placeholders appended.
    final int _argCount =  _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order. A null key is bound as NULL, and a NULL in an IN list
    // matches no row.
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      // getColumnIndex returns -1 instead of throwing. A missing widgetId column ends the method
      // early, and the finally block still closes the cursor.
      final int _itemKeyIndex = _cursor.getColumnIndex("widgetId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfImageId = _cursor.getColumnIndexOrThrow("imageId");
      final int _cursorIndexOfWidgetId = _cursor.getColumnIndexOrThrow("widgetId");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // Image rows with a NULL widgetId cannot be matched to a key, so they are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose widgetId is not a key of this map are ignored. The query sets no ORDER BY, so
        // images are appended in the order the cursor returns them.
        final ArrayList<WidgetImage> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final WidgetImage _item_1;
          _item_1 = new WidgetImage();
          _item_1.setImageId(_cursor.getInt(_cursorIndexOfImageId));
          _item_1.setWidgetId(_cursor.getInt(_cursorIndexOfWidgetId));
          _item_1.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
          _item_1.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
          _item_1.setSort(_cursor.getInt(_cursorIndexOfSort));
          // Appends to the list object already held by the bean, which is how the bean receives
          // its images.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return for a missing widgetId
      // column.
      _cursor.close();
    }
  }
}
