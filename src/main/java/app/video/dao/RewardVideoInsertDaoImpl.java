/*
 * Implements RewardVideoInfoDaoV4 over the given RoomDatabase with only an insertion adapter.
 * insert stores an entity in rewardVideoInfo by INSERT OR REPLACE inside a transaction and returns
 * the row id. getById reads the first row matching an id back into a RewardVideoInfo, or returns
 * null.
 */
package app.video.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.xiu.widget.model.entity.RewardVideoInfo;

public final class RewardVideoInsertDaoImpl implements RewardVideoInfoDaoV4 {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;

    public RewardVideoInsertDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<RewardVideoInfo>(database) {
            // Slot 1 takes the id, NULL when unset, and slot 2 the time, in createQuery's column
            // order.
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
    }

    @Override
    public Long insert(RewardVideoInfo video) {
        // An exception in the insert skips setTransactionSuccessful, so endTransaction in finally
        // rolls back.
        database.beginTransaction();
        try {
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
        // Pooled query object; it is released in finally after the cursor closes.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        // A null id binds NULL, which equals no row, so the result is null.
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
            // Takes the first row only; time is set after construction from id.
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
