/*
 * Room interface with one insert for RewardVideoInfo that replaces a conflicting row and returns
 * its row ID.
 */
package app.video.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.android.xiu.widget.model.entity.RewardVideoInfo;

@Dao
public interface RewardVideoInfoInsertDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(RewardVideoInfo rewardVideoInfo);
}
