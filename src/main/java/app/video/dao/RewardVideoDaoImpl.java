/*
 * Implements RewardVideoInfoDaoV3 over the given RoomDatabase for the rewardVideoInfo table.
 * insert writes one entity through a prepared INSERT OR REPLACE within a transaction and returns
 * its row id. getById binds the id into a pooled SELECT, reads the first row if any, and rebuilds
 * a RewardVideoInfo from its id and time.
 */
package app.video.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.xiu.widget.model.entity.RewardVideoInfo;

public final class RewardVideoDaoImpl implements RewardVideoInfoDaoV3 {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    public RewardVideoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<RewardVideoInfo>(database) {
            // Binds id to slot 1, or NULL if absent, and time to slot 2, matching the column list
            // in createQuery.
            @Override
            public void bind(SupportSQLiteStatement statement, RewardVideoInfo entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                statement.bindLong(2, entity.getTime());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `rewardVideoInfo`(`id`,`time`) VALUES (?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<RewardVideoInfo>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, RewardVideoInfo entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `rewardVideoInfo` WHERE `id` = ?";
            }
        };
    }

    @Override
    public Long insert(RewardVideoInfo video) {
        // Opened before the insert and ended in finally; without setTransactionSuccessful the end
        // rolls the insert back.
        database.beginTransaction();
        try {
            // Under OR REPLACE an existing row that conflicts is removed, and the new row's id is
            // returned.
            long ret = insertionAdapter.insertAndReturnId(video);
            database.setTransactionSuccessful();
            return ret;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public RewardVideoInfo getById(String id) {
        final String sql = "SELECT * FROM rewardVideoInfo WHERE id=?";
        // Pooled statement with one bind slot; it must go back through release, which is done in
        // finally.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        // Binding NULL makes the WHERE clause false for every row, giving a null result.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        final Cursor cursor = database.query(statement);
        try {
            final int columnIndexOrThrow = cursor.getColumnIndexOrThrow("id");
            final int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("time");
            final RewardVideoInfo result;
            // Extra rows are ignored; an empty result returns null.
            if (cursor.moveToFirst()) {
                final String data = cursor.getString(columnIndexOrThrow);
                result = new RewardVideoInfo(data);
                result.setTime(cursor.getLong(columnIndexOrThrow2));
            } else {
                result = null;
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
