/*
 * Room database implementation for the rewardVideoInfo table: it lazily builds a single DAO bound
 * to this database, empties the table on request, and supplies the open helper whose callback
 * creates, drops and checks the schema. RoomDatabase calls createOpenHelper and
 * createInvalidationTracker while initializing. The helper's onOpen then stores the live
 * connection and starts the tracker, so DAO queries and change notifications depend on that order.
 * The identity hash written into room_master_table and the one handed to RoomOpenHelper must
 * match, or opening an existing file fails.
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

import app.video.dao.RewardVideoDaoImpl2;
import app.video.dao.RewardVideoInfoDao2;

public final class RewardVideoDatabase_Impl extends RewardVideoDatabase {
    /**
     * Cached DAO; volatile so a thread that sees it non-null also sees a fully constructed
     * RewardVideoDaoImpl2.
     */
    private volatile RewardVideoInfoDao2 rewardVideoDao;

    @Override
    public RewardVideoInfoDao2 getRewardVideoDao() {
        // Double-checked locking: the unlocked read serves the common case, and the second null
        // check under the lock makes concurrent first callers share one DAO instead of each
        // creating their own.
        if (rewardVideoDao != null) {
            return rewardVideoDao;
        } else {
            synchronized(this) {
                if(rewardVideoDao == null) {
                    rewardVideoDao = new RewardVideoDaoImpl2(this);
                }
                return rewardVideoDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed, because the delete
        // and VACUUM below can block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `rewardVideoInfo`");
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction even if the delete threw; if setTransactionSuccessful was never
            // reached, the delete is rolled back.
            super.endTransaction();
            // A full checkpoint moves the write-ahead log into the main file before VACUUM, so the
            // freed pages can be reclaimed. The cursor is closed at once because only the side
            // effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction opened by the caller is still active.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Registers rewardVideoInfo so that writes through this database notify observers of that
        // table.
        return new InvalidationTracker(this, "rewardVideoInfo");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 must equal the @Database version. The first string after the delegate
        // is the identity hash checked against room_master_table on open, and the second is the
        // legacy hash.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `rewardVideoInfo` (`id` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"df2724f9bd1f54e9fea006a63f64cd0d\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `rewardVideoInfo`");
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
                final HashMap<String, TableInfo.Column> _columnsRewardVideoInfo = new HashMap<String, TableInfo.Column>(2);
                // The Column arguments are name, type affinity, not-null flag and primary key
                // position. Here id is key column 1, while time has 0, meaning it is not part of
                // the key.
                _columnsRewardVideoInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsRewardVideoInfo.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRewardVideoInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRewardVideoInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRewardVideoInfo = new TableInfo("rewardVideoInfo", _columnsRewardVideoInfo, _foreignKeysRewardVideoInfo, _indicesRewardVideoInfo);
                final TableInfo _existingRewardVideoInfo = TableInfo.read(_db, "rewardVideoInfo");
                // Runs after migrations. Any difference from the CREATE statement above in
                // columns, foreign keys or indices aborts opening, and the message prints both
                // layouts.
                if (! _infoRewardVideoInfo.equals(_existingRewardVideoInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle rewardVideoInfo(com.android.xiu.widget.model.entity.RewardVideoInfo).\n"
                            + " Expected:\n" + _infoRewardVideoInfo + "\n"
                            + " Found:\n" + _existingRewardVideoInfo);
                }
            }
        }, "df2724f9bd1f54e9fea006a63f64cd0d", "7dbb9e633f653bfdb4c67c3e58581d92");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }
}
