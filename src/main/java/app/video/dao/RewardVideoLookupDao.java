/*
 * Room interface over rewardVideoInfo that stores an entry, replacing one that conflicts and
 * returning its row id, and fetches an entry by id.
 */
package app.video.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.android.xiu.widget.model.entity.RewardVideoInfo;

@Dao
public interface RewardVideoLookupDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(RewardVideoInfo rewardVideoInfo);

    @Query("SELECT * FROM rewardVideoInfo WHERE id=:id")
    RewardVideoInfo findById(String id);
}
