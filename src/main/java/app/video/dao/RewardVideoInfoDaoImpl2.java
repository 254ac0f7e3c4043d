/*
 * Implements the single-insert interface for the rewardVideoInfo table on top of Room's adapter
 * classes. The constructor builds a reusable insert-or-replace statement adapter bound to the
 * given database, and insert runs it inside a transaction and returns the resulting row ID. A null
 * id is stored as SQL NULL, while time is always written.
 */
package app.video.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.xiu.widget.model.entity.RewardVideoInfo;

public final class RewardVideoInfoDaoImpl2 implements RewardVideoInfoInsertDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfRewardVideoInfo;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRewardVideoInfo;

    public RewardVideoInfoDaoImpl2(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRewardVideoInfo = new EntityInsertionAdapter<RewardVideoInfo>(__db) {
            @Override
            public String createQuery() {
                // Column order here fixes the bind positions: id is placeholder 1 and time is
                // placeholder 2.
                return "INSERT OR REPLACE INTO `rewardVideoInfo`(`id`,`time`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RewardVideoInfo value) {
                // A null id is bound as SQL NULL because the framework statement does not accept a
                // null string in bindString.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                stmt.bindLong(2, value.getTime());
            }
        };
        this.__deletionAdapterOfRewardVideoInfo = new EntityDeletionOrUpdateAdapter<RewardVideoInfo>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `rewardVideoInfo` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RewardVideoInfo value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
    }

    @Override
    public Long insert(final RewardVideoInfo info) {
        // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in
        // finally rolls the insert back.
        __db.beginTransaction();
        try {
            Long _result = __insertionAdapterOfRewardVideoInfo.insertAndReturnId(info);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }
}
