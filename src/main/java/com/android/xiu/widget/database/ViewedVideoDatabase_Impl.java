/*
 * Backs the viewed-video Room database, whose single table `viewed_video` is keyed by `video_id`.
 * It serves one shared DAO, clears the table, and builds the open helper whose callback creates,
 * drops, validates and opens that table. Room asks for the open helper and the invalidation
 * tracker during setup, and every open passes through onOpen, which records the connection and
 * starts tracking changes. The five columns are listed both in the CREATE statement and in the
 * expected TableInfo, so a change to one must be made to the other.
 */
package com.android.xiu.widget.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import app.video.dao.ViewedVideoDao;
import app.video.dao.ViewedVideoDaoImpl;

public final class ViewedVideoDatabase_Impl extends ViewedVideoDatabase {
  /**
   * Volatile so that a DAO published inside the lock is seen complete by the unlocked check.
   */
  private volatile ViewedVideoDao viewedVideoDao;

  @Override
  public ViewedVideoDao getViewedVideoDao() {
    // Checked again inside the lock so that racing first callers end up sharing a single DAO.
    if (viewedVideoDao != null) {
      return viewedVideoDao;
    } else {
      synchronized(this) {
        if(viewedVideoDao == null) {
          viewedVideoDao = new ViewedVideoDaoImpl(this);
        }
        return viewedVideoDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Rows are deleted but the table and the stored identity hash stay, so the next open needs
      // no recreation.
      _db.execSQL("DELETE FROM `viewed_video`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpointing first lets the VACUUM return freed pages to the file system; VACUUM cannot
      // run inside a transaction, which is why it is guarded.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers are notified only of writes to `viewed_video`.
    return new InvalidationTracker(this, "viewed_video");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 and the identity hash passed below must agree with what createAllTables writes, or
    // an existing file fails Room's identity check on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // `video_id` is an integer primary key without AUTOINCREMENT, so the table holds at most
        // one row per video id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `viewed_video` (`video_id` INTEGER NOT NULL, `udid` TEXT, `device_id` TEXT, `create_time` INTEGER NOT NULL, `record_date` TEXT, PRIMARY KEY(`video_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"98b835e55780739e432edb6353052cd5\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `viewed_video`");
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
        // Recorded before the tracker and the user callbacks so that both work on this connection.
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
        final HashMap<String, TableInfo.Column> _columnsViewedVideo = new HashMap<String, TableInfo.Column>(5);
        _columnsViewedVideo.put("video_id", new TableInfo.Column("video_id", "INTEGER", true, 1));
        _columnsViewedVideo.put("udid", new TableInfo.Column("udid", "TEXT", false, 0));
        _columnsViewedVideo.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0));
        _columnsViewedVideo.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0));
        _columnsViewedVideo.put("record_date", new TableInfo.Column("record_date", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysViewedVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesViewedVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoViewedVideo = new TableInfo("viewed_video", _columnsViewedVideo, _foreignKeysViewedVideo, _indicesViewedVideo);
        final TableInfo _existingViewedVideo = TableInfo.read(_db, "viewed_video");
        // A mismatch in any column's type, nullability or key position stops the open, and the
        // message shows both the expected and the found schema.
        if (! _infoViewedVideo.equals(_existingViewedVideo)) {
          throw new IllegalStateException("Migration didn't properly handle viewed_video(com.android.xiu.widget.model.entity.ViewedVideo).\n"
                  + " Expected:\n" + _infoViewedVideo + "\n"
                  + " Found:\n" + _existingViewedVideo);
        }
      }
    }, "98b835e55780739e432edb6353052cd5", "54e8d0f5531f596ae261d9b97c06bb93");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
