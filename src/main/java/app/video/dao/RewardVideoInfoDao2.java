/*
 * Room interface for the rewardVideoInfo table that inserts a RewardVideoInfo, replacing any
 * conflicting row, and looks one up by its String id.
 */
package app.video.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.android.xiu.widget.model.entity.RewardVideoInfo;

@Dao
public interface RewardVideoInfoDao2 {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(RewardVideoInfo rewardVideoInfo);

    // 根据ID查询激励视频信息
    @Query("SELECT * FROM rewardVideoInfo WHERE id=:id")
    RewardVideoInfo getById(String id);
}
