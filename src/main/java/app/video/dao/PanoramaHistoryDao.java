/*
 * Room DAO over the video table. Inserts replace any conflicting row, the list query returns rows
 * newest time first, and delete returns how many given rows were removed.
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
public interface PanoramaHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(Video video);

    @Query("SELECT * FROM video ORDER BY time DESC")
    List<Video> getVideos();

    @Delete
    int delete(List<Video> videos);
}
