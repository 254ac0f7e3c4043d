/*
 * Room data-access interface over the video table: newest-first listing by time, lookup by id,
 * replace-on-conflict insert, and single or batch delete.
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
public interface CallerShowVideoDao {

    @Query("SELECT * FROM video ORDER BY time DESC")
    public abstract List<Video> queryAllVideos();

    @Query("SELECT * FROM video WHERE id=:id")
    public abstract Video queryVideoById(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertVideo(Video video);

    @Delete
    int deleteVideos(List<Video> videos);

    @Delete
    void deleteVideo(Video video);
}
