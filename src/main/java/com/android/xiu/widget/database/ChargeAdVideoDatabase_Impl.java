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

public final class ChargeAdVideoDatabase_Impl extends ChargeAdVideoDatabase {
    private volatile RewardVideoLookupDao chargeAdVideoDao;

    @Override
    public RewardVideoLookupDao chargeAdVideoDao() {
        if (chargeAdVideoDao != null) {
            return chargeAdVideoDao;
        } else {
            synchronized (this) {
                // The recheck under the lock prevents two DAO instances. volatile publishes the
                // built DAO to readers outside the lock.
                if (chargeAdVideoDao == null) {
                    chargeAdVideoDao = new RewardVideoLookupDaoImpl(this);
                }
                return chargeAdVideoDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // The builder sets allowMainThreadQueries, so this check passes on the UI thread as well.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `rewardVideoInfo`");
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
        // Writes to rewardVideoInfo notify only observers registered for this table name.
        return new InvalidationTracker(this, "rewardVideoInfo");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 must match the @Database version. The first hash must equal the one inserted
        // in createAllTables, or opening reports an integrity failure.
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
                if (ChargeAdVideoDatabase_Impl.this.mCallbacks != null) {
                    int _size = ChargeAdVideoDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ChargeAdVideoDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the tracker and callbacks, so both see the open handle.
                ChargeAdVideoDatabase_Impl.this.mDatabase = _db;
                ChargeAdVideoDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (ChargeAdVideoDatabase_Impl.this.mCallbacks != null) {
                    int _size = ChargeAdVideoDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ChargeAdVideoDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsRewardVideoInfo = new HashMap<String, TableInfo.Column>(2);
                // Each Column is name, type, not-null flag and key position. Here only id has
                // position 1.
                _columnsRewardVideoInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsRewardVideoInfo.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRewardVideoInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRewardVideoInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRewardVideoInfo = new TableInfo("rewardVideoInfo", _columnsRewardVideoInfo, _foreignKeysRewardVideoInfo, _indicesRewardVideoInfo);
                final TableInfo _existingRewardVideoInfo = TableInfo.read(_db, "rewardVideoInfo");
                // If the live table's shape differs after a migration, this throws with the
                // expected and found layouts.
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
