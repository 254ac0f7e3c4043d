/*
 * Implements the Room database for a single `video` table. It lazily creates the video DAO,
 * empties the table on request, and builds the open helper that creates, drops and checks that
 * table's schema. Room calls createOpenHelper once with its configuration. From then on, the
 * delegate's callbacks fire on each create or open. On open, the delegate stores the live database
 * and starts invalidation tracking before any user callbacks run. validateMigration compares the
 * schema read from disk with the expected one, and opening fails on any difference.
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

import app.video.dao.CollectionVideoDaoImpl;
import app.video.dao.CollectionVideoDao;

public final class CollectionDatabase_Impl extends CollectionDatabase {
  /**
   * Volatile so that the unlocked read in collectionDao sees an instance fully published by
   * another thread; it stays null until the first call.
   */
  private volatile CollectionVideoDao _collectionDao;

  @Override
  public CollectionVideoDao collectionDao() {
    // Fast path: once the DAO exists, later calls return it without taking the lock.
    if (_collectionDao != null) {
      return _collectionDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two racing callers still create only one CollectionVideoDaoImpl.
        if(_collectionDao == null) {
          _collectionDao = new CollectionVideoDaoImpl(this);
        }
        return _collectionDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // The base class rejects calls made on the main thread, because the delete and VACUUM below
    // block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction through the base class. If execSQL throws,
      // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
      // delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `video`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint copies logged pages into the main file so that VACUUM can shrink it.
      // The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when a caller still holds an outer
      // transaction open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only `video` is tracked, so observers are notified only about writes to that table.
    return new InvalidationTracker(this, "video");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version this delegate reports. RoomOpenHelper compares it with the
    // version stored in the database file to decide whether to create, migrate or just open.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // This column list must stay in step with the map in validateMigration. Every column
        // declared `INTEGER NOT NULL` here is marked notNull true there, and `id` is the only
        // primary key column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`page_count` INTEGER NOT NULL, `record_count` INTEGER NOT NULL, `page_size` INTEGER NOT NULL, `page_index` INTEGER NOT NULL, `has_more` INTEGER NOT NULL, `id` INTEGER NOT NULL, `mediaId` TEXT, `videoCode` TEXT, `relatedId` INTEGER NOT NULL, `audioUrl` TEXT, `aacUrl` TEXT, `collects` INTEGER NOT NULL, `cover` TEXT, `coverGif` TEXT, `coverWebp` TEXT, `creator` TEXT, `duration` INTEGER NOT NULL, `m3u8Url` TEXT, `name` TEXT, `timeName` TEXT, `type` INTEGER NOT NULL, `videoUrl` TEXT, `minVideoUrl` TEXT, `videoOverlayUrl` TEXT, `downloadUrl` TEXT, `isCollect` INTEGER NOT NULL, `likeCount` TEXT, `time` INTEGER NOT NULL, `source` INTEGER NOT NULL, `videoType` INTEGER NOT NULL, `category` TEXT, `music` TEXT, `topic` TEXT, `showType` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `diversionType` INTEGER NOT NULL, `linkUrl` TEXT, `packageName` TEXT, `dirPath` TEXT, `dirName` TEXT, `phoneId` INTEGER NOT NULL, `contactName` TEXT, `localUrl` TEXT, `categoryId` INTEGER NOT NULL, `lastSetCount` INTEGER NOT NULL, `shareUrl` TEXT, `checkResult` INTEGER NOT NULL, `unqualifyReason` TEXT, `playCount` TEXT, `permission` INTEGER NOT NULL, `productionType` INTEGER NOT NULL, `localLikeCount` TEXT, `dayTime` TEXT, `gravity` INTEGER NOT NULL, `gravityZipUrl` TEXT, `mulit` INTEGER NOT NULL, `imageNum` INTEGER NOT NULL, `jsonImgList` TEXT, `jsonVideoList` TEXT, `flag` INTEGER NOT NULL, `code` TEXT, `msg` TEXT, `has_new` INTEGER NOT NULL, `now` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same string later passed to RoomOpenHelper as the identity
        // hash. A mismatch on a later open means the schema changed without a version change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d511f288253b18364b28d20783946e7c\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only `video`, the one entity table created above.
        _db.execSQL("DROP TABLE IF EXISTS `video`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered. When it is set, each callback runs
        // in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the tracker is set up and before user callbacks run, so
        // both can already use it.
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
        // A capacity of 65 equals the number of columns put below.
        final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(65);
        _columnsVideo.put("page_count", new TableInfo.Column("page_count", "INTEGER", true, 0));
        _columnsVideo.put("record_count", new TableInfo.Column("record_count", "INTEGER", true, 0));
        _columnsVideo.put("page_size", new TableInfo.Column("page_size", "INTEGER", true, 0));
        _columnsVideo.put("page_index", new TableInfo.Column("page_index", "INTEGER", true, 0));
        _columnsVideo.put("has_more", new TableInfo.Column("has_more", "INTEGER", true, 0));
        // A primary key position of 1 marks `id` as the first and only key column. Every other
        // column has 0, meaning it is not part of the key.
        _columnsVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsVideo.put("mediaId", new TableInfo.Column("mediaId", "TEXT", false, 0));
        _columnsVideo.put("videoCode", new TableInfo.Column("videoCode", "TEXT", false, 0));
        _columnsVideo.put("relatedId", new TableInfo.Column("relatedId", "INTEGER", true, 0));
        _columnsVideo.put("audioUrl", new TableInfo.Column("audioUrl", "TEXT", false, 0));
        _columnsVideo.put("aacUrl", new TableInfo.Column("aacUrl", "TEXT", false, 0));
        _columnsVideo.put("collects", new TableInfo.Column("collects", "INTEGER", true, 0));
        _columnsVideo.put("cover", new TableInfo.Column("cover", "TEXT", false, 0));
        _columnsVideo.put("coverGif", new TableInfo.Column("coverGif", "TEXT", false, 0));
        _columnsVideo.put("coverWebp", new TableInfo.Column("coverWebp", "TEXT", false, 0));
        _columnsVideo.put("creator", new TableInfo.Column("creator", "TEXT", false, 0));
        _columnsVideo.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsVideo.put("m3u8Url", new TableInfo.Column("m3u8Url", "TEXT", false, 0));
        _columnsVideo.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsVideo.put("timeName", new TableInfo.Column("timeName", "TEXT", false, 0));
        _columnsVideo.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsVideo.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0));
        _columnsVideo.put("minVideoUrl", new TableInfo.Column("minVideoUrl", "TEXT", false, 0));
        _columnsVideo.put("videoOverlayUrl", new TableInfo.Column("videoOverlayUrl", "TEXT", false, 0));
        _columnsVideo.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0));
        _columnsVideo.put("isCollect", new TableInfo.Column("isCollect", "INTEGER", true, 0));
        _columnsVideo.put("likeCount", new TableInfo.Column("likeCount", "TEXT", false, 0));
        _columnsVideo.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsVideo.put("source", new TableInfo.Column("source", "INTEGER", true, 0));
        _columnsVideo.put("videoType", new TableInfo.Column("videoType", "INTEGER", true, 0));
        _columnsVideo.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsVideo.put("music", new TableInfo.Column("music", "TEXT", false, 0));
        _columnsVideo.put("topic", new TableInfo.Column("topic", "TEXT", false, 0));
        _columnsVideo.put("showType", new TableInfo.Column("showType", "INTEGER", true, 0));
        _columnsVideo.put("width", new TableInfo.Column("width", "INTEGER", true, 0));
        _columnsVideo.put("height", new TableInfo.Column("height", "INTEGER", true, 0));
        _columnsVideo.put("diversionType", new TableInfo.Column("diversionType", "INTEGER", true, 0));
        _columnsVideo.put("linkUrl", new TableInfo.Column("linkUrl", "TEXT", false, 0));
        _columnsVideo.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0));
        _columnsVideo.put("dirPath", new TableInfo.Column("dirPath", "TEXT", false, 0));
        _columnsVideo.put("dirName", new TableInfo.Column("dirName", "TEXT", false, 0));
        _columnsVideo.put("phoneId", new TableInfo.Column("phoneId", "INTEGER", true, 0));
        _columnsVideo.put("contactName", new TableInfo.Column("contactName", "TEXT", false, 0));
        _columnsVideo.put("localUrl", new TableInfo.Column("localUrl", "TEXT", false, 0));
        _columnsVideo.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0));
        _columnsVideo.put("lastSetCount", new TableInfo.Column("lastSetCount", "INTEGER", true, 0));
        _columnsVideo.put("shareUrl", new TableInfo.Column("shareUrl", "TEXT", false, 0));
        _columnsVideo.put("checkResult", new TableInfo.Column("checkResult", "INTEGER", true, 0));
        _columnsVideo.put("unqualifyReason", new TableInfo.Column("unqualifyReason", "TEXT", false, 0));
        _columnsVideo.put("playCount", new TableInfo.Column("playCount", "TEXT", false, 0));
        _columnsVideo.put("permission", new TableInfo.Column("permission", "INTEGER", true, 0));
        _columnsVideo.put("productionType", new TableInfo.Column("productionType", "INTEGER", true, 0));
        _columnsVideo.put("localLikeCount", new TableInfo.Column("localLikeCount", "TEXT", false, 0));
        _columnsVideo.put("dayTime", new TableInfo.Column("dayTime", "TEXT", false, 0));
        _columnsVideo.put("gravity", new TableInfo.Column("gravity", "INTEGER", true, 0));
        _columnsVideo.put("gravityZipUrl", new TableInfo.Column("gravityZipUrl", "TEXT", false, 0));
        _columnsVideo.put("mulit", new TableInfo.Column("mulit", "INTEGER", true, 0));
        _columnsVideo.put("imageNum", new TableInfo.Column("imageNum", "INTEGER", true, 0));
        _columnsVideo.put("jsonImgList", new TableInfo.Column("jsonImgList", "TEXT", false, 0));
        _columnsVideo.put("jsonVideoList", new TableInfo.Column("jsonVideoList", "TEXT", false, 0));
        _columnsVideo.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0));
        _columnsVideo.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsVideo.put("msg", new TableInfo.Column("msg", "TEXT", false, 0));
        _columnsVideo.put("has_new", new TableInfo.Column("has_new", "INTEGER", true, 0));
        _columnsVideo.put("now", new TableInfo.Column("now", "TEXT", false, 0));
        // Both sets are empty because the entity declares no foreign keys or indices. An extra
        // index found on disk therefore also fails the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideo = new TableInfo("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        // Reads the table as it actually exists in the file. A difference in any column's name,
        // type, nullability or key position makes the check throw, which stops the open.
        final TableInfo _existingVideo = TableInfo.read(_db, "video");
        if (! _infoVideo.equals(_existingVideo)) {
          throw new IllegalStateException("Migration didn't properly handle video(com.android.xiu.widget.model.entity.Video).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
      }
    }, "d511f288253b18364b28d20783946e7c", "80d896161092e7070e923d20819954e1");
    // The RoomOpenHelper is passed as the callback, so the SQLite helper's create, upgrade and
    // open events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory carried in the configuration builds the concrete helper that Room uses for all
    // reads and writes.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
