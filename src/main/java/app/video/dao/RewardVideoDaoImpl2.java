/*
 * Stores and reads RewardVideoInfo rows in the rewardVideoInfo table, where each row has a string
 * id and a long time. An insert runs through a prepared adapter inside an explicit transaction. A
 * lookup binds the id to a pooled query, reads the first row, then always closes the cursor and
 * releases the query. Both methods use the database passed to the constructor.
 */
package app.video.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.xiu.widget.model.entity.RewardVideoInfo;

public final class RewardVideoDaoImpl2 implements RewardVideoInfoDao2 {
    private final RoomDatabase db;
    private final EntityInsertionAdapter insertAdapter;

    public RewardVideoDaoImpl2(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        // The adapter's statement is INSERT OR REPLACE, so inserting an id that already exists
        // overwrites that row's time instead of failing.
        this.insertAdapter = new EntityInsertionAdapter<RewardVideoInfo>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `rewardVideoInfo`(`id`,`time`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, RewardVideoInfo rewardVideoInfo) {
                // A null id is bound as SQL NULL instead of being passed to bindString.
                if (rewardVideoInfo.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, rewardVideoInfo.getId());
                }
                supportSQLiteStatement.bindLong(2, rewardVideoInfo.getTime());
            }
        };
    }

    @Override
    public Long insert(RewardVideoInfo rewardVideoInfo) {
        this.db.beginTransaction();
        try {
            // This is the rowid SQLite assigns to the inserted or replacing row, boxed into a Long
            // for the caller.
            long insertAndReturnId = this.insertAdapter.insertAndReturnId(rewardVideoInfo);
            // The success mark must come before endTransaction to commit. If insertAndReturnId
            // throws, the finally block ends the transaction without the mark, and the insert is
            // rolled back.
            this.db.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public RewardVideoInfo getById(String id) {
        RewardVideoInfo rewardVideoInfo;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM rewardVideoInfo WHERE id=?", 1);
        // A null id binds NULL, and "id=?" never matches NULL in SQL, so such a lookup returns
        // null.
        if (id == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, id);
        }
        Cursor query = this.db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("time");
            // Only the first matching row is read. If nothing matches, the method returns null.
            if (query.moveToFirst()) {
                rewardVideoInfo = new RewardVideoInfo(query.getString(columnIndexOrThrow));
                rewardVideoInfo.setTime(query.getLong(columnIndexOrThrow2));
            } else {
                rewardVideoInfo = null;
            }
            return rewardVideoInfo;
        } finally {
            // The cursor is closed and the pooled query is released on every path, including when
            // reading a column throws.
            query.close();
            acquire.release();
        }
    }
}
