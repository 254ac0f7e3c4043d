/*
 * Stores widget settings rows in my_widget_info and their images in my_widget_image through Room,
 * and reads them back as MyWidgetBean objects that pair one info row with its list of images.
 * Inserts use INSERT OR REPLACE adapters, and deletes use reusable compiled statements; all but
 * deleteByWidgetId open their own transaction. Multi-step work is handed to MyWidgetTransactions
 * along with this DAO. Info reads run inside a transaction in two phases: first each cursor row
 * becomes a bean, and an empty image list is registered per widgetId in an ArrayMap that the bean
 * also holds. Then fetchRelationshipMyWidgetImage fills those shared lists from one image query,
 * or one per batch of keys.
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

import com.android.xiu.widget.app.themewidget.entity.MyWidgetBean;
import com.android.xiu.widget.app.themewidget.entity.MyWidgetImage;
import com.android.xiu.widget.app.themewidget.entity.MyWidgetInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements MyWidgetDao on the RoomDatabase handed to the constructor; every insert adapter and
 * shared delete statement is created once there and bound to that same database for the life of
 * the DAO.
 */
@SuppressWarnings("unchecked")
public final class MyWidgetDao_Impl implements MyWidgetDao {
  /**
   * Single database used for every query, compiled statement and transaction below; SQLite
   * transactions on it nest, so a method called while another transaction is open joins that outer
   * transaction instead of committing on its own.
   */
  private final RoomDatabase __db;

  /**
   * Caches the compiled INSERT OR REPLACE for info rows so repeated inserts reuse one statement
   * rather than recompiling the SQL each time.
   */
  private final EntityInsertionAdapter<MyWidgetInfo> __insertionAdapterOfMyWidgetInfo;

  /**
   * Same caching for image rows; insertImage feeds a whole list through it one row at a time.
   */
  private final EntityInsertionAdapter<MyWidgetImage> __insertionAdapterOfMyWidgetImage;

  /**
   * Reusable DELETE by widgetId on the info table; acquire hands out the compiled statement and
   * release must be called to return it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteInfoById;

  /**
   * Reusable DELETE of every image row belonging to one widgetId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteImageByWidgetId;

  /**
   * Reusable DELETE of a single image row by its imageId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteImageById;

  public MyWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyWidgetInfo = new EntityInsertionAdapter<MyWidgetInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a widgetId of 0 into NULL, so an unsaved object with id 0 lets SQLite
        // pick the key if widgetId is the integer primary key, while a nonzero id such as 7 is
        // bound as 7 and REPLACE overwrites any row already holding key 7.
        return "INSERT OR REPLACE INTO `my_widget_info`(`widgetId`,`topPadding`,`bottomPadding`,`leftPadding`,`rightPadding`,`widgetRadius`,`widgetTransparency`,`autoPlayInterval`,`title`,`subTitle`,`thirdTitle`,`widgetType`,`subWidgetType`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyWidgetInfo value) {
        // Argument positions 1 to 14 must follow the column list in createQuery exactly; the float
        // fields are widened to double by bindDouble, so a padding of 1.5f is stored as 1.5.
        stmt.bindLong(1, value.getWidgetId());
        stmt.bindDouble(2, value.getTopPadding());
        stmt.bindDouble(3, value.getBottomPadding());
        stmt.bindDouble(4, value.getLeftPadding());
        stmt.bindDouble(5, value.getRightPadding());
        stmt.bindDouble(6, value.getWidgetRadius());
        stmt.bindDouble(7, value.getWidgetTransparency());
        stmt.bindLong(8, value.getAutoPlayInterval());
        // Null strings are sent through bindNull so the column holds SQL NULL; bindString is only
        // given non-null values, and the same pattern repeats for the two other title columns.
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
        // createTime is written here, but on read it is not a constructor argument; the select
        // methods restore it afterwards through setCreateTime.
        stmt.bindLong(14, value.getCreateTime());
      }
    };
    this.__insertionAdapterOfMyWidgetImage = new EntityInsertionAdapter<MyWidgetImage>(__db) {
      @Override
      public String createQuery() {
        // As with info rows, an imageId of 0 becomes NULL through nullif, so new images get a
        // database-chosen id when imageId is the auto key, and nonzero ids replace the existing
        // row.
        return "INSERT OR REPLACE INTO `my_widget_image`(`imageId`,`widgetId`,`imageUrl`,`createTime`,`sort`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyWidgetImage value) {
        // Five bindings in the same order as the column list: imageId, widgetId, imageUrl,
        // createTime, sort.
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
    // The single ? is bound with the widgetId in deleteInfoById; only the info row is removed, not
    // its images.
    this.__preparedStmtOfDeleteInfoById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from my_widget_info where widgetId = ?";
        return _query;
      }
    };
    // Used by deleteImageByWidgetId to drop all images of one widget in one statement.
    this.__preparedStmtOfDeleteImageByWidgetId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from my_widget_image where widgetId = ?";
        return _query;
      }
    };
    // Used by deleteImageById; matching zero rows is not an error and simply deletes nothing.
    this.__preparedStmtOfDeleteImageById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from my_widget_image where imageId = ?";
        return _query;
      }
    };
  }

  /**
   * No transaction is opened here; the whole removal is delegated to MyWidgetTransactions with
   * this DAO, so whether info and images go together depends on that helper.
   */
  @Override
  public void deleteByWidgetId(int widgetId) {
    MyWidgetTransactions.deleteInfoAndImagesById(MyWidgetDao_Impl.this, widgetId);
  }

