/*
 * Room interface over the video table: Room generates the code that inserts a Video, deletes one
 * or a list of them, and lists rows filtered by checkResult, newest time first.
 */
package app.video.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.android.xiu.widget.model.entity.Video;

import java.util.List;

@Dao
public interface PhotoVideoDao {
    /**
     * A conflicting stored row is replaced rather than rejected, and the row ID of the written row
     * is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(Video video);

    @Delete
    void delete(Video video);

    // 查询审核结果大于指定值的视频列表
    @Query("SELECT * FROM video WHERE checkResult>:checkResult ORDER BY time DESC")
    List<Video> getVideos(int checkResult);

    // 查询审核结果等于指定值的视频列表
    @Query("SELECT * FROM video WHERE checkResult=:checkResult ORDER BY time DESC")
    List<Video> queryList(int checkResult);

    // 批量删除视频
    @Delete
    int delete(List<Video> videos);
}
