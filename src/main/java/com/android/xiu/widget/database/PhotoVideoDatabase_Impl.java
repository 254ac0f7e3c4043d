/*
 * Implements the photo/video database for Room: it supplies the DAO, empties the video table on
 * request, and builds the open helper whose callback creates, checks and opens the schema. The
 * table text in createAllTables and the expected layout in validateMigration must describe exactly
 * the same video table. The identity string written into room_master_table must equal the one
 * passed to RoomOpenHelper, or opening the file fails. The DAO is created once per database object
 * and cached in a volatile field that all threads share.
 */
package com.android.xiu.widget.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import app.video.dao.PhotoVideoDao;
import app.video.dao.PhotoVideoDaoImpl;

public final class PhotoVideoDatabase_Impl extends PhotoVideoDatabase {
  /**
   * Set lazily by getPhotoVideoDao; volatile so that a thread reading it outside the lock sees a
   * fully built DAO and not a half-published one.
   */
  private volatile PhotoVideoDao _photoVideoDao;

  @Override
  public PhotoVideoDao getPhotoVideoDao() {
    // Double-checked locking: the unlocked read keeps later calls cheap, and the second null check
    // inside the lock stops two racing first calls from each building their own DAO.
    if (_photoVideoDao != null) {
      return _photoVideoDao;
    } else {
      synchronized(this) {
        if(_photoVideoDao == null) {
          _photoVideoDao = new PhotoVideoDaoImpl(this);
        }
        return _photoVideoDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Checks the calling thread before any blocking disk work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete commits only if setTransactionSuccessful is reached; if execSQL throws,
      // endTransaction in finally rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `video`");
      super.setTransactionSuccessful();
    } finally {
      // Cleanup runs whether or not the delete succeeded: the transaction is ended first, then a
      // full WAL checkpoint moves the changed pages out of the log before VACUUM rewrites the
      // file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so when the caller already holds an outer
      // transaction the file is left at its current size instead of being shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only the video table is tracked, and this name must match the table name used in
    // createAllTables.
    return new InvalidationTracker(this, "video");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must equal the version in the @Database annotation; of the two strings
    // passed after the delegate, the first must match the value createAllTables writes into
    // room_master_table, since RoomOpenHelper compares it with what the opened file holds.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs when the schema is first created or rebuilt; each column here, with its type and
        // NOT NULL flag, must agree with validateMigration, and id is the only primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`page_count` INTEGER NOT NULL, `record_count` INTEGER NOT NULL, `page_size` INTEGER NOT NULL, `page_index` INTEGER NOT NULL, `has_more` INTEGER NOT NULL, `id` INTEGER NOT NULL, `mediaId` TEXT, `videoCode` TEXT, `relatedId` INTEGER NOT NULL, `audioUrl` TEXT, `aacUrl` TEXT, `collects` INTEGER NOT NULL, `cover` TEXT, `coverGif` TEXT, `coverWebp` TEXT, `creator` TEXT, `duration` INTEGER NOT NULL, `m3u8Url` TEXT, `name` TEXT, `timeName` TEXT, `type` INTEGER NOT NULL, `videoUrl` TEXT, `minVideoUrl` TEXT, `videoOverlayUrl` TEXT, `downloadUrl` TEXT, `isCollect` INTEGER NOT NULL, `likeCount` TEXT, `time` INTEGER NOT NULL, `source` INTEGER NOT NULL, `videoType` INTEGER NOT NULL, `category` TEXT, `music` TEXT, `topic` TEXT, `showType` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `diversionType` INTEGER NOT NULL, `linkUrl` TEXT, `packageName` TEXT, `dirPath` TEXT, `dirName` TEXT, `phoneId` INTEGER NOT NULL, `contactName` TEXT, `localUrl` TEXT, `categoryId` INTEGER NOT NULL, `lastSetCount` INTEGER NOT NULL, `shareUrl` TEXT, `checkResult` INTEGER NOT NULL, `unqualifyReason` TEXT, `playCount` TEXT, `permission` INTEGER NOT NULL, `productionType` INTEGER NOT NULL, `localLikeCount` TEXT, `dayTime` TEXT, `gravity` INTEGER NOT NULL, `gravityZipUrl` TEXT, `mulit` INTEGER NOT NULL, `imageNum` INTEGER NOT NULL, `jsonImgList` TEXT, `jsonVideoList` TEXT, `flag` INTEGER NOT NULL, `code` TEXT, `msg` TEXT, `has_new` INTEGER NOT NULL, `now` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the schema identity; INSERT OR REPLACE leaves exactly one such row even if
        // this runs on a file that already has it.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d511f288253b18364b28d20783946e7c\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this before createAllTables when the destructive fallback rebuilds the
        // schema; IF EXISTS keeps it from failing when the table was never created.
        _db.execSQL("DROP TABLE IF EXISTS `video`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Passes first-time creation on to callbacks added on the builder; the null check covers a
        // database that has no callback list.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised and before the builder
        // callbacks run, so both work against this open connection.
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
        // The capacity of 65 matches the 65 columns put below, from page_count through now.
        final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(65);
        // Each Column gives the name, the type, whether it is NOT NULL, and its primary-key
        // position; every INTEGER column here is NOT NULL and every TEXT column is nullable,
        // matching createAllTables.
        _columnsVideo.put("page_count", new TableInfo.Column("page_count", "INTEGER", true, 0));
        _columnsVideo.put("record_count", new TableInfo.Column("record_count", "INTEGER", true, 0));
        _columnsVideo.put("page_size", new TableInfo.Column("page_size", "INTEGER", true, 0));
        _columnsVideo.put("page_index", new TableInfo.Column("page_index", "INTEGER", true, 0));
        _columnsVideo.put("has_more", new TableInfo.Column("has_more", "INTEGER", true, 0));
        // id is the only column with primary-key position 1; a position of 0 means the column is
        // not part of the key.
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
        // Both sets stay empty because the created table has no foreign keys or indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideo = new TableInfo("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        // Reads the layout of the video table as it exists in the opened file.
        final TableInfo _existingVideo = TableInfo.read(_db, "video");
        // Any difference in column name, type, nullability or key position throws an
        // IllegalStateException whose message shows both the expected layout and the one found.
        if (! _infoVideo.equals(_existingVideo)) {
          throw new IllegalStateException("Migration didn't properly handle video(com.android.xiu.widget.model.entity.Video).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
      }
    }, "d511f288253b18364b28d20783946e7c", "80d896161092e7070e923d20819954e1");
    // The file name comes from the configuration, which Room fills from the name given to
    // databaseBuilder, here photo_video.db.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configuration's factory builds the real SQLite helper, which runs the callback above
    // when the file is opened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
