/*
 * Concrete ContactsRewardAdDatabase: it creates, validates, tracks and clears the single
 * `rewardVideoInfo` table through Room's open-helper callbacks, and it lazily builds the one DAO.
 * Room calls createOpenHelper during initialisation; afterwards getRewardAdDao and clearAllTables
 * both work against the helper it returned.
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

import app.video.dao.RewardVideoInfoDaoV4;
import app.video.dao.RewardVideoInsertDaoImpl;

public final class ContactsRewardAdDatabase_Impl extends ContactsRewardAdDatabase {
  /**
   * Cached DAO. It is volatile so that a thread reading it as non-null also sees a fully
   * constructed object without taking the lock.
   */
  private volatile RewardVideoInfoDaoV4 _rewardVideoInfoDaoV4;

  /**
   * Double-checked creation: the fast path returns the cached DAO without locking. The second null
   * check inside the lock stops two threads that both saw null from building two instances.
   */
  @Override
  public RewardVideoInfoDaoV4 getRewardAdDao() {
    if (_rewardVideoInfoDaoV4 != null) {
      return _rewardVideoInfoDaoV4;
    } else {
      synchronized(this) {
        if(_rewardVideoInfoDaoV4 == null) {
          _rewardVideoInfoDaoV4 = new RewardVideoInsertDaoImpl(this);
        }
        return _rewardVideoInfoDaoV4;
      }
    }
  }

  /**
   * Deletes every row in one transaction using the inherited wrappers, so the invalidation tracker
   * learns of the change when the transaction ends.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `rewardVideoInfo`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when the delete throws, in which case the transaction is rolled back.
      super.endTransaction();
      // The checkpoint flushes the write-ahead log so that VACUUM can reclaim the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction remains open.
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
    // Version 1 plus the identity hash and an alternate hash that RoomOpenHelper accepts when it
    // checks room_master_table on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rewardVideoInfo` (`id` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one hash row; the string must equal the
        // first hash given to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"df2724f9bd1f54e9fea006a63f64cd0d\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the data table; destructive fallback then calls createAllTables, which
        // rebuilds it and rewrites the hash row.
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
        // Sets mDatabase and initialises tracking before user callbacks, so those callbacks see a
        // usable database.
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
        // Each Column takes the name, the type, a not-null flag and a key position; `id` is the
        // only key column, at position 1.
        _columnsRewardVideoInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsRewardVideoInfo.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRewardVideoInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRewardVideoInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRewardVideoInfo = new TableInfo("rewardVideoInfo", _columnsRewardVideoInfo, _foreignKeysRewardVideoInfo, _indicesRewardVideoInfo);
        final TableInfo _existingRewardVideoInfo = TableInfo.read(_db, "rewardVideoInfo");
        // Any difference in columns, types, nullability or keys between the expected and live
        // table fails the open with both layouts printed.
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
