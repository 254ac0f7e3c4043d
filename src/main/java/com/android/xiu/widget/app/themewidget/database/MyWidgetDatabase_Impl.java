/*
 * Implements the Room database over two tables, my_widget_info and my_widget_image.
 * createOpenHelper builds the SQLite helper, and its delegate creates the tables, stores the
 * schema identity hash and checks the schema after a migration. onOpen keeps the opened connection
 * and starts change tracking. The two DAO getters each build a single instance on first use, held
 * in volatile fields and guarded by locking on this object. clearAllTables empties both tables in
 * one transaction and then compacts the database file.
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

public final class MyWidgetDatabase_Impl extends MyWidgetDatabase {
  /**
   * Built on first call to its getter; volatile so a DAO assigned under the lock is fully visible
   * to threads that read it without the lock.
   */
  private volatile MyWidgetDao _myWidgetDao;

  private volatile MyWidgetInfoDao _myWidgetInfoDao;

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since deleting every row and vacuuming can take a long
    // time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, if a delete
      // throws, neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `my_widget_info`");
      _db.execSQL("DELETE FROM `my_widget_image`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction is in finally so the transaction is always closed; if
      // setTransactionSuccessful was not reached, the deletes roll back.
      super.endTransaction();
      // A FULL checkpoint moves the write-ahead log into the main file before VACUUM, so freed
      // pages can be reclaimed; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Writes to either named table notify observers registered with the tracker.
    return new InvalidationTracker(this, "my_widget_info","my_widget_image");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; the two hash strings at the end of this call are what
    // RoomOpenHelper compares with room_master_table when the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // widgetId is chosen by AUTOINCREMENT when inserted as NULL; the three title columns are
        // the only nullable ones.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `my_widget_info` (`widgetId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topPadding` REAL NOT NULL, `bottomPadding` REAL NOT NULL, `leftPadding` REAL NOT NULL, `rightPadding` REAL NOT NULL, `widgetRadius` REAL NOT NULL, `widgetTransparency` REAL NOT NULL, `autoPlayInterval` INTEGER NOT NULL, `title` TEXT, `subTitle` TEXT, `thirdTitle` TEXT, `widgetType` INTEGER NOT NULL, `subWidgetType` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `my_widget_image` (`imageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widgetId` INTEGER NOT NULL, `imageUrl` TEXT, `createTime` INTEGER NOT NULL, `sort` INTEGER NOT NULL)");
        // room_master_table keeps a single row, id 42, holding the identity hash, so a schema that
        // changed without a version change can be detected on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b2d116b6c2466f6058956be839432e30\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table stays and is rewritten when
        // the tables are created again.
        _db.execSQL("DROP TABLE IF EXISTS `my_widget_info`");
        _db.execSQL("DROP TABLE IF EXISTS `my_widget_image`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Forwards creation to callbacks registered on the builder, in the order they were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before tracking starts, because the invalidation tracker sets
        // itself up on this connection.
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
        // In each expected column, the boolean is NOT NULL and the last number is the primary-key
        // position: 1 for widgetId, 0 for every other column.
        final HashMap<String, TableInfo.Column> _columnsMyWidgetInfo = new HashMap<String, TableInfo.Column>(14);
        _columnsMyWidgetInfo.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 1));
        _columnsMyWidgetInfo.put("topPadding", new TableInfo.Column("topPadding", "REAL", true, 0));
        _columnsMyWidgetInfo.put("bottomPadding", new TableInfo.Column("bottomPadding", "REAL", true, 0));
        _columnsMyWidgetInfo.put("leftPadding", new TableInfo.Column("leftPadding", "REAL", true, 0));
        _columnsMyWidgetInfo.put("rightPadding", new TableInfo.Column("rightPadding", "REAL", true, 0));
        _columnsMyWidgetInfo.put("widgetRadius", new TableInfo.Column("widgetRadius", "REAL", true, 0));
        _columnsMyWidgetInfo.put("widgetTransparency", new TableInfo.Column("widgetTransparency", "REAL", true, 0));
        _columnsMyWidgetInfo.put("autoPlayInterval", new TableInfo.Column("autoPlayInterval", "INTEGER", true, 0));
        _columnsMyWidgetInfo.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsMyWidgetInfo.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0));
        _columnsMyWidgetInfo.put("thirdTitle", new TableInfo.Column("thirdTitle", "TEXT", false, 0));
        _columnsMyWidgetInfo.put("widgetType", new TableInfo.Column("widgetType", "INTEGER", true, 0));
        _columnsMyWidgetInfo.put("subWidgetType", new TableInfo.Column("subWidgetType", "INTEGER", true, 0));
        _columnsMyWidgetInfo.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyWidgetInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyWidgetInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyWidgetInfo = new TableInfo("my_widget_info", _columnsMyWidgetInfo, _foreignKeysMyWidgetInfo, _indicesMyWidgetInfo);
        // Reads the actual schema from the file; any difference in columns, types, nullability or
        // keys throws, so a migration that leaves the table wrong stops the open.
        final TableInfo _existingMyWidgetInfo = TableInfo.read(_db, "my_widget_info");
        if (! _infoMyWidgetInfo.equals(_existingMyWidgetInfo)) {
          throw new IllegalStateException("Migration didn't properly handle my_widget_info(com.android.xiu.widget.app.themewidget.entity.MyWidgetInfo).\n"
                  + " Expected:\n" + _infoMyWidgetInfo + "\n"
                  + " Found:\n" + _existingMyWidgetInfo);
        }
        // The same check for the image table; its widgetId is a plain NOT NULL integer with no
        // foreign key or index declared.
        final HashMap<String, TableInfo.Column> _columnsMyWidgetImage = new HashMap<String, TableInfo.Column>(5);
        _columnsMyWidgetImage.put("imageId", new TableInfo.Column("imageId", "INTEGER", true, 1));
        _columnsMyWidgetImage.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 0));
        _columnsMyWidgetImage.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        _columnsMyWidgetImage.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
        _columnsMyWidgetImage.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyWidgetImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyWidgetImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyWidgetImage = new TableInfo("my_widget_image", _columnsMyWidgetImage, _foreignKeysMyWidgetImage, _indicesMyWidgetImage);
        final TableInfo _existingMyWidgetImage = TableInfo.read(_db, "my_widget_image");
        if (! _infoMyWidgetImage.equals(_existingMyWidgetImage)) {
          throw new IllegalStateException("Migration didn't properly handle my_widget_image(com.android.xiu.widget.app.themewidget.entity.MyWidgetImage).\n"
                  + " Expected:\n" + _infoMyWidgetImage + "\n"
                  + " Found:\n" + _existingMyWidgetImage);
        }
      }
    }, "b2d116b6c2466f6058956be839432e30", "483e049273a06f23ef999e600e11009c");
    // The file name comes from the configuration, and the configured factory decides which SQLite
    // implementation backs the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public MyWidgetDao getMyWidgetDao() {
    // Fast path without locking once the DAO exists.
    if (_myWidgetDao != null) {
      return _myWidgetDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both passed the first check still
        // create only one instance.
        if(_myWidgetDao == null) {
          _myWidgetDao = new MyWidgetDao_Impl(this);
        }
        return _myWidgetDao;
      }
    }
  }

  @Override
  public MyWidgetInfoDao getMyWidgetInfoDao() {
    // Same pattern as getMyWidgetDao; both getters lock on this database object.
    if (_myWidgetInfoDao != null) {
      return _myWidgetInfoDao;
    } else {
      synchronized(this) {
        if(_myWidgetInfoDao == null) {
          _myWidgetInfoDao = new MyWidgetInfoDao_Impl(this);
        }
        return _myWidgetInfoDao;
      }
    }
  }
}