  /**
   * Acquires the shared statement, binds the id, and deletes inside a transaction; endTransaction
   * runs before the statement is released, and both happen in finally even if the delete throws.
   */
  @Override
  public void deleteImageById(int imageId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImageById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, imageId);
      _stmt.executeUpdateDelete();
      // Reached only when executeUpdateDelete returns normally; if it throws, endTransaction sees
      // no success mark and rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteImageById.release(_stmt);
    }
  }

  /**
   * Builds the IN list at call time with one placeholder per id, e.g. ids {3, 5, 9} gives "delete
   * from my_widget_image where imageId in (?,?,?)"; an empty array gives "in ()", which SQLite
   * treats as matching nothing.
   */
  @Override
  public void deleteImageByIdList(int[] ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from my_widget_image where imageId in (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.length);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call because the SQL text changes with the array length, so it cannot
    // use a cached SharedSQLiteStatement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Positions start at 1 and follow array order; ids {3, 5, 9} bind 3 at position 1, 5 at
    // position 2 and 9 at position 3.
    for (int _item : ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Binding happens before the transaction starts; only the delete itself runs inside the
    // transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteImageByWidgetId(int widgetId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImageByWidgetId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, widgetId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteImageByWidgetId.release(_stmt);
    }
  }

  @Override
  public void deleteInfoById(int widgetId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInfoById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, widgetId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInfoById.release(_stmt);
    }
  }

  /**
   * All images in the list are written in one transaction, so if any row fails the rows already
   * inserted in this call are rolled back with it.
   */
  @Override
  public void insertImage(List<MyWidgetImage> images) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyWidgetImage.insert(images);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one info row inside its own transaction; inside save it nests in the outer
   * transaction instead.
   */
  @Override
  public void insertInfo(MyWidgetInfo myWidgetInfo) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyWidgetInfo.insert(myWidgetInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps MyWidgetTransactions.saveMyWidget in one transaction, so all database work done on this
   * thread during that call commits only if the helper returns without throwing.
   */
  @Override
  public void save(MyWidgetBean myWidget, List<MyWidgetImage> images) {
    __db.beginTransaction();
    try {
      MyWidgetTransactions.saveMyWidget(MyWidgetDao_Impl.this, myWidget, images);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the widget with this id plus its images, or null when no info row matches.
   */
  @Override
  public MyWidgetBean selectById(int widgetId) {
    final String _sql = "select * from my_widget_info where widgetId = ?";
    // Takes a pooled query object sized for one argument; it is handed back by release in the
    // inner finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetId);
    // The transaction spans the info query and the follow-up image query, so both reads see the
    // same database state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        // Maps each widgetId to the list that fetchRelationshipMyWidgetImage will fill with that
        // widget's images.
        final ArrayMap<Long, ArrayList<MyWidgetImage>> _collectionWidgetImageList = new ArrayMap<Long, ArrayList<MyWidgetImage>>();
        // Column positions are resolved once by name; getColumnIndexOrThrow throws
        // IllegalArgumentException if the table lacks any of these columns.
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
        final MyWidgetBean _result;
        // Only the first row of the cursor is read; an empty cursor leads to a null result.
        if (_cursor.moveToFirst()) {
          final MyWidgetInfo _tmpMyWidgetInfo;
          // The info object is null only when all fourteen columns are NULL; if any one column has
          // a value the object is built, and NULL numeric columns then read as 0 through getInt
          // and getFloat.
          if (_cursor.isNull(_cursorIndexOfWidgetId) && _cursor.isNull(_cursorIndexOfTopPadding) && _cursor.isNull(_cursorIndexOfBottomPadding) && _cursor.isNull(_cursorIndexOfLeftPadding) && _cursor.isNull(_cursorIndexOfRightPadding) && _cursor.isNull(_cursorIndexOfWidgetRadius) && _cursor.isNull(_cursorIndexOfWidgetTransparency) && _cursor.isNull(_cursorIndexOfAutoPlayInterval) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubTitle) && _cursor.isNull(_cursorIndexOfThirdTitle) && _cursor.isNull(_cursorIndexOfWidgetType) && _cursor.isNull(_cursorIndexOfSubWidgetType) && _cursor.isNull(_cursorIndexOfCreateTime)) {
            _tmpMyWidgetInfo = null;
          } else {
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
            // The constructor takes thirteen values; createTime is not among them, so it is set on
            // the next line.
            _tmpMyWidgetInfo = new MyWidgetInfo(_tmpWidgetId,_tmpTopPadding,_tmpBottomPadding,_tmpLeftPadding,_tmpRightPadding,_tmpWidgetRadius,_tmpWidgetTransparency,_tmpAutoPlayInterval,_tmpTitle,_tmpSubTitle,_tmpThirdTitle,_tmpWidgetType,_tmpSubWidgetType);
            _tmpMyWidgetInfo.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
          }
          _result = new MyWidgetBean(_tmpMyWidgetInfo);
          final long _tmpKey;
          // A non-null widgetId becomes the key that links the bean to its image list; with a NULL
          // widgetId the bean keeps whatever image list it starts with.
          if (! _cursor.isNull(_cursorIndexOfWidgetId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfWidgetId);
            // An existing list for the same key is reused, so beans with the same widgetId share
            // one list and images are not fetched twice.
            ArrayList<MyWidgetImage> _tmpRelation = _collectionWidgetImageList.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<MyWidgetImage>();
              _collectionWidgetImageList.put(_tmpKey, _tmpRelation);
            }
            // The bean holds the same list object stored in the map, so filling the map later
            // fills this bean without another pass.
            _result.setWidgetImageList(_tmpRelation);
          }
        } else {
          _result = null;
        }
        // Runs after the cursor is read but before the commit, still inside the transaction; when
        // no widgetId was collected it returns at once.
        fetchRelationshipMyWidgetImage(_collectionWidgetImageList);
        __db.setTransactionSuccessful();
        // Returning from inside the try still runs the cursor close, statement release and
        // endTransaction, in that order.
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Plain read of one widget's images ordered by sort ascending; one query needs no transaction,
   * and no match gives an empty list rather than null.
   */
  @Override
  public List<MyWidgetImage> selectImageList(int widgetId) {
    final String _sql = "select * from my_widget_image where widgetId = ? order by sort";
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
      // Presized to the cursor's row count so the list does not grow while rows are added.
      final List<MyWidgetImage> _result = new ArrayList<MyWidgetImage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyWidgetImage _item;
        final int _tmpImageId;
        _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
        final int _tmpWidgetId;
        _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        // Each row becomes one MyWidgetImage built from all five columns in column order.
        _item = new MyWidgetImage(_tmpImageId,_tmpWidgetId,_tmpImageUrl,_tmpCreateTime,_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every widget, newest createTime first, each with its images, using the same row mapping
   * and two-phase image fill as selectById.
   */
  @Override
  public List<MyWidgetBean> selectList() {
    final String _sql = "select * from my_widget_info order by createTime desc";
    // Zero arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        final ArrayMap<Long, ArrayList<MyWidgetImage>> _collectionWidgetImageList = new ArrayMap<Long, ArrayList<MyWidgetImage>>();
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
        // Beans are added in cursor order, so the list keeps the createTime descending order of
        // the SQL.
        final List<MyWidgetBean> _result = new ArrayList<MyWidgetBean>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final MyWidgetBean _item;
          final MyWidgetInfo _tmpMyWidgetInfo;
          // Same all-NULL test as in selectById; a row with every column NULL yields a bean whose
          // info is null.
          if (_cursor.isNull(_cursorIndexOfWidgetId) && _cursor.isNull(_cursorIndexOfTopPadding) && _cursor.isNull(_cursorIndexOfBottomPadding) && _cursor.isNull(_cursorIndexOfLeftPadding) && _cursor.isNull(_cursorIndexOfRightPadding) && _cursor.isNull(_cursorIndexOfWidgetRadius) && _cursor.isNull(_cursorIndexOfWidgetTransparency) && _cursor.isNull(_cursorIndexOfAutoPlayInterval) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubTitle) && _cursor.isNull(_cursorIndexOfThirdTitle) && _cursor.isNull(_cursorIndexOfWidgetType) && _cursor.isNull(_cursorIndexOfSubWidgetType) && _cursor.isNull(_cursorIndexOfCreateTime)) {
            _tmpMyWidgetInfo = null;
          } else {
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
            _tmpMyWidgetInfo = new MyWidgetInfo(_tmpWidgetId,_tmpTopPadding,_tmpBottomPadding,_tmpLeftPadding,_tmpRightPadding,_tmpWidgetRadius,_tmpWidgetTransparency,_tmpAutoPlayInterval,_tmpTitle,_tmpSubTitle,_tmpThirdTitle,_tmpWidgetType,_tmpSubWidgetType);
            _tmpMyWidgetInfo.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
          }
          _item = new MyWidgetBean(_tmpMyWidgetInfo);
          final long _tmpKey;
          if (! _cursor.isNull(_cursorIndexOfWidgetId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfWidgetId);
            // When two rows carry the same widgetId they get the same list object, so each image
            // ends up in both beans.
            ArrayList<MyWidgetImage> _tmpRelation = _collectionWidgetImageList.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<MyWidgetImage>();
              _collectionWidgetImageList.put(_tmpKey, _tmpRelation);
            }
            _item.setWidgetImageList(_tmpRelation);
          }
          _result.add(_item);
        }
        // One image query, or one per batch, serves every widget collected above rather than one
        // query per widget.
        fetchRelationshipMyWidgetImage(_collectionWidgetImageList);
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

  /**
   * Loads the widgets whose ids appear in the array, e.g. ids {4, 2} gives "where widgetId in
   * (?,?) order by createTime desc" with 4 and 2 bound in that order; results follow createTime,
   * not the array order, and unknown ids are just absent.
   */
  @Override
  public List<MyWidgetBean> selectListByIds(int[] ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from my_widget_info where widgetId in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by createTime desc");
    final String _sql = _stringBuilder.toString();
    // Argument count equals the number of ids, so the pooled query object is sized to hold exactly
    // these bindings.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Repeated ids are bound more than once, but IN still returns each matching row only once.
    for (int _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        final ArrayMap<Long, ArrayList<MyWidgetImage>> _collectionWidgetImageList = new ArrayMap<Long, ArrayList<MyWidgetImage>>();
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
        // Result order is whatever the ORDER BY produced; ids that matched no row contribute
        // nothing.
        final List<MyWidgetBean> _result = new ArrayList<MyWidgetBean>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final MyWidgetBean _item_1;
          final MyWidgetInfo _tmpMyWidgetInfo;
          if (_cursor.isNull(_cursorIndexOfWidgetId) && _cursor.isNull(_cursorIndexOfTopPadding) && _cursor.isNull(_cursorIndexOfBottomPadding) && _cursor.isNull(_cursorIndexOfLeftPadding) && _cursor.isNull(_cursorIndexOfRightPadding) && _cursor.isNull(_cursorIndexOfWidgetRadius) && _cursor.isNull(_cursorIndexOfWidgetTransparency) && _cursor.isNull(_cursorIndexOfAutoPlayInterval) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubTitle) && _cursor.isNull(_cursorIndexOfThirdTitle) && _cursor.isNull(_cursorIndexOfWidgetType) && _cursor.isNull(_cursorIndexOfSubWidgetType) && _cursor.isNull(_cursorIndexOfCreateTime)) {
            _tmpMyWidgetInfo = null;
          } else {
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
            _tmpMyWidgetInfo = new MyWidgetInfo(_tmpWidgetId,_tmpTopPadding,_tmpBottomPadding,_tmpLeftPadding,_tmpRightPadding,_tmpWidgetRadius,_tmpWidgetTransparency,_tmpAutoPlayInterval,_tmpTitle,_tmpSubTitle,_tmpThirdTitle,_tmpWidgetType,_tmpSubWidgetType);
            _tmpMyWidgetInfo.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
          }
          // Built even when the info is null, so the list can hold a bean without info if a row is
          // all NULL.
          _item_1 = new MyWidgetBean(_tmpMyWidgetInfo);
          final long _tmpKey;
          if (! _cursor.isNull(_cursorIndexOfWidgetId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfWidgetId);
            ArrayList<MyWidgetImage> _tmpRelation = _collectionWidgetImageList.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<MyWidgetImage>();
              _collectionWidgetImageList.put(_tmpKey, _tmpRelation);
            }
            _item_1.setWidgetImageList(_tmpRelation);
          }
          _result.add(_item_1);
        }
        // Fills the image lists of all matched widgets before the transaction is marked
        // successful.
        fetchRelationshipMyWidgetImage(_collectionWidgetImageList);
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

  /**
   * Same two-phase read as selectList, limited to rows whose widgetType equals the argument,
   * newest first; no match gives an empty list.
   */
  @Override
  public List<MyWidgetBean> selectListByWidgetType(int widgetType) {
    final String _sql = "select * from my_widget_info where widgetType = ? order by createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetType);
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        final ArrayMap<Long, ArrayList<MyWidgetImage>> _collectionWidgetImageList = new ArrayMap<Long, ArrayList<MyWidgetImage>>();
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
        final List<MyWidgetBean> _result = new ArrayList<MyWidgetBean>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final MyWidgetBean _item;
          final MyWidgetInfo _tmpMyWidgetInfo;
          if (_cursor.isNull(_cursorIndexOfWidgetId) && _cursor.isNull(_cursorIndexOfTopPadding) && _cursor.isNull(_cursorIndexOfBottomPadding) && _cursor.isNull(_cursorIndexOfLeftPadding) && _cursor.isNull(_cursorIndexOfRightPadding) && _cursor.isNull(_cursorIndexOfWidgetRadius) && _cursor.isNull(_cursorIndexOfWidgetTransparency) && _cursor.isNull(_cursorIndexOfAutoPlayInterval) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubTitle) && _cursor.isNull(_cursorIndexOfThirdTitle) && _cursor.isNull(_cursorIndexOfWidgetType) && _cursor.isNull(_cursorIndexOfSubWidgetType) && _cursor.isNull(_cursorIndexOfCreateTime)) {
            _tmpMyWidgetInfo = null;
          } else {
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
            _tmpMyWidgetInfo = new MyWidgetInfo(_tmpWidgetId,_tmpTopPadding,_tmpBottomPadding,_tmpLeftPadding,_tmpRightPadding,_tmpWidgetRadius,_tmpWidgetTransparency,_tmpAutoPlayInterval,_tmpTitle,_tmpSubTitle,_tmpThirdTitle,_tmpWidgetType,_tmpSubWidgetType);
            _tmpMyWidgetInfo.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
          }
          // Each bean is created from its info before its image list is attached below.
          _item = new MyWidgetBean(_tmpMyWidgetInfo);
          final long _tmpKey;
          if (! _cursor.isNull(_cursorIndexOfWidgetId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfWidgetId);
            ArrayList<MyWidgetImage> _tmpRelation = _collectionWidgetImageList.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<MyWidgetImage>();
              _collectionWidgetImageList.put(_tmpKey, _tmpRelation);
            }
            _item.setWidgetImageList(_tmpRelation);
          }
          _result.add(_item);
        }
        // Image lists stay empty until this call; callers only ever see beans after it has run.
        fetchRelationshipMyWidgetImage(_collectionWidgetImageList);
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

  /**
   * count(*) yields one row even on an empty table, so this returns 0 for no widgets; the else
   * branch covers a cursor with no rows.
   */
  @Override
  public int selectWidgetCount() {
    final String _sql = "select count(*) from my_widget_info";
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
   * Adds to each list in the map the image rows whose widgetId equals that list's key, working
   * through the keys in batches when there are too many to bind in one query.
   */
  private void fetchRelationshipMyWidgetImage(
      final ArrayMap<Long, ArrayList<MyWidgetImage>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    // No keys means no widgets were read, so no query is issued.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each batch map holds the same list objects as the caller's map, so filling a batch fills
      // the caller's lists directly.
      ArrayMap<Long, ArrayList<MyWidgetImage>> _tmpInnerMap = new ArrayMap<Long, ArrayList<MyWidgetImage>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      // With L as the bind limit and 2L+5 keys, the loop flushes two full batches of L keys and
      // leaves 5 for the final flush after the loop.
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch has exactly L keys, which is not more than L, so the recursive call takes
        // the single-query path below instead of splitting again.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchRelationshipMyWidgetImage(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<MyWidgetImage>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial batch; when the key count is an exact multiple of L this is
      // skipped because the counter was just reset to 0.
      if(_tmpIndex > 0) {
        fetchRelationshipMyWidgetImage(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Explicit column list; it has no ORDER BY, so images are added in the order SQLite returns
    // them, not by sort.
    _stringBuilder.append("SELECT `imageId`,`widgetId`,`imageUrl`,`createTime`,`sort` FROM `my_widget_image` WHERE `widgetId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's iteration order, one per placeholder; the callers here only
    // insert non-null boxed longs, so the bindNull branch is not reached from them.
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // No transaction is opened here; the callers' transaction covers this query.
    final Cursor _cursor = __db.query(_stmt);
    try {
      // getColumnIndex returns -1 when the column is absent, in which case nothing is added; the
      // finally block still closes the cursor on this early return.
      final int _itemKeyIndex = _cursor.getColumnIndex("widgetId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfImageId = _cursor.getColumnIndexOrThrow("imageId");
      final int _cursorIndexOfWidgetId = _cursor.getColumnIndexOrThrow("widgetId");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
      // The relation key column is the same widgetId column read above, kept under a second name
      // for the lookup.
      final int _cursorIndexOfWidgetId_1 = _itemKeyIndex;
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // Image rows with a NULL widgetId cannot be matched to any widget and are skipped.
        if (! _cursor.isNull(_cursorIndexOfWidgetId_1)) {
          _tmpKey = _cursor.getLong(_cursorIndexOfWidgetId_1);
          final ArrayList<MyWidgetImage> _tmpRelation = _map.get(_tmpKey);
          // Rows whose key has no list in the map are ignored, so only the widgets passed in
          // receive images.
          if (_tmpRelation != null) {
            final MyWidgetImage _item_1;
            final int _tmpImageId;
            _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
            final int _tmpWidgetId;
            _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            _item_1 = new MyWidgetImage(_tmpImageId,_tmpWidgetId,_tmpImageUrl,_tmpCreateTime,_tmpSort);
            // Appended to the shared list, so a widget whose bean was built earlier sees this
            // image without any further copy step.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed in finally so the cursor is freed whether the loop ends normally, returns early or
      // throws.
      _cursor.close();
    }
  }
}
