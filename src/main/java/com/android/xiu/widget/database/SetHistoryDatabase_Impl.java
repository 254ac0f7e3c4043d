/*
 * Room database implementation for the single video table, whose 65 columns span paging fields,
 * media URLs, counters and text payloads, with id as primary key. It hands out one lazily created
 * VideoListDaoImpl, empties the table on request, and builds the open helper whose delegate
 * creates, drops and validates the schema. RoomDatabase calls createOpenHelper and
 * createInvalidationTracker while initializing. The delegate's onOpen then stores the live
 * connection and starts the tracker, and only after that do DAO queries and change observers work.
 * The CREATE statement, the validation map and the identity hash all describe one schema and must
 * change together.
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

import app.video.dao.VideoListDaoImpl;
import app.video.dao.VideoListDao;

public final class SetHistoryDatabase_Impl extends SetHistoryDatabase {
    /**
     * Cached DAO shared by all callers; volatile so the unlocked read in getVideoDao never sees a
     * partly built object.
     */
    private volatile VideoListDao videoDao;

    @Override
    public VideoListDao getVideoDao() {
        // Fast path without locking once the DAO exists.
        if (videoDao != null) {
            return videoDao;
        } else {
            synchronized(this) {
                // Re-checked under the lock because two threads may both have seen null above.
                // Only the first one creates the DAO, so both end up with the same instance.
                if(videoDao == null) {
                    videoDao = new VideoListDaoImpl(this);
                }
                return videoDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were enabled, because deleting
        // every row and then vacuuming can block for a long time.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Room's beginTransaction and endTransaction wrap the raw connection calls, so the
            // invalidation tracker can notify observers of video once the delete commits.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `video`");
            super.setTransactionSuccessful();
        } finally {
            // Always ends the transaction. If the delete threw before setTransactionSuccessful,
            // the transaction rolls back and the rows are kept.
            super.endTransaction();
            // A full checkpoint copies the write-ahead log into the main database file so the
            // following VACUUM can shrink it. The returned cursor is closed immediately since only
            // the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it runs only when no enclosing transaction
            // started by the caller is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Names video as the one table whose changes are reported to observers; a new table would
        // also have to be listed here.
        return new InvalidationTracker(this, "video");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version and must match version = 1 on SetHistoryDatabase. The first
        // trailing string is the identity hash compared with the one stored in room_master_table
        // when an existing file is opened, and the second is the legacy hash.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every INTEGER column is NOT NULL and every TEXT column is nullable. The
                // validation map below repeats exactly these flags, so editing one without the
                // other makes validation fail.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`page_count` INTEGER NOT NULL, `record_count` INTEGER NOT NULL, `page_size` INTEGER NOT NULL, `page_index` INTEGER NOT NULL, `has_more` INTEGER NOT NULL, `id` INTEGER NOT NULL, `mediaId` TEXT, `videoCode` TEXT, `relatedId` INTEGER NOT NULL, `audioUrl` TEXT, `aacUrl` TEXT, `collects` INTEGER NOT NULL, `cover` TEXT, `coverGif` TEXT, `coverWebp` TEXT, `creator` TEXT, `duration` INTEGER NOT NULL, `m3u8Url` TEXT, `name` TEXT, `timeName` TEXT, `type` INTEGER NOT NULL, `videoUrl` TEXT, `minVideoUrl` TEXT, `videoOverlayUrl` TEXT, `downloadUrl` TEXT, `isCollect` INTEGER NOT NULL, `likeCount` TEXT, `time` INTEGER NOT NULL, `source` INTEGER NOT NULL, `videoType` INTEGER NOT NULL, `category` TEXT, `music` TEXT, `topic` TEXT, `showType` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `diversionType` INTEGER NOT NULL, `linkUrl` TEXT, `packageName` TEXT, `dirPath` TEXT, `dirName` TEXT, `phoneId` INTEGER NOT NULL, `contactName` TEXT, `localUrl` TEXT, `categoryId` INTEGER NOT NULL, `lastSetCount` INTEGER NOT NULL, `shareUrl` TEXT, `checkResult` INTEGER NOT NULL, `unqualifyReason` TEXT, `playCount` TEXT, `permission` INTEGER NOT NULL, `productionType` INTEGER NOT NULL, `localLikeCount` TEXT, `dayTime` TEXT, `gravity` INTEGER NOT NULL, `gravityZipUrl` TEXT, `mulit` INTEGER NOT NULL, `imageNum` INTEGER NOT NULL, `jsonImgList` TEXT, `jsonVideoList` TEXT, `flag` INTEGER NOT NULL, `code` TEXT, `msg` TEXT, `has_new` INTEGER NOT NULL, `now` TEXT, PRIMARY KEY(`id`))");
                // room_master_table keeps the identity hash in a single row keyed by id 42. INSERT
                // OR REPLACE overwrites that row on each create instead of adding duplicates.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d511f288253b18364b28d20783946e7c\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the entity table is dropped; room_master_table stays and is rewritten by
                // createAllTables.
                _db.execSQL("DROP TABLE IF EXISTS `video`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks holds callbacks registered on the builder and can be null when none
                // were added, hence the check before looping.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored before the tracker is initialized and before the
                // registered callbacks run, so anything they trigger through this database already
                // has a connection.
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
                // Initial capacity 65 matches the number of columns put below.
                final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(65);
                _columnsVideo.put("page_count", new TableInfo.Column("page_count", "INTEGER", true, 0));
                _columnsVideo.put("record_count", new TableInfo.Column("record_count", "INTEGER", true, 0));
                _columnsVideo.put("page_size", new TableInfo.Column("page_size", "INTEGER", true, 0));
                _columnsVideo.put("page_index", new TableInfo.Column("page_index", "INTEGER", true, 0));
                _columnsVideo.put("has_more", new TableInfo.Column("has_more", "INTEGER", true, 0));
                // id is the only column with a primary key position above 0, matching PRIMARY
                // KEY(`id`); position 1 makes it the first key column.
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
                // Both sets are empty because the CREATE statement declares no foreign keys or
                // indices. Adding either there means adding it here too.
                final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVideo = new TableInfo("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
                // Reads the layout actually stored in the file, for comparison with the expected
                // one.
                final TableInfo _existingVideo = TableInfo.read(_db, "video");
                // Any mismatch in column name, type, nullability, key position, foreign keys or
                // indices throws. The message lists both layouts so the differing column can be
                // found.
                if (! _infoVideo.equals(_existingVideo)) {
                    throw new IllegalStateException("Migration didn't properly handle video(com.android.xiu.widget.model.entity.Video).\n"
                            + " Expected:\n" + _infoVideo + "\n"
                            + " Found:\n" + _existingVideo);
                }
            }
        }, "d511f288253b18364b28d20783946e7c", "80d896161092e7070e923d20819954e1");
        // The file name comes from the builder's configuration. The RoomOpenHelper callback is
        // what runs the create, upgrade and open logic when the helper opens that file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the configuration builds the actual SQLite helper, so the storage
        // backend can be swapped without changing this class.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }
}
