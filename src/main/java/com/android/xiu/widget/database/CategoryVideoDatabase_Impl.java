package com.android.xiu.widget.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import app.video.dao.CategoryVideoDao;
import app.video.dao.CategoryVideoDaoImpl;

/**
 * Room database for the `category_video` table, keyed by `category_id`; the columns are the ones
 * CategoryVideoDaoImpl writes and reads, video_list being the converter's text.
 */
public final class CategoryVideoDatabase_Impl extends CategoryVideoDatabase {
  private static final String HASH = "2a27d80b615cb65e2e4fbce1c8894ee7";
  private volatile CategoryVideoDao categoryVideoDao;

  @Override
  public CategoryVideoDao categoryVideoDao() {
    if (categoryVideoDao != null) {
      return categoryVideoDao;
    }
    synchronized (this) {
      if (categoryVideoDao == null) {
        categoryVideoDao = new CategoryVideoDaoImpl(this);
      }
      return categoryVideoDao;
    }
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `category_video`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "category_video");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category_video` (`category_id` INTEGER NOT NULL, `category_name` TEXT, `weight` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `video_list` TEXT, PRIMARY KEY(`category_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"" + HASH + "\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `category_video`");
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
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(5);
        _columns.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 1));
        _columns.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0));
        _columns.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0));
        _columns.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0));
        _columns.put("video_list", new TableInfo.Column("video_list", "TEXT", false, 0));
        final TableInfo _info = new TableInfo("category_video", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(_db, "category_video");
        if (!_info.equals(_existing)) {
          throw new IllegalStateException("Migration didn't properly handle category_video(com.android.xiu.widget.model.entity.CategoryVideo).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
      }
    }, HASH, HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }
}
