/*
 * Builds the SQLite database behind WidgetDatabase: it creates the widget_info and widget_image
 * tables, checks their schema after migrations, and lazily hands out one instance of each DAO.
 * createOpenHelper plugs a RoomOpenHelper delegate into the configured open-helper factory; that
 * delegate creates or drops the tables and, on open, stores the database handle and starts
 * invalidation tracking before running user callbacks. The invalidation tracker watches both
 * tables, so observers of either are notified on change. clearAllTables empties both tables in one
 * transaction and then compacts the file.
 */
package com.android.xiu.widget.app.themewidget.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class WidgetDatabase_Impl extends WidgetDatabase {
  /**
   * Volatile so the double-checked locking in getWidgetDao publishes a fully built DAO to other
   * threads; stays null until first requested.
   */
  private volatile WidgetDao _widgetDao;

  private volatile WidgetInfoDao _widgetInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version is 1; RoomOpenHelper compares the identity hash stored in room_master_table
    // with the first hash passed below to detect a schema mismatch on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `widget_info` (`widgetId` INTEGER NOT NULL, `topPadding` REAL NOT NULL, `bottomPadding` REAL NOT NULL, `leftPadding` REAL NOT NULL, `rightPadding` REAL NOT NULL, `widgetRadius` REAL NOT NULL, `widgetTransparency` REAL NOT NULL, `autoPlayInterval` INTEGER NOT NULL, `title` TEXT, `subTitle` TEXT, `thirdTitle` TEXT, `widgetType` INTEGER NOT NULL, `subWidgetType` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`widgetId`))");
        // imageId is AUTOINCREMENT, so ids of deleted images are not reused; widgetId here has no
        // foreign key to widget_info, so deleting an info row leaves its images unless they are
        // deleted too.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `widget_image` (`imageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widgetId` INTEGER NOT NULL, `imageUrl` TEXT, `createTime` INTEGER NOT NULL, `sort` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity hash in the fixed row 42 so later opens can compare against
        // it.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"34713ca72f2033419dbeffe0638431ed\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two entity tables; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `widget_info`");
        _db.execSQL("DROP TABLE IF EXISTS `widget_image`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Store the handle and start invalidation tracking before user onOpen callbacks run, so
        // those callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Describes the expected widget_info schema; the boolean marks NOT NULL and the last
        // argument is the primary-key position, 1 for widgetId and 0 for every non-key column.
        final HashMap<String, TableInfo.Column> _columnsWidgetInfo = new HashMap<String, TableInfo.Column>(14);
        _columnsWidgetInfo.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 1));
        _columnsWidgetInfo.put("topPadding", new TableInfo.Column("topPadding", "REAL", true, 0));
        _columnsWidgetInfo.put("bottomPadding", new TableInfo.Column("bottomPadding", "REAL", true, 0));
        _columnsWidgetInfo.put("leftPadding", new TableInfo.Column("leftPadding", "REAL", true, 0));
        _columnsWidgetInfo.put("rightPadding", new TableInfo.Column("rightPadding", "REAL", true, 0));
        _columnsWidgetInfo.put("widgetRadius", new TableInfo.Column("widgetRadius", "REAL", true, 0));
        _columnsWidgetInfo.put("widgetTransparency", new TableInfo.Column("widgetTransparency", "REAL", true, 0));
        _columnsWidgetInfo.put("autoPlayInterval", new TableInfo.Column("autoPlayInterval", "INTEGER", true, 0));
        _columnsWidgetInfo.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsWidgetInfo.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0));
        _columnsWidgetInfo.put("thirdTitle", new TableInfo.Column("thirdTitle", "TEXT", false, 0));
        _columnsWidgetInfo.put("widgetType", new TableInfo.Column("widgetType", "INTEGER", true, 0));
        _columnsWidgetInfo.put("subWidgetType", new TableInfo.Column("subWidgetType", "INTEGER", true, 0));
        _columnsWidgetInfo.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWidgetInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWidgetInfo = new TableInfo("widget_info", _columnsWidgetInfo, _foreignKeysWidgetInfo, _indicesWidgetInfo);
        final TableInfo _existingWidgetInfo = TableInfo.read(_db, "widget_info");
        // Any difference in columns, types, nullability, keys or indices between expected and
        // actual table aborts opening, with both descriptions in the message.
        if (! _infoWidgetInfo.equals(_existingWidgetInfo)) {
          throw new IllegalStateException("Migration didn't properly handle widget_info(com.android.xiu.widget.app.themewidget.entity.WidgetInfo).\n"
                  + " Expected:\n" + _infoWidgetInfo + "\n"
                  + " Found:\n" + _existingWidgetInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsWidgetImage = new HashMap<String, TableInfo.Column>(5);
        _columnsWidgetImage.put("imageId", new TableInfo.Column("imageId", "INTEGER", true, 1));
        _columnsWidgetImage.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 0));
        _columnsWidgetImage.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        _columnsWidgetImage.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
        _columnsWidgetImage.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWidgetImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWidgetImage = new TableInfo("widget_image", _columnsWidgetImage, _foreignKeysWidgetImage, _indicesWidgetImage);
        final TableInfo _existingWidgetImage = TableInfo.read(_db, "widget_image");
        if (! _infoWidgetImage.equals(_existingWidgetImage)) {
          throw new IllegalStateException("Migration didn't properly handle widget_image(com.android.xiu.widget.app.themewidget.entity.WidgetImage).\n"
                  + " Expected:\n" + _infoWidgetImage + "\n"
                  + " Found:\n" + _existingWidgetImage);
        }
      }
    }, "34713ca72f2033419dbeffe0638431ed", "ed47e369526a976ebd3be8f68c0745a9");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "widget_info","widget_image");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread, since the work below does blocking disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `widget_info`");
      _db.execSQL("DELETE FROM `widget_image`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint copies logged pages into the main file;
      // VACUUM then shrinks it, but only when no outer transaction is still open, since SQLite
      // refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public WidgetDao getWidgetDao() {
    // Fast path without locking once the DAO exists; the second null check inside the lock stops
    // two racing threads from each building one.
    if (_widgetDao != null) {
      return _widgetDao;
    } else {
      synchronized(this) {
        if(_widgetDao == null) {
          _widgetDao = new WidgetDao_Impl(this);
        }
        return _widgetDao;
      }
    }
  }

  @Override
  public WidgetInfoDao getWidgetInfoDao() {
    // Same double-checked lazy creation as getWidgetDao, yielding one WidgetInfoDao_Impl per
    // database instance.
    if (_widgetInfoDao != null) {
      return _widgetInfoDao;
    } else {
      synchronized(this) {
        if(_widgetInfoDao == null) {
          _widgetInfoDao = new WidgetInfoDao_Impl(this);
        }
        return _widgetInfoDao;
      }
    }
  }
}
