/*
 * Declares a lookup by string id and a replacing insert on the rewardVideoInfo table.
 */
package app.video.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.android.xiu.widget.model.entity.RewardVideoInfo;

@Dao
public interface RewardVideoInfoDao {
    /**
     * Returns null when no row has the id.
     */
    @Query("SELECT * FROM rewardVideoInfo WHERE id=:id")
    RewardVideoInfo getById(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(RewardVideoInfo rewardVideoInfo);
}
