package com.android.xiu.widget.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import app.video.dao.CategoryCountDao;
import app.video.dao.CategoryCountDaoImpl;

/**
 * Room database for the `category_count` table, keyed by `id`; the columns are the ones
 * CategoryCountDaoImpl writes and reads.
 */
public final class CategoryCountDatabase_Impl extends CategoryCountDatabase {
    private static final String HASH = "8acfb5c8ca8bf850ba952df79bcfee59";
    private volatile CategoryCountDao categoryCountDao;

    @Override
    public CategoryCountDao getCategoryCountDao() {
        if (categoryCountDao != null) {
            return categoryCountDao;
        } else {
            synchronized (this) {
                if (categoryCountDao == null) {
                    categoryCountDao = new CategoryCountDaoImpl(this);
                }
                return categoryCountDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `category_count`");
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
        return new InvalidationTracker(this, "category_count");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `category_count` (`udid` TEXT, `device_id` TEXT, `id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `category_name` TEXT, `cp_count` INTEGER NOT NULL, `record_date` TEXT, `create_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"" + HASH + "\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `category_count`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (CategoryCountDatabase_Impl.this.mCallbacks != null) {
                    int _size = CategoryCountDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        CategoryCountDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                CategoryCountDatabase_Impl.this.mDatabase = _db;
                CategoryCountDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (CategoryCountDatabase_Impl.this.mCallbacks != null) {
                    int _size = CategoryCountDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        CategoryCountDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsCategoryCount = new HashMap<String, TableInfo.Column>(8);
                _columnsCategoryCount.put("udid", new TableInfo.Column("udid", "TEXT", false, 0));
                _columnsCategoryCount.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0));
                _columnsCategoryCount.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsCategoryCount.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0));
                _columnsCategoryCount.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0));
                _columnsCategoryCount.put("cp_count", new TableInfo.Column("cp_count", "INTEGER", true, 0));
                _columnsCategoryCount.put("record_date", new TableInfo.Column("record_date", "TEXT", false, 0));
                _columnsCategoryCount.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryCount = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCategoryCount = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCategoryCount = new TableInfo("category_count", _columnsCategoryCount, _foreignKeysCategoryCount, _indicesCategoryCount);
                final TableInfo _existingCategoryCount = TableInfo.read(_db, "category_count");
                if (!_infoCategoryCount.equals(_existingCategoryCount)) {
                    throw new IllegalStateException("Migration didn't properly handle category_count(com.android.xiu.widget.model.entity.CategoryCount).\n" +
                            " Expected:\n" +
                            _infoCategoryCount +
                            "\n" +
                            " Found:\n" +
                            _existingCategoryCount);
                }
            }
        }, HASH, HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }
}
