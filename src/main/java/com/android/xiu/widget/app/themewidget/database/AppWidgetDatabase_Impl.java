/*
 * Implements the widget database on Room: it creates, wipes and checks three tables
 * (appwidget_info, appwidgetid_info, appwidget_configinfo) and hands out a lazily built DAO for
 * each of its three DAO types. Room calls createOpenHelper to get the SQLite helper. Its
 * RoomOpenHelper callback runs createAllTables when the file is first created, validateMigration
 * to check the schema after migrating, and onOpen each time the file is opened. The DAO getters
 * and clearAllTables all work through that helper. The invalidation tracker watches the same three
 * table names, so observers learn of writes to them.
 */
package com.android.xiu.widget.app.themewidget.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class AppWidgetDatabase_Impl extends AppWidgetDatabase {
    /**
     * Cached DAO instances. They are volatile so that a value written inside a getter's
     * synchronized block is seen by threads that read it without the lock.
     */
    private volatile AppWidgetInfoDao _appWidgetInfoDao;

    private volatile AppWidgetDao _appWidgetDao;

    private volatile AppWidgetConfigInfoDao _appWidgetConfigInfoDao;

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes and the VACUUM below block on
        // disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three deletes share one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back, so no table is
            // left half cleared.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `appwidget_info`");
            _db.execSQL("DELETE FROM `appwidgetid_info`");
            _db.execSQL("DELETE FROM `appwidget_configinfo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Flushes the write-ahead log into the main database file before compacting. The
            // cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction. If this call was nested in an outer
            // beginTransaction, the connection is still in a transaction after the inner
            // endTransaction, so the compaction is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only writes to the tables named here notify observers. A new entity table must be added
        // here as well as in createAllTables, dropAllTables and validateMigration.
        return new InvalidationTracker(this, "appwidget_info","appwidgetid_info","appwidget_configinfo");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(3) declares schema version 3, which RoomOpenHelper compares with the file's
        // stored version to decide between creating and migrating. The first string passed after
        // the delegate is the identity hash that must match the row written by createAllTables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // myId is an AUTOINCREMENT key, so SQLite does not hand out a deleted myId again.
                // Types and nullability here must agree with the expectations in
                // validateMigration.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `appwidget_info` (`myId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `widgetId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `name` TEXT, `previewUrl` TEXT, `resUrl` TEXT, `showType` INTEGER NOT NULL, `previewUrlGif` TEXT, `configInfo` TEXT, `extraInfo1` TEXT, `extraInfo2` TEXT)");
                // Unlike appwidget_info, this table is keyed by widgetId with no AUTOINCREMENT, so
                // it holds at most one row per widgetId.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `appwidgetid_info` (`widgetId` INTEGER NOT NULL, `myId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `name` TEXT, `previewUrl` TEXT, `resUrl` TEXT, `showType` INTEGER NOT NULL, `previewUrlGif` TEXT, `configInfo` TEXT, `extraInfo1` TEXT, `extraInfo2` TEXT, PRIMARY KEY(`widgetId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `appwidget_configinfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bindId` INTEGER NOT NULL, `widgetId` INTEGER NOT NULL, `configInfo` TEXT, `extraInfo1` TEXT, `extraInfo2` TEXT, `extraInfo3` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity hash. RoomOpenHelper reads it back on open and fails
                // if it differs from the hash passed to the delegate.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"74c8262211fdb810ee8518040ec2ea7c\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the three entity tables. room_master_table stays, and the INSERT OR
                // REPLACE in createAllTables overwrites its row when the schema is rebuilt.
                _db.execSQL("DROP TABLE IF EXISTS `appwidget_info`");
                _db.execSQL("DROP TABLE IF EXISTS `appwidgetid_info`");
                _db.execSQL("DROP TABLE IF EXISTS `appwidget_configinfo`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks may be null when no callbacks were registered, hence the check before
                // looping.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored and the invalidation tracker is prepared before any
                // registered callback runs. A callback that queries or observes tables therefore
                // finds both already in place.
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
                // Each Column is (name, SQL type, notNull, primary-key position). Position 1 marks
                // the single key column and 0 a non-key column. As in createAllTables, every
                // INTEGER column is NOT NULL and every TEXT column is nullable.
                final HashMap<String, TableInfo.Column> _columnsAppwidgetInfo = new HashMap<String, TableInfo.Column>(12);
                _columnsAppwidgetInfo.put("myId", new TableInfo.Column("myId", "INTEGER", true, 1));
                _columnsAppwidgetInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsAppwidgetInfo.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 0));
                _columnsAppwidgetInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
                _columnsAppwidgetInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsAppwidgetInfo.put("previewUrl", new TableInfo.Column("previewUrl", "TEXT", false, 0));
                _columnsAppwidgetInfo.put("resUrl", new TableInfo.Column("resUrl", "TEXT", false, 0));
                _columnsAppwidgetInfo.put("showType", new TableInfo.Column("showType", "INTEGER", true, 0));
                _columnsAppwidgetInfo.put("previewUrlGif", new TableInfo.Column("previewUrlGif", "TEXT", false, 0));
                _columnsAppwidgetInfo.put("configInfo", new TableInfo.Column("configInfo", "TEXT", false, 0));
                _columnsAppwidgetInfo.put("extraInfo1", new TableInfo.Column("extraInfo1", "TEXT", false, 0));
                _columnsAppwidgetInfo.put("extraInfo2", new TableInfo.Column("extraInfo2", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppwidgetInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAppwidgetInfo = new HashSet<TableInfo.Index>(0);
                // The empty foreign-key and index sets mean the table must have none, so an extra
                // index in the file also fails the comparison.
                final TableInfo _infoAppwidgetInfo = new TableInfo("appwidget_info", _columnsAppwidgetInfo, _foreignKeysAppwidgetInfo, _indicesAppwidgetInfo);
                final TableInfo _existingAppwidgetInfo = TableInfo.read(_db, "appwidget_info");
                // Compares the expected schema with what TableInfo.read found in the file. A
                // mismatch after migrating throws with both descriptions in the message, so the
                // difference can be read from the error.
                if (! _infoAppwidgetInfo.equals(_existingAppwidgetInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle appwidget_info(com.android.xiu.widget.app.themewidget.entity.AppWidgetInfo).\n"
                            + " Expected:\n" + _infoAppwidgetInfo + "\n"
                            + " Found:\n" + _existingAppwidgetInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsAppwidgetidInfo = new HashMap<String, TableInfo.Column>(12);
                // Here widgetId, not myId, sits at key position 1, matching PRIMARY KEY(widgetId)
                // in createAllTables.
                _columnsAppwidgetidInfo.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 1));
                _columnsAppwidgetidInfo.put("myId", new TableInfo.Column("myId", "INTEGER", true, 0));
                _columnsAppwidgetidInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsAppwidgetidInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
                _columnsAppwidgetidInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsAppwidgetidInfo.put("previewUrl", new TableInfo.Column("previewUrl", "TEXT", false, 0));
                _columnsAppwidgetidInfo.put("resUrl", new TableInfo.Column("resUrl", "TEXT", false, 0));
                _columnsAppwidgetidInfo.put("showType", new TableInfo.Column("showType", "INTEGER", true, 0));
                _columnsAppwidgetidInfo.put("previewUrlGif", new TableInfo.Column("previewUrlGif", "TEXT", false, 0));
                _columnsAppwidgetidInfo.put("configInfo", new TableInfo.Column("configInfo", "TEXT", false, 0));
                _columnsAppwidgetidInfo.put("extraInfo1", new TableInfo.Column("extraInfo1", "TEXT", false, 0));
                _columnsAppwidgetidInfo.put("extraInfo2", new TableInfo.Column("extraInfo2", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppwidgetidInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAppwidgetidInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAppwidgetidInfo = new TableInfo("appwidgetid_info", _columnsAppwidgetidInfo, _foreignKeysAppwidgetidInfo, _indicesAppwidgetidInfo);
                final TableInfo _existingAppwidgetidInfo = TableInfo.read(_db, "appwidgetid_info");
                if (! _infoAppwidgetidInfo.equals(_existingAppwidgetidInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle appwidgetid_info(com.android.xiu.widget.app.themewidget.entity.AppWidgetIdInfo).\n"
                            + " Expected:\n" + _infoAppwidgetidInfo + "\n"
                            + " Found:\n" + _existingAppwidgetidInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsAppwidgetConfiginfo = new HashMap<String, TableInfo.Column>(7);
                // The id column is this table's autoincrementing key. bindId and widgetId are
                // plain NOT NULL integers with no index or foreign key.
                _columnsAppwidgetConfiginfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsAppwidgetConfiginfo.put("bindId", new TableInfo.Column("bindId", "INTEGER", true, 0));
                _columnsAppwidgetConfiginfo.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 0));
                _columnsAppwidgetConfiginfo.put("configInfo", new TableInfo.Column("configInfo", "TEXT", false, 0));
                _columnsAppwidgetConfiginfo.put("extraInfo1", new TableInfo.Column("extraInfo1", "TEXT", false, 0));
                _columnsAppwidgetConfiginfo.put("extraInfo2", new TableInfo.Column("extraInfo2", "TEXT", false, 0));
                _columnsAppwidgetConfiginfo.put("extraInfo3", new TableInfo.Column("extraInfo3", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppwidgetConfiginfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAppwidgetConfiginfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAppwidgetConfiginfo = new TableInfo("appwidget_configinfo", _columnsAppwidgetConfiginfo, _foreignKeysAppwidgetConfiginfo, _indicesAppwidgetConfiginfo);
                final TableInfo _existingAppwidgetConfiginfo = TableInfo.read(_db, "appwidget_configinfo");
                if (! _infoAppwidgetConfiginfo.equals(_existingAppwidgetConfiginfo)) {
                    throw new IllegalStateException("Migration didn't properly handle appwidget_configinfo(com.android.xiu.widget.app.themewidget.entity.AppWidgetConfigInfo).\n"
                            + " Expected:\n" + _infoAppwidgetConfiginfo + "\n"
                            + " Found:\n" + _existingAppwidgetConfiginfo);
                }
            }
        }, "74c8262211fdb810ee8518040ec2ea7c", "01efa2195368cd59b5829bb52d525403");
        // A null configuration.name yields an in-memory database. The callback hands open, create
        // and upgrade events to the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory supplied through the Room configuration picks the SQLite implementation that
        // backs the helper.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public AppWidgetInfoDao getWidgetInfoDao() {
        // Double-checked locking. The unlocked read covers the common case, and the second null
        // check inside the lock stops two threads that both saw null from creating two DAOs.
        if (_appWidgetInfoDao != null) {
            return _appWidgetInfoDao;
        } else {
            synchronized(this) {
                if(_appWidgetInfoDao == null) {
                    _appWidgetInfoDao = new AppWidgetInfoDao_Impl(this);
                }
                return _appWidgetInfoDao;
            }
        }
    }

    @Override
    public AppWidgetDao getWidgetDao() {
        // Same double-checked pattern as getWidgetInfoDao, for the DAO built with this database.
        if (_appWidgetDao != null) {
            return _appWidgetDao;
        } else {
            synchronized(this) {
                if(_appWidgetDao == null) {
                    _appWidgetDao = new AppWidgetDao_Impl(this);
                }
                return _appWidgetDao;
            }
        }
    }

    @Override
    public AppWidgetConfigInfoDao getWidgetConfigInfoDao() {
        // Same double-checked pattern, so at most one config-info DAO exists per database
        // instance.
        if (_appWidgetConfigInfoDao != null) {
            return _appWidgetConfigInfoDao;
        } else {
            synchronized(this) {
                if(_appWidgetConfigInfoDao == null) {
                    _appWidgetConfigInfoDao = new AppWidgetConfigInfoDao_Impl(this);
                }
                return _appWidgetConfigInfoDao;
            }
        }
    }
}
