/*
 * Room interface over rewardVideoInfo: insert with replace on conflict, returning the row id, and
 * lookup of a single entry by its id.
 */
package app.video.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.android.xiu.widget.model.entity.RewardVideoInfo;

@Dao
public interface RewardVideoQueryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(RewardVideoInfo rewardVideoInfo);

    @Query("SELECT * FROM rewardVideoInfo WHERE id=:id")
    RewardVideoInfo findById(String id);
}
