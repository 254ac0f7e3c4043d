/*
 * Stores `video` rows in one SQLite table by implementing the abstract ContactRingDatabase on top
 * of Room's open-helper machinery. createOpenHelper wraps a RoomOpenHelper around a delegate whose
 * callbacks create, drop, validate and announce the schema, and hands it to the configured
 * factory. Room then drives those callbacks when the file is first created, upgraded or opened.
 * onOpen stores the live connection in the inherited mDatabase and starts the invalidation tracker
 * from createInvalidationTracker, which must watch the same table the schema creates.
 * clearAllTables empties that table through the inherited transaction methods and then compacts
 * the file.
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

/**
 * The CREATE statement, the expected column map, the stored identity hash and the tracked table
 * name all describe one layout of `video`. Changing one of them without the others leaves them
 * disagreeing about the table.
 */
public final class ContactRingDatabase_Impl extends ContactRingDatabase {
  /**
   * Deletes every row of `video` inside one transaction, then checkpoints and vacuums so the freed
   * pages leave the file. It works on the writable database from the open helper.
   */
  @Override
  public void clearAllTables() {
    // Room's main-thread guard, placed first because the delete, checkpoint and VACUUM below are
    // blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the RoomDatabase transaction wrappers rather than _db directly, so the invalidation
      // tracker syncs before the delete and refreshes once the outermost transaction ends.
      super.beginTransaction();
      // Removes the rows but keeps the table, so the schema and the room_master_table row stay
      // valid.
      _db.execSQL("DELETE FROM `video`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if the delete threw; in that case setTransactionSuccessful was never reached and
      // the delete is rolled back.
      super.endTransaction();
      // A FULL checkpoint writes the write-ahead log back into the main file so the VACUUM below
      // can reclaim the pages the delete freed. The cursor is closed at once because only the side
      // effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so compaction is skipped while a caller's
      // outer transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * The table list must name tables that createAllTables actually creates, so that observers are
   * tied to a real table.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "video");
  }

  /**
   * Called by Room while the database object is initialised. The helper it returns is what
   * getOpenHelper later hands to clearAllTables and to queries.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 goes to the delegate. The first hash is the identity hash that
    // RoomOpenHelper compares with the value stored in room_master_table, and the second is an
    // alternate hash it also accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs when the file is created or the schema is rebuilt, with one row per video keyed by
        // `id`. Every INTEGER column is NOT NULL, while every TEXT column accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`page_count` INTEGER NOT NULL, `record_count` INTEGER NOT NULL, `page_size` INTEGER NOT NULL, `page_index` INTEGER NOT NULL, `has_more` INTEGER NOT NULL, `id` INTEGER NOT NULL, `mediaId` TEXT, `videoCode` TEXT, `relatedId` INTEGER NOT NULL, `audioUrl` TEXT, `aacUrl` TEXT, `collects` INTEGER NOT NULL, `cover` TEXT, `coverGif` TEXT, `coverWebp` TEXT, `creator` TEXT, `duration` INTEGER NOT NULL, `m3u8Url` TEXT, `name` TEXT, `timeName` TEXT, `type` INTEGER NOT NULL, `videoUrl` TEXT, `minVideoUrl` TEXT, `videoOverlayUrl` TEXT, `downloadUrl` TEXT, `isCollect` INTEGER NOT NULL, `likeCount` TEXT, `time` INTEGER NOT NULL, `source` INTEGER NOT NULL, `videoType` INTEGER NOT NULL, `category` TEXT, `music` TEXT, `topic` TEXT, `showType` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `diversionType` INTEGER NOT NULL, `linkUrl` TEXT, `packageName` TEXT, `dirPath` TEXT, `dirName` TEXT, `phoneId` INTEGER NOT NULL, `contactName` TEXT, `localUrl` TEXT, `categoryId` INTEGER NOT NULL, `lastSetCount` INTEGER NOT NULL, `shareUrl` TEXT, `checkResult` INTEGER NOT NULL, `unqualifyReason` TEXT, `playCount` TEXT, `permission` INTEGER NOT NULL, `productionType` INTEGER NOT NULL, `localLikeCount` TEXT, `dayTime` TEXT, `gravity` INTEGER NOT NULL, `gravityZipUrl` TEXT, `mulit` INTEGER NOT NULL, `imageNum` INTEGER NOT NULL, `jsonImgList` TEXT, `jsonVideoList` TEXT, `flag` INTEGER NOT NULL, `code` TEXT, `msg` TEXT, `has_new` INTEGER NOT NULL, `now` TEXT, PRIMARY KEY(`id`))");
        // Bookkeeping table that holds the identity hash checked when the database opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id together with INSERT OR REPLACE keeps a single row, so a rebuild overwrites
        // the stored hash instead of adding a second one. The string must equal the first hash
        // passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d511f288253b18364b28d20783946e7c\")");
      }

      // Used by destructive fallback to discard the table before createAllTables rebuilds it.
      // room_master_table is not dropped; its row is overwritten by the rebuild.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `video`");
      }

      // Forwards first-time creation to each callback registered on the builder, in list order.
      // The null check covers a builder with no callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Order matters here: mDatabase is set and the tracker initialised before user callbacks
      // run, so a callback that queries or observes tables finds a ready database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Prepares the tracking state the InvalidationTracker uses to notice writes to `video` on
        // this connection.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called after migrations have run. It builds the expected shape of `video` and compares it
      // with what SQLite reports, so a migration that left the table different fails at open
      // instead of surfacing later as query errors.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Capacity 65 equals the number of entries put below, one per column of the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(65);
        // Each Column takes the name, the SQL type, a not-null flag and a primary-key position,
        // where 0 means the column is not part of the key.
        _columnsVideo.put("page_count", new TableInfo.Column("page_count", "INTEGER", true, 0));
        _columnsVideo.put("record_count", new TableInfo.Column("record_count", "INTEGER", true, 0));
        _columnsVideo.put("page_size", new TableInfo.Column("page_size", "INTEGER", true, 0));
        _columnsVideo.put("page_index", new TableInfo.Column("page_index", "INTEGER", true, 0));
        _columnsVideo.put("has_more", new TableInfo.Column("has_more", "INTEGER", true, 0));
        // `id` is the sole primary-key column, so its position is 1.
        _columnsVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        // TEXT columns pass false for not-null, matching their nullable declarations in
        // createAllTables.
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
        // Both sets are empty because the table declares no foreign keys or indices. TableInfo
        // equality also compares these sets, so an index added to the CREATE statement would need
        // an entry here too.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideo = new TableInfo("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        // Reads the live column, key and index metadata that SQLite holds for `video`.
        final TableInfo _existingVideo = TableInfo.read(_db, "video");
        // Example: if a migration created `now` as INTEGER, it differs from the expected TEXT
        // column, so equals returns false and opening throws with both layouts in the message.
        if (! _infoVideo.equals(_existingVideo)) {
          throw new IllegalStateException("Migration didn't properly handle video(com.android.xiu.widget.model.entity.Video).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
      }
    }, "d511f288253b18364b28d20783946e7c", "80d896161092e7070e923d20819954e1");
    // Only the context, the file name from the builder and the open callback are set on the helper
    // configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder, so the underlying SQLite helper implementation can be
    // swapped without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
