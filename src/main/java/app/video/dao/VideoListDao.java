/*
 * Room data-access interface over the video table: newest-first listing, replace-on-conflict
 * insert and batch delete.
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
public interface VideoListDao {

    @Query("SELECT * FROM video ORDER BY time DESC")
    public abstract List<Video> queryAllVideos();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertVideo(Video video);

    /**
     * Returns how many rows, matched by primary key, were removed.
     */
    @Delete
    int deleteVideos(List<Video> videos);
}
