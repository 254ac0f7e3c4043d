/*
 * Backs the abstract DownloadRewardAdDatabase with one SQLite table, rewardVideoInfo, keyed by a
 * text id and holding an integer time. createOpenHelper gives the open helper a version-1 delegate
 * that creates, drops, checks and opens that schema. createInvalidationTracker names the same
 * table so observers hear of its changes. getDownloadRewardAdDao hands out one
 * RewardVideoLookupDaoImpl bound to this database, and clearAllTables empties the table and then
 * compacts the file.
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

import app.video.dao.RewardVideoLookupDao;
import app.video.dao.RewardVideoLookupDaoImpl;

public final class DownloadRewardAdDatabase_Impl extends DownloadRewardAdDatabase {
    /**
     * Set once under the lock but read without it; volatile lets threads that skip the lock see a
     * fully built DAO.
     */
    private volatile RewardVideoLookupDao rewardVideoDao;

    @Override
    public RewardVideoLookupDao getDownloadRewardAdDao() {
        // Fast path with no locking once the DAO exists. If two threads race on the first call,
        // the first one into the lock builds the DAO and the second finds it on the re-check, so
        // both get the same instance.
        if (rewardVideoDao != null) {
            return rewardVideoDao;
        } else {
            synchronized (this) {
                if (rewardVideoDao == null) {
                    rewardVideoDao = new RewardVideoLookupDaoImpl(this);
                }
                return rewardVideoDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back; the finally block still runs before the exception propagates.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `rewardVideoInfo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Moves the write-ahead log into the main file before compacting; the cursor is closed
            // at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so this step is skipped while a caller's
            // outer transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "rewardVideoInfo");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 becomes the callback's schema version, which the open helper compares with the
        // file's stored version. The two strings after the delegate are what RoomOpenHelper checks
        // against room_master_table on each open.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `rewardVideoInfo` (`id` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the value that RoomOpenHelper reads back on open; it must equal the
                // first string passed to the RoomOpenHelper constructor, or opening fails.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"df2724f9bd1f54e9fea006a63f64cd0d\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `rewardVideoInfo`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (DownloadRewardAdDatabase_Impl.this.mCallbacks != null) {
                    int _size = DownloadRewardAdDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        DownloadRewardAdDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set first, so the invalidation tracker and the callbacks work on
                // this open connection.
                DownloadRewardAdDatabase_Impl.this.mDatabase = _db;
                DownloadRewardAdDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (DownloadRewardAdDatabase_Impl.this.mCallbacks != null) {
                    int _size = DownloadRewardAdDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        DownloadRewardAdDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // The expected shape is id TEXT NOT NULL at key position 1 and time INTEGER NOT
                // NULL outside the key, with no foreign keys or indices. If the real table
                // differs, for example with time stored as TEXT, the check throws with both shapes
                // in the message.
                final HashMap<String, TableInfo.Column> _columnsRewardVideoInfo = new HashMap<String, TableInfo.Column>(2);
                _columnsRewardVideoInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsRewardVideoInfo.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRewardVideoInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRewardVideoInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRewardVideoInfo = new TableInfo("rewardVideoInfo", _columnsRewardVideoInfo, _foreignKeysRewardVideoInfo, _indicesRewardVideoInfo);
                final TableInfo _existingRewardVideoInfo = TableInfo.read(_db, "rewardVideoInfo");
                if (!_infoRewardVideoInfo.equals(_existingRewardVideoInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle rewardVideoInfo(com.android.xiu.widget.model.entity.RewardVideoInfo).\n" +
                            " Expected:\n" +
                            _infoRewardVideoInfo +
                            "\n" +
                            " Found:\n" +
                            _existingRewardVideoInfo);
                }
            }
        }, "df2724f9bd1f54e9fea006a63f64cd0d", "7dbb9e633f653bfdb4c67c3e58581d92");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }
}
