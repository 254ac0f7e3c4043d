/*
 * Implements RewardVideoAccessDao directly over the RoomDatabase passed in. insert binds the
 * entity into a prepared INSERT OR REPLACE on rewardVideoInfo inside a transaction. findById runs
 * a pooled one-argument SELECT and maps the first row back to a RewardVideoInfo.
 */
package app.video.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.xiu.widget.model.entity.RewardVideoInfo;

public final class RewardVideoAccessDaoImpl implements RewardVideoAccessDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    public RewardVideoAccessDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<RewardVideoInfo>(database) {
            // Argument 1 is id (SQL NULL when the entity has none) and argument 2 is time, in the
            // column order of createQuery.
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
        database.beginTransaction();
        try {
            // Yields SQLite's row id; under OR REPLACE a row conflicting with the new one is
            // deleted first.
            long ret = insertionAdapter.insertAndReturnId(video);
            // Skipped when the insert throws, so endTransaction in the finally block rolls back
            // instead of committing.
            database.setTransactionSuccessful();
            return ret;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public RewardVideoInfo findById(String id) {
        final String sql = "SELECT * FROM rewardVideoInfo WHERE id=?";
        // Taken from a shared pool; the release in finally returns it after the cursor is closed.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        // A null id binds SQL NULL, and id = NULL matches no row, so the method then returns null.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        final Cursor cursor = database.query(statement);
        try {
            // Throws IllegalArgumentException if the result has no id or time column.
            final int columnIndexOrThrow = cursor.getColumnIndexOrThrow("id");
            final int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("time");
            final RewardVideoInfo result;
            // Only the first row is read, and no row gives null. The entity is built from id and
            // its time is set afterwards.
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
